/*
 * Chat availability states, each holding a fixed string key that getAvailabilityString returns,
 * unlike name().
 */
package com.velmeren.shared.app.model.expert;

public enum ChatAvailability {

  AVAILABLE("chat_available"),
  OFFLINE("chat_notavailable_queue"),
  QUEUE("chat_busy_queue");

  private final String availabilityType;

  ChatAvailability(String availabilityType) {
    this.availabilityType = availabilityType;
  }

  public String getAvailabilityString() {
    return availabilityType;
  }

}
