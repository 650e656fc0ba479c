// Stand-in for CachedHawkValue of the outside library com.common.android.utils: one Hawk key with an in-memory copy.
package com.common.android.utils.storage;

import com.orhanobut.hawk.Hawk;

public class CachedHawkValue<T> {
    private final String key;
    private T cached;
    private boolean loaded;

    public CachedHawkValue(String key) {
        this.key = key;
    }

    /** The cached value; read from Hawk on first use and after invalidate(). */
    public synchronized T get() {
        if (!loaded) {
            cached = Hawk.get(key);
            loaded = true;
        }
        return cached;
    }

    /** Writes value to Hawk (null deletes the key) and keeps it as the cached value. */
    public synchronized void set(T value) {
        if (value == null) {
            Hawk.delete(key);
        } else {
            Hawk.put(key, value);
        }
        cached = value;
        loaded = true;
    }

    /** Drops the cached copy; the next get() reads Hawk again. */
    public synchronized void invalidate() {
        cached = null;
        loaded = false;
    }
}
