/*
 * Holds the error block of a REST answer, which Gson reads, and moves it through a Parcel in the
 * order number, code, message. getErrorsAsString picks the one most specific text for display, and
 * toString lists all three fields for logs.
 */
package com.velmeren.shared.app.model.errors;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error block of a REST answer: errorNo 0 means success.
 */
public class Error implements Parcelable {

    @SerializedName("errorNo")
    @Expose
    private int errorNo;
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public int getErrorNo() {
        return errorNo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The message when there is one, else the code, else the number ("0" for no error).
     */
    public String getErrorsAsString() {
        // TextUtils.isEmpty treats null and "" alike, so an empty message falls through to the
        // code. For example, errorMessage "" with errorCode "E42" gives "E42". If both are empty
        // and errorNo is 7, the result is "7".
        if (!TextUtils.isEmpty(errorMessage)) return errorMessage;
        if (!TextUtils.isEmpty(errorCode)) return errorCode;
        return String.valueOf(errorNo);
    }

    @Override
    public String toString() {
        return "Error{errorNo=" + errorNo + ", errorCode='" + errorCode + "', errorMessage='" + errorMessage + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // errorNo is a primitive int, so it is written with writeInt and can never be null. A JSON
        // answer without that key leaves it at 0.
        dest.writeInt(errorNo);
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel source) {
            Error error = new Error();
            error.errorNo = source.readInt();
            error.errorCode = source.readString();
            error.errorMessage = source.readString();
            return error;
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };
}
