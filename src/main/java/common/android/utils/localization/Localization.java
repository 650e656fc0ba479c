package common.android.utils.localization;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.network.localization.PhraseLanguage;
import com.velmeren.shared.app.networking.PhraseAppApiRepo;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * The app's texts. A string resource is looked up by its name in the PhraseApp dictionary of the
 * user's language (kept by LocalUser), then in the default-language dictionary, then in the
 * resources themselves. update() downloads the dictionary of a language and tells the observers of
 * getLocalizationObservable() that the texts changed.
 */
public class Localization {

    private static final String TAG = Localization.class.getSimpleName();

    private static final Localization INSTANCE = new Localization();

    private static final LocalizationObservable localizationObservable = new LocalizationObservable();

    /**
     * In-memory copies of the stored dictionaries; read from LocalUser on first use.
     */
    private static Map<String, String> dictionary;
    private static Map<String, String> defaultDictionary;

    private static Subscription downloadSubscription;

    /**
     * Set by the application component (Localization_MembersInjector).
     */
    PhraseAppApiRepo mPhraseAppApiRepo;

    public static LocalizationObservable getLocalizationObservable() {
        return localizationObservable;
    }

    @NonNull
    public static String getString(@StringRes int resourceId) {
        return getString(resourceId, true);
    }

    /**
     * @param logMissing whether a text that no dictionary holds is logged before the resource is
     *                   used instead.
     */
    @NonNull
    public static String getString(@StringRes int resourceId, boolean logMissing) {
        Context context = ContextHelper.getContext();
        String key;
        try {
            key = context.getResources().getResourceEntryName(resourceId);
        } catch (Exception e) {
            Logger.e(TAG, "No string resource " + resourceId);
            return "";
        }
        String text = lookup(key);
        if (text == null) {
            if (logMissing) Logger.v(TAG, "No translation for " + key);
            text = context.getString(resourceId);
        }
        return text;
    }

    /**
     * The text stored under key (a string resource name or a server message key): the translation,
     * else the string resource of that name, else "".
     */
    @NonNull
    public static String getString(String key) {
        if (key == null || key.isEmpty()) return "";
        String text = lookup(key);
        if (text != null) return text;
        Context context = ContextHelper.getContext();
        int resourceId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return resourceId != 0 ? context.getString(resourceId) : "";
    }

    public static String getStringWithFormatter(@StringRes int resourceId, Object... args) {
        return String.format(getString(resourceId), args);
    }

    public static Spanned getStringAsHtml(@StringRes int resourceId) {
        return Html.fromHtml(getString(resourceId));
    }

    public static void localizeWith(TextView view, @StringRes int resourceId) {
        if (view != null) view.setText(getString(resourceId));
    }

    public static void localizeHintWith(TextView view, @StringRes int resourceId) {
        if (view != null) view.setHint(getString(resourceId));
    }

    /**
     * Downloads the dictionary of language, stores it and notifies the observers. Without a
     * component (e.g. before the application is set up) the stored texts stay in use.
     */
    public static void update(PhraseLanguage language) {
        if (INSTANCE.mPhraseAppApiRepo == null) {
            try {
                VelmerenApplication.getApplicationComponent().inject(INSTANCE);
            } catch (Exception e) {
                Logger.e(TAG, "Localization not injected: " + e.getMessage());
                return;
            }
        }
        if (INSTANCE.mPhraseAppApiRepo == null || language == null) return;
        if (downloadSubscription != null && !downloadSubscription.isUnsubscribed()) return;

        Context context = ContextHelper.getContext();
        downloadSubscription = INSTANCE.mPhraseAppApiRepo.downloadLocale(
                context.getString(R.string.phraseapp_project_id),
                context.getString(R.string.phraseapp_auth_token),
                language.name(),
                new com.velmeren.shared.app.networking.VelmerenApiRepo.Callback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> result) {
                        setDictionary(language, result);
                    }

                    @Override
                    public void onError(Exception e) {
                        Logger.e(TAG, "Translations of " + language + " not loaded: " + e.getMessage());
                    }
                });
    }

    static synchronized void setDictionary(PhraseLanguage language, Map<String, String> result) {
        if (result == null) return;
        dictionary = new HashMap<>(result);
        LocalUser.setPhraseAppDictionary(result);
        localizationObservable.notifyObservers();
    }

    private static synchronized String lookup(String key) {
        if (dictionary == null) {
            dictionary = readStored(true);
        }
        if (defaultDictionary == null) {
            defaultDictionary = readStored(false);
        }
        String text = dictionary.get(key);
        if (text == null) text = defaultDictionary.get(key);
        return text;
    }

    private static Map<String, String> readStored(boolean users) {
        try {
            Map<String, String> stored = users ? LocalUser.getPhraseAppDictionary() : LocalUser.getPhraseAppDefaultDictionary();
            if (stored != null) return new HashMap<>(stored);
        } catch (Exception e) {
            Logger.e(TAG, "Stored translations not readable: " + e.getMessage());
        }
        return new HashMap<>();
    }
}
