/*
 * Wraps a JoinData as a Parcelable so it can be written into an Android Parcel and read back. An
 * IdentityCollection maps each object already handled to an integer id, so an instance reached
 * twice is written in full once and afterwards only as its id, and reading returns that same
 * shared instance. The nested data and error are handled by their own $$Parcelable write and read
 * methods, which share the same collection.
 */
package com.velmeren.shared.app.model.json.register;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.errors.RegistrationError;
import com.velmeren.shared.app.model.errors.RegistrationError$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class JoinData$$Parcelable
    implements Parcelable
{

  private JoinData joinData$$0;

  public static final Parcelable.Creator<JoinData$$Parcelable> CREATOR = new Parcelable.Creator<JoinData$$Parcelable>() {


    public JoinData$$Parcelable createFromParcel(Parcel parcel$$10) {
      // Each top-level read starts with a fresh collection, matching the fresh one used by
      // writeToParcel.
      return new JoinData$$Parcelable(read(parcel$$10, new IdentityCollection()));
    }

    public JoinData$$Parcelable[] newArray(int size) {
      return new JoinData$$Parcelable[size] ;
    }

  }
  ;

  public JoinData$$Parcelable(JoinData joinData$$1) {
    joinData$$0 = joinData$$1;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$8, int flags) {
    write(joinData$$0, parcel$$8, flags, new IdentityCollection());
  }

  public static void write(JoinData joinData$$2, Parcel parcel$$9, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written, and any other value is written alone as a
    // back-reference.
    int identity$$2 = identityMap$$0 .getKey(joinData$$2);
    if (identity$$2 != -1) {
      parcel$$9 .writeInt(identity$$2);
    } else {
      identity$$2 = identityMap$$0 .put(joinData$$2);
      parcel$$9 .writeInt(identity$$2);
      // Fields follow the id in the order data, joinType, error, which is the order read consumes
      // them.
      RegistrationData$$Parcelable.write(joinData$$2 .data, parcel$$9, flags, identityMap$$0);
      parcel$$9 .writeString(joinData$$2 .joinType);
      RegistrationError$$Parcelable.write(joinData$$2 .error, parcel$$9, flags, identityMap$$0);
    }
  }

  public JoinData getJoinData() {
    return joinData$$0;
  }

  public Object getParcel() {
    return getJoinData();
  }

  public static JoinData read(Parcel parcel$$11, IdentityCollection identityMap$$1) {
    int uuid$$2 = parcel$$11 .readInt();
    // A known id whose slot is still only reserved points at an object that is still being built,
    // so reading stops with an exception.
    if (identityMap$$1 .containsKey(uuid$$2)) {
      if (identityMap$$1 .isReserved(uuid$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((JoinData) identityMap$$1 .get(uuid$$2));
    } else {
      JoinData joinData$$6;
      // The empty instance is registered before its fields are read, so nested objects that point
      // back to it resolve to this instance.
      int identity$$3 = identityMap$$1 .reserve();
      JoinData joinData$$5 = new JoinData();
      identityMap$$1 .put(identity$$3, joinData$$5);
      RegistrationData registrationData$$3 = RegistrationData$$Parcelable.read(parcel$$11, identityMap$$1);
      joinData$$5 .data = registrationData$$3;
      String string$$2 = parcel$$11 .readString();
      joinData$$5 .joinType = string$$2;
      RegistrationError registrationError$$3 = RegistrationError$$Parcelable.read(parcel$$11, identityMap$$1);
      joinData$$5 .error = registrationError$$3;
      joinData$$6 = joinData$$5;
      // Also stores the instance under the id read from the parcel, which later back-references
      // look up.
      identityMap$$1 .put(uuid$$2, joinData$$6);
      return joinData$$5;
    }
  }

}
