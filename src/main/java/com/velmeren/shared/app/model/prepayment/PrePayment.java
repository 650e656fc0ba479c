package com.velmeren.shared.app.model.prepayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The prepaymentResponse part of a listing answer. It is handed on to ExpertDetails as it came;
 * nothing in the app reads its contents.
 */
public class PrePayment implements Parcelable {

    public PrePayment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PrePayment> CREATOR = new Creator<PrePayment>() {
        @Override
        public PrePayment createFromParcel(Parcel source) {
            return new PrePayment();
        }

        @Override
        public PrePayment[] newArray(int size) {
            return new PrePayment[size];
        }
    };
}
