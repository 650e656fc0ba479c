/*
 * Holds a redeemed voucher as Gson reads it and moves it through a Parcel. writeToParcel writes
 * freecredit, description, code and usedTo in that order. CREATOR reads them back in the same
 * order into a fresh instance, since the fields have no setters.
 */
package com.velmeren.shared.app.model.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The voucher of a redeemVoucherResponse: the credit it gave, its text, its code and the member
 * it was used for.
 */
public class Voucher implements Parcelable {

    @SerializedName("freecredit")
    @Expose
    private int freecredit;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * code and usedTo are ints, so a value absent from the JSON leaves them at 0, and 0 is also
     * what comes back out of the parcel.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("usedTo")
    @Expose
    private int usedTo;

    public int getFreecredit() {
        return freecredit;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }

    public int getUsedTo() {
        return usedTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(freecredit);
        dest.writeString(description);
        dest.writeInt(code);
        dest.writeInt(usedTo);
    }

    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel source) {
            // The Creator is nested in the class, so it can assign the private fields directly.
            Voucher voucher = new Voucher();
            voucher.freecredit = source.readInt();
            voucher.description = source.readString();
            voucher.code = source.readInt();
            voucher.usedTo = source.readInt();
            return voucher;
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
}
