/*
 * Mutable holder for values recorded about one captured frame. The boxed fields start null and
 * stay null until set, so a null getter result means not recorded; timestamp and exposureDuration
 * are primitives starting at 0, focusState starts INACTIVE and flashFired false. The copy
 * constructor duplicates every field, and since each is a primitive, immutable wrapper, String or
 * enum, the copy shares no mutable state with the original.
 */
package com.belritra.base.camera.frame;

public class FrameMetadata {
    /**
     * Unboxing any of these getters into a primitive, such as int s = getSensitivity(), throws
     * NullPointerException while the value is unset.
     */
    private Long frameId = null;
    private Boolean aeLocked = null;
    private Float focusDistance = null;
    private Float zoomRatio = null;
    private String deviceId = null;
    private Integer sensitivity = null;
    private Integer sensorOrientation = null;
    private Float exposureBias = null;
    private Double aperture = null;
    private Double focalLength = null;

    /**
     * Unlike the boxed fields, an unset timestamp or exposure duration cannot be told apart from a
     * real 0.
     */
    private long timestamp = 0;
    private long exposureDuration = 0;

    public enum FocusState {
        INACTIVE, ACTIVE_SCAN, FOCUSED_LOCKED, NOT_FOCUSED_LOCKED,
        FOCUS_DISTANCE_APPLIED,
        MISSING_CAMERA_SUPPORT
    }

    private FocusState focusState = FocusState.INACTIVE;

    private boolean flashFired = false;

    public FrameMetadata() {

    }

    /**
     * All fourteen fields are copied; a null argument throws NullPointerException at the first
     * read. A new field must be added here too, or copies keep its default.
     */
    public FrameMetadata(FrameMetadata other) {
        frameId = other.frameId;
        timestamp = other.timestamp;
        exposureDuration = other.exposureDuration;
        aeLocked = other.aeLocked;
        focusDistance = other.focusDistance;
        zoomRatio = other.zoomRatio;
        deviceId = other.deviceId;
        sensitivity = other.sensitivity;
        sensorOrientation = other.sensorOrientation;
        exposureBias = other.exposureBias;
        focalLength = other.focalLength;
        aperture = other.aperture;
        focusState = other.focusState;
        flashFired = other.flashFired;
    }

    /** identifier of the frame in the frame sequence **/
    public Long getFrameId() {
        return frameId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFocusState(FocusState focusState) {
        this.focusState = focusState;
    }

    public void setAeLocked(Boolean aeLocked) {
        this.aeLocked = aeLocked;
    }

    public void setFocalLength(Double focalLength) {
        this.focalLength = focalLength;
    }

    public void setFocusDistance(Float focusDistance) {
        this.focusDistance = focusDistance;
    }

    public void setSensitivity(Integer sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * The parameter is named frameNumber, but it sets the value getFrameId returns.
     */
    public void setFrameId(Long frameNumber) {
        this.frameId = frameNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFlashFired(boolean flashFired) {
        this.flashFired = flashFired;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExposureDuration(long exposureDuration) {
        this.exposureDuration = exposureDuration;
    }

    public void setAperture(Double aperture) {
        this.aperture = aperture;
    }

    public void setZoomRatio(Float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public void setSensorOrientation(Integer sensorOrientation) {
        this.sensorOrientation = sensorOrientation;
    }

    public long getExposureDuration() {
        return exposureDuration;
    }

    public void setExposureBias(Float exposureBias) {
        this.exposureBias = exposureBias;
    }

    public FocusState getFocusState() {
        return focusState;
    }

    public boolean isFlashFired() {
        return flashFired;
    }

    public Float getFocusDistance() {
        return focusDistance;
    }

    public Float getZoomRatio() {
        return zoomRatio;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getSensitivity() {
        return sensitivity;
    }

    public Double getFocalLength() {
        return focalLength;
    }

    public Double getAperture() {
        return aperture;
    }

    /**
     * Tells whether the AE is locked; {@code null} if not set.
     */
    public Boolean isAeLocked() {
        // Because this returns the boxed value, a plain if (isAeLocked()) throws
        // NullPointerException until a non-null value has been set.
        return aeLocked;
    }

    public Float getExposureBias() {
        return exposureBias;
    }

    public Integer getSensorOrientation() {
        return sensorOrientation;
    }

}
