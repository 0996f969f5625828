package com.belritra.base.camera2;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.belritra.barcodepicker.PickerHost;
import com.belritra.base.camera.RangeUtil;
import com.belritra.base.camera.resolution.PreviewSizeSelector;
import com.belritra.base.camera.resolution.SmallSizeSelector;

import java.util.List;
import java.util.Locale;

/**
 * 
 * Device-specific configuration of the camera and its parameters: focus
 * behavior, flash mode, frame rate and exposure adjustment.
 * 
 * Use createForModel to obtain the profile for a device model.
 * 
 */
public abstract class CameraProfile {
	/**
	 * Forces the usage of a surface view instead of a texture view, unless
	 * FORCE_TEXTURE_VIEW is set.
	 */
	public static boolean FORCE_SURFACE_VIEW = false;
	/**
	 * Forces the usage of a texture view for the preview.
	 */
	public static boolean FORCE_TEXTURE_VIEW = false;

	private boolean continuousFocus = false;
	private boolean tabletLayout = false;
	private boolean focusSupported = false;

	private boolean flashDisabled = false;
	private boolean useFocusAreas = false;
	private boolean useMeteringArea = false;
	private boolean supportsZoom = false;
	private float minExposure = 0.0f;
	private boolean supportsExposure = true;
	/**
	 * Computed once per instance while fields are initialised. A CyanogenMod build makes it false,
	 * so useTextureView then depends on the two FORCE flags.
	 */
	private boolean allowsTextureView = !isCyanogenMod();

    /**
     * Both camera ids are looked up on every profile construction. Each is -1 when no camera with
     * that facing is found.
     */
    private int frontCameraId = findFrontCameraId();
    private int backCameraId = findBackCameraId();

	/**
	 * createForModel matches this name with startsWith. The no-metering name below begins with it,
	 * so that name gets both overrides.
	 */
	private static final String DEFAULT_CONINUOUS_PROFILE = "belritra-default-continuous";
	private static final String DEFAULT_CONINUOUS_NO_METERING_PROFILE = "belritra-default-continuous-custom_metering_disabled";

	/**
	 * Instantiates a camera profile object with the default options.
	 * 
	 * @param context The current application context.
	 */
	CameraProfile(Context context) {
        // CameraOptions defaults match the field defaults above: every feature flag is off, except
        // that exposure is supported and the minimum exposure is 0.0.
        this(context, new CameraOptions());
    }

	/**
	 * Instantiates a camera profile object with the given options.
	 * 
	 * @param context The current application context.
	 * @param options A CameraOptions object containing all the settings
	 * available.
	 */
	CameraProfile(Context context, CameraOptions options) {
		// The options are copied field by field, so changing the CameraOptions object afterwards
		// has no effect on this profile.
		tabletLayout = CameraProfile.isTabletDensity(context);
		flashDisabled = options.flashDisabled;
		useFocusAreas = options.useFocusAreas;
		useMeteringArea = options.useMeteringArea;
		minExposure = options.minExposure;
		supportsExposure = options.supportsExposure;
		supportsZoom = options.supportsZoom;
		continuousFocus = options.continuousFocus;
        focusSupported = options.focusSupported;
	}

