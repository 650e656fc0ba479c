/*
 * Wraps a Version as a Parcelable so it can be written into an Android Parcel and read back. An
 * IdentityCollection gives each written Version an integer id, so an instance reached twice in one
 * pass is stored in full once and then only as its id, and reading returns the shared instance.
 */
package com.velmeren.shared.app.model.json.version;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class Version$$Parcelable
    implements Parcelable
{

  private Version version$$0;

  public static final Parcelable.Creator<Version$$Parcelable> CREATOR = new Parcelable.Creator<Version$$Parcelable>() {


    public Version$$Parcelable createFromParcel(Parcel parcel$$10) {
      return new Version$$Parcelable(read(parcel$$10, new IdentityCollection()));
    }

    public Version$$Parcelable[] newArray(int size) {
      return new Version$$Parcelable[size] ;
    }

  }
  ;

  public Version$$Parcelable(Version version$$1) {
    version$$0 = version$$1;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$8, int flags) {
    write(version$$0, parcel$$8, flags, new IdentityCollection());
  }

  public static void write(Version version$$2, Parcel parcel$$9, int flags, IdentityCollection identityMap$$0) {
    // -1 means the object is not yet written in this pass, and any other value is written alone as
    // a back-reference.
    int identity$$2 = identityMap$$0 .getKey(version$$2);
    if (identity$$2 != -1) {
      parcel$$9 .writeInt(identity$$2);
    } else {
      identity$$2 = identityMap$$0 .put(version$$2);
      parcel$$9 .writeInt(identity$$2);
      // forceUpdate is stored as the int 1 for true or 0 for false, and read turns only 1 back
      // into true.
      parcel$$9 .writeInt((int)(version$$2 .forceUpdate?1:0));
      parcel$$9 .writeString(version$$2 .content);
      parcel$$9 .writeString(version$$2 .versionCode);
    }
  }

  public Version getVersion() {
    return version$$0;
  }

  public Object getParcel() {
    return getVersion();
  }

  public static Version read(Parcel parcel$$11, IdentityCollection identityMap$$1) {
    int uuid$$2 = parcel$$11 .readInt();
    // A known id returns the instance already built, while a still-reserved id means that object
    // is mid-construction and reading fails.
    if (identityMap$$1 .containsKey(uuid$$2)) {
      if (identityMap$$1 .isReserved(uuid$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((Version) identityMap$$1 .get(uuid$$2));
    } else {
      Version version$$6;
      int identity$$3 = identityMap$$1 .reserve();
      Version version$$5 = new Version();
      // Registering the empty instance before its fields are read lets later back-references find
      // it.
      identityMap$$1 .put(identity$$3, version$$5);
      // Fields are consumed in the exact write order of forceUpdate, content, versionCode.
      boolean boolean$$0 = parcel$$11 .readInt()==1;
      version$$5 .forceUpdate = boolean$$0;
      String string$$2 = parcel$$11 .readString();
      version$$5 .content = string$$2;
      String string$$3 = parcel$$11 .readString();
      version$$5 .versionCode = string$$3;
      version$$6 = version$$5;
      identityMap$$1 .put(uuid$$2, version$$6);
      return version$$5;
    }
  }

}
