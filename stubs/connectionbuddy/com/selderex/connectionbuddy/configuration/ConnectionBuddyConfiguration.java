// Stand-in for ConnectionBuddy's configuration (renamed package; the library is not served).
package com.selderex.connectionbuddy.configuration;

import android.util.LruCache;

/** Holds the in-memory cache of the last connection state seen per registered key. */
public class ConnectionBuddyConfiguration {

    private static final int CACHE_SIZE = 100;

    private final LruCache<String, Boolean> inMemoryCache = new LruCache<>(CACHE_SIZE);

    public LruCache<String, Boolean> getInMemoryCache() {
        return inMemoryCache;
    }
}
