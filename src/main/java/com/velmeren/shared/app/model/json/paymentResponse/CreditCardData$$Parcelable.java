/*
 * Writes and reads a CreditCardData in Parceler's ParcelWrapper format, which is separate from
 * CreditCardData's own writeToParcel. The wrapper holds one instance, and its writeToParcel and
 * CREATOR delegate to the static write and read. These share an IdentityCollection, so an instance
 * already written is sent as a key only and read back as the same object. write and read must keep
 * the same field order and the same null flag for cardIssuerNo.
 */
package com.velmeren.shared.app.model.json.paymentResponse;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCardData$$Parcelable
    implements Parcelable, ParcelWrapper<CreditCardData>
{

    private CreditCardData creditCardData$$0;
    public final static Parcelable.Creator<CreditCardData$$Parcelable> CREATOR = new Creator<CreditCardData$$Parcelable>() {


        @Override
        public CreditCardData$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCardData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditCardData$$Parcelable[] newArray(int size) {
            return new CreditCardData$$Parcelable[size] ;
        }

    }
    ;

    public CreditCardData$$Parcelable(CreditCardData creditCardData$$2) {
        creditCardData$$0 = creditCardData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(creditCardData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CreditCardData creditCardData$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written to this parcel; otherwise only its key
        // goes out.
        int key$$0 = identityMap$$0 .getKey(creditCardData$$1);
        if (key$$0 != - 1) {
            parcel$$0 .writeInt(key$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(creditCardData$$1));
            // cardIssuerNo is a nullable Integer: -1 alone marks null, otherwise 1 is followed by
            // the value, so 42 is written as 1, 42; read checks the flag with < 0.
            if (creditCardData$$1.cardIssuerNo == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                parcel$$0 .writeInt(creditCardData$$1.cardIssuerNo);
            }
            // Fields are accessed directly, so this class needs CreditCardData's package-private
            // fields and the same package.
            parcel$$0 .writeString(creditCardData$$1.cardValidationCode);
            parcel$$0 .writeString(creditCardData$$1.cardExpirationMonth);
            parcel$$0 .writeString(creditCardData$$1.cardExpirationYear);
            parcel$$0 .writeString(creditCardData$$1.cardCompany);
            parcel$$0 .writeString(creditCardData$$1.cardNumber);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CreditCardData getParcel() {
        return creditCardData$$0;
    }

    public static CreditCardData read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // The exception text names the case: a key still reserved during reading signals an
            // instance loop.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CreditCardData) identityMap$$1 .get(key$$1));
        }
        int index$$3 = identityMap$$1 .reserve();
        CreditCardData creditCardData$$0 = new CreditCardData();
        identityMap$$1 .put(index$$3, creditCardData$$0);
        Integer cardIssuerNo$$0;
        if (parcel$$1 .readInt() < 0) {
            cardIssuerNo$$0 = null;
        } else {
            cardIssuerNo$$0 = parcel$$1 .readInt();
        }
        creditCardData$$0 .cardIssuerNo = cardIssuerNo$$0;
        creditCardData$$0 .cardValidationCode = parcel$$1 .readString();
        creditCardData$$0 .cardExpirationMonth = parcel$$1 .readString();
        creditCardData$$0 .cardExpirationYear = parcel$$1 .readString();
        creditCardData$$0 .cardCompany = parcel$$1 .readString();
        creditCardData$$0 .cardNumber = parcel$$1 .readString();
        // Storing under the parcel's key lets a later back-reference with that key return this
        // object.
        identityMap$$1 .put(key$$1, creditCardData$$0);
        return creditCardData$$0;
    }

}
