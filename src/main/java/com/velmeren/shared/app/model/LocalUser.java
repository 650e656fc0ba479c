/*
 * Keeps the app's per-user state on the device. Username and password go to a
 * SecureSharedPreferences store, and most other values (tokens, session id, language, country,
 * counters, flags, cached experts, favorites, dictionaries) go to Hawk, some through
 * CachedHawkValue holders. The data lives in static fields and Hawk keys, so the objects from
 * getInstance, which serve the ILocalUser interface, read and write the same storage as the static
 * calls. Several setters run their write as a Completable on the io scheduler, so a read right
 * after such a set can still see the old value; errors from those writes go to
 * Extensions.toCrashlyticsAndLogout. clear() wipes Hawk, but it first reads a set of values and
 * writes them back afterwards so they outlive the wipe.
 */
package com.velmeren.shared.app.model;

import com.velmeren.shared.Currency;
import com.velmeren.shared.Environment;
import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.SupportedCountry;
import com.velmeren.shared.SupportedLanguage;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.model.expert.Expert;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.promotion.Promotions;
import com.velmeren.shared.app.model.zodiac.ZodiacViv;
import com.velmeren.shared.app.network.AuthenticationException;
import com.velmeren.shared.app.network.localization.PhraseLanguage;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes;
import com.velmeren.shared.app.ui.magazine.VelmerenMessage;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;
import com.common.android.utils.storage.CachedHawkValue;
import com.orhanobut.hawk.Hawk;

import common.android.utils.helpers.FirebaseRemoteConfigUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The instance methods implement ILocalUser and keep no data of their own: each call reads the
 * same static fields and Hawk keys as the static methods.
 */
public class LocalUser implements ILocalUser {

    /**
     * Each setter that writes through a Completable adds its subscription here, including
     * setUserProfile, whose work runs on the calling thread.
     */
    public static CompositeDisposable disposables = new CompositeDisposable();
    /**
     * None of these flags is persisted, so each starts again at its initializer in a new process;
     * appStartedByPushNotification is also set by the method of the same name.
     */
    public static boolean appStartedByPushNotification = false;
    public static boolean showQOTD = false;

    /**
     * These hold screen state for expert details; apart from their initializers, nothing in this
     * class reads or writes them.
     */
    public static String expertDetailTitle = "";
    public static ContentItemForDetails currentExpert = null;
    public static String currentExpertListingNo = null;
    public static ActionTypes actionButton = ActionTypes.NONE;
    public static boolean turnAllProductsOn = false;

    /**
     * Held in memory only, not in Hawk, so it is null in a new process and clear() does not reset
     * it.
     */
    private static ArrayList<VelmerenMessage> velmerenMessages;
    /**
     * In-memory copy of the last login API token; getLoginApiToken returns it when Hawk has no
     * value under CURRENT_LOGIN_API_TOKEN.
     */
    private static String apiToken;
    /**
     * Created once in the static block; every use first checks that it and its editor are not
     * null.
     */
    private static SecureSharedPreferences securePrefs;

