package com.velmeren.shared.app;

import android.content.Context;

import com.common.android.utils.ContextHelper;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaPlayer;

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
        openCredentialStore();
        // A device's MediaPlayer plays the app's raw sounds; Robolectric's plays only sources it has media
        // info for, and without it MediaPlayer.create gives null (the sent-qmail and chat sounds threw).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A device decodes only images (as the native graphics mode does); the legacy mode's default makes a
        // picture of any bytes, so a text attachment passed for an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /**
     * LocalUser opens its credential store once, when the class is first used, on the context that
     * ContextHelper holds then; the class stays loaded for the next test of the class. A new install
     * opens it on its own Application.
     */
    private void openCredentialStore() {
        try {
            Field store = LocalUser.class.getDeclaredField("securePrefs");
            store.setAccessible(true);
            store.set(null, new SecureSharedPreferences(this, "velmeren_credentials"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the Application's context gives once attached (Robolectric sets it only after the receivers). */
    @Override
    public Context getApplicationContext() {
        return this;
    }
}
