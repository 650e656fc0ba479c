/*
 * Runs a multi-page registration wizard inside a non-swipable ViewPager. Step pages post PREV and
 * NEXT events on an RxBus. While resumed, this fragment merges each step's data into mNewUser,
 * moves the pager and resizes a progress bar. The step at index 1 starts a login with the entered
 * credentials, and the last step submits the form through RegistrationPresenter. The presenter
 * reports back through the RegistrationView callbacks, which show dialogs, jump to the page of a
 * server-side field error, or sign the new user in and leave the wizard. A static listOfPages
 * array of per-page completion flags, shared by all instances, pulls the pager back whenever it
 * passes the first incomplete page. mRegistrationPresenter and mEventBus are used unchecked in
 * onViewCreated and onResume, so they must be set before then.
 */
package com.velmeren.shared.app.ui.registration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.BottomBarTabs;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.network.exceptions.GenericException;
import com.velmeren.shared.app.network.exceptions.RegistrationException;
import com.velmeren.shared.app.presenters.RegistrationPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.forgotPassword.ForgotPasswordFragment;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.login.Session;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.registration.pages.BaseStepFragment;
import com.velmeren.shared.app.ui.registration.pages.StepAreaFragment;
import com.velmeren.shared.app.ui.registration.pages.StepBirthdateFragment;
import com.velmeren.shared.app.ui.registration.pages.StepCountryFragment;
import com.velmeren.shared.app.ui.registration.pages.StepEmailFragment;
import com.velmeren.shared.app.ui.registration.pages.StepGenderFragment;
import com.velmeren.shared.app.ui.registration.pages.StepNameFragment;
import com.velmeren.shared.app.ui.registration.pages.StepPasswordFragment;
import com.velmeren.shared.app.ui.registration.pages.StepPhoneFragment;
import com.velmeren.shared.app.ui.registration.pages.StepStreetFragment;
import com.velmeren.shared.app.validation.errors.ValidationErrorMessage;
import com.velmeren.shared.app.validation.errors.ValidationErrors;
import com.velmeren.shared.app.views.RegistrationView;
import com.airbnb.lottie.LottieAnimationView;
import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.thecircle.R;

