/*
 * Lets a Voucher travel through an Android Parcel by wrapping it, then writing and reading its
 * four fields in one fixed order. write and read share an IdentityCollection, so a Voucher met
 * again in the same parcel is stored only as its integer key. writeToParcel and CREATOR each start
 * a new collection, so that sharing covers only one top-level write or read.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Voucher$$Parcelable
    implements Parcelable, ParcelWrapper<com.velmeren.shared.app.model.Voucher>
{

  private com.velmeren.shared.app.model.Voucher voucher$$4;

  public Voucher$$Parcelable(com.velmeren.shared.app.model.Voucher voucher$$3) {
    voucher$$4 = voucher$$3;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    Voucher$$Parcelable.write(voucher$$4, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Always writes an identity key first. A Voucher already in the map gets only its existing key.
   * A new one gets the key returned by put, followed by usedTo, code, description and freecredit,
   * the exact order read expects.
   */
  public static void write(com.velmeren.shared.app.model.Voucher voucher$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {int identity$$0 = identityMap$$0 . getKey ( voucher$$1 ) ;if ( identity$$0 != - 1 ) { parcel$$1 . writeInt ( identity$$0 ) ; } else { parcel$$1 . writeInt ( identityMap$$0 . put ( voucher$$1 ) ) ;parcel$$1 . writeInt ( voucher$$1 . usedTo ) ;
    parcel$$1.writeInt(voucher$$1.code);
    parcel$$1.writeString(voucher$$1.description);
    parcel$$1.writeInt(voucher$$1.freecredit);
  }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.velmeren.shared.app.model.Voucher getParcel() {
    return voucher$$4;
  }

  /**
   * A key already in the map returns the cached Voucher. If that key is only reserved, its Voucher
   * is still being built, so a loop is reported by throwing. Otherwise a slot is reserved, a new
   * Voucher is filled field by field, and it is filed under the key read from the parcel.
   */
  public static com.velmeren.shared.app.model.Voucher read(Parcel parcel$$2, IdentityCollection identityMap$$1) {int identity$$1 = parcel$$2 . readInt ( ) ; if ( identityMap$$1 . containsKey ( identity$$1 ) ) { if ( identityMap$$1 . isReserved ( identity$$1 ) ) { throw new ParcelerRuntimeException ( "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory." ) ; } return ( com . velmeren . shared . app . model . Voucher ) identityMap$$1 . get ( identity$$1 ) ;   } int reservation$$0 = identityMap$$1 . reserve ( ) ;

    com.velmeren.shared.app.model.Voucher voucher$$2 = new com.velmeren.shared.app.model.Voucher();
    // The half-built instance is registered under the reservation before any field is read.
    identityMap$$1.put(reservation$$0, voucher$$2);
    voucher$$2.usedTo = parcel$$2 . readInt ( ) ;
    voucher$$2.code = parcel$$2 . readInt ( ) ;
    voucher$$2.description = parcel$$2 . readString ( ) ;
    voucher$$2.freecredit = parcel$$2 . readInt ( ) ;
    identityMap$$1 . put ( identity$$1 , voucher$$2 ) ; return voucher$$2;
  }

public static final Parcelable.Creator<Voucher$$Parcelable> CREATOR = new Parcelable.Creator<Voucher$$Parcelable>() {


    @Override
    public Voucher$$Parcelable[] newArray(int size) {
      return new Voucher$$Parcelable[size];
    }

    @Override
    public Voucher$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new IdentityCollection per call means keys from one parcel never resolve against objects
      // from another.
      return new Voucher$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;

}
