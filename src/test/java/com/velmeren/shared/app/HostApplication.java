package com.velmeren.shared.app;

import android.content.Context;

import com.common.android.utils.ContextHelper;
import com.common.android.utils.storage.CachedHawkValue;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app under Robolectric, the host of the tests and of the start command. Robolectric builds
 * every manifest receiver right after attaching the Application, before the content providers run;
 * on a device a receiver is built when a broadcast comes, after Facebook's init provider. So the
 * host does that provider's work at attach, and hands out there the context and the Hawk that
 * onCreate does (the receivers read them). Each test starts as a new install: the Hawk of the
 * test before goes. Everything else is VelmerenApplication's.
 */
public class HostApplication extends VelmerenApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FacebookSdk.sdkInitialize(this);
        ContextHelper.with(this);
        if (Hawk.isBuilt()) {
            Hawk.destroy();
        }
        Hawk.init(this).setStorage(new HawkStorage(this)).build();
        newInstall();
    }

    /**
     * Robolectric keeps the classes, and so their statics, from one test to the next, where a new
     * install is a new process: LocalUser's credential store is opened again on this Application and
     * its caches and session values start empty.
     */
    private void newInstall() {
        try {
            for (Field field : LocalUser.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType() == SecureSharedPreferences.class) {
                    field.set(null, new SecureSharedPreferences(this, "velmeren_credentials"));
                } else if (field.getType() == CachedHawkValue.class) {
                    ((CachedHawkValue<?>) field.get(null)).invalidate();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the Application's context gives once attached (Robolectric sets it only after the receivers). */
    @Override
    public Context getApplicationContext() {
        return this;
    }
}
