/*
 * Holds a voucher redemption reply made of an Error and a Voucher; Gson maps it from JSON and it
 * can be placed in Android parcels. writeToParcel writes error then voucher, and createFromParcel
 * reads them back in that order, so both fields must be types Parcel.writeValue can store. equals
 * and hashCode cover just these two fields.
 */
package com.velmeren.shared.app.model.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.errors.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class RedeemVoucherResponse implements Parcelable {

    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("voucher")
    @Expose
    private Voucher voucher;

    /**
     * @return The error
     */
    public Error getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * @return The voucher
     */
    public Voucher getVoucher() {
        return voucher;
    }

    /**
     * @param voucher The voucher
     */
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Null fields are accepted, and two responses whose fields are both null give the same
        // hash.
        return new HashCodeBuilder().append(error).append(voucher).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails the instanceof test, so comparing with null returns false.
        if ((other instanceof RedeemVoucherResponse) == false) {
            return false;
        }
        RedeemVoucherResponse rhs = ((RedeemVoucherResponse) other);
        // Field by field through each value's equals, so two responses are equal only when both
        // error and voucher match.
        return new EqualsBuilder().append(error, rhs.error).append(voucher, rhs.voucher).isEquals();
    }

    public static final Creator<RedeemVoucherResponse> CREATOR = new Creator<RedeemVoucherResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public RedeemVoucherResponse createFromParcel(Parcel in) {
            RedeemVoucherResponse instance = new RedeemVoucherResponse();
            // Reads in the order writeToParcel wrote: error first, then voucher.
            instance.error = ((Error) in.readValue((Error.class.getClassLoader())));
            instance.voucher = ((Voucher) in.readValue((Voucher.class.getClassLoader())));
            return instance;
        }

        public RedeemVoucherResponse[] newArray(int size) {
            return (new RedeemVoucherResponse[size]);
        }

    }
            ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(error);
        dest.writeValue(voucher);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