	/**
	 * Checks if the Galaxy S8+ camera is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isGalaxyS8PlusModel(String model) {
		// Every model check expects the output of normalizeModel: lower case, trimmed, with
		// "samsung-" removed. Prefix checks also cover regional suffixes, for example "sm-g955f"
		// and "sm-g955u".
		return model.startsWith("sm-g955");
	}

	/**
	 * Checks if the Galaxy S9 camera is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isGalaxyS9Model(String model) {
        return model.startsWith("sm-g960") || model.startsWith("sm-g965");
	}

	/**
	 * Checks if the Galaxy Note5 camera is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isGalaxyNote5Model(String model) {
		return model.startsWith("sm-n920");
	}

	/**
	 * Checks if the Galaxy Xcover 4 camera is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isGalaxyXcover4Model(String model) {
		return model.startsWith("sm-g390");
	}

	/**
	 * Checks if the camera of the FZ-N1 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isFzN1Model(String model) {
		return model.equals("fz-n1");
	}

	/**
	 * Checks if the camera of the XP6700 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isXp6700Model(String model) {
		return model.equals("xp6700") || model.equals("ex-handy 209");
	}

	/**
	 * Checks if the camera of the XP7700 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isXp7700Model(String model) {
		return model.equals("xp7700") || model.equals("smart-ex 201");
	}

	/**
	 * Checks if the camera of the XP8800 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isXp8800Model(String model) {
		return model.equals("xp8800");
	}

	/**
	 * Checks if the camera of one of the listed SO series devices is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isSoSeriesModel(String model) {
		return model.equals("501so") || model.equals("e6603") || model.equals("e6653") || model.equals("so-01h")
				|| model.equals("sov32") || model.equals("e5803") || model.equals("e5823") || model.equals("so-02h")
				|| model.equals("e6853") || model.equals("so-03h") || model.equals("e6833") || model.equals("e6883")
				|| model.equals("e6633") || model.equals("e6683");
	}

	/**
	 * Checks if the TC20 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isTc20Model(String model) {
		return model.equals("tc20");
	}

	/**
	 * Checks if the TC52 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isTc52Model(String model) {
		return model.equals("tc52");
	}

	/**
	 * Checks if the TC55 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isTc55Model(String model) {
		return model.equals("tc55");
	}

	/**
	 * Checks if the TC56 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isTc56Model(String model) {
		return model.equals("tc56");
	}

	/**
	 * Checks if the TC72 is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isTc72Model(String model) {
		return model.equals("tc72");
	}

	/**
	 * Checks if the camera of a Galaxy Note device is used.
	 * 
	 * @param model The model name, in lower case, as returned by the
	 * android.os.Build.MODEL field.
	 */
	public static boolean isGalaxyNoteLegacyModel(String model) {
		// The endsWith checks match a model ending in that code, whatever comes before it.
		return model.startsWith("gt-n7000") || model.startsWith("gt-n7005") || model.startsWith("shv-e160")
                || model.endsWith("sgh-i717") || model.equals("sc-05d") || model.endsWith("sgh-t879") || model.equals("gt-i9220")
				|| model.equals("gt-i9228") || model.equals("sch-i889");
	}

    private static boolean isHuaweiMhaL29Model(String model) { return model.equals("mha-l29"); }

	private static boolean isScanpalEda50Model(String model) {
		return model.equals("scanpal eda50");
	}

	private static boolean isNexus4Model(String model) {
		return model.equals("nexus 4");
	}

	private static boolean isNexus5Model(String model) {
		return model.equals("nexus 5");
	}

	private static boolean isNexus6PModel(String model) {
		return model.equals("nexus 6p");
	}

	private static boolean isNexus6Model(String model) {
		return model.equals("nexus 6");
	}

	private static boolean isGalaxyA5OrA7Model(String model) {
		return model.startsWith("sm-a530") || model.startsWith("sm-a730");
	}

	private static boolean isGalaxyJ5Model(String model) {
		return model.startsWith("sm-j50") || model.startsWith("sm-j51");
	}

	private static boolean isGalaxyJ7Model(String model) {
		return model.startsWith("sm-j70") || model.startsWith("sm-g3508") || model.startsWith("sm-j71");
	}

	private static boolean isGalaxyS4FamilyModel(String model) {
		return model.equals("sgh-t999") || model.equals("sch-i535") || model.equals("sph-l710t")
				|| model.equals("sgh-i748") || model.equals("gravity") || model.equals("sch-l710")
				|| model.equals("sph-l710") || model.equals("sc-06d") || model.equals("gravityquad")
				|| model.equals("shv-e210s") || model.equals("sch-r530m") || model.equals("gt-i9300t")
				|| model.equals("shv-e210k") || model.equals("gt-i9300") || model.equals("sch-s968c")
				|| model.equals("gt-i9305") || model.equals("sgh-t999n") || model.equals("shv-e210l")
				|| model.equals("sch-i939") || model.equals("sgh-t999v") || model.equals("sch-r530c")
				|| model.equals("sc-03e") || model.equals("sch-s960l") || model.equals("sgh-t999l")
				|| model.equals("sch-r530u") || model.equals("sgh-i747m") || model.equals("gt-i9308")
				|| model.equals("gt-i9305t") || model.equals("sch-i939d") || model.equals("sch-r530x")
				|| model.equals("sgh-i747") || model.equals("shw-m440s") || model.equals("sch-i535pp")
				|| model.equals("gt-i9305n");
	}