    /**
     * This is a suffix, not a full key: it is appended to a language name, so "de" gives
     * "de_LAST_UPDATE_TIME".
     */
    private static final String LAST_UPDATE_TIME = "_LAST_UPDATE_TIME";
    private static final String sharedPreferencesId = "velmeren_credentials";
    /**
     * These strings are the persisted key names, and changing one loses the value stored under the
     * old name. Some constant names differ from their strings (APP_SESSIONS is stored as
     * "APP_STARTS" and CURRENCY as "USER_CURRENCY"), so search by the string when tracing stored
     * data.
     */
    private static final String CURRENT_USER = "CURRENT_USER";
    private static final String CURRENT_PASSWORD = "CURRENT_PASSWORD";
    private static final String CURRENT_FIREBASE_TOKEN = "CURRENT_FIREBASE_TOKEN";
    private static final String CURRENT_MANDATOR_NO = "CURRENT_MANDATOR_NO";
    private static final String USER_PROFILE = "USER_PROFILE";
    private static final String CURRENT_SESSION_ID = "CURRENT_SESSION_ID";
    private static final String CURRENT_GRAPHQL_TOKEN = "CURRENT_GRAPHQL_TOKEN";
    private static final String CURRENT_LOGIN_API_TOKEN = "CURRENT_LOGIN_API_TOKEN";
    private static final String CURRENT_AUTH_SERVICE_LOGIN_TOKEN = "CURRENT_AUTH_SERVICE_LOGIN_TOKEN";
    private static final String DEFAULT_DICTIONARY = "LANGUAGE_DICTIONARY";
    private static final String USER_DICTIONARY = "USER_DICTIONARY";
    private static final String APP_SESSIONS = "APP_STARTS";
    private static final String TUTORIAL_SHOW = "TUTORIAL_SHOW";
    /**
     * Used as a prefix: each bonus number gets its own key, CONNECTION_PACKAGE_NO_<bonusNo>.
     */
    private static final String CONNECTION_PACKAGE_NO = "CONNECTION_PACKAGE_NO";
    private static final String BONUS_MINUTES = "BONUS_MINUTES";
    private static final String LAST_SHOWN_DATE_QOTD = "LAST_SHOWN_DATE_QOTD";
    private static final String LAST_SHOWN_QOTD_IMG_NUM = "LAST_SHOWN_QOTD_IMG_NUM";
    private static final String USER_LANGUAGE = "USER_LANGUAGE";
    private static final String USER_LOCALE = "USER_LOCALE";
    private static final String USER_COUNTRY = "USER_COUNTRY";
    private static final String USER_BIRTHDATE = "USER_BIRTHDATE";
    private static final String PUSH_NOTIFICATIONS_ENABLED = "PUSH_NOTIFICATIONS_ENABLED";
    private static final String PUSH_NOTIFICATIONS_OPTION_HAS_BEEN_SHOWN = "PUSH_NOTIFICATIONS_OPTION_HAS_BEEN_SHOWN";
    private static final String USER_HAS_RATED = "USER_HAS_RATED";
    private static final String PUSH_NOTIFICATION_COUNTDOWN_ACCUMULATION_SECONDS = "PUSH_NOTIFICATION_COUNTDOWN_ACCUMULATION_SECONDS";
    private static final String CURRENCY = "USER_CURRENCY";
    private static final String FACE_POSITIONS = "FACE_POSITIONS";
    private static final String ACCUMULATED_APP_START_FOR_PUSH_NOTIFICATIONS = "ACCUMULATED_APP_START_FOR_PUSH_NOTIFICATIONS";
    private static final String FIRST_SUCCESSFUL_PURCHASE = "FIRST_SUCCESSFUL_PURCHASE";
    private static final String VIV_HOROSCOPE = "VIV_HOROSCOPE";
    private static final String EXPERT_LIST = "EXPERT_LIST";
    private static final String EXPERT_CONTENT_ITEM_LIST = "EXPERT_CONTENT_ITEM_LIST";
    private static final String USER_PROMOTION = "USER_PROMOTION";
    private static final String FAVORITES_NEW = "FAVORITES_NEW";


    public static void initHawk() {
    }

