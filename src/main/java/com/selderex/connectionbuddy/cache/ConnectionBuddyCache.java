package com.selderex.connectionbuddy.cache;

import com.selderex.connectionbuddy.ConnectionBuddy;

public class ConnectionBuddyCache {

    /**
     * Get previous network state from memory cache.
     * @param key Key id.
     * @return Boolean with network state. If key does not exist, then it returns true.
     */
    public static boolean getLastNetworkState(Object key) {
        // Keys are stored and looked up by key.toString(), so different objects with equal string
        // forms share one entry.
        if (isLastNetworkStateStored(key)) {
            return (boolean) ConnectionBuddy.getInstance().getConfiguration().getInMemoryCache().get(key.toString());
        }
        return true;
    }

    /**
     * Store new network state in memory cache.
     * @param key Key id.
     * @param state Boolean which indicates is there a valid connection.
     */
    public static void setLastNetworkState(Object key, boolean state) {
        ConnectionBuddy.getInstance().getConfiguration().getInMemoryCache().put(key.toString(), state);
    }

    /**
     * Check if key exists.
     * @param key Key id.
     * @return Boolean that indicates if key exists in memory cache.
     */
    public static boolean isLastNetworkStateStored(Object key) {
        // Presence is checked through snapshot() with the same toString() key that
        // setLastNetworkState writes.
        return ConnectionBuddy.getInstance().getConfiguration().getInMemoryCache().snapshot().containsKey(key.toString());
    }
}
