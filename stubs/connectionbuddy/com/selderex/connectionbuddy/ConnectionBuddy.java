// Stand-in for ConnectionBuddy (renamed package; the library is not served), over Android's ConnectivityManager.
package com.selderex.connectionbuddy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.selderex.connectionbuddy.cache.ConnectionBuddyCache;
import com.selderex.connectionbuddy.configuration.ConnectionBuddyConfiguration;
import com.selderex.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.selderex.connectionbuddy.models.ConnectivityEvent;
import com.selderex.connectionbuddy.models.ConnectivityState;
import com.selderex.connectionbuddy.models.ConnectivityType;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the device's network connection. A registered listener hears about a change only when
 * the state differs from the last one stored for its key (ConnectionBuddyCache; unknown counts as
 * connected). The application context is taken from the first registration.
 */
public class ConnectionBuddy {

    private static ConnectionBuddy instance;

    private final ConnectionBuddyConfiguration configuration = new ConnectionBuddyConfiguration();
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();
    private Context appContext;

    public static synchronized ConnectionBuddy getInstance() {
        if (instance == null) {
            instance = new ConnectionBuddy();
        }
        return instance;
    }

    public ConnectionBuddyConfiguration getConfiguration() {
        return configuration;
    }

    /** True when the active network is connected; true as well while no context is known yet. */
    public boolean hasNetworkConnection() {
        return appContext == null || activeCapabilities(appContext) != null;
    }

    /**
     * Registers the listener for connectivity broadcasts under the context as key. A second
     * registration with the same key replaces the first.
     */
    public synchronized void registerForConnectivityEvents(Context context, final ConnectivityChangeListener listener) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        final String key = context.toString();
        BroadcastReceiver old = receivers.remove(key);
        if (old != null) {
            unregister(old);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkCapabilities capabilities = activeCapabilities(appContext);
                boolean connected = capabilities != null;
                if (connected != ConnectionBuddyCache.getLastNetworkState(key)) {
                    ConnectionBuddyCache.setLastNetworkState(key, connected);
                    listener.onConnectionChange(new ConnectivityEvent(
                            connected ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED,
                            typeOf(capabilities),
                            capabilities != null ? capabilities.getSignalStrength() : Integer.MIN_VALUE));
                }
            }
        };
        receivers.put(key, receiver);
        appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregister(BroadcastReceiver receiver) {
        try {
            appContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
    }

    /** Capabilities of the active network, or null when there is none (no connection). */
    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network != null ? manager.getNetworkCapabilities(network) : null;
    }

    private static ConnectivityType typeOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return ConnectivityType.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectivityType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectivityType.MOBILE;
        }
        return ConnectivityType.OTHER;
    }
}
