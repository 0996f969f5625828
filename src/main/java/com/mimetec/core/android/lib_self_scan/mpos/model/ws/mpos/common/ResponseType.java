/*
 * Base response with a single required result element. The SubtotalResponse and
 * RegisterItemResponseType classes extend it. Equality, hashing and parcelling all depend on that
 * one field.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class ResponseType implements Parcelable {

    public static final Creator<ResponseType> CREATOR = new Creator<ResponseType>() {
        @Override
        public ResponseType createFromParcel( Parcel in ) {
            return new ResponseType(in);
        }

        @Override
        public ResponseType[] newArray( int size ) {
            return new ResponseType[ size ];
        }
    };

    /**
     * Required, so a response without a result element fails to parse.
     */
    @Element(name = "result")
    public ResultType result;

    public ResponseType() {
    }

    protected ResponseType( Parcel in ) {
        // Reads back what writeValue stored, using ResultType's class loader. This relies on
        // ResultType being a kind of value that Parcel.writeValue supports.
        result = (ResultType) in.readValue(ResultType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals( final Object o ) {
        if ( this == o ) return true;
        // instanceof accepts subclasses, so only the result field is compared here.
        if ( ! ( o instanceof ResponseType ) ) return false;

        final ResponseType that = (ResponseType) o;

        return result != null ? result.equals( that.result ) : that.result == null;
    }

    public ResultType getResult() {
        return result;
    }

    @Override
    public int hashCode() {

        // Uses the result's hash, or 0 when it is null, which keeps hashing consistent with
        // equals.
        return result != null ? result.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ResponseType{" +
                "result=" + result +
                '}';
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeValue(result);
    }
}
