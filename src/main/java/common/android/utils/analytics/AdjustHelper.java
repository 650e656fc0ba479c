/*
 * Sets up the Adjust SDK and sends app events to both Adjust and Braze. initAdjust runs on the
 * Application before any tracking. It starts Adjust in the production environment and hands each
 * attribution change to a local cache and to the current Braze user. It also registers activity
 * callbacks that keep Adjust sessions and deep links in step. The track methods resolve event
 * tokens from string resources and send them to Adjust; for some tokens they also log a Braze
 * custom event stamped with the current time. Brand-dependent links are chosen from DebugMenu
 * flags.
 */
package common.android.utils.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.models.outgoing.AttributionData;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.logging.Logger;
import com.common.android.utils.storage.CachedHawkValue;
import com.thecircle.R;

import java.util.Date;

public class AdjustHelper implements IAdjustHelper {
    /**
     * Assigned in initAdjust to the callbacks it creates and registers with the Application.
     */
    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Persists the last Adjust attribution under the key ADJUST_ATTRIBUTION.
     */
    private static final CachedHawkValue<AdjustAttribution> cachedAdjustAttribution = new CachedHawkValue<>("ADJUST_ATTRIBUTION");
    private final static String TAG = AdjustHelper.class.getSimpleName();

    public static void setCachedAdjustAttribution(AdjustAttribution adjustAttribution) {
        // Any storage exception is caught and printed, so the attribution listener still goes on
        // to update Braze.
        try {
            cachedAdjustAttribution.set(adjustAttribution);
            cachedAdjustAttribution.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getDefaultURL() {
        // Brand flags are checked in order, and Belrozo wins if more than one is set.
        if (DebugMenu.isBelrozo())
            return "https://www.brand-a.example";

        if (DebugMenu.isCircle())
            return "https://www.brand-b.example/";

        return "https://www.brand-c.example";
    }

    /**
     * Each brand gets its own Adjust tracker link that opens the reader screen through that
     * brand's URL scheme. The flags are checked in the same order as in getDefaultURL.
     */
    public static String getReaderDeeplinkAndroid() {
        if (DebugMenu.isBelrozo())
            return "https://app.adjust.com/READER_ANDROID_TRACKER_A?deep_link=branda://reader/";

        if (DebugMenu.isCircle())
            return "https://app.adjust.com/READER_ANDROID_TRACKER_B?deep_link=brandb://reader/";

        return "https://app.adjust.com/READER_ANDROID_TRACKER_C?deep_link=brandc://reader/";
    }

    public static String getReaderDeeplinkIOS() {
        if (DebugMenu.isBelrozo())
            return "https://app.adjust.com/READER_IOS_TRACKER_A?deep_link=branda://reader/";

        // Every brand other than Belrozo gets the B tracker.
        return "https://app.adjust.com/READER_IOS_TRACKER_B?deep_link=brandb://reader/";
    }

    /**
     * There are only two variants here: the first brand flag, and every other case.
     */
    public static String getHoroscopeDeeplinkAndroid() {
        if (DebugMenu.isBelrozo())
            return "https://app.adjust.com/HOROSCOPE_ANDROID_TRACKER_A?deep_link=branda://zodiac";

        return "https://app.adjust.com/HOROSCOPE_ANDROID_TRACKER_B?deep_link=brandb://zodiac";
    }

    public static String getHoroscopeDeeplinkIOS() {
        if (DebugMenu.isBelrozo())
            return "https://app.adjust.com/HOROSCOPE_IOS_TRACKER_A?deep_link=branda://zodiac";

        return "https://app.adjust.com/HOROSCOPE_IOS_TRACKER_B?deep_link=brandb://zodiac";
    }

    public static void initAdjust(final Application context) {
        // The app token comes from a string resource, and the environment is fixed to production
        // for every build.
        AdjustConfig config = new AdjustConfig(context, context.getString(R.string.adjust_token), "production");
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                setCachedAdjustAttribution(attribution);
                // Runs after the cache update. The attribution's network, campaign, ad group and
                // creative become the Braze user's attribution data.
                Appboy.getInstance(context).getCurrentUser().setAttributionData(new AttributionData(
                        attribution.network,
                        attribution.campaign,
                        attribution.adgroup,
                        attribution.creative));
            }
        });

        config.setSendInBackground(true);
        config.setLogLevel(LogLevel.ASSERT);
        // Adjust.onCreate has to come before the lifecycle callbacks and before any trackEvent
        // call made through this class.
        Adjust.onCreate(config);

