/*
 * Shows a screen where the user enters an email address to request a password reset, checking the
 * input as it is typed and again on submit. onCreate injects the presenter, and onViewCreated
 * makes this fragment the presenter's view and installs a text watcher. onSubmit passes a valid,
 * trimmed address to the presenter's doForgotPassword. The view callbacks
 * onForgottenPasswordSuccess and onForgottenPasswordFailed show dialogs and record analytics
 * events. On success, the dialog's OK button puts the entered username into the login fragment's
 * arguments, pops the back stack and shows the modal login. onDestroyView detaches the watcher and
 * calls the presenter's onDestroy.
 */
package com.velmeren.shared.app.ui.forgotPassword;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.Settings;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.ForgottenPasswordResponse;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.presenters.ForgotPasswordPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.helper.TextViewIconHelper;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerFragment;
import com.velmeren.shared.app.views.ForgotPasswordView;
import com.common.android.utils.extensions.DeviceExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import javax.inject.Inject;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.components.CustomDialog;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {

    @BindView(R.id.forgotTitle)
    TextView forgotTitle;
    @BindView(R.id.forgotInputField)
    EditText forgotInputField;
    @BindView(R.id.forgotInputFieldLayout)
    TextInputLayout forgotInputFieldLayout;
    @BindView(R.id.forgotDescription)
    TextView descriptionText;
    @BindView(R.id.forgotSendButton)
    Button submitButton;
    @BindView(R.id.forgotToolbarCloseButton)
    ImageButton toolbarCloseButton;
    @BindView(R.id.forgotInputFieldErrorIcon)
    ImageButton infoButtonError;
    @BindView(R.id.forgotInputFieldErrorText)
    TextView forgotInputFieldErrorText;
    @BindView(R.id.forgotRegisterTitle)
    TextView forgotRegisterTitle;
    @BindView(R.id.forgotRegisterLink)
    TextView forgotRegisterLink;

    /**
     * Set in onCreate, so it is present before onViewCreated calls setPresenter.
     */
    @Inject
    ForgotPasswordPresenter mForgotPasswordPresenter;

    /**
     * Kept so onDestroyView can remove the same watcher instance that onViewCreated added.
     */
    private TextWatcher mTextWatcher;

    @Override
    protected int getLayout() {
        return R.layout.fragment_forgot_password;
    }

    public static ForgotPasswordFragment getInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before the view exists, so mForgotPasswordPresenter is already set
        // when onViewCreated uses it.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the arguments carry registration=true, an alert with the
            // registration_known_user text is shown without a cancel button. The callback given to
            // the dialog copies registration_email (empty if absent) into the input field, and the
            // null check covers the field being cleared before that callback runs.
            if (bundle.getBoolean("registration", false)) {
                CustomDialog customDialog = DialogFactory.createAlertDialog(Localization.getString(R.string.registration_known_user), null, () -> {
                    if (forgotInputField != null)
                        forgotInputField.setText(bundle.getString("registration_email", ""));
                });
                customDialog.setCancelButtonVisibility(false);
                customDialog.show();
            }
        }

        // Pairs this fragment with the presenter before any click can reach onSubmit; the matching
        // presenter onDestroy call is in onDestroyView.
        setPresenter();

        // The watcher re-checks the text after every edit and updates the error icon, tint,
        // message and the send button's enabled state together.
        mTextWatcher = createTextWatcher(forgotInputField);
        forgotInputField.addTextChangedListener(mTextWatcher);

        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_ForgotPassword));

    }

    @Override
    public String getScreenName() {
        return requireContext().getString(R.string.gA_Screen_Name_Forgot_Password);
    }

    @Override
    public void onDestroyView() {
        // remove listeners an presenters
        forgotInputField.removeTextChangedListener(mTextWatcher);
        // Called after the watcher is removed, so no further edits reach the presenter's view
        // during teardown.
        mForgotPasswordPresenter.onDestroy();
        // Show the toolbar again when leaving this screen
        if (getDummyDrawer() != null)
            getDummyDrawer().showToolBar(true);
        super.onDestroyView();
    }

    private void setPresenter() {
        mForgotPasswordPresenter.setView(this);
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.forgot_title);
    }

    @OnClick(R.id.forgotSendButton)
    void onSubmit() {
        if (forgotInputField != null) {
            DeviceExtensions.hideKeyboard(forgotInputField);
            // Trimmed so that stray leading or trailing spaces do not fail the pattern check; the
            // presenter also receives the trimmed form.
            final String email = forgotInputField.getText().toString().trim();

            if (isValidEmail(email) == false) {
                TextViewIconHelper.setInvalidIntrinsicIcon(forgotInputField, forgotInputFieldLayout);

                // An empty field gets the generic error_enter_valid_email text. A non-empty
                // invalid entry gets error_registration_mail_invalid with every "%s" replaced by
                // the text, so typing "abc" shows that message with "abc" in place of "%s".
                String errorMessage = TextUtils.isEmpty(email) ? Localization.getString(R.string.error_enter_valid_email) : Localization.getString(R.string.error_registration_mail_invalid).replace("%s", email);
                CustomDialog customDialog = DialogFactory.createErrorDialog(errorMessage);
                customDialog.show();
            } else {
                TextViewIconHelper.setValidIntrinsicIcon(forgotInputField, forgotInputFieldLayout);

                // Only a non-empty string that matches Patterns.EMAIL_ADDRESS reaches the
                // presenter.
                mForgotPasswordPresenter.doForgotPassword(email);
            }
        }
    }

    @OnClick(R.id.forgotRegisterLink)
    void forgotRegisterLinkClick() {
        // Opens registration with the current expert, its listing number, the username that
        // Settings.KnownUser derives from the input field and an empty password. It is added to
        // the back stack, so pressing back returns here.
        RegistrationViewPagerFragment fragmentRegisterPager = new RegistrationViewPagerFragment();
        fragmentRegisterPager.goToDetail(false);
        fragmentRegisterPager.setExpert(LocalUser.currentExpert);
        fragmentRegisterPager.setListingNo(LocalUser.currentExpertListingNo);
        fragmentRegisterPager.setPreLogin(Settings.KnownUser.getUserName(forgotInputField));
        fragmentRegisterPager.setPrePassword("");

        changeFragmentByAddingToBackstack(requireActivity(), fragmentRegisterPager);
    }

    @OnClick(R.id.forgotToolbarCloseButton)
    void toolbarCloseButtonClick() {
        onBackPressed();
    }

    @Override
    public void localize() {
        // Every visible text comes from Localization rather than from layout strings, so this must
        // run for the screen to show any labels.
        forgotTitle.setHint(Localization.getString(R.string.forgot_title));
        descriptionText.setText(Localization.getString(R.string.forgot_email_description));
        forgotInputFieldLayout.setHint(Localization.getString(R.string.forgot_textfield_hint_mail));
        forgotInputFieldErrorText.setText(Localization.getString(R.string.error_enter_valid_email));
        submitButton.setText(Localization.getString(R.string.forgot_button_title_send));

        forgotRegisterTitle.setText(Localization.getString(R.string.forgot_password_register_hint));
        forgotRegisterLink.setText(Localization.getString(R.string.register_cta_button_title));
    }

    @Override
    public void setFonts() {
        forgotTitle.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        descriptionText.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        forgotInputField.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        forgotInputFieldErrorText.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        submitButton.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        forgotRegisterTitle.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        forgotRegisterLink.setTypeface(FontCache.AutoSelectedFontBold.getFont());
    }

    /**
     * The input field is the only view whose loss of focus hides the keyboard.
     */
    @Override
    protected View[] viewsThatHideKeyboardWhenLostFocus() {
        return new View[]{forgotInputField};
    }

    @Override
    public void onForgottenPasswordSuccess(ForgottenPasswordResponse forgottenPasswordResponse) {

        String messageText = forgottenPasswordResponse.getDisplayText();

        // The server key password_forgotten.no_valid_parameter, matched without regard to case, is
        // swapped for its localized text; any other non-empty display text is shown as received.
        if (!TextUtils.isEmpty(messageText) && messageText.equalsIgnoreCase("password_forgotten.no_valid_parameter")) {
            messageText = Localization.getString(R.string.password_forgotten_no_valid_parameter);
        }

        // An error field wins over a success field. If both are empty, no dialog is shown and
        // nothing is tracked.
        if (!TextUtils.isEmpty(forgottenPasswordResponse.getError())) {
            EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Forgot_Password), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Failed), getString(R.string.gA_Label_Request_Forgot_Password));
            // Falls back to the localized no-valid-parameter text when the response carries no
            // display text.
            CustomDialog customDialog = DialogFactory.createErrorDialog(TextUtils.isEmpty(messageText) ? Localization.getString(R.string.password_forgotten_no_valid_parameter) : messageText);
            customDialog.show();
        } else if (!TextUtils.isEmpty(forgottenPasswordResponse.getSuccess())) {

            EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Forgot_Password), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Success), getString(R.string.gA_Label_Request_Forgot_Password));

            // Without display text, the localized forgot_password_success_title is used as the
            // message.
            CustomDialog customDialog = DialogFactory.createSuccessDialog(TextUtils.isEmpty(messageText) ? Localization.getString(R.string.forgot_password_success_title) : messageText, null);
            customDialog.setOkClickListener(view -> {
                customDialog.dismiss();
                // With no attached activity, the login fragment is not updated and the back stack
                // is not popped, but the modal login is still shown.
                if (getLifecycleActivity() != null) {
                    // Assumes the host is a GeneralBaseActivity; any other host makes this cast
                    // throw ClassCastException.
                    GeneralBaseActivity activity = (GeneralBaseActivity) getLifecycleActivity();
                    final Fragment fragment = activity.getLogInFragment();

                    // Existing arguments are reused, so only the username key is added or
                    // overwritten.
                    Bundle bundle = fragment.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    if (forgotInputField != null)
                        bundle.putString("username", forgotInputField.getText().toString());
                    fragment.setArguments(bundle);
                    popupBackStack();
                }
                FragmentProvider.showModalLogin(null);
            });
            customDialog.show();
        }
    }

    @Override
    public void onForgottenPasswordFailed(Exception e) {
        String message = e.getMessage();
        e.printStackTrace();
        // The exception is passed on to Extensions.toCrashlyticsAndLogout before the failure is
        // tracked and shown.
        Extensions.toCrashlyticsAndLogout(e);
        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Forgot_Password), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Failed), getString(R.string.gA_Label_Request_Forgot_Password));
        // Always shows the generic localized text, never the exception's message.
        CustomDialog customDialog = DialogFactory.createErrorDialog(Localization.getString(R.string.password_forgotten_no_valid_parameter));
        customDialog.show();
    }

    private TextWatcher createTextWatcher(final EditText editText) {
        return new TextWatcher() {
            // Only afterTextChanged does any work; the other two callbacks are required by the
            // interface.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // A null result means the text is valid, and the same value drives both the
                // field's error display and the button, so the two stay in step.
                String errorMessage = checkEditText(editText);
                handleErrorForInputField(errorMessage);
                handleSendButton(errorMessage);
            }
        };
    }

    private void handleSendButton(String errorMessage) {
        // The button stays disabled while any error message exists.
        submitButton.setEnabled(errorMessage == null);
    }

    private void handleErrorForInputField(String errorMessage) {
        if (forgotInputField == null) {
            return;
        }
        // INVISIBLE keeps the icon's space in the layout, so the field does not shift when an
        // error appears.
        infoButtonError.setVisibility(errorMessage == null ? ImageButton.INVISIBLE : ImageButton.VISIBLE);
        // Tints the field with shade1 when valid and with error otherwise.
        forgotInputField.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), errorMessage == null ? R.color.shade1 : R.color.error)));
        // A null message clears the error text.
        forgotInputFieldErrorText.setText(errorMessage);
        forgotInputFieldLayout.setBackground(null);
    }

    private String checkEditText(TextView textView) {
        if (textView == null) {
            // View might be destroyed
            return null;
        }
        final String value = textView.getText().toString().trim();
        // Empty text uses the layout's hint as the field name; for example, a hint of "Email" is
        // formatted into error_registration_field_empty. If the layout has no hint, empty text
        // falls through to the email check below and gets the invalid-mail message formatted with
        // "".
        if (value.length() == 0 && forgotInputFieldLayout.getHint() != null) {
            return String.format(Localization.getString(R.string.error_registration_field_empty), forgotInputFieldLayout.getHint().toString());
        } else if (textView.getId() == R.id.forgotInputField) {
            if (isValidEmail(value) == false) {
                return String.format(Localization.getString(R.string.error_registration_mail_invalid), value);
            }
        }
        return null;
    }

    public boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the pattern runs.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
