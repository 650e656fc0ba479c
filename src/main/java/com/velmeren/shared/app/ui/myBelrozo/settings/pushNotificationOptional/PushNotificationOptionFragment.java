/*
 * Shows a full-screen prompt that asks the user to opt in to push notifications and records the
 * answer. Once its view exists, it marks the prompt as shown and resets the app-start counter that
 * LocalUser keeps for this prompt. Both buttons pass the choice to enablePushNotifications, which
 * stores it, registers a Firebase token with Appboy on a background thread and sets the Appboy
 * user's subscription, then leave through onBackPressed. Leaving removes the current fragment and
 * then either goes back through the activity's back stack or, when that stack is empty, switches
 * to the expert list tab.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.pushNotificationOptional;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.BottomBarTabs;
import com.velmeren.shared.app.base.GeneralBaseFragment;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.network.AppboyFirebaseInstanceIdService;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.appboy.Appboy;
import com.appboy.enums.NotificationSubscriptionType;
import com.common.android.utils.ContextHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.thecircle.R;

import common.android.utils.analytics.Accengage;
import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import java.util.Objects;

public class PushNotificationOptionFragment extends BaseFragment {

    public static final String TAG = PushNotificationOptionFragment.class.getSimpleName();
    @BindView(R.id.push_notifications_options_title)
    TextView title;
    @BindView(R.id.push_notification_options_description)
    TextView description;
    @BindView(R.id.push_notification_options_description2)
    TextView description2;
    @BindView(R.id.splashscreenLogo)
    ImageView logo;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.no)
    TextView no;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Done at view creation rather than on an answer, so the prompt counts as shown even if
        // the user leaves without tapping either button.
        LocalUser.usePushNotificationsDialogHasBeenShown(true);
        LocalUser.resetAccumulatedAppStartForPushNotifications();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_opt_push_notifications;
    }

    @Override
    public void localize() {
        Localization.localizeWith(title, R.string.push_notifications_options_title);
        Localization.localizeWith(description, R.string.push_notification_options_description);
        Localization.localizeWith(description2, R.string.push_notification_options_description2);
        // The buttons reuse the strings of the rating prompt's rate and rate-later buttons.
        Localization.localizeWith(yes, R.string.appirator_button_rate);
        Localization.localizeWith(no, R.string.appirator_button_rate_later);
    }

    @OnClick(R.id.yes)
    void onYes() {
        enablePushNotifications(true, requireContext());

        onBackPressed();
    }

    @OnClick(R.id.no)
    void onNo() {
        enablePushNotifications(false, requireContext());
        // The counter was already reset in onViewCreated; the refusal path resets it again before
        // leaving.
        LocalUser.resetAccumulatedAppStartForPushNotifications();

        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without an attached activity there is no fragment manager to work with, so the method
        // does nothing.
        if (getLifecycleActivity() == null) {
            return;
        }

        Fragment fragmentCurrent = currentFragment();

        if (fragmentCurrent != null) {
            // The cast requires the current fragment to be a GeneralBaseFragment; any other type
            // throws ClassCastException here.
            remove((GeneralBaseFragment) fragmentCurrent);
        }

        // After the removal, a non-empty back stack is handled by the activity's own back
        // handling; otherwise there is no entry to return to, so the expert list tab is selected
        // instead.
        if (Objects.requireNonNull(getLifecycleActivity()).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Objects.requireNonNull(ContextHelper.getActivity()).onBackPressed();
        } else {
            selectBottomTab(BottomBarTabs.EXPERT_LIST);
        }
    }

    @Override
    public boolean shouldLockMenu() {
        return true;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    private void enablePushNotifications(boolean enable, Context context) {
        // The user's choice is stored in LocalUser before any Appboy or Firebase work starts.
        LocalUser.usePushNotifications(enable);

        new AppboyFirebaseInstanceIdService();

        // The token lookup blocks, so it runs off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // getLifecycleActivity is read on the worker thread; if it returns null, the
                    // getString call throws and the outer catch prints the stack trace.
                    String senderId = getLifecycleActivity().getString(R.string.firebase_sender_id);
                    try {

                        // The token lookup takes the sender id and the "FCM" scope; a failure in
                        // lookup or registration is logged and swallowed, so the stored choice
                        // stays in place even when registration fails.
                        Appboy.getInstance(getLifecycleActivity()).registerAppboyPushMessages(FirebaseInstanceId.getInstance().getToken(senderId, "FCM"));

                    } catch (Exception e) {
                        Log.e(TAG, "Exception while automatically registering Firebase graphQlToken with Appboy.", e);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

        // Runs on the calling thread right after start(), so it does not wait for the token
        // registration to finish.
        Appboy.getInstance(getLifecycleActivity()).getCurrentUser().setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED);

        Accengage.appboySetting(context);
    }

    @Override
    public void setFonts() {
        // The DebugMenu.isViversum flag picks between two font sets; only the first also sets the
        // button text size to 17 scale-independent pixels, so the other branch keeps the size from
        // the layout.
        if (DebugMenu.isViversum()) {
            title.setTypeface(FontCache.MerriWeatherRegular.getFont());
            description.setTypeface(FontCache.OpenSansRegular.getFont());
            description2.setTypeface(FontCache.OpenSansRegular.getFont());
            yes.setTypeface(FontCache.OpenSansMedium.getFont());
            yes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            no.setTypeface(FontCache.OpenSansMedium.getFont());
            no.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        } else {
            title.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            description.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            description2.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            yes.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            no.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        }
    }
}
