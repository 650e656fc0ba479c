// Stand-in for the Appboy (Braze) user, com.appboy.AppboyUser: the profile fields and custom
// attributes the app sets are kept in memory; nothing is sent anywhere.
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.AttributionData;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppboyUser {
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();

    private boolean put(String key, Object value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
        return true;
    }

    public boolean setFirstName(String firstName) {
        return put("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return put("last_name", lastName);
    }

    public boolean setEmail(String email) {
        return put("email", email);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return put("phone", phoneNumber);
    }

    public boolean setGender(Gender gender) {
        return put("gender", gender);
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        if (month == null) {
            return false;
        }
        return put("dob", new GregorianCalendar(year, month.ordinal(), day).getTime());
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return put(key, value);
    }

    /**
     * Adds value to the Integer kept in memory here, counting a missing or non-Integer value as 0,
     * whereas the Braze SDK records the increment and sends it for its server to apply.
     */
    public synchronized boolean incrementCustomUserAttribute(String key, int value) {
        Object current = attributes.get(key);
        int base = current instanceof Integer ? (Integer) current : 0;
        return put(key, base + value);
    }

    public boolean setAttributionData(AttributionData attributionData) {
        return put("attribution", attributionData);
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        return put("push_subscribe", type);
    }
}
