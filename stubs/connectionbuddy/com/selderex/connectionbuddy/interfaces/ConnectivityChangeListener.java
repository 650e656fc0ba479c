// Stand-in for ConnectionBuddy's ConnectivityChangeListener (renamed package; the library is not served).
package com.selderex.connectionbuddy.interfaces;

import com.selderex.connectionbuddy.models.ConnectivityEvent;

/** Called when the device's connectivity changes from what the registered key last saw. */
public interface ConnectivityChangeListener {
    void onConnectionChange(ConnectivityEvent event);
}
