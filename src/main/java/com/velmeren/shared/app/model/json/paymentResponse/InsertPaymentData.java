/*
 * Carries the single paymentType string from a JSON payment answer and lets it move through an
 * Android Parcel. Gson fills the private field, getPaymentType reads it, and the parcel form is
 * just that one string.
 */
package com.velmeren.shared.app.model.json.paymentResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member's current payment method in a paymentResponse: paymentType is "nopayment",
 * "creditcard" or "directdebitingsystem" (the names of PaymentType).
 */
public class InsertPaymentData implements Parcelable {

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentType);
    }

    public static final Creator<InsertPaymentData> CREATOR = new Creator<InsertPaymentData>() {
        @Override
        public InsertPaymentData createFromParcel(Parcel source) {
            InsertPaymentData data = new InsertPaymentData();
            // The parcel holds exactly one string, so this must read one string and nothing more.
            // A null type written by writeString comes back as null.
            data.paymentType = source.readString();
            return data;
        }

        @Override
        public InsertPaymentData[] newArray(int size) {
            return new InsertPaymentData[size];
        }
    };
}
