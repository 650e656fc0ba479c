/*
 * Holds the three text fields of a forgotten-password answer, which Gson fills from the JSON keys
 * named in the annotations, and carries them through a Parcel. writeToParcel and CREATOR handle
 * the fields in one fixed order (error, success, displayText) and must stay in step. Any field may
 * be null, because writeString and readString pass null through.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of req=passwordforgotten: error is set when the address was not accepted, success when
 * the reset mail was sent; displayText is the text to show (or a translation key).
 */
public class ForgottenPasswordResponse implements Parcelable {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("displayText")
    @Expose
    private String displayText;

    public String getError() {
        return error;
    }

    public String getSuccess() {
        return success;
    }

    public String getDisplayText() {
        return displayText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the order createFromParcel reads in, so adding a field means adding
        // it at the same spot in both.
        dest.writeString(error);
        dest.writeString(success);
        dest.writeString(displayText);
    }

    public static final Creator<ForgottenPasswordResponse> CREATOR = new Creator<ForgottenPasswordResponse>() {
        @Override
        public ForgottenPasswordResponse createFromParcel(Parcel source) {
            // The default constructor leaves all three fields null until the reads below set them.
            ForgottenPasswordResponse response = new ForgottenPasswordResponse();
            response.error = source.readString();
            response.success = source.readString();
            response.displayText = source.readString();
            return response;
        }

        @Override
        public ForgottenPasswordResponse[] newArray(int size) {
            return new ForgottenPasswordResponse[size];
        }
    };
}
