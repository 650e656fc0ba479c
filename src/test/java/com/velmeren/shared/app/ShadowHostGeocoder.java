package com.velmeren.shared.app;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's Geocoder (robolectric.properties): it answers at once and finds no address, as Robolectric's own
 * ShadowGeocoder answers the listener form. That shadow leaves the blocking form to the framework, which waits
 * 15 s for a location service the host has not; the registration pages call the blocking form off the main thread.
 */
@Implements(Geocoder.class)
public class ShadowHostGeocoder {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return new ArrayList<>();
    }
}