import common.android.utils.analytics.Accengage;
import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.ImageExtensions;
import common.android.utils.ui.NonSwipableViewPager;
import common.android.utils.ui.components.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class RegistrationViewPagerBaseFragment extends BaseFragment implements RegistrationView {

    /**
     * Completion flag per wizard page, indexed by page position and shared by every instance
     * because it is static. getCurrPageIndex and getLastPageIndex unbox each entry while counting
     * leading true values, so the array must hold no null. updateProgressBar also copies it into
     * the NewUser cache.
     */
    public static Boolean[] listOfPages;

    @BindView(R.id.back_button)
    ImageView backButton;

    /**
     * Hosts the step pages. Every programmatic move in this class sets scrollSpeed as the scroll
     * duration factor before calling setCurrentItem, and setPagingEnabled is switched off and on
     * around the login after registration.
     */
    @BindView(R.id.steps_viewpager)
    public NonSwipableViewPager mStepContentViewPager;
    /**
     * Hidden in onViewCreated; getCurrentPageNo still reads its selected position.
     */
    @BindView(R.id.steps_tab_layout)
    public TabLayout mStepsTabLyt;
    @BindView(R.id.expert_call_title_expert)
    TextView title;

    @BindView(R.id.expert_call_name)
    TextView subtitle;

    /**
     * Shown when a registration request starts; hidden again on registration or login failure.
     */
    @BindView(R.id.progress_indicator)
    protected ProgressBar loadingIndicator;

    /**
     * updateProgressBar resizes this bar to show progress, with a fixed height of 7 dp.
     */
    @BindView(R.id.progress_bar_active)
    LinearLayoutCompat progressBar;

    @BindView(R.id.expert_header)
    LinearLayoutCompat headerLayout;

    @BindView(R.id.progress_bar_lyt)
    LinearLayoutCompat progressBarLayout;


    @BindView(R.id.expertImage)
    ImageView expertImageView;

    /**
     * Played once on registration success; it then hides itself, as set up in showAnimation.
     */
    @BindView(R.id.lottieContainerTop)
    LottieAnimationView animationView;

    /**
     * Bundle keys for the credentials handed to LoginFragment when the login after registration
     * fails.
     */
    public static final String PASSWORD = "password";
    public static final String USERNAME = "username";
    /**
     * Label sent with the analytics event for that failed login.
     */
    private static final String LOGIN_FAILED_AFTER_REGISTRATION = "LOGIN_FAILED_AFTER_REGISTRATION";

    /**
     * Used without a null check from onViewCreated onward, so it must be assigned before the view
     * is created.
     */
    public RegistrationPresenter mRegistrationPresenter;
    /**
     * Profile from the last successful login. onSaveProcessFinished puts it in the session; it
     * stays null if no login succeeded in this instance.
     */
    private UserProfile mUserProfile;
    /**
     * Accumulates the data of each step through NewUser.updateNewUserWith. getUserName and
     * getPassword read its account details, and onPageSelected may replace it with the cached
     * NewUser.
     */
    public NewUser mNewUser = new NewUser();
    protected IContextProvider contextProvider;

    protected RegistrationViewModel regViewModel;

    private static final String TAG = RegistrationViewPagerBaseFragment.class.getSimpleName();
    /**
     * Last server registration error. It is static, so it outlives this instance;
     * updateIconsByServerResponse sets or clears it and onRegistrationSuccess clears it.
     */
    private static RegistrationError registrationError;
    /**
     * Subscription created in onResume and disposed in onPause.
     */
    private Disposable mBusDisposable;
    /**
     * listingNo and expert are set from outside and passed to the call screen in goExpert.
     */
    private String listingNo;
    /**
     * Chooses the target of goExpert: the detail page when true, the expert list otherwise. It is
     * static, so a value set through goToDetail on one instance applies to all.
     */
    protected static boolean isGoToDetail = false;
    private ContentItemForDetails expert;
    /**
     * Source of PREV_CLICKED and NEXT_CLICKED events; it must be set before onResume, where
     * subscribeBus reads it.
     */
    RxBus mEventBus;

    /**
     * Factor passed to setScrollDurationFactor before each programmatic page change, to slow the
     * scroll animation.
     */
    private final double scrollSpeed = 3.3;

    /**
     * Registers this fragment as the presenter's view so callbacks such as onRegistrationSuccess
     * and onLoginFailed reach it.
     */
    private void setPresenter() {
        mRegistrationPresenter.setView(this);
    }




    @Override
    protected int getLayout() {
        return R.layout.fragment_registration_wizard;
    }


    /**
     * Writes the static flag, so the choice affects every instance.
     */
    public void goToDetail(boolean goToDetail) {
        RegistrationViewPagerBaseFragment.isGoToDetail = goToDetail;
    }

    @Override
    public void localize() {

    }

    public void setExpert(ContentItemForDetails expert) {
        this.expert = expert;
    }

    public void setListingNo(String listingNo) {
        this.listingNo = listingNo;
    }

    @Override
    public void setFonts() {
        title.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        subtitle.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent on every fragment creation, so recreating the fragment sends it again.
        EventTracker.getInstance().trackFirebaseEvent("registration_started", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Register));
        // Must run before any presenter callback can arrive.
        setPresenter();
        // The step tabs stay hidden; progressBarLayout shows the progress instead.
        mStepsTabLyt.setVisibility(View.GONE);
        // Raises the root view's elevation so it draws above sibling views.
        ViewCompat.setTranslationZ(getView(), 100);
        ViewHelper.colorizeLoadingIndicator(loadingIndicator);
        loadingIndicator.setDrawingCacheEnabled(true);
        progressBarLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> goToPrev());
        // Only when hosted by MainActivity: hides the drawer's notification icon and whitens the
        // nav bar. onDestroyView resets the nav bar.
        if(getLifecycleActivity() instanceof MainActivity){
            DummyDrawer dummyDrawer = ((MainActivity)getLifecycleActivity()).getDummyDrawer();
            if(dummyDrawer!=null) {
                dummyDrawer.showNotificationAllIcon(false);
                dummyDrawer.navBarSetWhite();
            }
        }


        // Converts 5 dp to pixels, rounding to nearest. At density 2.0 this is 5*2+0.5 = 10.5,
        // truncated to 10 px; at 2.75 it is 14.25, so 14 px. The result becomes the pager's top
        // padding.
        int dps = 5;
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = (int) (dps * scale + 0.5f);
        mStepContentViewPager.setPadding(0,pixels,0,0);
        // Adds the touch listener that starts a login when the user drags left on the password
        // step.
        createSwipeSideDetection();
    }

    @Override
    public boolean shouldLockMenu() {
        return true;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Reports an abandoned registration whenever the view is torn down before the presenter
        // saw a successful registration.
        if (!mRegistrationPresenter.isRegistrationSuccessful()) {
            EventTracker.getInstance().trackFirebaseEvent("registration_incomplete", null);
        }
        // Releases the presenter first, then runs the base teardown, then undoes the nav bar
        // styling set in onViewCreated.
        mRegistrationPresenter.onDestroy();
        super.onDestroyView();
        if(getLifecycleActivity() instanceof MainActivity){
            DummyDrawer dummyDrawer = ((MainActivity)getLifecycleActivity()).getDummyDrawer();
            if(dummyDrawer!=null)
                dummyDrawer.navBarReset();
        }

    }

    /**
     * Shows the loading indicator, builds the user from the subclass form and sends it. If the
     * form yields null, no request is sent and the indicator stays visible. Touch blocking is
     * lifted in the failure callback or once the success dialog appears.
     */
    private void registerUser() {
        ViewExtensions.showViews(new View[]{loadingIndicator});
        final NewUser user = createNewUserByRegisterForm();
        if (user != null) {
            blockScreenAgainstUserActions(true);
            mRegistrationPresenter.doRegister(user);
        }
    }

    /**
     * Plays the success animation and clears the stored server error and the cached form. After
     * 500 ms on the main thread it shows a success dialog. Confirming the dialog stores the
     * credentials, starts the login that ends in onLoginSuccess or onLoginFailed, and sends the
     * success analytics.
     */
    @Override
    public void onRegistrationSuccess(NewUser user, VelmerenModel answer) {
        EventTracker.getInstance().trackFirebaseEvent("registration_completed", null);

        showAnimation();
        registrationError = null;
        AdjustHelper.trackRegistration();
        cleanRegistrationCach();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            final CustomDialog customDialog = DialogFactory.createSuccessDialog(
                    Localization.getString(R.string.register_success_title), null);
            customDialog.setOkClickListener(view -> {
                // The dialog can outlive the view, so the click is ignored once the fragment is
                // detached or the pager field is null.
                if (!isAdded() || mStepContentViewPager == null) {
                    return;
                }
                blockScreenAgainstUserActions(true);
                // Stops paging while the login runs; onLoginFailed enables it again.
                mStepContentViewPager.setPagingEnabled(false);

                customDialog.dismiss();
                LocalUser.setUser(user.getEmail(), user.getPassword());

                loginUser();

                trackRegistrationSuccess(user);

                AdjustHelper.trackPolicyReviewed(requireContext());
                AdjustHelper.trackPolicyAccepted(requireContext());

                blockScreenAgainstUserActions(false);
            }).show();
            // Unblocks the screen as soon as the dialog is shown, before the user confirms it.
            blockScreenAgainstUserActions(false);
        }, 500);

    }

    /**
     * Drops the cached NewUser and page flags so a later wizard starts empty.
     */
    private void cleanRegistrationCach() {
        NewUser.setCachedNewUser(null);
        NewUser.setCachedListOfPages(null);
    }

    /**
     * Tracks, logs and reports the failure, hides the indicator and shows an error dialog. Any
     * exception whose cause is not a RegistrationException shows its own message, or a default
     * dialog when that message is null.
     */
    @Override
    public void onRegistrationFailed(Exception ex) {
        trackRegistrationFailure();
        ex.printStackTrace();
        Extensions.toCrashlyticsAndLogout(ex);
        ViewExtensions.hideViewsCompletely(new View[]{loadingIndicator});
        // Only a RegistrationException cause jumps to the page with the bad field.
        if (ex.getCause() instanceof RegistrationException) {
            // This local shadows the static registrationError field.
            final RegistrationError registrationError =
                    ((RegistrationException) ex.getCause()).getError();

            // getErrorMessage returns an empty string for a null error, so the dialog can be
            // blank.
            DialogFactory.createErrorDialog(getErrorMessage(ex, registrationError)).show();

            // Stores the error statically and animates the pager to the page of the first failing
            // field.
            updateIconsByServerResponse(registrationError);

            blockScreenAgainstUserActions(false);

        } else {
            (ex.getMessage() != null ? DialogFactory.createErrorDialog(ex.getMessage()) : DialogFactory.createErrorDialog()).show();

            blockScreenAgainstUserActions(false);
        }
    }

    /**
     * Saves the profile and the entered credentials to the session. A birthdate entered in the
     * form, as epoch milliseconds, overrides the profile's. From the street step the user goes
     * straight to the expert list. From any other step a dialog confirms auto-login first, and
     * only its confirmation clears the registration cache.
     */
    @Override
    public void onLoginSuccess(UserProfile user) {
        LocalUser.setUserProfile(user);
        final String username = getUserName();
        final String password = getPassword();
        final NewUser newUserCached = createNewUserByRegisterForm();

        if (newUserCached.getDateOfBirth() != null) {
            user.setBirthdate(newUserCached.getDateOfBirth().getTime());
        }
        mUserProfile = user;
        Session.instance.saveUser(username, password, user);
        Accengage.trackLogin(Appboy.getInstance(requireContext()).getCurrentUser());

        if (getCurrentViewPagerPage() instanceof StepStreetFragment) {
            selectBottomTab(BottomBarTabs.EXPERT_LIST);
        } else {
            // The dialog needs a live activity, so a detached fragment stops here.
            if (!isAdded()) {
                return;
            }
            DialogFactory.createSuccessDialog(
                    Localization.getString(R.string.registration_autologin_msg),
                    "",
                    (GeneralBaseActivity) requireActivity(),
                    () -> {
                        cleanRegistrationCach();
                        selectBottomTab(BottomBarTabs.EXPERT_LIST);
                    }
            ).show();
        }
    }


    /**
     * Reached when a login started from the wizard fails. If the cause is a GenericException whose
     * error message lacks lowercase "error" or contains "Error", it toasts the exception message
     * with quotes stripped and opens LoginFragment prefilled with the entered credentials. Then,
     * on the password or phone step, it either offers password recovery or moves the wizard on.
     */
    @Override
    public void onLoginFailed(Exception ex) {
        ex.printStackTrace();
        Extensions.toCrashlyticsAndLogout(ex);

        if(ex.getCause() instanceof GenericException){
            com.velmeren.shared.app.model.errors.Error error = ((GenericException) ex.getCause()).getError();
            if (!error.getErrorMessage().contains("error") || error.getErrorMessage().contains("Error")) {
                if (ex.getMessage() != null) {
                    Logger.toast(ex.getMessage().replaceAll("\"", ""));
                }
                LoginFragment loginFragment = new LoginFragment();
                Bundle loginBundle = new Bundle();
                loginBundle.putString(USERNAME, getUserName());
                loginBundle.putString(PASSWORD, getPassword());
                loginFragment.setArguments(loginBundle);

                EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Login), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Failed), LOGIN_FAILED_AFTER_REGISTRATION);
                changeFragment(requireActivity(), loginFragment);
            }
        }

        ViewExtensions.hideViewsCompletely(new View[]{loadingIndicator});
        // Re-enables the paging that the success dialog's confirmation disabled.
        mStepContentViewPager.setPagingEnabled(true);
        BaseStepFragment step = getCurrentViewPagerPage();
        if (step instanceof StepPasswordFragment) {
            step.enableNextButton(true);
        }
        if (step instanceof StepPasswordFragment || step instanceof StepPhoneFragment) {
            // Reads the last validation error from the shared view model; the cast expects a
            // ValidationErrorMessage or null.
            final ValidationErrorMessage lastEValid = (ValidationErrorMessage) sharedViewModel.getRegistrationErrorLiveData().getValue();
            // ERROR10013 leads to a question dialog whose confirmation opens
            // ForgotPasswordFragment with the registration flag and the entered email.
            if (lastEValid != null && lastEValid.getErrors().equals(ValidationErrors.ERROR10013)) {
                BaseFragment forgotPasswordFrag = ForgotPasswordFragment.getInstance();


                Bundle forgotPassArg = new Bundle();
                forgotPassArg.putBoolean("registration", true);
                forgotPassArg.putString("registration_email", mNewUser.accountDetails.email);
                forgotPasswordFrag.setArguments(forgotPassArg);
                if (isAdded()) {
                    DialogFactory.createAlertDialog(
                            Localization.getString(R.string.register_email_question),
                            null,
                            () -> changeFragment(requireActivity(), forgotPasswordFrag),
                            (GeneralBaseActivity) requireActivity()
                    ).show();
                }
            } else {

                // Any other or missing validation error lets the wizard move on from the current
                // page.
                step.enableNextButton(true);

                NewUser.StepData data = new NewUser.StepData();
                // The password step is done: the wizard goes on to the page after it.
                data.stepNo = mStepContentViewPager.getCurrentItem();

                // With stepNo equal to the current item, goToNextContinue moves to the next page,
                // or submits the registration when this is the last page.
                goToNextContinue(data);
            }
        }


    }

    /**
     * Asks the adapter for the page object at the current position and casts it to
     * BaseStepFragment. It returns null when no adapter is set, and callers' instanceof checks are
     * false for null.
     */
    protected BaseStepFragment getCurrentViewPagerPage() {
        if (mStepContentViewPager.getAdapter() == null) {
            return null;
        }
        return ((BaseStepFragment) mStepContentViewPager.getAdapter().instantiateItem(
                mStepContentViewPager, mStepContentViewPager.getCurrentItem()));
    }

    @Override
    public void onExpertDetailsLoaded(ContentItemForDetails contentItemForDetails) {

        // Without a photo the header image is left unchanged.
        if(contentItemForDetails.getPhoto()!=null) {
            updateExpertImage(contentItemForDetails);
        }
    }

    @Override
    public void onExpertDetailsFailedToLoad(final Exception ex) {

    }

    /**
     * Handles the outcome of a save request. Success and failures without a resolution finish at
     * once. A resolvable failure starts the resolution with request code 1002, and
     * onActivityResult finishes the process for that code whatever the result. If the resolution
     * cannot be sent, it also finishes.
     */
    public void onSaveResult(Result result) {
        final Status status = result.getStatus();
        if (status.isSuccess()) {
            Logger.d(TAG, "SAVE: OK");
            onSaveProcessFinished();
        } else {
            if (status.hasResolution()) {
                try {
                    status.startResolutionForResult(getLifecycleActivity(), 1002);
                } catch (IntentSender.SendIntentException exception) {
                    Logger.e(TAG, "STATUS: Failed to send resolution.");
                    onSaveProcessFinished();
                }
            } else {
                Logger.e(TAG, "Save failed");
                onSaveProcessFinished();
            }
        }
    }

    /**
     * Does nothing unless the fragment is visible. Otherwise it sets the session user from the
     * entered credentials and the profile kept from onLoginSuccess, then leaves the wizard.
     */
    private void onSaveProcessFinished() {
        if (!isVisible) {
            return;
        }

        final String login = getUserName();
        final String password = getPassword();

        Session.instance.setCurrentUser(login, password, mUserProfile);
        leaveRegistration();
    }

    @Override
    public String getScreenName() {
        return getContext().getString(R.string.gA_Screen_Name_Registration);
    }

    /**
     * Sends a success event, a button-press event, and the new user's first name, last name and
     * email to the analytics helpers.
     */
    public void trackRegistrationSuccess(NewUser user) {
        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Registration),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Success),
                getString(R.string.gA_Label_Register_CTA)
        );
        AdjustHelper.trackEvent(getString(R.string.registrationFragmentRegisterButtonPressed));
        AppboyUser appboyUser = Appboy.getInstance(requireContext()).getCurrentUser();
        Accengage.trackRegister(user.getAccountOwnerFirstName(), user.getAccountOwnerLastName(), user.getEmail(), appboyUser);
    }

    /**
     * Counterpart of trackRegistrationSuccess, called from onRegistrationFailed.
     */
    public void trackRegistrationFailure() {
        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Registration),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Failed),
                getString(R.string.gA_Label_Register_CTA)
        );
    }

    /**
     * Builds the user to submit from the form state. A null result stops registerUser before any
     * request. onLoginSuccess also calls it and reads its date of birth.
     */
    public abstract NewUser createNewUserByRegisterForm();

    /**
     * Logs in with the credentials held in mNewUser, sending empty strings for any that are
     * missing.
     */
    private void loginUser() {
        final String username = getUserName();
        final String password = getPassword();
        mRegistrationPresenter.login(username, password);

    }

    /**
     * Falls back to an empty string when the user, its account details or the password is null.
     */
    private String getPassword() {
        if (mNewUser != null && mNewUser.accountDetails != null && mNewUser.accountDetails.passWord != null)
            return mNewUser.accountDetails.passWord;
        else
            return "";
    }

    /**
     * Same fallback as getPassword, for the email used as user name.
     */
    private String getUserName() {
        if (mNewUser != null && mNewUser.accountDetails != null && mNewUser.accountDetails.email != null)
            return mNewUser.accountDetails.email;
        else
            return "";
    }


    /**
     * Picks one message in a fixed priority: the first non-empty field error wins, from email and
     * password through names, address and country to phone and date of birth. Example: errors on
     * both password and city return the password text. With no field error it returns the
     * exception message; with a null error or exception it returns an empty string.
     */
    private String getErrorMessage(Exception ex, RegistrationError registrationError) {
        if (registrationError == null || ex == null) {
            return "";
        }


        if (!TextUtils.isEmpty(registrationError.getErrorEmail())) {
            return registrationError.getErrorEmail();
        } else if (!TextUtils.isEmpty(registrationError.getErrorPassword())) {
            return registrationError.getErrorPassword();
        } else if (!TextUtils.isEmpty(registrationError.getErrorPasswordRetyped())) {
            return registrationError.getErrorPasswordRetyped();
        } else if (!TextUtils.isEmpty(registrationError.getErrorSalutation())) {
            return registrationError.getErrorSalutation();
        } else if (!TextUtils.isEmpty(registrationError.getErrorFirstName())) {
            return registrationError.getErrorFirstName();
        } else if (!TextUtils.isEmpty(registrationError.getErrorLastName())) {
            return registrationError.getErrorLastName();
        } else if (!TextUtils.isEmpty(registrationError.getErrorStreet())) {
            return registrationError.getErrorStreet();
        } else if (!TextUtils.isEmpty(registrationError.getErrorHnr())) {
            return registrationError.getErrorHnr();
        } else if (!TextUtils.isEmpty(registrationError.getErrorZip())) {
            return registrationError.getErrorZip();
        } else if (!TextUtils.isEmpty(registrationError.getErrorCity())) {
            return registrationError.getErrorCity();
        } else if (!TextUtils.isEmpty(registrationError.getErrorCountry())) {
            return registrationError.getErrorCountry();
        } else if (!TextUtils.isEmpty(registrationError.getErrorPhoneHomeNumber())) {
            return registrationError.getErrorPhoneHomeNumber();
        } else if (!TextUtils.isEmpty(registrationError.getErrorPhoneNumber())) {
            // The phone number's own error text is replaced by a localized message.
            return Extensions.localization(this, R.string.errorPhoneForeign);
        } else if (!TextUtils.isEmpty(registrationError.getErrorDateOfBirth())) {
            // A date-of-birth message containing the localized start string is swapped for the
            // localized replacement; other messages pass through.
            if (registrationError.getErrorDateOfBirth().contains(Localization.getString(R.string.registration_error_date_of_birth_start_string))) {
                return Localization.getString(R.string.registration_error_date_of_birth_replace_string);
            }
            return registrationError.getErrorDateOfBirth();
        } else {
            return ex.getMessage();
        }
    }

    /**
     * Clears the stored error first, so a null argument leaves none. Otherwise it stores the error
     * and picks the page of the first matching field group, in the order email, password, gender,
     * name, street, area, country, phone, birth date. Example: zip and date-of-birth errors
     * together select the area page. With no matching field the index stays 0.
     */
    private void updateIconsByServerResponse(final RegistrationError registrationError) {
        RegistrationViewPagerBaseFragment.registrationError = null;

        if (registrationError == null) {
            return;
        }

        RegistrationViewPagerBaseFragment.registrationError = registrationError;

        int pageIndex = 0;

        if (!TextUtils.isEmpty(registrationError.getErrorEmail())) {
            pageIndex = StepEmailFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorPassword()) ||
                !TextUtils.isEmpty(registrationError.getErrorPasswordRetyped())) {
            pageIndex = StepPasswordFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorSalutation())) {
            pageIndex = StepGenderFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorFirstName()) ||
                !TextUtils.isEmpty(registrationError.getErrorLastName())) {
            pageIndex = StepNameFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorStreet()) ||
                !TextUtils.isEmpty(registrationError.getErrorHnr())) {
            pageIndex = StepStreetFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorZip()) ||
                !TextUtils.isEmpty(registrationError.getErrorCity())) {
            pageIndex = StepAreaFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorCountry())) {
            pageIndex = StepCountryFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorCoopPhoneOutboundMarketing()) ||
                !TextUtils.isEmpty(registrationError.getErrorCoopPhoneOutboundService()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneHomeNumber()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneHomeActive()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneMobileActive()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneNumberMobile()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneMobileNumber()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhonePrefixMobile()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneOfficeActive()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneOfficeNumber()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhonePrefix()) ||
                !TextUtils.isEmpty(registrationError.getErrorPhoneNumber())) {
            pageIndex = StepPhoneFragment.PAGE_INDEX;
        } else if (!TextUtils.isEmpty(registrationError.getErrorDateOfBirth())) {
            pageIndex = StepBirthdateFragment.PAGE_INDEX;
        }

        // Animated jump; it runs even when no field matched and the index is 0.
        mStepContentViewPager.setCurrentItem(pageIndex, true);
    }

    private void updateExpertImage(ContentItemForDetails contentItemForDetails) {
        ImageExtensions.loadCircularImage(expertImageView, contentItemForDetails.getPhoto(), contentItemForDetails.getFacePosition());
    }

    /**
     * Caches the page flags, then makes the bar 7 dp high and step*(41/pageCount)+19 dp wide.
     * 41/pageCount is integer division: with 9 pages it is 4, so step 3 gives 3*4+19 = 31 dp. The
     * adapter must be set, since its count is read.
     */
    public void updateProgressBar(int step) {

        // Runs before the null check, so the flags are cached even when the bar is not bound.
        NewUser.setCachedListOfPages(listOfPages);
        if (progressBar == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());

        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) step * (41 / mStepContentViewPager.getAdapter().getCount()) + 19f, getResources().getDisplayMetrics());
        progressBar.setLayoutParams(layoutParams);

    }

    /**
     * Events are delivered on the main thread. An error is only logged, and under RxJava rules it
     * also ends the subscription until the next onResume.
     */
    private void subscribeBus() {

        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handlerBus,
                        throwable -> Logger.e(TAG, "ERROR: subscribeBus() in RegistrationViewPagerBaseFragment. Throwable message: " + throwable.getMessage())
                );
    }

    /**
     * Disposes only a live subscription, so repeated calls do nothing extra.
     */
    private void autoUnsubBus() {
        if (mBusDisposable != null && !mBusDisposable.isDisposed()) {
            mBusDisposable.dispose();
        }
    }

    /**
     * Events are matched by identity against the enum constants. NEXT_CLICKED carries the step's
     * StepData as its payload; objects that are not BusEvents are ignored.
     */
    private void handlerBus(Object objData) {
        if (objData instanceof BusEvents) {
            if (objData == BusEvents.PREV_CLICKED) {
                goToPrev();
            }
            if (objData == BusEvents.NEXT_CLICKED) {
                goToNext((NewUser.StepData) ((BusEvents) objData).getData());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After unsubscribing, step buttons have no effect while the fragment is paused.
        DeviceExtensions.hideKeyboard();
        autoUnsubBus();
    }

    /**
     * Merges the step's data into mNewUser; a null payload is ignored. At step index 1 the wizard
     * does not advance here: it starts a login, and onLoginFailed continues the wizard.
     */
    private void goToNext(NewUser.StepData data) {
        if (data == null) return;
        int pageNumber = data.stepNo;
        mNewUser = NewUser.updateNewUserWith(data, mNewUser);

        if (pageNumber == 1) {
            loginUser();
        } else {
            goToNextContinue(data);
        }
    }

    /**
     * Moves from data.stepNo to the next page and sizes the progress bar for it. Example: with 9
     * pages, stepNo 3 goes to page 4, while stepNo 8 submits the registration.
     */
    private void goToNextContinue(NewUser.StepData data) {
        int pageNumber = data.stepNo;
        pageNumber += 1;

        // The bar is updated even when this step submits.
        updateProgressBar(pageNumber);

        // the last step submits the registration instead of paging further
        if (mStepContentViewPager.getAdapter() != null && data.stepNo == mStepContentViewPager.getAdapter().getCount() - 1) {
            registerUser();

        } else {
            mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
            mStepContentViewPager.setCurrentItem(pageNumber, true);
        }
    }

    /**
     * Steps one page back. From page 0 the index becomes -1, and the fragment is popped from the
     * back stack instead.
     */
    private void goToPrev() {

        int pageNumber = mStepContentViewPager.getCurrentItem();
        pageNumber -= 1;
        if (pageNumber >= 0) {
            updateProgressBar(pageNumber);
            mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
            mStepContentViewPager.setCurrentItem(pageNumber, true);
        } else {
            popBackStackImmediate();
        }
    }

    /**
     * Builds a listener that keeps the pager within the completed pages, copies the password typed
     * on the password step into mNewUser, and refreshes the progress bar and the user on page
     * selection.
     */
    public ViewPager.OnPageChangeListener createPageChangeListener() {
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pulls the pager back to position when that page's flag is false; position must
                // be a valid index into listOfPages.
                if (mStepContentViewPager != null && !listOfPages[position]) {
                    mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
                    mStepContentViewPager.setCurrentItem(position, true);
                }
                // While the current page is the password step, each scroll callback copies the
                // typed password into mNewUser, so a login started by a drag uses it.
                if (getCurrentViewPagerPage() instanceof StepPasswordFragment) {
                    if (mNewUser.accountDetails != null) {
                        mNewUser.accountDetails.passWord = ((StepPasswordFragment) getCurrentViewPagerPage()).getEnteredPassword();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Progress counts pages from 1, so position 0 shows one step.
                updateProgressBar(position + 1);
                // A cached user, when present, replaces mNewUser.
                NewUser cachedNewUser = NewUser.getCachedNewUser();
                if (cachedNewUser != null) {
                    mNewUser = cachedNewUser;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once scrolling settles, a pager past the first incomplete page is sent back to
                // it. Example: flags {true, true, false, ...} give index 2, so a pager resting on
                // page 4 animates back to page 2.
                if (ViewPager.SCROLL_STATE_IDLE == state
                        && mStepContentViewPager != null
                        && getCurrPageIndex() < mStepContentViewPager.getCurrentItem()) {
                    mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
                    mStepContentViewPager.setCurrentItem(getCurrPageIndex(), true);
                }
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING: starting a drag while
                // currentFragment() is the password step starts a login.
                if (1 == state) {
                    if (currentFragment() instanceof StepPasswordFragment) {
                        loginUser();
                    }
                }
            }
        };
        return pageChangeListener;
    }

    /**
     * Stores the x position of the last move event in prevX, where -1 means no previous point; any
     * non-move event resets it. Returning false leaves the event to the pager.
     */
    private void createSwipeSideDetection() {
        mStepContentViewPager.setOnTouchListener(new View.OnTouchListener() {
            float prevX = -1f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (prevX != -1f) {
                    // swipe to the left on the password step
                    if (prevX > event.getX()) {
                        if (getCurrentViewPagerPage() instanceof StepPasswordFragment) {
                            NewUser.StepData data = new NewUser.StepData();
                            // Step number 1, the same value for which goToNext starts a login.
                            data.stepNo = 1;
                            mNewUser = NewUser.updateNewUserWith(data, mNewUser);
                            loginUser();
                        }
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    prevX = event.getX();
                } else {
                    prevX = -1f;
                }
                return false;
            }
        });
    }

    /**
     * Counts leading completed pages, clamps the count to the last page index and, when it is
     * positive, jumps there without animation. Example: 5 pages all complete count 5, clamped to
     * 4. Without an adapter it returns 0.
     */
    public int getLastPageIndex() {
        int lastValid = 0;
        for (Boolean isCompleted : listOfPages) {
            if (isCompleted) {
                lastValid++;
            } else {
                break;
            }
        }

        if (mStepContentViewPager.getAdapter() != null) {
            int lastIndex = mStepContentViewPager.getAdapter().getCount() - 1;

            if (lastValid > lastIndex) {
                lastValid = lastIndex;
            }
            if (lastValid > 0) {
                mStepContentViewPager.setCurrentItem(lastValid, false);
            }
            return lastValid;
        }
        return 0;
    }

    /**
     * The same leading count as getLastPageIndex, without clamping or moving the pager, so it
     * equals the page count when every flag is true.
     */
    private int getCurrPageIndex() {
        int lastValid = 0;
        for (Boolean isCompleted : listOfPages) {
            if (isCompleted) {
                lastValid++;
            } else {
                break;
            }
        }
        return lastValid;
    }

    @Override
    public void onResume() {
        // Disposes any old subscription before creating a new one, so only one is active at a
        // time.
        super.onResume();
        autoUnsubBus();
        subscribeBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1002 matches the request code used in onSaveResult.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.d(TAG, "SAVE: OK");
            } else {
                Logger.e(TAG, "SAVE: Canceled by user");
            }
            onSaveProcessFinished();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // A user no longer in guest mode is taken out of the wizard when this fragment resumes.
        if (!LocalUser.isInGuestMode()) {
            onBackPressed();
        }
    }

    /**
     * Reads the hidden tab layout; TabLayout returns -1 when no tab is selected.
     */
    public int getCurrentPageNo() {
        return mStepsTabLyt.getSelectedTabPosition();
    }

    /**
     * Does nothing without a host activity.
     */
    public void popBackStackImmediate() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }


    /**
     * Does nothing without LocalUser.currentExpert. Otherwise it opens either the expert list,
     * followed 2000 ms later by the call screen when the stored action is CALL, or the detail page
     * for the current expert with a delayed-action flag.
     */
    public void goExpert() {
        if (LocalUser.currentExpert == null) {
            return;
        }
        if (!isGoToDetail) {


            final Handler handler = new Handler(Looper.getMainLooper());
            // Read before the delay, so the action at navigation time decides whether the call
            // screen opens.
            final boolean showCall = LocalUser.actionButton == ActionTypes.CALL;

            ExpertListFragment expertListFragment = new ExpertListFragment();
            ((GeneralBaseActivity) requireActivity()).changeFragment(expertListFragment);
            handler.postDelayed(() -> {
                if (showCall) {
                    // Uses expert and listingNo from setExpert and setListingNo, not LocalUser's
                    // current expert.
                    FragmentProvider.showCallScreen((GeneralBaseActivity) getLifecycleActivity(), expert, listingNo);
                }
            }, 2000);

        } else {
            final Bundle args = new Bundle();
            args.putParcelable("ContentItemForList", LocalUser.currentExpert);
            args.putString("LISTING_NO", LocalUser.currentExpertListingNo);
            args.putBoolean("DelayedAction", true);
            DetailedExpertFragment detailedExpertFragment = new DetailedExpertFragment();
            detailedExpertFragment.setArguments(args);
            ((GeneralBaseActivity) requireActivity()).changeFragment(detailedExpertFragment);
        }
    }


    /**
     * Leaves only while visible, so a hidden fragment stays in place.
     */
    public void leaveRegistration() {
        if (!isVisible) {
            return;
        }
        onBackPressedWithPNSettings();
    }

    /**
     * Resets the animation to its first frame and plays it once, with no repeats.
     */
    private void showAnimation() {
        animationView.setVisibility(View.VISIBLE);
        animationView.setRepeatCount(0);
        animationView.setProgress(0f);
        animationView.pauseAnimation();
        animationView.playAnimation();
        // Hides the view once the animation stops. Earlier listeners are removed first.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setVisibility(View.INVISIBLE);
            }
        });
    }

}
