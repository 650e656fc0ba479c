/*
 * Shows the e-mail switches for the locally stored user profile and sends each change to
 * EmailSettingsPresenter, which shows the loading indicator, calls the API repository and hides
 * the indicator again through the EmailSettingsView callbacks. The presenter is injected in
 * onCreate and attached in onViewCreated, so injection has to happen first, and onDestroyView
 * detaches it again. The profile is reread from LocalUser in both onViewCreated and onResume. The
 * switches edit the object held in userProfile before sending it whole, so each update carries the
 * current state of all three settings.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import javax.inject.Inject;

import butterknife.BindView;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.common.android.utils.extensions.ViewExtensions;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

/**
 * Lets the user toggle the e-mail settings of the profile.
 */
public class EmailSettingsFragment extends BaseFragment
implements EmailSettingsView
{
    /**
     * Titles, descriptions, switches and the notifications row are bound as required views by
     * EmailSettingsFragment_ViewBinding, so a layout without one of these ids fails at bind time.
     */
    @BindView(R.id.email_settings_title_marketing)
    public TextView textViewTitleMarketing;
    @BindView(R.id.email_settings_title_forward)
    public TextView textViewTitleForward;
    @BindView(R.id.email_settings_title_notifications)
    public TextView textViewTitleNotifications;

    @BindView(R.id.email_settings_description_marketing)
    public TextView textViewDescrMarketing;
    @BindView(R.id.email_settings_description_forward)
    public TextView textViewDescrForward;
    @BindView(R.id.email_settings_description_notifications)
    public TextView textViewDescrNotifications;

    @BindView(R.id.email_settings_marketing_switch)
    public SwitchCompat switchMarketing;
    @BindView(R.id.email_settings_forward_switch)
    public SwitchCompat switchForward;
    @BindView(R.id.email_settings_notifications_switch)
    public SwitchCompat switchNotifications;

    // Notifications layout holder
    @BindView(R.id.email_settings_lyt_notifications)
    public LinearLayoutCompat linearLayoutNotifications;
    // Progress Bar
    @BindView(R.id.email_settings_progress_indicator)
    protected ContentLoadingProgressBar loadingIndicator;

    // Inject Presenter here
    @Inject
    EmailSettingsPresenter mEmailSettingsPresenter;

    // Store user profile here
    private UserProfile userProfile;

    /**
     * The title is looked up through Localization on every call rather than kept in a field.
     */
    @Override
    public String getTitle() {
        return Localization.getString(R.string.menu_email_settings);
    }


    // View cycle used to inject/bind initialization code.
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mEmailSettingsPresenter and the base fragment's injected member; this must run
        // before onViewCreated calls setPresenter, which dereferences the presenter.
        getComponent(ApplicationComponent.class).inject(EmailSettingsFragment.this);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // attach this view to the presenter
        setPresenter();

        // The progress bar is bound as optional, so it may be missing from this fragment's own
        // layout; the activity's view tree is then searched for the same id.
        if (loadingIndicator == null) {
            // Fall back to looking up the progress bar in the activity
            loadingIndicator = requireActivity().findViewById(R.id.email_settings_progress_indicator);
        }
        ViewHelper.colorizeLoadingIndicator(loadingIndicator);
        loadingIndicator.setDrawingCacheEnabled(true);

        // Loads the profile before the first updateUI; if LocalUser returns null, updateUI does
        // nothing and the switches keep their layout defaults.
        userProfile = LocalUser.getUserProfile();
        updateUI();
    }

    private void setPresenter() {
        // Besides storing the view, setView starts a fresh subscription group, so it has to be
        // called before any doUpdate.
        mEmailSettingsPresenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the profile so that values changed while the fragment was paused are shown; on
        // first display this repeats the work already done in onViewCreated.
        userProfile = LocalUser.getUserProfile();
        updateUI();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the views are released stops late API callbacks from reaching the
        // progress bar and unsubscribes requests still running.
        mEmailSettingsPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Update UI to show user current values and preserve new value
     */
    private void updateUI() {
        // Without a profile no switch gets a listener, so toggling them then sends nothing.
        if (userProfile == null) { return; }
        // The notifications setting exists only in Belrozo mode; otherwise its whole row is
        // hidden and its switch gets no listener.
        boolean isBelrozo = DebugMenu.isBelrozo();
        if (isBelrozo) {
            switchNotifications.setChecked(userProfile.getEmailNotificationsBool());
            switchNotifications.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                            // The profile stores these settings as strings, so a checked switch is
                            // written as "yes" and an unchecked one as "no" before the whole
                            // profile is sent.
                            userProfile.setEmailNotifications(isChecked ? "yes" : "no");
                            mEmailSettingsPresenter.doUpdate(userProfile);
                        }
                    }
            );
        } else {
            linearLayoutNotifications.setVisibility(View.GONE);
        }

        // setChecked fires whatever listener is attached to the switch at that moment, so its
        // order relative to the setOnCheckedChangeListener calls decides which of these state
        // changes reach the presenter.
        switchMarketing.setChecked(userProfile.getNewsletterMarketingBool());
        switchForward.setChecked(userProfile.getForwardQMailBool());

        // Each listener overwrites one field of the profile and sends the whole object; for
        // example, turning marketing off sets newsletter marketing to "no" while forward mail and
        // notifications go out with their current values.
        switchMarketing.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        userProfile.setNewsletterMarketing(isChecked ? "yes" : "no");
                        mEmailSettingsPresenter.doUpdate(userProfile);
                    }
                }
        );
        switchForward.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        userProfile.setForwardQMail(isChecked ? "yes" : "no");
                        mEmailSettingsPresenter.doUpdate(userProfile);
                    }
                }
        );
    }

    /**
     * Localize Control Captions
     */
    @Override
    public void localize() {
        // The notifications captions are set even when updateUI has hidden that row.
        textViewTitleMarketing.setText(Localization.getString(R.string.email_settings_newsletter_marketing_title));
        textViewTitleForward.setText(Localization.getString(R.string.email_settings_forward_mail_title));
        textViewTitleNotifications.setText(Localization.getString(R.string.email_settings_email_notifications_title));
        textViewDescrMarketing.setText(Localization.getString(R.string.email_settings_newsletter_marketing_description));
        textViewDescrForward.setText(Localization.getString(R.string.email_settings_forward_mail_description));
        textViewDescrNotifications.setText(Localization.getString(R.string.email_settings_email_notifications_description));
    }

    /**
     * Apply fonts to controls
     */
    @Override
    public void setFonts() {
        // Titles get the bold face and descriptions the regular one.
        textViewTitleMarketing.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        textViewTitleForward.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        textViewTitleNotifications.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        textViewDescrMarketing.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        textViewDescrForward.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        textViewDescrNotifications.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
    }

    @Override
    public void onUpdateProgress() {
        // Called by the presenter just before the request is sent; success and failure both hide
        // the indicator again.
        ViewExtensions.showViews(loadingIndicator);
    }

    @Override
    public void onUpdateSuccess(final UserProfile data) {
        // The returned profile is not stored; userProfile keeps the locally edited values.
        ViewExtensions.hideViews(loadingIndicator);
    }

    @Override
    public void onRegistrationFailed(final Exception e) {
        // A failure only hides the indicator: the switch stays where the user left it and the
        // profile keeps the edited value.
        ViewExtensions.hideViews(loadingIndicator); // reset Progress
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_email_settings;
    }

}
