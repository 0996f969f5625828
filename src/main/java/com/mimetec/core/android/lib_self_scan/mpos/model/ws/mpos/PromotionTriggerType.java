/*
 * Holds one promotion trigger: three strings bound as required XML attributes through Simple XML,
 * plus a privilege value, a sequence type and two optional sequence bounds, none of which carry an
 * XML annotation. It also implements Parcelable. writeToParcel writes the fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so adding or moving a field needs matching edits in both.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Attribute;

public class PromotionTriggerType implements Parcelable {

	@Attribute(name = "couponNumber", required = true)
	protected String couponNumber;
	@Attribute(name = "triggerType", required = true)
	protected String triggerType;
	@Attribute(name = "privilegeType", required = true)
	protected String privilegeType;
	protected double privilegeValue;
	protected TriggerSequenceType sequenceType;
	protected Integer startSequence;
	protected Integer maxSequence;

	public PromotionTriggerType() {
	}

	/**
	 * A Parcel holds no field names, so each read must mirror writeToParcel exactly; one shifted
	 * read misaligns every later value.
	 */
	protected PromotionTriggerType(Parcel in) {
		couponNumber = in.readString();
		triggerType = in.readString();
		privilegeType = in.readString();
		privilegeValue = in.readDouble();
		sequenceType = (TriggerSequenceType) in.readValue(TriggerSequenceType.class.getClassLoader());
		// A flag byte of 0 marks null, so readInt runs only when writeToParcel stored a 1 byte
		// followed by the value.
		startSequence = in.readByte() == 0 ? null : in.readInt();
		maxSequence = in.readByte() == 0 ? null : in.readInt();
	}

	/**
	 * Android calls CREATOR to rebuild single objects and typed arrays from a Parcel.
	 */
	public static final Creator<PromotionTriggerType> CREATOR = new Creator<PromotionTriggerType>() {
		@Override
		public PromotionTriggerType createFromParcel(Parcel in) {
			return new PromotionTriggerType(in);
		}

		@Override
		public PromotionTriggerType[] newArray(int size) {
			return new PromotionTriggerType[size];
		}
	};

	public String getCouponNumber() {
		return couponNumber;
	}

	public Integer getMaxSequence() {
		return maxSequence;
	}

	public String getPrivilegeType() {
		return privilegeType;
	}

	public double getPrivilegeValue() {
		return privilegeValue;
	}

	public TriggerSequenceType getSequenceType() {
		return sequenceType;
	}

	public Integer getStartSequence() {
		return startSequence;
	}

	public String getTriggerType() {
		return triggerType;
	}

	public void setCouponNumber(String value) {
		this.couponNumber = value;
	}

	public void setMaxSequence(Integer value) {
		this.maxSequence = value;
	}

	public void setPrivilegeType(String value) {
		this.privilegeType = value;
	}

	public void setPrivilegeValue(double value) {
		this.privilegeValue = value;
	}

	public void setSequenceType(TriggerSequenceType value) {
		this.sequenceType = value;
	}

	public void setStartSequence(Integer value) {
		this.startSequence = value;
	}

	public void setTriggerType(String value) {
		this.triggerType = value;
	}

	@Override
	public String toString() {
		return "PromotionTriggerType{" +
			"couponNumber='" + couponNumber + '\'' +
			", triggerType='" + triggerType + '\'' +
			", privilegeType='" + privilegeType + '\'' +
			", privilegeValue=" + privilegeValue +
			", sequenceType=" + sequenceType +
			", startSequence=" + startSequence +
			", maxSequence=" + maxSequence +
			'}';
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(couponNumber);
		dest.writeString(triggerType);
		dest.writeString(privilegeType);
		dest.writeDouble(privilegeValue);
		// writeValue stores a type tag before the value, so readValue can rebuild it and also
		// carry null.
		dest.writeValue(sequenceType);
		// A null Integer cannot go through writeInt, so a flag byte comes first; for example,
		// startSequence 5 is written as byte 1 then int 5.
		if (startSequence == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(startSequence);
		}
		if (maxSequence == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(maxSequence);
		}
	}
}