    public static void initHawkWithEncryption() {
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private LocalUser() {
    }

    static {
        // Runs once when the class loads, so ContextHelper must already hold a context before any
        // LocalUser member is first touched. An exception here fails class initialization.
        securePrefs = new SecureSharedPreferences(ContextHelper.getContext(), sharedPreferencesId);
    }

    /**
     * Returns a new object on every call; because the instance methods work on static state, any
     * two instances see the same data.
     */
    public static LocalUser getInstance() {
        return new LocalUser();
    }

    private static final CachedHawkValue<ZodiacViv> cachedZodiacViv = new CachedHawkValue<>(VIV_HOROSCOPE);

    /**
     * The write runs on an io thread after this method returns, so a getCachedHoroscopeViv call
     * made right away may still return the previous value.
     */
    public static void setCachedHoroscopeViv(final ZodiacViv c) {
        disposables.add(
                Completable
                        .create(emitter -> {
                            // Each CachedHawkValue setter in this class calls set before
                            // invalidate; keep that order when adding another.
                            cachedZodiacViv.set(c);
                            cachedZodiacViv.invalidate();
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, Extensions::toCrashlyticsAndLogout)
        );
    }

    public static ZodiacViv getCachedHoroscopeViv() {
        return cachedZodiacViv.get();
    }


    private static final CachedHawkValue<List<Expert>> cachedExperts = new CachedHawkValue<>(EXPERT_LIST);

    /**
     * clear() calls this with null, so that write also lands asynchronously, after clear has
     * returned.
     */
    public static void setCachedExperts(final List<Expert> c) {
        disposables.add(
                Completable
                        .create(emitter -> {
                            cachedExperts.set(c);
                            cachedExperts.invalidate();
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, Extensions::toCrashlyticsAndLogout)
        );
    }

    @Override
    public void setCachedExpertContentItems(List<ContentItemForList> c) {
        // Unlike setCachedExperts, this writes on the caller's thread and is done before it
        // returns.
        cachedExpertContentItems.set(c);
        cachedExpertContentItems.invalidate();
    }

    /**
     * Never emits null: a missing list becomes an empty ArrayList, and the Observable emits that
     * single value and completes.
     */
    public static Observable<List<Expert>> getCachedExperts() {
        @SuppressWarnings("unchecked") List<Expert> retObj = cachedExperts.get();
        if (retObj == null) {
            retObj = new ArrayList<>();
        }
        return Observable.just(retObj);
    }

    /**
     * Declared below its first use; static initialization still sets it before any method of the
     * class can run.
     */
    private static final CachedHawkValue<List<ContentItemForList>> cachedExpertContentItems = new CachedHawkValue<>(EXPERT_CONTENT_ITEM_LIST);

    @NotNull
    @Override
    public List<ContentItemForList> getCachedExpertContentItems() {
        @SuppressWarnings("unchecked") List<ContentItemForList> retObj = cachedExpertContentItems.get();
        if (retObj == null) {
            retObj = new ArrayList<>();
        }
        return retObj;
    }

    @Override
    public ContentItemForList getCachedExpertContentItem(@NotNull String expertId) {
        List<ContentItemForList> list = cachedExpertContentItems.get();
        // An empty list stands in when nothing is cached, so ExpertExtensions.first never receives
        // null; what it returns for an unknown id is decided there.
        return ExpertExtensions.first(list == null ? new ArrayList<>() : list, expertId);
    }

    private static final CachedHawkValue<Promotions> cachedPromotionList = new CachedHawkValue<>(USER_PROMOTION);

    /**
     * Asynchronous like the other cache setters, so getUserPromotions can briefly return the older
     * value.
     */
    public static void setUserPromotions(final Promotions p) {
        disposables.add(
                Completable
                        .create(emitter -> {
                            cachedPromotionList.set(p);
                            cachedPromotionList.invalidate();
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, Extensions::toCrashlyticsAndLogout)
        );
    }

    /**
     * Kept in Hawk; clear() writes null here as its last step.
     */
    public static void setSessionId(String sessionId) {
        Hawk.put(CURRENT_SESSION_ID, sessionId);
    }

    public static Promotions getUserPromotions() {
        return cachedPromotionList.get();
    }

    public static String getSessionId() {
        return Hawk.get(CURRENT_SESSION_ID);
    }

    /**
     * Both values are written in one edit. If securePrefs or its editor is null the call does
     * nothing, and an exception is reported through Extensions.toCrashlyticsAndLogout rather than
     * thrown. clear() calls this with (null, null), and isInGuestMode depends on getUsername
     * returning null afterwards.
     */
    public static void setUser(String username, String password) {
        Logger.d("LocalUser setUser", "Username: " + username);

        try {
            if (securePrefs != null && securePrefs.editor != null)
                securePrefs.editor.edit()
                        .putString(CURRENT_USER, username)
                        .putString(CURRENT_PASSWORD, password)
                        .apply();
        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }
    }

    /**
     * Returns null when nothing is stored, when the store or its editor is missing, or on an
     * exception; isInGuestMode treats each of these cases as guest mode.
     */
    public static String getUsername() {
        String pass = null;
        try {
            if (securePrefs != null && securePrefs.editor != null)
                pass = securePrefs.editor.getString(CURRENT_USER, null);

        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }
        return pass;
    }

    public static String getPassword() {
        String pass = null;
        try {
            if (securePrefs != null && securePrefs.editor != null)
                pass = securePrefs.editor.getString(CURRENT_PASSWORD, null);

        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }
        return pass;
    }

    /**
     * Changes only the password and leaves the stored username as it is.
     */
    public static void setPassword(String password) {

        try {
            if (securePrefs != null && securePrefs.editor != null)
                securePrefs.editor.edit().putString(CURRENT_PASSWORD, password).apply();
        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }
    }

    public static void setFireBaseToken(String token) {
        Hawk.put(CURRENT_FIREBASE_TOKEN, token);
    }

    /**
     * The int is boxed, and getMandatorNo returns null as long as this has never been called.
     */
    public static void setMandatorNo(int mandatorNo) {
        Hawk.put(CURRENT_MANDATOR_NO, mandatorNo);
    }

    public static void setGraphQLToken(String token) {
        Hawk.put(CURRENT_GRAPHQL_TOKEN, token);
    }

    /**
     * Also keeps the token in memory, so getLoginApiToken can still answer when Hawk has no value
     * under the key. Passing null clears both copies.
     */
    public static void setLoginApiToken(String token) {
        Hawk.put(CURRENT_LOGIN_API_TOKEN, token);
        apiToken = token;
    }

    /**
     * A null token is ignored and the stored one stays in place, unlike setLoginApiToken, which
     * passes null on and clears apiToken.
     */
    public static void setAuthLoginToken(String token) {
        if (token == null) {
            return;
        }

        Hawk.put(CURRENT_AUTH_SERVICE_LOGIN_TOKEN, token);
    }

    /**
     * There is no subscribeOn here, so the create block runs on the calling thread during
     * subscribe and the profile is written before this method returns. The holder itself serves as
     * the lock.
     */
    public static void setUserProfile(final UserProfile userProfile) {
        disposables.add(Completable
                .create(emitter -> {
                    synchronized (cachedUsedProfile) {
                        cachedUsedProfile.set(userProfile);
                        cachedUsedProfile.invalidate();
                        emitter.onComplete();
                    }
                })
                .subscribe(() -> {
                }, Extensions::toCrashlyticsAndLogout)
        );
    }

    /**
     * Falls back to SupportedLanguage.getDefault() when the name is null or when no constant
     * matches its lower-case form; for "DE" the lookup is for a constant named "de". A failed
     * match is reported, not thrown, and the default is then stored.
     */
    public static void setUserLanguage(String languageName) {
        // set default
        SupportedLanguage supportedLanguage = SupportedLanguage.getDefault();

        // prevent bad stored value to overwrite it
        if (languageName != null) {
            try {
                supportedLanguage = SupportedLanguage.valueOf(languageName.toLowerCase());
            } catch (Exception e) {
                e.printStackTrace();
                Extensions.toCrashlyticsAndLogout(e);
            }
        }

        Hawk.put(USER_LANGUAGE, supportedLanguage);
    }

    public static SupportedLanguage getUserLanguage() {
        return Hawk.get(USER_LANGUAGE, SupportedLanguage.getDefault());
    }

    public static Integer getMandatorNo() {
        return Hawk.get(CURRENT_MANDATOR_NO);
    }

    public static String getFirebaseToken() {
        return Hawk.get(CURRENT_FIREBASE_TOKEN);
    }

    /**
     * Looks in Hawk first, then in remote config. A value found either way is written back to
     * Hawk, so after one remote-config hit, later calls read Hawk until that key is deleted.
     * Returns null when both sources are empty.
     */
    public static String getGraphQLToken() {
        String token = Hawk.get(CURRENT_GRAPHQL_TOKEN);
        if (token == null)
            token = FirebaseRemoteConfigUtil.getString("gql_token_android");

        if (token != null) setGraphQLToken(token);
        return token;
    }

    public static String getLoginApiToken() {
        String token = Hawk.get(CURRENT_LOGIN_API_TOKEN);
        return token != null ? token : apiToken;
    }

    public static String getAuthLoginToken() {
        return Hawk.get(CURRENT_AUTH_SERVICE_LOGIN_TOKEN);
    }

    /**
     * Besides caching the profile, this holder serves as the lock in setUserProfile.
     */
    private static final CachedHawkValue<UserProfile> cachedUsedProfile = new CachedHawkValue<>(USER_PROFILE);

    public static UserProfile getUserProfile() {
        return cachedUsedProfile.get();
    }

    /**
     * Null input is ignored. The user dictionary is always replaced; the default dictionary is
     * replaced only when the user's PhraseApp language is the default one, and in that case both
     * hold the same content.
     */
    public static void setPhraseAppDictionary(Map<String, String> dictionary) {

        if (dictionary == null) return;

        initHawk();
        disposables.add(
                Completable
                        .create(emitter -> {
                            // The copy is made when the task runs on the io thread, not when the
                            // method is called, so changes the caller makes to the map in between
                            // can end up in the copy.
                            Map<String, String> newDic = new HashMap<>(dictionary);
                            if (Environment.usersPhraseappLanguage() == Environment.getPhraseAppDefaultLanguage())
                                Hawk.put(DEFAULT_DICTIONARY, newDic);
                            Hawk.put(USER_DICTIONARY, newDic);
                            initHawkWithEncryption();
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, Extensions::toCrashlyticsAndLogout)
        );
    }

    public static Map<String, String> getPhraseAppDictionary() {
        initHawk();
        // Falls back to an empty map when nothing is stored under the key.
        Map<String, String> list = Hawk.get(USER_DICTIONARY, new HashMap<String, String>());
        initHawkWithEncryption();
        return list;
    }

    public static Map<String, String> getPhraseAppDefaultDictionary() {
        initHawk();
        Map<String, String> list = Hawk.get(DEFAULT_DICTIONARY, new HashMap<String, String>());
        initHawkWithEncryption();
        return list;
    }

    /**
     * Writes only when Hawk is built; otherwise the call is dropped without any error. The
     * dictionary must not be null: copying null throws inside the task, and the error goes to
     * Extensions.toCrashlyticsAndLogout.
     */
    public static void setPhraseAppDefaultDictionary(Map<String, String> dictionary) {
        initHawk();
        if (Hawk.isBuilt()) {
            disposables.add(
                    Completable
                            .create(emitter -> {
                                Map<String, String> newDic = new HashMap<>(dictionary);
                                Hawk.put(DEFAULT_DICTIONARY, newDic);
                                initHawkWithEncryption();
                                emitter.onComplete();
                            })
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> {
                            }, Extensions::toCrashlyticsAndLogout)
            );
        }
    }

    /**
     * Starts from 0 when no count is stored, so the first call stores 1.
     */
    public static void incrementSessionsCounter() {
        Hawk.put(APP_SESSIONS, getSessionCounter() + 1);
    }

    public static int getSessionCounter() {

        return Hawk.get(APP_SESSIONS, 0);
    }

    /**
     * Order matters: every value that must outlive the wipe is read before Hawk.deleteAll and
     * written back after it. Not every restore is finished when this returns, because the default
     * dictionary and the expert list are written on io threads, and the dictionary only if Hawk is
     * built. The session counter, currency, language, tokens, tutorial flag and the other keys are
     * not restored.
     */
    public static void clear() {
        //Save the values that must survive the wipe
        Map<String, String> defDic = getPhraseAppDefaultDictionary();
        Long quoteOfTheDayLastShownDate = getLastShownDateForQotd();
        final PhraseLanguage phraseAppLanguage = Environment.usersPhraseappLanguage();
        // The update time is kept only for the current PhraseApp language; times stored under
        // other language names are lost in the wipe.
        String phraseAppLastUpdateTime = getPhraseAppLastUpdateTime(phraseAppLanguage.name());
        String apiURL = DebugMenu.getBaseUrl();
        long lastShownQotdImageNumber = getLastShownQotdImagNum();
        boolean hasShownPushNotificationsOption = usePushNotificationsDialogHasBeenShown();
        boolean usePushNotifications = usePushNotifications();
        int accumulatedAppStarts = getAccumulatedAppStartForPushNotifications();

        Hawk.deleteAll();

        //returns them to Hawk
        setPhraseAppDefaultDictionary(defDic);
        setPhraseAppLastUpdateTime(phraseAppLanguage.name(), phraseAppLastUpdateTime);
        setLastShownDateForQotd(quoteOfTheDayLastShownDate);
        DebugMenu.setApiBaseUrl(apiURL);
        setLastShownQotdImagNum(lastShownQotdImageNumber);
        usePushNotificationsDialogHasBeenShown(hasShownPushNotificationsOption);
        usePushNotifications(usePushNotifications);
        setAccumulatedAppStartForPushNotifications(accumulatedAppStarts);
        // This null write runs on an io thread after clear returns.
        setCachedExperts(null);

        if (getUserProfile() != null) {
            getUserProfile().setLoggedin(false);
        }
        // The credentials live in securePrefs, not Hawk, so deleteAll leaves them alone; this call
        // is what removes them.
        setUser(null, null);
        setUserProfile(null);
        setLoginApiToken(null);
        setSessionId(null);
    }

    /** Runs an action that waited for the guest to log in or sign up, once that went through. */
    public static void startAddOnLoginListener(boolean isSignup, boolean isLoggedIn, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        // Nothing is kept for later: when neither flag is set, the action is dropped.
        if (isSignup || isLoggedIn) {
            action.invoke();
        }
    }

    public static boolean isInGuestMode() {
        String user = getUsername();
        return user == null;
    }

    /**
     * A stored 0 means never shown and gives false. Otherwise the two times are compared by year
     * and day of year in the default time zone, so a quote shown at 23:50 and checked at 00:10 the
     * next day gives false.
     */
    public static boolean quoteOfTheDayHasBeenShowToday() {

        Long qotdLastShownDateTs = getLastShownDateForQotd();

        if (qotdLastShownDateTs.compareTo(0L) != 0) {
            Calendar shown = Calendar.getInstance(IEnvironment.getLocale());
            shown.setTimeInMillis(qotdLastShownDateTs);
            Calendar now = Calendar.getInstance(IEnvironment.getLocale());
            return shown.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && shown.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        }

        return false;
    }

    /**
     * Returns the day of the month, 1 to 31, in the default time zone; a timestamp on 31 January
     * gives 31.
     */
    public static int getDayFromTimestamp(long timeStamp) {
        Calendar cal = Calendar.getInstance(IEnvironment.getLocale());
        cal.setTimeInMillis(timeStamp);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static void setLastShownDateForQotd(Long timeStamp) {
        Hawk.put(LAST_SHOWN_DATE_QOTD, timeStamp);
    }

    public static void setLastShownDateForQotd() {
        setLastShownDateForQotd(System.currentTimeMillis());
    }

    /**
     * Returns 0 when nothing is stored, which quoteOfTheDayHasBeenShowToday reads as never shown.
     */
    public static Long getLastShownDateForQotd() {
        return Hawk.get(LAST_SHOWN_DATE_QOTD, 0L);
    }

    /**
     * Bonus "5" maps to key CONNECTION_PACKAGE_NO_5. The int overloads go through String.valueOf,
     * so 5 and "5" share that key.
     */
    public static void setSelectedConnectionPackageNo(String bonusNo, Integer packageNo) {
        Hawk.put(CONNECTION_PACKAGE_NO + "_" + bonusNo, packageNo);
    }

    public static void setSelectedConnectionPackageNo(int bonusNo, Integer packageNo) {
        setSelectedConnectionPackageNo(String.valueOf(bonusNo), packageNo);
    }

    public static Integer getSelectedConnectionPackageNo(String bonusNo) {
        // Returns null when no package has been chosen for this bonus number.
        return Hawk.get(CONNECTION_PACKAGE_NO + "_" + bonusNo, null);
    }

    public static void setSelectedBonusMinutes(Integer bonusMinutes) {
        Hawk.put(BONUS_MINUTES, bonusMinutes);
    }

    public static Integer getSelectedBonusMinutes() {
        return Hawk.get(BONUS_MINUTES, 0);
    }

    public static Integer getSelectedConnectionPackageNo(int bonusNo) {
        return getSelectedConnectionPackageNo(String.valueOf(bonusNo));
    }

    /**
     * The key is the exception's simple class name. clear() does not restore it, so a wipe also
     * resets the counter.
     */
    public static void resetAuthenticationErrorCounter() {
        Hawk.put(AuthenticationException.class.getSimpleName(), 0);
    }

    /**
     * Starts from 0 when absent, so the first call stores 1.
     */
    public static void incrementAuthenticationErrorCounter() {
        String key = AuthenticationException.class.getSimpleName();
        int authErrorCounter = Hawk.get(key, 0) + 1;

        Hawk.put(key, authErrorCounter);
    }

    public static int getAuthenticationErrorCounter() {
        return Hawk.get(AuthenticationException.class.getSimpleName(), 0);
    }

    private static final CachedHawkValue<Locale> cachedLocale = new CachedHawkValue<>(USER_LOCALE);

    public static void setLocale(Locale locale) {
        cachedLocale.set(locale);
        cachedLocale.invalidate();
    }

    /**
     * On a miss, it stores and returns a Locale built from IEnvironment.getFapcasLanguage(), so
     * later calls find a stored value.
     */
    public static Locale getLocal() {
        Locale l = cachedLocale.get();
        if (l == null) {
            setLocale(new Locale(IEnvironment.getFapcasLanguage()));
            l = new Locale(IEnvironment.getFapcasLanguage());
        }
        return l;
    }

    private static final CachedHawkValue<SupportedCountry> cachedCountry = new CachedHawkValue<>(USER_COUNTRY);

    /**
     * On a miss, it stores the default country, so later calls read it from the holder.
     */
    public static SupportedCountry getCountry() {
        SupportedCountry c = cachedCountry.get();
        if (c == null) {
            setCountry(SupportedCountry.getDefaultCountry());
            c = SupportedCountry.getDefaultCountry();
        }
        return c;
    }

    private static final CachedHawkValue<Long> cachedBirtdate = new CachedHawkValue<>(USER_BIRTHDATE);

    /**
     * A missing birthdate is stored and returned as 0, so callers get 0 instead of null.
     */
    public static Long getBirthdate() {
        Long lo = cachedBirtdate.get();
        if (lo == null) {
            setBirthDate(0L);
            lo = 0L;
        }

        return lo;
    }

    public static void setBirthDate(Long birthDate) {
        cachedBirtdate.set(birthDate);
        cachedBirtdate.invalidate();
    }

    public static void setCountry(SupportedCountry country) {
        cachedCountry.set(country);
        cachedCountry.invalidate();
    }

    /**
     * The code is upper-cased before the lookup. An unknown code is reported and replaced by the
     * default country, while a null code leaves the stored country unchanged.
     */
    public static void setCountry(String code) {

        if (code != null) {
            try {
                cachedCountry.set(SupportedCountry.valueOfLabel(code.toUpperCase()));

            } catch (Exception e) {
                Extensions.toCrashlyticsAndLogout(e);
                cachedCountry.set(SupportedCountry.getDefaultCountry());
            }

        }
        cachedCountry.invalidate();

    }

    public static boolean usePushNotifications() {
        return Hawk.get(PUSH_NOTIFICATIONS_ENABLED, false);
    }

    /**
     * True only when the remote config value is exactly 1; any other value gives false.
     */
    public static boolean showAvatar() {
        return FirebaseRemoteConfigUtil.getLong("customer_avatar") == 1;
    }

    public static void usePushNotifications(boolean isUsing) {
        Hawk.put(PUSH_NOTIFICATIONS_ENABLED, isUsing);
    }

    public static boolean usePushNotificationsDialogHasBeenShown() {
        return Hawk.get(PUSH_NOTIFICATIONS_OPTION_HAS_BEEN_SHOWN, false);
    }

    public static void usePushNotificationsDialogHasBeenShown(boolean hasBeeenShown) {
        Hawk.put(PUSH_NOTIFICATIONS_OPTION_HAS_BEEN_SHOWN, hasBeeenShown);
    }

    public static void setHasRatedApp(boolean ratedApp) {
        Hawk.put(USER_HAS_RATED, ratedApp);
    }

    public static boolean hasRatedApp() {
        return Hawk.get(USER_HAS_RATED, false);
    }

    public static Long getAccumulatePushNotificationCountDown() {
        return Hawk.get(PUSH_NOTIFICATION_COUNTDOWN_ACCUMULATION_SECONDS, 0L);
    }

    /**
     * seconds is unboxed for the sum, so it must not be null. Values add up: a stored 30 plus 15
     * stores 45.
     */
    public static void accumulatePushNotificationCountDown(Long seconds) {
        Hawk.put(PUSH_NOTIFICATION_COUNTDOWN_ACCUMULATION_SECONDS, getAccumulatePushNotificationCountDown() + seconds);
    }

    /**
     * Sets the countdown back to 0, turns push notifications on and marks the opt-in dialog as not
     * yet shown.
     */
    public static void resetPushNotifications() {
        Hawk.put(PUSH_NOTIFICATION_COUNTDOWN_ACCUMULATION_SECONDS, 0L);
        usePushNotifications(true);
        usePushNotificationsDialogHasBeenShown(false);
    }

    /**
     * Falls back to Environment.getDefaultCurrency() when nothing is stored, for example right
     * after clear().
     */
    public static Currency getCurrency() {
        return Hawk.get(CURRENCY, Environment.getDefaultCurrency());
    }

    /**
     * Stores the Currency that byAbbreviation returns for the string, not the string itself;
     * setCurrency2 does the same.
     */
    public static void setCurrency(String currency) {
        Hawk.put(CURRENCY, Currency.byAbbreviation(currency));
    }


    public static void resetAccumulatedAppStartForPushNotifications() {
        setAccumulatedAppStartForPushNotifications(0);
    }

    /**
     * Private; reached through reset, increment and clear(), which restores the count after the
     * wipe.
     */
    private static void setAccumulatedAppStartForPushNotifications(int pushNotificationBeenSessionsCounter) {
        Hawk.put(ACCUMULATED_APP_START_FOR_PUSH_NOTIFICATIONS, pushNotificationBeenSessionsCounter);
    }

    public static int getAccumulatedAppStartForPushNotifications() {
        return Hawk.get(ACCUMULATED_APP_START_FOR_PUSH_NOTIFICATIONS, 0);
    }

    /**
     * Starts from 0 when absent, so the first call stores 1.
     */
    public static void incrementAccumulatedAppStartsForPushNotifications() {
        setAccumulatedAppStartForPushNotifications(getAccumulatedAppStartForPushNotifications() + 1);
    }

    public static void appStartedByPushNotification(boolean notificationStarted) {
        appStartedByPushNotification = notificationStarted;
    }

    /**
     * The key is the name plus the suffix, so "de" reads "de_LAST_UPDATE_TIME"; the result is an
     * empty string when nothing is stored.
     */
    public static String getPhraseAppLastUpdateTime(String env) {
        return Hawk.get(env + LAST_UPDATE_TIME, "");
    }

    public static void setPhraseAppLastUpdateTime(String env, String time) {
        Hawk.put(env + LAST_UPDATE_TIME, time);
    }

    public static Long getLastShownQotdImagNum() {
        return Hawk.get(LAST_SHOWN_QOTD_IMG_NUM, 0L);
    }

    public static void setLastShownQotdImagNum(Long lastImgNum) {
        Hawk.put(LAST_SHOWN_QOTD_IMG_NUM, lastImgNum);
    }

    public static ArrayList<VelmerenMessage> getVelmerenMessages() {
        return velmerenMessages;
    }

    public static void setVelmerenMessages(ArrayList<VelmerenMessage> velmerenMessages) {
        LocalUser.velmerenMessages = velmerenMessages;
    }

    /**
     * Reads and updates in one call: the first call (and the first one after clear, which does not
     * restore this key) returns true and stores false, and every later call returns false. Calling
     * it only to check the state uses up the true result.
     */
    public static boolean isFirstFirstSuccessfulPurchase() {
        boolean hasNoSuccessfulPurchase = Hawk.get(FIRST_SUCCESSFUL_PURCHASE, true);
        if (hasNoSuccessfulPurchase) Hawk.put(FIRST_SUCCESSFUL_PURCHASE, false);
        return hasNoSuccessfulPurchase;
    }

    /**
     * synchronized locks on this instance only.
     */
    @Override
    public synchronized void setFacePositions(@NotNull List<? extends Map<String, ? extends Object>> positions) {
        Hawk.put(FACE_POSITIONS, positions);
    }

    @Override
    public synchronized List<Map<String, Object>> getFacePositions() {
        // Falls back to an empty list when nothing is stored.
        return Hawk.get(FACE_POSITIONS, new ArrayList<>());
    }

    @NotNull
    @Override
    public Observable<List<Map<String, Object>>> getFacePositionsRx() {
        // Observable.just takes the list when this method runs, not when it is subscribed to,
        // unlike isLoggedInRx, which defers.
        return Observable.just(getFacePositions() == null ? new ArrayList<>() : getFacePositions());
    }

    @Override
    public synchronized void setCachedFavoritsNew(@NotNull List<ContentItemForList> favorites) {
        Hawk.put(FAVORITES_NEW, favorites);
    }


    @NotNull
    @Override
    public synchronized List<ContentItemForList> getCachedFavoritsNewNoObservable() {
        return Hawk.get(FAVORITES_NEW, new ArrayList<>());
    }


    @NotNull
    @Override
    public synchronized Observable<List<ContentItemForList>> getCachedFavoritsNew() {
        return Observable.just(getCachedFavoritsNewNoObservable());
    }

    @NotNull
    @Override
    public synchronized rx.Observable<List<ContentItemForList>> getCachedFavoritsNewRx1() {
        // Returns the same list as getCachedFavoritsNew, but wrapped in an RxJava 1 Observable.
        return rx.Observable.just(getCachedFavoritsNewNoObservable());
    }

    @NotNull
    @Override
    public void setLoggedIn(boolean loggedIn) {
        if (getUserProfile() != null) {
            getUserProfile().setLoggedin(loggedIn);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // A missing profile and a null flag both count as logged out.
        if (getUserProfile() == null) {
            return false;
        } else if (getUserProfile().getLoggedin() == null) {
            return false;
        } else {
            return getUserProfile().getLoggedin();
        }
    }

    @NotNull
    @Override
    public Single<Boolean> isLoggedInRx() {
        // defer runs isLoggedIn at each subscription, so a Single kept around reflects the state
        // at the time it is subscribed to.
        return Single.defer(() -> Single.just(isLoggedIn()));
    }

    @Override
    public Terminal getActiveTerminal() {
        // Returns null when no profile is cached.
        return getUserProfile() == null ? null : getUserProfile().getActiveTerminal();
    }

    @Override
    public String getUserName() {
        // Unlike the static getUsername, this returns "" when no name is stored and null only when
        // the store or its editor is missing; exceptions are not caught here.
        if (securePrefs != null && securePrefs.editor != null)
            return securePrefs.editor.getString(CURRENT_USER, "");

        return null;
    }

    @Override
    public String getPass() {
        // Returns "" when no password is stored and null only when the store or its editor is
        // missing; exceptions are not caught here.
        if (securePrefs != null && securePrefs.editor != null)
            return securePrefs.editor.getString(CURRENT_PASSWORD, "");

        return null;
    }

    @Override
    public UserProfile getUserProfile2() {
        return cachedUsedProfile.get();
    }

    @Override
    public void setUserProfile2(UserProfile userProfile) {
        setUserProfile(userProfile);
    }

    @Override
    public void setCurrency2(@NotNull String currency) {
        Hawk.put(CURRENCY, Currency.byAbbreviation(currency));
    }

    @Override
    public Currency getCurrency2() {
        return getCurrency();
    }

    @Override
    public ArrayList<VelmerenMessage> getVelmerenMessages2() {
        // Returns the same in-memory list as getVelmerenMessages, so it is null until a setter has
        // run in this process.
        return velmerenMessages;
    }

    @Override
    public void setVelmerenMessages2(ArrayList<VelmerenMessage> messages) {
        setVelmerenMessages(messages);
    }

    @Override
    public boolean isTutorialScreenShown() {
        // False until setTutorialScreenShown runs; clear() deletes this key, so the flag goes back
        // to false after a wipe.
        return Hawk.get(TUTORIAL_SHOW, false);
    }

    @Override
    public void setTutorialScreenShown() {
        Hawk.put(TUTORIAL_SHOW, true);
    }

    @Override
    public void setSessionId2(@NotNull String sessionId) {
        setSessionId(sessionId);
    }

    @Override
    public String getSessionId2() {
        return getSessionId();
    }
}
