/*
 * Lets a PromotionExpert travel through an Android Parcel by writing and reading its expert and
 * promotion fields. An IdentityCollection tracks the instances seen during one write or read. The
 * first occurrence of an object writes a new key followed by both fields; later occurrences write
 * only the key, so shared references come back as one object. write and read must keep the same
 * field order.
 */
package com.velmeren.shared.app.ui.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.promotion.Promotion;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class PromotionExpert$$Parcelable
    implements Parcelable
{
  /**
   * Each createFromParcel call starts with a new IdentityCollection. Identity sharing therefore
   * spans only one top-level read.
   */
  public static final Parcelable.Creator<com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable> CREATOR = new Parcelable.Creator<com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable>() {


    public com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable createFromParcel(android.os.Parcel parcel1) {
      return new com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable(read(parcel1, new IdentityCollection()));
    }

    public com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable[] newArray(int i) {
      return new com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable[(i)];
    }

  }
  ;
  private com.velmeren.shared.app.ui.promotion.PromotionExpert promotionExpert$$0;

  public PromotionExpert$$Parcelable(com.velmeren.shared.app.ui.promotion.PromotionExpert promotionExpert$$2) {
    promotionExpert$$0 = promotionExpert$$2;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(android.os.Parcel parcel1, int i) {
    write(promotionExpert$$0, parcel1, i, new IdentityCollection());
  }

  /**
   * A first occurrence is laid out as an int key, then expert, then promotion. An object already
   * seen writes only its key. For example, writing the same object twice gives the key returned by
   * put, both parcelables, then that key again.
   */
  public static void write(com.velmeren.shared.app.ui.promotion.PromotionExpert promotionExpert$$1, android.os.Parcel parcel1, int i, IdentityCollection identityCollection) {
    int key = identityCollection.getKey(promotionExpert$$1);
    if ((key != -1)) {
      parcel1.writeInt(key);
    } else {
      parcel1.writeInt(identityCollection.put(promotionExpert$$1));
      parcel1.writeParcelable(promotionExpert$$1.expert, i);
      parcel1.writeParcelable(promotionExpert$$1.promotion, i);
    }
  }

  public com.velmeren.shared.app.ui.promotion.PromotionExpert getParcel() {
    return promotionExpert$$0;
  }

  public static com.velmeren.shared.app.ui.promotion.PromotionExpert read(android.os.Parcel parcel1, IdentityCollection identityCollection) {
    int identity = parcel1.readInt();
    com.velmeren.shared.app.ui.promotion.PromotionExpert promotionExpert$$2;
    // A known key means this object was already read, or is still being read further up the call
    // chain.
    if (identityCollection.containsKey(identity)) {
      // A reserved key belongs to an object whose fields are still being read. A reference back to
      // it cannot be resolved, so reading stops with an exception.
      if ((identityCollection.isReserved(identity))) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      promotionExpert$$2 = ((com.velmeren.shared.app.ui.promotion.PromotionExpert) identityCollection.get(identity));
    } else {
      // The slot is reserved and the new instance stored before its fields are read, so that
      // nested reads can detect a loop. Once the fields are filled, the instance is stored again
      // under the key read from the parcel, so later occurrences of that key resolve to this same
      // object.
      int reservation = identityCollection.reserve();
      promotionExpert$$2 = new com.velmeren.shared.app.ui.promotion.PromotionExpert();
      identityCollection.put(reservation, promotionExpert$$2);
      // Both fields are read with this class's class loader, in the order write puts them.
      // Changing the order on only one side misaligns everything read afterwards.
      promotionExpert$$2.expert = (com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList)parcel1.readParcelable(com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable.class.getClassLoader());
      promotionExpert$$2.promotion = (com.velmeren.shared.app.model.promotion.Promotion)parcel1.readParcelable(com.velmeren.shared.app.ui.promotion.PromotionExpert$$Parcelable.class.getClassLoader());

      identityCollection.put(identity, promotionExpert$$2);
    }
    return promotionExpert$$2;
  }

}