        activityLifecycleCallbacks = createActivityLifecycleCallbacks();
        context.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // query google adid
        Adjust.getGoogleAdId(context, adid -> Logger.v(TAG, "[initAdjust] onGoogleAdIdRead=" + adid));
    }

    public static String getAdId() {
        AdjustAttribution attribution = Adjust.getAttribution();
        // Returns null until Adjust has an attribution, for example right after a first install.
        return attribution != null ? attribution.adid : null;
    }

    private static Application.ActivityLifecycleCallbacks createActivityLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Uri intentData;
                // An Intent carrying a data URI, such as a deep link, is handed to Adjust so that
                // the open can be attributed.
                if ((intentData = activity.getIntent().getData()) != null) {
                    Adjust.appWillOpenUrl(intentData);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Adjust needs onResume and onPause from every activity to track sessions. They
                // are wired here once for all activities.
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    /**
     * Sends a plain Adjust event with no callback parameters and no Braze mirroring, unlike
     * trackEventWithToken.
     */
    public static void trackEvent(String token) {
        AdjustEvent event = new AdjustEvent(token);
        Adjust.trackEvent(event);
        Logger.v(TAG, token);
    }

    public static void trackEventWithToken(String token) {
        // AdjustHelper has no instance state, so the fresh instance only gives access to the
        // shared implementation. The non-static variant serves callers that hold an IAdjustHelper.
        new AdjustHelper().trackEventWithTokenGeneral(token);
    }

    @Override
    public void trackEventWithTokenNoneStatic(String token) {
        new AdjustHelper().trackEventWithTokenGeneral(token);
    }

    private void trackEventWithTokenGeneral(String token) {
        Logger.v(TAG, "[trackEventWithToken] " + token);

        AdjustEvent event = new AdjustEvent(token);
        // The token is also sent as the callback parameter Token.
        event.addCallbackParameter("Token", token);
        Adjust.trackEvent(event);

        // Each check is independent and compares against a string resource, ignoring case. A token
        // that matches none, such as the call tokens from trackFreeCall, goes to Adjust only.
        if (token.equalsIgnoreCase(ResourceExtensions.getString(R.string.ScreenVisit_ReaderList))) {
            appBoyEventTrack("ScreenVisit", "Advisor List view");
        }

        if (token.equalsIgnoreCase(ResourceExtensions.getString(R.string.ScreenVisit_ReaderProfile))) {
            appBoyEventTrack("ScreenVisit", "Advisor Profile view");
        }

        if (token.equalsIgnoreCase(ResourceExtensions.getString(R.string.ScreenVisit_Horoscope))) {
            appBoyEventTrack("ScreenVisit", "Horoscope viewed");
        }

        if (token.equalsIgnoreCase(ResourceExtensions.getString(R.string.ScreenVisit_PaymentChangeIBAN))) {
            appBoyEventTrack("PaymentData", "Bank account");
        }

        if (token.equalsIgnoreCase(ResourceExtensions.getString(R.string.ScreenVisit_PaymentChangeCC))) {
            appBoyEventTrack("PaymentData", "Bank card account");
        }
    }


    public static void trackExpertCall() {
        trackEvent(ContextHelper.getContext().getString(R.string.expertCallFragmentBeraterAnrufen));
        // The free-call flag on the local user profile picks which set of Adjust events and which
        // Braze event are sent.
        if (LocalUser.getUserProfile().getGratisCall())
            trackFreeCall();
        else
            trackPaidCall();
    }

    public static void trackChat(boolean isPaidChat, String expertId) {
        // A free chat sends nothing, because trackFreeChat has an empty body. A paid chat sends
        // expertId itself as the Adjust event token.
        if (isPaidChat)
            trackPaidChat(expertId);
        else
            trackFreeChat("");
    }

    public static void trackExpertChat(Context context) {
        if (LocalUser.getUserProfile() != null) {
            if (LocalUser.getUserProfile().getGratisCall())
                trackEventWithToken(context.getString(R.string.Chat_free_successfully_initiated));
            else
                trackEventWithToken(context.getString(R.string.Chat_paid_successfully_initiated));
        }
    }

    private static void trackFreeCall() {
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_free_call));
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_free_call_unique));

        appBoyEventTrack("Call", "Free Call initiated");
    }

    /**
     * A paid call sends three Adjust events, including the shared paid chat-or-call token. A free
     * call sends two.
     */
    private static void trackPaidCall() {
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_paid_call));
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_paid_call_unique));
        trackEventWithToken(ContextHelper.getContext().getString(R.string.expertPaidChatOrCall));
        appBoyEventTrack("Call", "Paid Call initiated");
    }

    private static void trackFreeChat(String expertId) {
    }

    private static void trackPaidChat(String expertId) {
        trackEventWithToken(expertId);
    }

    public static void trackRedeemVoucher() {
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_redeem_voucher));
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_redeem_voucher_unique));
        appBoyEventTrack("Voucher", "Redeem voucher code");
    }

    public static void trackRegistration() {
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_registration));
        trackEventWithToken(ContextHelper.getContext().getString(R.string.adjust_callback_registration_unique));
        appBoyEventTrack("Registration", "Registration successful");
    }

    public static void trackFirstStart() {
        appBoyEventTrack("Application", "First launch");
    }

    /**
     * The Braze custom event is logged whatever the value of track_braze. The user attribute set
     * through Accengage depends on that flag.
     */
    public static void trackPolicyAccepted(Context context) {
        appBoyEventTrack("Privacy Updates Accepted", "Privacy Policy");
        Accengage.trackPolicyAccepted(Appboy.getInstance(context).getCurrentUser());
    }

    public static void trackPolicyReviewed(Context context) {
        appBoyEventTrack("Privacy Updates Reviewed", "Privacy Policy");
        Accengage.trackPolicyReviewed(Appboy.getInstance(context).getCurrentUser());
    }

    private static void appBoyEventTrack(String event, String view) {
        AppboyProperties appboyProperties = new AppboyProperties();
        // Each event carries one property, named after the view, whose value is the current time.
        // For example, event Call gets the property "Paid Call initiated" set to now.
        appboyProperties.addProperty(view, new Date(System.currentTimeMillis()));
        Appboy.getInstance(ContextHelper.getContext()).logCustomEvent(event, appboyProperties);
    }

}