	private static boolean isGalaxyS5FamilyModel(String model) {
		return model.startsWith("sm-g900") || model.startsWith("gt-i9600");
	}

	/**
	 * Galaxy S5 family models and the related sm-g870 and sm-g800 models.
	 */
	private static boolean isGalaxyS5VariantModel(String model) {
		return isGalaxyS5FamilyModel(model) || model.startsWith("sm-g870") || model.startsWith("sm-g800");
	}

	private static boolean isGalaxyS6FamilyModel(String model) {
        // "404sc" is also in the S6 Edge family. createForModel tests S6 Edge first, so this list
        // only affects the exposure limit in the fallback profile.
        return model.startsWith("sm-g920") || model.equals("scv31") || model.equals("404sc") || model.equals("sm-g890a");
	}

	private static boolean isGalaxyS6EdgeFamilyModel(String model) {
		return model.startsWith("sm-g925") || model.equals("404sc") || model.startsWith("sm-g928")
				|| model.startsWith("sm-g987");
	}

	private static boolean isGalaxyS8ActiveModel(String model) {
		return model.equals("sm-g891a");
	}

	private static boolean isGalaxyNote8Model(String model) {
		return model.startsWith("sm-n950");
	}

	private static boolean isGalaxyCoreModel(String model) {
		return model.startsWith("sm-g350");
	}

	private static boolean isGalaxyAceModel(String model) {
		return model.startsWith("gt-s536");
	}

	private static boolean isGoogleGlassModel(String model) {
		return model.startsWith("glass");
	}

	private static boolean isM300Model(String model) {
		return model.startsWith("m300");
	}

