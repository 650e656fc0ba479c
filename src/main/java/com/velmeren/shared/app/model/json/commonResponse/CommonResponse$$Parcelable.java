/*
 * Lets a CommonResponse travel through an Android Parcel, writing its int and string fields and
 * its nested Error, which goes through Error$$Parcelable with the same IdentityCollection. write
 * sends the object's key and, on first sight, thirteen values in a fixed order. read pulls them
 * back in exactly that order, so changing one method needs the matching change in the other. The
 * parcel order follows the write method, not the order the fields are declared in CommonResponse.
 * createFromParcel in CREATOR starts a fresh collection for each top-level read.
 */
package com.velmeren.shared.app.model.json.commonResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.json.Error$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommonResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.velmeren.shared.app.model.json.commonResponse.CommonResponse>
{

  private com.velmeren.shared.app.model.json.commonResponse.CommonResponse commonResponse$$0;

  public CommonResponse$$Parcelable(com.velmeren.shared.app.model.json.commonResponse.CommonResponse commonResponse$$2) {
    commonResponse$$0 = commonResponse$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(commonResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.velmeren.shared.app.model.json.commonResponse.CommonResponse commonResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0 .getKey(commonResponse$$1);
    // An instance already seen costs one int; a new one is written as its key, an int, two
    // strings, an int, three strings, the Error's own key-prefixed block, then five strings.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(commonResponse$$1));
      parcel$$1 .writeInt(commonResponse$$1.mandator);
      parcel$$1 .writeString(commonResponse$$1.referer);
      parcel$$1 .writeString(commonResponse$$1.cookieAMN);
      parcel$$1 .writeInt(commonResponse$$1.milliSecondsToGenerate);
      parcel$$1 .writeString(commonResponse$$1.language);
      parcel$$1 .writeString(commonResponse$$1.customerCarePhoneNumber);
      parcel$$1 .writeString(commonResponse$$1.sessionId);
      // Passing the shared collection lets an Error already written earlier in this pass be stored
      // as a key only, and lets the reader hand back that same Error object.
      Error$$Parcelable.write(commonResponse$$1.error, parcel$$1, flags, identityCollection$$0);
      parcel$$1 .writeString(commonResponse$$1.priceDescription);
      parcel$$1 .writeString(commonResponse$$1.callCenterPhoneNumber);
      parcel$$1 .writeString(commonResponse$$1.customerServiceEmail);
      parcel$$1 .writeString(commonResponse$$1.xmlschemaVersion);
      parcel$$1 .writeString(commonResponse$$1.canonicalTag);
    }
  }

  @Override
  public com.velmeren.shared.app.model.json.commonResponse.CommonResponse getParcel() {
    return commonResponse$$0;
  }

  public static final Creator<com.velmeren.shared.app.model.json.commonResponse.CommonResponse$$Parcelable> CREATOR = new Creator<com.velmeren.shared.app.model.json.commonResponse.CommonResponse$$Parcelable>() {


    @Override
    public CommonResponse$$Parcelable[] newArray(int size) {
      return new CommonResponse$$Parcelable[size];
    }

    @Override
    public CommonResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new CommonResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

  };

  public static com.velmeren.shared.app.model.json.commonResponse.CommonResponse read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    com.velmeren.shared.app.model.json.commonResponse.CommonResponse commonResponse$$3;
    int identity$$1 = parcel$$3 .readInt();
    if (identityCollection$$1 .containsKey(identity$$1)) {
      // A reserved key means the parcel refers back to a CommonResponse whose fields are still
      // being read, and the code throws rather than return a half-built object.
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.velmeren.shared.app.model.json.commonResponse.CommonResponse) identityCollection$$1 .get(identity$$1));
    }
    int key$$8 = identityCollection$$1 .reserve();
    commonResponse$$3 = new com.velmeren.shared.app.model.json.commonResponse.CommonResponse();
    // The new object sits under a reserved key while its fields are read and is stored under the
    // key read from the parcel only after the last field.
    identityCollection$$1 .put(key$$8, commonResponse$$3);
    commonResponse$$3.mandator = parcel$$3 .readInt();
    commonResponse$$3.referer = parcel$$3 .readString();
    commonResponse$$3.cookieAMN = parcel$$3 .readString();
    commonResponse$$3.milliSecondsToGenerate = parcel$$3 .readInt();
    commonResponse$$3.language = parcel$$3 .readString();
    commonResponse$$3.customerCarePhoneNumber = parcel$$3 .readString();
    commonResponse$$3.sessionId = parcel$$3 .readString();
    commonResponse$$3.error = Error$$Parcelable.read(parcel$$3, identityCollection$$1);
    commonResponse$$3.priceDescription = parcel$$3 .readString();
    commonResponse$$3.callCenterPhoneNumber = parcel$$3 .readString();
    commonResponse$$3.customerServiceEmail = parcel$$3 .readString();
    commonResponse$$3.xmlschemaVersion = parcel$$3 .readString();
    commonResponse$$3.canonicalTag = parcel$$3 .readString();
    identityCollection$$1 .put(identity$$1, commonResponse$$3);
    return commonResponse$$3;
  }

}
