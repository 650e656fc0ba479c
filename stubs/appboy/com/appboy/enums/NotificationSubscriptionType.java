// Stand-in for the Appboy (Braze) SDK's push subscription states,
// com.appboy.enums.NotificationSubscriptionType.
package com.appboy.enums;

public enum NotificationSubscriptionType {
    SUBSCRIBED
}