	private static boolean isTabletDensity(Context context) {
		// Only screens at least SCREENLAYOUT_SIZE_LARGE are considered. Of those, only medium,
		// high, tv and xhigh densities count, so any other density returns false.
		boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		if (large) {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);

			if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
					|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || metrics.densityDpi == DisplayMetrics.DENSITY_TV
					|| metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
				return true;
			}
		}

		return false;
	}

	public static boolean isGalaxyA520Model(String model) {
		return model.startsWith("sm-a520");
	}

	public static String normalizeModel(String model) {
		// Locale.ENGLISH keeps the lower-casing independent of the device locale. "samsung-" is
		// removed wherever it occurs. Example: " SAMSUNG-SM-G930A" becomes "sm-g930a".
		return model.toLowerCase(Locale.ENGLISH).replace("samsung-", "").trim();
	}

	public static void applyExposureCompensation(Camera.Parameters parameters, float minimumCompensation) {
		// Update the exposure compensation value of the camera according to the
		// min exposure and the exposure increment.
		int minEV = parameters.getMinExposureCompensation();
		// minEV and maxEV are compensation indices, not EV values. The index passed to
		// setExposureCompensation is derived from minimumCompensation, the step size and these
		// bounds.
		int maxEV = parameters.getMaxExposureCompensation();
		parameters.setExposureCompensation(RangeUtil.clampRatio(minimumCompensation, parameters.getExposureCompensationStep(), minEV,
				maxEV));
	}

	public static boolean isS31Model(String model) {
		return model.equals("s31");
	}

	public static boolean isS41Model(String model) {
		return model.equals("s41");
	}

	public static boolean isS48cModel(String model) {
		return model.equals("s48c");
	}

	public static boolean isS50cModel(String model) {
		return model.equals("s50c");
	}

	public static boolean isS60Model(String model) {
		return model.equals("s60");
	}

	public static boolean isCoreX3Model(String model) {
		return model.equals("core-x3");
	}

	public static boolean isCt60Model(String model) {
		return model.equals("ct60");
	}

	public static boolean isHuaweiGraOrAleModel(String model) {
		return model.startsWith("huawei gra-") || model.startsWith("ale-");
	}

	public static boolean isHuaweiVnsModel(String model) {
		return model.startsWith("huawei vns-l");
	}

	public static boolean isAneLx2jModel(String model) {
		return model.equals("ane-lx2j") || model.equals("hwv32");
	}

	public static boolean isKcS701Model(String model) {
		return model.equals("kc-s701");
	}

	public static boolean isE6810Model(String model) {
		return model.equals("e6810") || model.equals("kyocera-e6820");
	}

	public static boolean isLgF800FamilyModel(String model) {
		return model.startsWith("lg-f800") || model.startsWith("lg-h91") || model.startsWith("lg-h99")
				|| model.startsWith("lg-ls99") || model.startsWith("lg-us99") || model.equals("lgv34") || model.equals("vs995");
	}

	public static boolean isTa1054FamilyModel(String model) {
		return model.equals("ta-1054") || model.equals("ta-1050") || model.equals("ta-1043");
	}

	/**
	 * FPS values use the Camera API unit of frames per second times 1000, so 30000 means 30 fps.
	 * Nothing is changed when the list is empty or no range has a maximum at or below maximumFps.
	 */
	protected static void applyPreviewFpsRange(Camera.Parameters parameters, int maximumFps, boolean allowBelowMinimum) {
		List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
		// Check if API is available
		if (fpsRanges.size() == 0) {
			return;
		}

		// Pick the range with the highest maximum not above maximumFps; on a tie,
		// the one with the higher minimum.
		int[] desiredFps = null;
		for (int[] range : fpsRanges) {
			// A range is taken when its maximum is higher, or when the maximum is equal and its
			// minimum is higher. Example with a 30000 cap: from [15000,30000], [30000,30000] and
			// [7000,60000] it picks [30000,30000].
			if (range[1] > maximumFps || desiredFps != null && range[1] <= desiredFps[1]
					&& (range[1] != desiredFps[1] || range[0] <= desiredFps[0])) {
				continue;
			}
			desiredFps = range;
		}

		if (desiredFps != null) {
			// When set, the preview runs at a fixed rate equal to the chosen maximum.
			if (allowBelowMinimum) {
				parameters.setPreviewFpsRange(desiredFps[1], desiredFps[1]);
			} else {
				parameters.setPreviewFpsRange(desiredFps[0], desiredFps[1]);
			}
		}
	}

    /**
     * Unlike applyPreviewFpsRange, a tie on the maximum prefers the lower minimum. Example with a
     * 30000 cap: from [15000,30000] and [30000,30000] it picks [15000,30000].
     */
    protected static void applyMaxPreviewFps(Camera.Parameters parameters, int maximumFps) {
        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
        // Check if API is available
        if (fpsRanges.size() == 0) {
            return;
        }

        int[] desiredFps = null;
        for (int[] range : fpsRanges) {
            // Filter out preview FPS rages larger than the maximum FPS.
            if (range[1] > maximumFps) {
                continue;
            }

            // We found the necessary range.
            if (desiredFps == null) {
                desiredFps = range;
                continue;
            }

            // Found better maximum FPS option:
            // - the new max FPS is larger than the current desired max FPS.
            // - the new max FPS and the desired max FPS are equal but the new min FPS is smaller
            //   than the current desired min FPS.
            if ((range[1] > desiredFps[1]) || ((range[1] == desiredFps[1]) && (range[0] < desiredFps[0]))) {
                desiredFps = range;
            }
        }

        if (desiredFps != null) {
            parameters.setPreviewFpsRange(desiredFps[0], desiredFps[1]);
        }
    }

	/**
	 * Returns the flash mode to use: torch if supported, otherwise on if
	 * supported, otherwise off.
	 */
	public String getFlashMode(Camera.Parameters parameters) {
		// flashDisabled takes precedence over whatever the camera supports. A null list of flash
		// modes also gives off.
		if (flashDisabled) {
			return Camera.Parameters.FLASH_MODE_OFF;
		}

		List<String> flashModes = parameters.getSupportedFlashModes();

		// Ignore the flashlight if we can't use it.
		if (flashModes == null || !(flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH) || flashModes.contains(Camera.Parameters.FLASH_MODE_ON))) {
			return Camera.Parameters.FLASH_MODE_OFF;
		} else if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
			return Camera.Parameters.FLASH_MODE_TORCH;
		} else {
			return Camera.Parameters.FLASH_MODE_ON;
		}
	}

	/**
	 * Receives the picker; does nothing by default.
     */
    public void onAttach(PickerHost host) { }

	/**
	 * Modify the camera pipeline directly for any specialized cameras (Google
	 * Glass, legacy frame rate changes, etc.).
	 */
	public abstract void applyPreviewSettings(Camera.Parameters cameraParameters, float minimumExposure);

	public boolean isFocusSupported() { return focusSupported; };

    /**
     * Creates the preview size for a certain preview resolution.
     */
    public PreviewSize createPreviewSize(int width, int height) {
        return new PreviewSize(width, height);
    }

    /**
	 * Returns the selector used to choose the preview resolution.
	 */
	public PreviewSizeSelector createPreviewRenderer() {
		return new SmallSizeSelector();
	}

    public boolean hasCameraFacing(int facing) {
        // Any facing other than CAMERA_FACING_BACK is treated as a request for the front camera.
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return hasBackCamera();
        } else {
            return hasFrontCamera();
        }
    }

    public final boolean useTextureView() {
        // FORCE_TEXTURE_VIEW always wins. Otherwise a texture view is used only when it is allowed
        // and FORCE_SURFACE_VIEW is false.
        return (allowsTextureView && !FORCE_SURFACE_VIEW) || FORCE_TEXTURE_VIEW;
    };

    public boolean hasFrontCamera() {
        // An id of -1 means no front camera was found.
        return (frontCameraId >= 0);
    }

    public int getFrontCameraId() {
        return frontCameraId;
    }

    public int getBackCameraId() {
        return backCameraId;
    }

    public boolean hasBackCamera() {
        return (backCameraId >= 0);
    }

	public float getMinExposure() {
		return minExposure;
	}

	public boolean isTablet() {
		return tabletLayout;
	}

	/**
	 * Returns true if focus areas should be used.
	 */
	public boolean useFocusAreas() {
		return useFocusAreas;
	}

	/**
	 * Returns true if the metering area should be set.
	 */
	public boolean useMeteringArea() {
		return useMeteringArea;
	}

	/**
	 * Returns false if the exposure related settings should not be changed on
	 * this device.
	 */
	public boolean supportsExposure() {
		return supportsExposure;
	}

	/**
	 * If this returns true, the application can safely call zoom functions on
	 * this camera.
	 */
	public boolean supportsZoom() {
		return supportsZoom;
	}

	/**
	 * Return the focus mode (defaults to FOCUS_MODE_CONTINUOUS_PICTURE; defined
	 * in Android documentation).
	 */
	public String getFocusMode() {
		return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
	}

	/**
	 * Returns true if the preview has to be restarted after you set the camera
	 * parameters.
	 */
	public boolean requiresPreviewRestart() {
		return false;
	}

	public boolean usesContinuousFocus() {
		return continuousFocus;
	}

	private boolean isCyanogenMod() {
        // The check is case-sensitive and looks for the substring "cyanogenmod" in the kernel
        // version or the build host.
        return System.getProperty("os.version").contains("cyanogenmod") || Build.HOST.contains("cyanogenmod");
	}

	public static boolean isGalaxyA20Model(String model) {
		return model.startsWith("sm-a205");
	}

	/**
	 * Returns the lowest camera id that is front-facing. A failure while querying one id is logged
	 * and that id is skipped, so the remaining ids are still checked.
	 */
	private static int findFrontCameraId() {
	    int cameraCount = Camera.getNumberOfCameras();

        for (int cameraId = 0; cameraId < cameraCount; ++cameraId) {
            try {
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(cameraId, info);

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return cameraId;
                }
            } catch (Exception e) {
                // ignored, continue for loop
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

	public static boolean isGalaxyA70Model(String model) { return model.equals("sm-a705fn"); }

    /**
     * Same search as findFrontCameraId, but for the first back-facing camera. Returns -1 when
     * there is none.
     */
    private static int findBackCameraId() {
        int cameraCount = Camera.getNumberOfCameras();

        for (int cameraId = 0; cameraId < cameraCount; ++cameraId) {
            try {
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(cameraId, info);

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return cameraId;
                }
            } catch (Exception e) {
                // ignored, continue for loop
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

	public static boolean isGalaxyJ3FamilyModel(String model) {
		return model.startsWith("sm-j3109") || model.startsWith("sm-j320") || model.startsWith("samsung-sm-j32");
	}

	public static boolean isGalaxyJ327Model(String model) {
		return model.startsWith("sm-j327");
	}

	public static boolean isGalaxyJ337Model(String model) {
		return model.startsWith("sm-j337");
	}

	public static boolean isGalaxyJ530Model(String model) {
		return model.startsWith("sm-j530");
	}

	public static boolean isGalaxyJ737Model(String model) {
		return model.startsWith("sm-j737");
	}

	public static boolean isGalaxyS4Model(String model) {
		return model.equals("gt-i9500") || model.equals("gt-i9502") || model.equals("gt-i9505") || model.equals("sc-04e")
				|| model.equals("sch-i545") || model.equals("sch-i959") || model.equals("sch-r970") || model.equals("sgh-i337")
				|| model.equals("sgh-m919") || model.equals("shv-e300k") || model.equals("shv-e300s") || model.equals("sph-l720");
	}

	public static boolean isGalaxyS7FamilyModel(String model) {
		return model.startsWith("sm-g930") || model.startsWith("sm-g935") || model.equals("sm-g891")
				|| model.startsWith("samsung-sm-g930");
	}

	public static boolean isGalaxyS8Model(String model) {
		return model.startsWith("sm-g950") || model.startsWith("sm-g955") || model.equals("sc-02j") || model.equals("scv36")
				|| model.startsWith("sm-g892");
	}

    /**
     * Creates a new appropriate camera profile using the specified model.
     * 
     * @param context The current application context.
     * @param model The model name, as returned by the
     * android.os.Build.MODEL field.
     * @return The profile object to be used with the given context.
     */
    public static CameraProfile createForModel(Context context, String model) {
        // The branches are tested in order and the first match wins. For example, "sm-g891a"
        // reaches the S8 Active branch because the S7 family matches only "sm-g891" exactly. The
        // normalized string, not the raw model, is passed to the profiles.
        String device = normalizeModel(model);

        if (device.equals("carbon mobile 5")) {
            return new Camera1ParameterTuner(context);
        } else if (device.startsWith("sm-t320")) {
            return new SharpnessProfile(context);
        } else if (device.startsWith("sm-t365")) {
            return new GalaxyTab4Profile(context);
        }
        else if (device.startsWith("sm-g388")) {
            return new AeAfTuner(context, -2);
        } else if (device.startsWith("i9000")) {
            return new AeAfTuner(context, -1);
        } else if (isGalaxyS5VariantModel(device)) {
            return new GalaxyS5Profile(context);
        } else if (isGalaxyCoreModel(device)) {
            return new LegacyFpsProfile(context);
        } else if (isGoogleGlassModel(device)) {
            return new GlassProfile(context, device);
        } else if (isNexus5Model(device) || isNexus6PModel(device)) {
            return new FpsRangeTuner(context);
        } else if (isGalaxyA5OrA7Model(device)) {
            return new GalaxyA5Profile(context, device);
        } else if (isGalaxyS6EdgeFamilyModel(device)) {
            return new GalaxyS6EdgeProfile(context, device);
        } else if (isGalaxyS7FamilyModel(device)) {
            return new GalaxyS7Profile(context, device);
		} else if (isGalaxyS8ActiveModel(device)) {
			return new GalaxyS8ActiveProfile(context, device);
        } else if (isGalaxyS8Model(device)) {
            return new GalaxyS8Profile(context, device);
        } else if (isGalaxyS9Model(device)) {
            return new GalaxyS9Profile(context, device);
        } else if (isGalaxyJ3FamilyModel(device)) {
            return new DefaultFpsProfile(context);
        } else if (isGalaxyAceModel(device)) {
            return new MarshmallowFpsProfile(context);
        } else if (isGalaxyNote8Model(device)) {
            return new GalaxyNote8Profile(context, device);
        } else if (device.equals("m100")) {
            return new PreviewTuner(context);
        } else if (device.equals("moto g (4)") || device.equals("motog3")) {
			return new SharpnessTuner(context);
		} else if (isScanpalEda50Model(device)) {
			return new ClassicFpsProfile(context);
		} else if (HuaweiSlaProfile.isHuaweiSlaModel(device)) {
			return new HuaweiSlaProfile(context);
		} else if (isFzN1Model(device)) {
            return new BaseModelProfile(context, device);
        } else if (isM300Model(device)) {
            return new BaseModelProfile(context, device);
		} else if (device.equals("belritra-phase_af") || device.equals("belritra-phase_af-initial_trigger")) {
			return new BaseModelProfile(context, device);
		}

		// Every model not matched above gets a tuner built from these options.
		SharpnessFixTuner.Options2 p = new SharpnessFixTuner.Options2();

        p.flashDisabled = device.equals("gt-p1000") || device.equals("htc one x") ||
                device.startsWith("sm-g355");

        // The listed SO series models are the only ones in this fallback that get no focus areas.
        p.useFocusAreas = !isSoSeriesModel(device);
		p.useMeteringArea = true;

		// Restrict the exposure compensation to -1.0 on these models.
		if (isGalaxyS4FamilyModel(device) || isGalaxyS4Model(device)
				|| isGalaxyS5VariantModel(device) || isGalaxyS6FamilyModel(device)) {
			// This raises the profile's minimum exposure from the default 0.0 to -1.0.
			p.minExposure = -1.0f;
		}

		// Does not support exposure control.
		p.supportsExposure = !isGalaxyJ5Model(device) && !isNexus4Model(device) &&
                !isGalaxyNote5Model(device);

		p.supportsZoom = false;

		// The J5 needs API 23 or later here, while "kfsuwi" qualifies at any API level.
		p.enableSharpnessFix = (Build.VERSION.SDK_INT >= 23 && isGalaxyJ5Model(device)) || device.equals("kfsuwi");

		p.continuousFocus = isHuaweiMhaL29Model(device);
        p.focusSupported = device.equals("xp8800") || device.equals("ct60") || device.equals("ct40");

		// Handle default
		if (device.startsWith(DEFAULT_CONINUOUS_PROFILE)) {
			p.useFocusAreas = false;
		}

		// Exact match only: any other name with the default-continuous prefix keeps exposure
		// support.
		if (device.equals(DEFAULT_CONINUOUS_NO_METERING_PROFILE)) {
			p.supportsExposure = false;
		}

		return new SharpnessFixTuner(context, p);
	}

	/**
	 * Options a profile is created with.
	 */
	public static class CameraOptions {
		/**
		 * These defaults are what a profile built without explicit options uses.
		 */
		boolean flashDisabled = false;
		boolean useFocusAreas = false;
		boolean useMeteringArea = false;
		float minExposure = 0.0f;
		boolean supportsExposure = true;
		boolean supportsZoom = false;
		boolean continuousFocus = false;
        boolean focusSupported = false;
	}

	/**
	 * Width and height are final and are set only in the constructor.
	 */
	public final static class PreviewSize {
        public final int width;
        public final int height;

        PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
