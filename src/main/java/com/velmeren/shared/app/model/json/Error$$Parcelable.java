/*
 * Wraps an Error so Android can pass it through a Parcel, with Parceler's IdentityCollection
 * storing one instance written twice in a single pass only once. write emits an int key and, on
 * first sight only, errorNo, errorMessage and errorCode. read consumes the same sequence in the
 * same order and either rebuilds the instance or reuses the one already read. CREATOR starts each
 * top-level read with a fresh collection, while the static write and read let an enclosing wrapper
 * share its own.
 */
package com.velmeren.shared.app.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Error$$Parcelable
    implements Parcelable, ParcelWrapper<com.velmeren.shared.app.model.json.Error>
{

  private com.velmeren.shared.app.model.json.Error error$$0;

  public Error$$Parcelable(com.velmeren.shared.app.model.json.Error error$$2) {
    error$$0 = error$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new collection per call means identity sharing spans only this one top-level write.
    write(error$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.velmeren.shared.app.model.json.Error error$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0 .getKey(error$$1);
    // A key other than -1 means this instance was already written in this pass, so only its key
    // goes out and the reader resolves it to the same object.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(error$$1));
      parcel$$1 .writeInt(error$$1.errorNo);
      parcel$$1 .writeString(error$$1.errorMessage);
      parcel$$1 .writeString(error$$1.errorCode);
    }
  }

  @Override
  public com.velmeren.shared.app.model.json.Error getParcel() {
    return error$$0;
  }

  public static final Creator<com.velmeren.shared.app.model.json.Error$$Parcelable> CREATOR = new Creator<com.velmeren.shared.app.model.json.Error$$Parcelable>() {


    @Override
    public Error$$Parcelable[] newArray(int size) {
      return new Error$$Parcelable[size];
    }

    @Override
    public Error$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new Error$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

  };

  public static com.velmeren.shared.app.model.json.Error read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    com.velmeren.shared.app.model.json.Error error$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // A reserved key belongs to an object still being built higher up in the current read, so
      // returning it would hand back a partly filled instance.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.velmeren.shared.app.model.json.Error) identityCollection$$1 .get(identity$$1));
    }
    // The instance is held under a reserved key while its fields are read, then stored under the
    // key from the parcel once complete; the three reads must stay in write order, an int then two
    // strings.
    int key$$6 = identityCollection$$1 .reserve();
    error$$3 = new com.velmeren.shared.app.model.json.Error();
    identityCollection$$1 .put(key$$6, error$$3);
    error$$3.errorNo = parcel$$3 .readInt();
    error$$3.errorMessage = parcel$$3 .readString();
    error$$3.errorCode = parcel$$3 .readString();
    identityCollection$$1 .put(identity$$1, error$$3);
    return error$$3;
  }

}
