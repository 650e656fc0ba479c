package com.velmeren.shared.app.model.json.register;

import android.os.Parcel;

import org.parceler.IdentityCollection;

/**
 * Parcels a RegistrationData for JoinData$$Parcelable, with the same identity-number scheme: an
 * instance already written (or null) goes out as its number only.
 */
public class RegistrationData$$Parcelable {

  public static void write(RegistrationData registrationData, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(registrationData);
    parcel.writeInt(identity != -1 ? identity : identityMap.put(registrationData));
  }

  public static RegistrationData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      return identityMap.get(identity);
    }
    RegistrationData registrationData = new RegistrationData();
    identityMap.put(identity, registrationData);
    return registrationData;
  }
}
