// Stand-in for ConnectionBuddy's connection type (renamed package; the library is not served).
package com.selderex.connectionbuddy.models;

public enum ConnectivityType {
    NONE,
    WIFI,
    MOBILE,
    OTHER
}
