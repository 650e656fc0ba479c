/*
 * Reads single fields out of a listing's JSON: the product group as an int, and the availability
 * text mapped to a CallAvailability.
 */
package com.velmeren.shared.app.network.parser;

import com.velmeren.shared.app.model.expert.CallAvailability;
import com.google.gson.JsonObject;

public class ListingParser {

  public static final float INVALID = -1f;

  public static int getProductTypeParentGroup(JsonObject listingDetails) {
    return listingDetails.get("productTypeParentGroup").getAsInt();
  }

  public static CallAvailability getAvailability(JsonObject listingDetails) {
    // OFFLINE is the fallback, so "call_notavailable_queue" and any availability string not
    // matched below both yield OFFLINE.
    CallAvailability availability = CallAvailability.OFFLINE;
    String availabilityStr = listingDetails.get("availability").getAsString();
    switch (availabilityStr) {
      case "call_available":
        availability = CallAvailability.AVAILABLE;
        break;
      case "call_busy_queue":
        availability = CallAvailability.QUEUE;
        break;
      case "call_notavailable_queue":
        availability = CallAvailability.OFFLINE;
        break;
    }
    return availability;
  }
}
