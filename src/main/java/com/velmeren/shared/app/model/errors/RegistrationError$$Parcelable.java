/*
 * Wraps a RegistrationError so Android can pass it through a Parcel, by writing its 46 String
 * fields in one fixed order and rebuilding a new instance from them. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and pass it to the static write and
 * read methods. Those methods use it to record the instances they have already handled. An
 * instance that has already been written is sent as its integer key alone, and read maps that key
 * back to the object it built earlier. read must take the strings in exactly the order write emits
 * them.
 */
package com.velmeren.shared.app.model.errors;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RegistrationError$$Parcelable implements Parcelable {

   /**
    * Android uses this to rebuild the wrapper. Each call starts its own IdentityCollection, so
    * repeated instances are tracked only within a single top-level read, not across separate
    * parcels.
    */
   public static final Creator<RegistrationError$$Parcelable> CREATOR =
       new Creator<RegistrationError$$Parcelable>() {
      @Override
      public RegistrationError$$Parcelable createFromParcel(Parcel parcel) {
         return new RegistrationError$$Parcelable(
             read(parcel, new IdentityCollection()));
      }

      @Override
      public RegistrationError$$Parcelable[] newArray(int size) {
         return new RegistrationError$$Parcelable[size];
      }
   };
   /**
    * The wrapped instance, stored exactly as the constructor received it; getRegistrationError and
    * getParcel both return this same reference.
    */
   private RegistrationError registrationError$$0;

   /**
    * Gives untyped access to the same object as getRegistrationError, for callers that handle
    * wrappers without knowing the model type.
    */
   public Object getParcel() {
      return getRegistrationError();
   }

   public RegistrationError$$Parcelable(RegistrationError registrationError$$2) {
      this.registrationError$$0 = registrationError$$2;
   }

   /**
    * Delegates to the static write with a new IdentityCollection, so the parcel always starts with
    * a key, followed by the fields on first sight.
    */
   @Override public void writeToParcel(Parcel parcel, int flags) {
      write(registrationError$$0, parcel, flags, new IdentityCollection());
   }

   /**
    * Writes one int key, then 46 strings in the order below, but only the first time this instance
    * is seen in identityCollection. For example, writing the same instance twice through one
    * collection gives its key and all the strings the first time, and a single int the second
    * time.
    */
   public static void write(RegistrationError registrationError$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
      // getKey returns -1 for an instance that has not been recorded, and that is what selects the
      // full branch below.
      int key = identityCollection.getKey(registrationError$$1);
      if (key != -1) {
         parcel.writeInt(key);
      } else {
         // put records the instance before its fields are written and returns the key that goes
         // first in the parcel; read relies on that key coming before the strings.
         parcel.writeInt(identityCollection.put(registrationError$$1));
         // This sequence is the wire format. read assigns fields in the same sequence, so moving,
         // adding or removing a line here without the matching change in read shifts every later
         // value into the wrong field. writeString keeps null apart from any text, so null fields
         // survive the round trip.
         parcel.writeString(registrationError$$1.errorSalutation);
         parcel.writeString(registrationError$$1.errorCustomerReferrer);
         parcel.writeString(registrationError$$1.errorFirstName);
         parcel.writeString(registrationError$$1.errorPhonePrefix);
         parcel.writeString(registrationError$$1.errorSex);
         parcel.writeString(registrationError$$1.errorCountry);
         parcel.writeString(registrationError$$1.errorCounty);
         parcel.writeString(registrationError$$1.errorPasswordRetyped);
         parcel.writeString(registrationError$$1.errorPhoneOfficeActive);
         parcel.writeString(registrationError$$1.errorZip);
         parcel.writeString(registrationError$$1.errorCity);
         parcel.writeString(registrationError$$1.errorPhoneNumber);
         parcel.writeString(registrationError$$1.errorPassword);
         parcel.writeString(registrationError$$1.errorPhoneNumberMobile);
         parcel.writeString(registrationError$$1.errorSmsOutbound);
         parcel.writeString(registrationError$$1.errorRefererByExpertNo);
         parcel.writeString(registrationError$$1.errorCoopPhoneOutboundMarketing);
         parcel.writeString(registrationError$$1.errorPhoneHomeActive);
         parcel.writeString(registrationError$$1.errorPhoneMobileActive);
         parcel.writeString(registrationError$$1.errorStreet);
         parcel.writeString(registrationError$$1.errorEmail);
         parcel.writeString(registrationError$$1.errorCoopSmsOutbound);
         parcel.writeString(registrationError$$1.errorEmailNotifications);
         parcel.writeString(registrationError$$1.errorAcceptAGB);
         parcel.writeString(registrationError$$1.errorPhoneOfficeNumber);
         parcel.writeString(registrationError$$1.errorMemberId);
         parcel.writeString(registrationError$$1.errorAddress);
         parcel.writeString(registrationError$$1.errorRefererByAffiliateNo);
         parcel.writeString(registrationError$$1.errorPhonePrefixMobile);
         parcel.writeString(registrationError$$1.errorPhoneMobileNumber);
         parcel.writeString(registrationError$$1.errorCoopPostOutbound);
         parcel.writeString(registrationError$$1.errorNo);
         parcel.writeString(registrationError$$1.errorHnr);
         parcel.writeString(registrationError$$1.errorPhoneOutboundService);
         parcel.writeString(registrationError$$1.errorCoopPhoneOutboundService);
         parcel.writeString(registrationError$$1.errorPhoneHomeNumber);
         parcel.writeString(registrationError$$1.errorState);
         parcel.writeString(registrationError$$1.errorUseSameLine);
         parcel.writeString(registrationError$$1.errorMemberNo);
         parcel.writeString(registrationError$$1.errorPostOutbound);
         parcel.writeString(registrationError$$1.errorLastName);
         parcel.writeString(registrationError$$1.errorDateOfBirth);
         parcel.writeString(registrationError$$1.errorEmailPartner);
         parcel.writeString(registrationError$$1.errorPhoneActive);
         parcel.writeString(registrationError$$1.errorReferer);
         parcel.writeString(registrationError$$1.errorPhoneOutboundMarketing);
      }
   }

   public RegistrationError getRegistrationError() {
      return registrationError$$0;
   }

   /**
    * Reads the leading key. If that key is already in identityCollection, the instance was built
    * earlier in this read, so it is returned without reading any strings; this mirrors the short
    * branch in write.
    */
   public static RegistrationError read(Parcel parcel, IdentityCollection identityCollection) {
      int key = parcel.readInt();
      if (identityCollection.containsKey(key)) {
         // A key that is only reserved belongs to an instance that has not finished being built.
         // Returning it would hand out a partly filled object, so the read stops with
         // ParcelerRuntimeException instead.
         if (identityCollection.isReserved(key)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }
         return (RegistrationError) identityCollection.get(key);
      }
      // A slot is reserved and filled at once with the new, still empty instance, so the object is
      // registered before any of its fields are read.
      int key2 = identityCollection.reserve();
      RegistrationError registrationError$$3 = new RegistrationError();
      identityCollection.put(key2, registrationError$$3);
      // These assignments follow exactly the order in write. The fields are set directly, which
      // works because RegistrationError declares them package-private in this same package.
      registrationError$$3.errorSalutation = parcel.readString();
      registrationError$$3.errorCustomerReferrer = parcel.readString();
      registrationError$$3.errorFirstName = parcel.readString();
      registrationError$$3.errorPhonePrefix = parcel.readString();
      registrationError$$3.errorSex = parcel.readString();
      registrationError$$3.errorCountry = parcel.readString();
      registrationError$$3.errorCounty = parcel.readString();
      registrationError$$3.errorPasswordRetyped = parcel.readString();
      registrationError$$3.errorPhoneOfficeActive = parcel.readString();
      registrationError$$3.errorZip = parcel.readString();
      registrationError$$3.errorCity = parcel.readString();
      registrationError$$3.errorPhoneNumber = parcel.readString();
      registrationError$$3.errorPassword = parcel.readString();
      registrationError$$3.errorPhoneNumberMobile = parcel.readString();
      registrationError$$3.errorSmsOutbound = parcel.readString();
      registrationError$$3.errorRefererByExpertNo = parcel.readString();
      registrationError$$3.errorCoopPhoneOutboundMarketing = parcel.readString();
      registrationError$$3.errorPhoneHomeActive = parcel.readString();
      registrationError$$3.errorPhoneMobileActive = parcel.readString();
      registrationError$$3.errorStreet = parcel.readString();
      registrationError$$3.errorEmail = parcel.readString();
      registrationError$$3.errorCoopSmsOutbound = parcel.readString();
      registrationError$$3.errorEmailNotifications = parcel.readString();
      registrationError$$3.errorAcceptAGB = parcel.readString();
      registrationError$$3.errorPhoneOfficeNumber = parcel.readString();
      registrationError$$3.errorMemberId = parcel.readString();
      registrationError$$3.errorAddress = parcel.readString();
      registrationError$$3.errorRefererByAffiliateNo = parcel.readString();
      registrationError$$3.errorPhonePrefixMobile = parcel.readString();
      registrationError$$3.errorPhoneMobileNumber = parcel.readString();
      registrationError$$3.errorCoopPostOutbound = parcel.readString();
      registrationError$$3.errorNo = parcel.readString();
      registrationError$$3.errorHnr = parcel.readString();
      registrationError$$3.errorPhoneOutboundService = parcel.readString();
      registrationError$$3.errorCoopPhoneOutboundService = parcel.readString();
      registrationError$$3.errorPhoneHomeNumber = parcel.readString();
      registrationError$$3.errorState = parcel.readString();
      registrationError$$3.errorUseSameLine = parcel.readString();
      registrationError$$3.errorMemberNo = parcel.readString();
      registrationError$$3.errorPostOutbound = parcel.readString();
      registrationError$$3.errorLastName = parcel.readString();
      registrationError$$3.errorDateOfBirth = parcel.readString();
      registrationError$$3.errorEmailPartner = parcel.readString();
      registrationError$$3.errorPhoneActive = parcel.readString();
      registrationError$$3.errorReferer = parcel.readString();
      registrationError$$3.errorPhoneOutboundMarketing = parcel.readString();
      // Registers the finished instance under the key read from the parcel, so a later use of that
      // key in the same read resolves to this object.
      identityCollection.put(key, registrationError$$3);
      return registrationError$$3;
   }

   /**
    * Returns 0 because only ints and strings are written and no file descriptors, so no
    * special-content flag applies.
    */
   @Override public int describeContents() {
      return 0;
   }
}
