package com.velmeren.shared.app;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.common.android.utils.ContextHelper;
import com.common.android.utils.storage.CachedHawkValue;
import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;
import com.velmeren.shared.app.network.RequestProvider;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app under Robolectric, the host of the tests and of the start command. Robolectric builds
 * every manifest receiver right after attaching the Application and creates none of the
 * manifest's content providers; on a device the providers are created before onCreate, and a
 * receiver only when its broadcast comes. So the host does Facebook's init-provider work at
 * attach, and hands out there the context and the Hawk that onCreate does (the receivers read
 * them), and creates the manifest's providers before onCreate (Picasso takes its context from its
 * own). Each test starts as a new install: the Hawk of the test before goes, and what the app keeps
 * of it in memory. Everything else is VelmerenApplication's.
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
        RequestProvider.invalidate();
        // A device's MediaPlayer plays the app's raw sounds; Robolectric's plays only sources it has media
        // info for, and without it MediaPlayer.create gives null (the sent-qmail and chat sounds threw).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A device decodes only images (as the native graphics mode does); the legacy mode's default makes a
        // picture of any bytes, so a text attachment passed for an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    @Override
    public void onCreate() {
        installContentProviders();
        super.onCreate();
    }

    private void installContentProviders() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * LocalUser opens its credential store once, when the class is first used, on the context that
     * ContextHelper holds then, and keeps in-memory copies of its Hawk values (the member's profile
     * among them) in static fields; the class stays loaded for the next test of the class, as does
     * RequestProvider with the member's session id. A new install opens the store on its own
     * Application and reads the new Hawk.
     */
    private void openCredentialStore() {
        try {
            Field store = LocalUser.class.getDeclaredField("securePrefs");
            store.setAccessible(true);
            store.set(null, new SecureSharedPreferences(this, "velmeren_credentials"));
            for (Field field : LocalUser.class.getDeclaredFields()) {
                if (field.getType() == CachedHawkValue.class) {
                    field.setAccessible(true);
                    ((CachedHawkValue<?>) field.get(null)).invalidate();
                }
            }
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
