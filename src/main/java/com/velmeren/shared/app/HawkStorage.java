/*
 * Hawk storage backend on a private SharedPreferences file named by TAG. Every value is written as
 * its String.valueOf form and read back as that string, so the stored type and the requested type
 * must agree.
 */
package com.velmeren.shared.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.hawk.Storage;

public class HawkStorage implements Storage {

    private static final String TAG = "VelmerenHAWK";
    private final SharedPreferences preferences;

    public HawkStorage(Context context) {
        preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    @Override
    public <T> boolean put(String key, T value) {
        // commit() writes synchronously and returns success; a null value is stored as the text
        // "null".
        return getEditor().putString(key, String.valueOf(value)).commit();
    }

    @Override
    public <T> T get(String key) {
        // The cast to T is unchecked, so a caller expecting a non-String type gets a
        // ClassCastException at the point of use; a missing key returns null.
        return (T) preferences.getString(key, null);
    }

    @Override
    public boolean delete(String key) {
        return getEditor().remove(key).commit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean deleteAll() {
        return getEditor().clear().commit();
    }

    public long count() {
        // Counts every entry in the preferences file, not only the entries written through put.
        return preferences.getAll().size();
    }

    private SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }
}
