/*
 * Base request holding a retry flag and a request id, both mapped to XML. It is also Parcelable,
 * so requests can be passed in an Android Parcel. The parcel constructor must read the fields in
 * the same order that writeToParcel writes them.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class RequestType implements Parcelable {

    /**
     * Creator required by Parcelable. It always builds a plain RequestType.
     */
    public static final Creator<RequestType> CREATOR = new Creator<RequestType>() {
        @Override
        public RequestType createFromParcel(Parcel in) {
            return new RequestType(in);
        }

        @Override
        public RequestType[] newArray(int size) {
            return new RequestType[size];
        }
    };

    @Element(name = "retry", required = false)
    public Boolean retry;
    /**
     * Required by default. Being primitive, requestId is 0 until it is set.
     */
    @Element(name = "requestId")
    public long requestId;

    public RequestType() {
    }

    protected RequestType(Parcel in) {
        byte retryVal = in.readByte();
        // The nullable Boolean is decoded from one byte: 2 means null, 0 means false, and any
        // other value means true. Example: TRUE is written as 1 and reads back as true.
        retry = retryVal == 2 ? null : retryVal != 0;
        requestId = in.readLong();
    }

    public long getRequestId() {
        return requestId;
    }

    public Boolean getRetry() {
        return retry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRequestId( long requestId ) {
        this.requestId = requestId;
    }

    public void setRetry( Boolean retry ) {
        this.retry = retry;
    }

    @Override
    public String toString() {
        return "RequestType{" +
                "retry=" + retry +
                ", requestId=" + requestId +
                '}';
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The retry byte is written before requestId, matching the read order in the parcel
        // constructor.
        dest.writeByte(retry == null ? (byte) 2 : (retry ? (byte) 1 : 0));
        dest.writeLong(requestId);
    }
}
