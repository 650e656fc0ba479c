// Stand-in for ConnectionBuddy's ConnectivityState (renamed package; the library is not served).
package com.selderex.connectionbuddy.models;

public enum ConnectivityState {
    CONNECTED,
    DISCONNECTED
}
