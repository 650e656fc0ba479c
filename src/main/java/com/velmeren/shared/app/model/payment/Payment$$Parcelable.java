/*
 * Wraps a Payment so it can travel through an Android Parcel, writing its 27 string fields in a
 * fixed order and reading them back in that same order. The CREATOR rebuilds a wrapper by calling
 * read with a fresh IdentityCollection, and writeToParcel calls write with its own fresh
 * collection. The collection maps each Payment instance to an integer identity, so an instance met
 * a second time in one parcel is written as its identity alone and read back as the same object.
 * Because the parcel carries no field names, write and read must list the fields in exactly
 * matching order.
 */
package com.velmeren.shared.app.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable implements Parcelable {
    /**
     * The Android Parcelable {@link Creator} object.
     */
    @SuppressWarnings("all")
    public static final Parcelable.Creator<Payment$$Parcelable> CREATOR = new Parcelable.Creator<Payment$$Parcelable>() {
        // A new IdentityCollection per top-level read means identities are only shared within the
        // object graph of one parcel.
        public Payment$$Parcelable createFromParcel(Parcel parcel) {
            return new Payment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Payment$$Parcelable[] newArray(int size) {
            return new Payment$$Parcelable[size];
        }
    };

    /**
     * Returns the wrapped Payment typed as Object by delegating to getParcel_2, which returns the
     * same reference with its concrete type.
     */
    public Object getParcel() {
        return getParcel_2();
    }

    private Payment payment;

    public Payment$$Parcelable(Payment payment) {
        this.payment = payment;
    }

    @Override
    public int describeContents() {
        // Zero signals that the flattened contents hold no file descriptors, which holds here
        // since only ints and strings are written.
        return 0;
    }

    @Override
    @SuppressWarnings("all")
    public void writeToParcel(Parcel parcel, int flags) {
        write(payment, parcel, flags, new IdentityCollection());
    }

    public static void write(Payment payment, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet recorded; otherwise only its identity int is
        // written and the fields are skipped, so a repeated reference costs a single int and read
        // hands back the earlier object.
        int identity = identityCollection.getKey(payment);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity is written before the fields so read can learn it first and register
            // the new instance before consuming any field.
            identity = identityCollection.put(payment);
            parcel.writeInt(identity);

            // Strings follow in this exact order, and read consumes them in the same order; a
            // field added or moved here must change at the same position in read, or every later
            // field is read into the wrong member.
            parcel.writeString(payment.no);
            parcel.writeString(payment.creditCardHolderCity);
            parcel.writeString(payment.creditCardCompany);
            parcel.writeString(payment.accountOwnerStreet);
            parcel.writeString(payment.accountBankName);
            parcel.writeString(payment.accountIssueNo);
            parcel.writeString(payment.paymentType);
            parcel.writeString(payment.accountOwnerCountry);
            parcel.writeString(payment.accountBIC);
            parcel.writeString(payment.creditCardPincode);
            parcel.writeString(payment.accountOwnerLastname);
            parcel.writeString(payment.creditCardHolderCountry);
            parcel.writeString(payment.accountOwnerZipcode);
            parcel.writeString(payment.accountOwnerFirstname);
            parcel.writeString(payment.accountBankCode);
            parcel.writeString(payment.creditCardExpirationMonth);
            parcel.writeString(payment.creditCardHolderStreet);
            parcel.writeString(payment.creditCardHolderLastname);
            parcel.writeString(payment.creditCardExpirationYear);
            parcel.writeString(payment.creditCardHolderFirstname);
            parcel.writeString(payment.accountIBAN);
            parcel.writeString(payment.accountNumber);
            parcel.writeString(payment.creditCardIssueNo);
            parcel.writeString(payment.creditCardNumber);
            parcel.writeString(payment.cvvChecked);
            parcel.writeString(payment.accountOwnerCity);
            parcel.writeString(payment.creditCardHolderZipcode);
        }
    }

    public com.velmeren.shared.app.model.payment.Payment getParcel_2() {
        return payment;
    }

    public static Payment read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is the identity that write put ahead of the fields.
        int identity = parcel.readInt();
        Payment payment;
        // A known identity is a back-reference: no fields follow it in the parcel, so the stored
        // instance is returned as is.
        if (identityCollection.containsKey(identity)) {
            // A reserved slot means the instance for this identity is still being built further up
            // the call chain, so returning it would hand back an unfinished object;
            // deserialization stops with an exception instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (Payment) identityCollection.get(identity);
        }

        // The empty Payment is stored in a reserved slot before its fields are read, so the
        // collection already knows about it while reading is in progress.
        int reserved = identityCollection.reserve();
        payment = new Payment();
        identityCollection.put(reserved, payment);

        // Same order as write; a mismatch shifts every following value into the wrong field
        // without any error.
        payment.no = parcel.readString();
        payment.creditCardHolderCity = parcel.readString();
        payment.creditCardCompany = parcel.readString();
        payment.accountOwnerStreet = parcel.readString();
        payment.accountBankName = parcel.readString();
        payment.accountIssueNo = parcel.readString();
        payment.paymentType = parcel.readString();
        payment.accountOwnerCountry = parcel.readString();
        payment.accountBIC = parcel.readString();
        payment.creditCardPincode = parcel.readString();
        payment.accountOwnerLastname = parcel.readString();
        payment.creditCardHolderCountry = parcel.readString();
        payment.accountOwnerZipcode = parcel.readString();
        payment.accountOwnerFirstname = parcel.readString();
        payment.accountBankCode = parcel.readString();
        payment.creditCardExpirationMonth = parcel.readString();
        payment.creditCardHolderStreet = parcel.readString();
        payment.creditCardHolderLastname = parcel.readString();
        payment.creditCardExpirationYear = parcel.readString();
        payment.creditCardHolderFirstname = parcel.readString();
        payment.accountIBAN = parcel.readString();
        payment.accountNumber = parcel.readString();
        payment.creditCardIssueNo = parcel.readString();
        payment.creditCardNumber = parcel.readString();
        payment.cvvChecked = parcel.readString();
        payment.accountOwnerCity = parcel.readString();
        payment.creditCardHolderZipcode = parcel.readString();
        // Once every field is filled, the instance is stored under the identity taken from the
        // parcel, so later back-references with that number resolve to this object.
        identityCollection.put(identity, payment);
        return payment;
    }
}
