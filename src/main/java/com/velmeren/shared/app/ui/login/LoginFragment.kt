/*
 * Shows the login screen, sends the typed credentials to LoginViewModel and reacts to its results.
 * onViewCreated binds the layout, then wires the LiveData observers, click listeners and view
 * setup in that order, so the observers exist before any button can start viewModel.login. A
 * Success login result runs onLoginSuccess, which stores the user, locale and currency in
 * LocalUser and starts token and expert fetches. Profile results run onProfileLoadSuccess or
 * onProfileLoadFailed, which pass the credentials to the optional loginListener and then clear it.
 * The companion flag isGoToDetail is shared by every instance and decides where backPressed
 * navigates.
 */
package com.velmeren.shared.app.ui.login

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.velmeren.shared.Environment
import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.Settings
import com.velmeren.shared.app.base.BottomBarTabs
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.color
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setDrawableAtEnd
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.NewUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.errors.Errors
import com.velmeren.shared.app.presenters.LoginViewModel
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment
import com.velmeren.shared.app.ui.forgotPassword.ForgotPasswordFragment
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerFragment
import com.velmeren.shared.app.views.LoginView
import com.appboy.Appboy
import com.common.android.utils.extensions.hideKeyboard
import com.thecircle.R

import common.android.utils.analytics.Accengage
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.helpers.NavBarProvider
import common.android.utils.interfaces.ILoginListener
import common.android.utils.localization.Localization
import common.android.utils.ui.createFailureDialog

import de.belrozo.app.databinding.FragmentLoginBinding

import java.util.Locale

import retrofit2.HttpException

/**
 * onLoginSuccess, onLoginFailed, onProfileLoadSuccess and onProfileLoadFailed are LoginView
 * callbacks, and here they are reached through the two LiveData observers in subscribeToLiveData.
 */
class LoginFragment : BaseFragment(), LoginView, NavBarProvider {

    /**
     * Non-null only from onViewCreated until onDestroy. Reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!

    /**
     * Set through setLoginListener. A profile-load callback fires it once and then clears it.
     */
    private var loginListener: ILoginListener? = null
    /**
     * Holds the profile from onLoginSuccess. onProfileLoadFailed falls back to it, so it stays
     * null there if login never succeeded.
     */
    private var userProfile: UserProfile? = null
    /**
     * Arguments that backPressed builds for the fragment it navigates to.
     */
    var bundle: Bundle? = null
    /**
     * True only between onResume and onPause. The layout listener restores the action bar only
     * while it is true.
     */
    private var showTabbar = true
    /**
     * Kept so that onPause can remove the same listener instance that onResume added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    lateinit var viewModel: LoginViewModel


    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately saves no state.
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the back stack holds more than one entry and no expert is selected, every entry
        // except the bottom one is popped. For example, 4 entries give 3 pops. popBackStack only
        // enqueues each pop, so the pops run after this loop ends.
        lifecycleActivity?.supportFragmentManager?.let {
            val fmCount = it.backStackEntryCount
            if (fmCount > 1 && LocalUser.currentExpert == null) {
                for (i in 0 until (fmCount - 1)) {
                    it.popBackStack()
                }
            }
        }
        // Outside the reader app, the notification icon on the dummy drawer is hidden while login
        // is shown.
        if (!DebugMenu.isReaderapp()) {
            val mainActivity = lifecycleActivity as? MainActivity
            mainActivity?.getDummyDrawer()?.showNotificationAllIcon(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills viewModel. It must run before onViewCreated reads viewModel, or the
        // lateinit access throws.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // _binding is assigned before the setup calls below, because they all read binding.
        _binding = FragmentLoginBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first, so a result that LiveData already holds is delivered as
        // soon as the view exists.
        subscribeToLiveData()
        clickListeners()
        setupViews()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The isAdded guard stops a navigation attempt after the fragment has left its activity.
        // Outside guest mode the user is already logged in, so the screen is replaced by the
        // expert list.
        if (!isAdded) return
        if (!LocalUser.isInGuestMode()) {
            changeFragment(lifecycleActivity, ExpertListFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        showTabbar = true
        val activity = lifecycleActivity
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                val decorView = window.decorView
                if (decorView != null) {
                    // Hides the action bar while the soft keyboard shrinks the visible frame
                    decorView.viewTreeObserver
                        .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            // Zero means no height has been measured yet. The first layout pass
                            // only records the height and never changes the action bar.
                            private var lastVisibleDecorViewHeight = 0
                            private val windowVisibleDisplayFrame = Rect()
                            override fun onGlobalLayout() {
                                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)

                                val visibleDecorViewHeight = windowVisibleDisplayFrame.height()
                                if (lastVisibleDecorViewHeight != 0) {
                                    // With the threshold of 150 px, a drop from 1800 to 1000 px
                                    // (1800 > 1150) hides the action bar. A later rise back to
                                    // 1800 (1000 + 150 < 1800) restores it. Changes of 150 px or
                                    // less are ignored.
                                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX) {
                                        hideActionBar()
                                    } else if (lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight
                                        && showTabbar
                                    ) {
                                        updateActionBar()
                                    }
                                }
                                // Each pass compares against the previous pass, not against a
                                // fixed baseline.
                                lastVisibleDecorViewHeight = visibleDecorViewHeight
                            }
                        }.also { globalLayoutListener = it })
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared first, so a layout pass that is still pending cannot restore the action bar
        // after the pause.
        showTabbar = false
        globalLayoutListener?.let {
            lifecycleActivity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        // Nulling the field keeps a later onPause from trying to remove the listener twice.
        globalLayoutListener = null
    }

    override fun getTitle(): String {
        return localization(R.string.login_header)
    }

    override fun localize() {
        // Hints, button labels and the forgot-password text all come from the localization lookup
        // instead of fixed layout strings.
        binding.loginUsernameLayout.textInputLayout.hint =
            localization(R.string.login_input_hint_name)
        binding.fieldEditTextPassword.textInputLayoutPassword.hint =
            localization(R.string.login_input_hint_password)

        binding.loginButtonLogin.text = localization(R.string.login_button_title)
        binding.loginButtonRegister.text = localization(R.string.login_button_title_register)

        binding.loginButtonForgotPassword.text = localization(R.string.login_forgot_password)
    }

    override fun getScreenName() = localization(R.string.gA_Screen_Name_Login)

    /**
     * Fonts are set in three groups: medium for the two input fields, regular for the input
     * layouts and message texts, and bold for the three buttons.
     */
    override fun setFonts() {
        super.setFonts()
        val input = binding.loginUsernameLayout.textInputEditText
        val etPass = binding.fieldEditTextPassword.textInputEditTextPassword
        setFont(
            listOf(input, etPass),
            FontType.MEDIUM_AUTO.font
        )

        val tilLayoutInput = binding.loginUsernameLayout.textInputLayout
        val til = binding.fieldEditTextPassword.textInputLayoutPassword
        setFont(
            listOf(
                tilLayoutInput,
                til, binding.loginResponseMessage, binding.loginExplanationHeader
            ),
            FontType.REGULAR_AUTO_SPECIAL.font
        )
        setFont(
            listOf(
                binding.loginButtonLogin,
                binding.loginButtonRegister, binding.loginButtonForgotPassword
            ),
            FontType.BOLD_AUTO_SPECIAL.font
        )
    }

    /**
     * Does nothing unless LocalUser.currentExpert is set. The bundle carries the current listing
     * number and a DelayedAction flag to the next screen.
     */
    fun backPressed() {
        LocalUser.currentExpert?.let {
            val listingNo = LocalUser.currentExpertListingNo
            bundle = Bundle().apply {
                putString(
                    "LISTING_NO",
                    LocalUser.currentExpertListingNo
                )
                putBoolean("DelayedAction", true)
            }

            // While isGoToDetail is false and the fragment is attached, the next screen depends on
            // the mode. Any other case goes straight to DetailedExpertFragment.
            if (!isGoToDetail && isAdded) {

                // In guest mode the expert list opens at once, without the bundle and without the
                // delay.
                if (LocalUser.isInGuestMode()) {
                    (requireActivity() as GeneralBaseActivity).changeFragment(ExpertListFragment())
                    return
                }
                // After 1000 ms, LocalUser.actionButton picks the target. CALL opens the call
                // screen, MAIL opens the create-qmail screen, TIMED and CHAT navigate nowhere, and
                // null or any other value opens the expert list with the bundle.
                Handler(Looper.getMainLooper()).postDelayed({
                    val action = LocalUser.actionButton
                    if (action != null) {
                        when (action) {
                            ActionTypes.CALL -> {
                                // The flag reads LocalUser.actionButton again at this point
                                // instead of using the local action snapshot.
                                bundle?.putBoolean(
                                    "CallAction",
                                    LocalUser.actionButton == ActionTypes.CALL
                                )
                                FragmentProvider.showCallScreen(
                                    lifecycleActivity as? GeneralBaseActivity, it, listingNo
                                )
                                return@postDelayed
                            }
                            ActionTypes.TIMED, ActionTypes.CHAT -> return@postDelayed
                            ActionTypes.MAIL -> {
                                bundle?.putBoolean(
                                    "CallAction",
                                    LocalUser.actionButton == ActionTypes.MAIL
                                )
                                FragmentProvider.showCreateQmailScreen(
                                    lifecycleActivity as? GeneralBaseActivity, it,
                                    listingNo
                                )
                                return@postDelayed
                            }

                            else -> {}
                        }
                    }
                    val fragment: Fragment = ExpertListFragment()
                    fragment.arguments = bundle
                    (lifecycleActivity as? GeneralBaseActivity)?.changeFragment(fragment)
                }, 1000)
            } else {
                // This fragment gets the same listing bundle as the expert-list path.
                val fragment = DetailedExpertFragment()
                fragment.arguments = bundle
                (lifecycleActivity as? GeneralBaseActivity)?.changeFragment(fragment)
            }
        }
    }

    override fun getLayout() = R.layout.fragment_login

    override fun getMenuActionId() = R.id.action_login

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    fun goToDetail(isGoTo: Boolean) {
        // Writes the companion flag, so it affects every LoginFragment instance. onRegisterClick
        // also forwards it to registration.
        isGoToDetail = isGoTo
    }

    private fun setupViews() {
        binding.loginUsernameLayout.textInputLayout.setDrawableAtEnd(R.drawable.ic_login_key)
        // Credentials passed in the "username" and "password" arguments prefill both fields. A
        // missing key gives null, and setText treats null as empty text.
        arguments?.let {
            val userName = it.getString("username")
            val password = it.getString("password")
            binding.loginUsernameLayout.textInputEditText.setText(userName)
            binding.fieldEditTextPassword.textInputEditTextPassword.setText(password)
        }

        binding.fieldEditTextPassword.textInputEditTextPassword.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // IME_MASK_ACTION keeps only the action bits, so the Done key starts login and the
                // event is consumed. Every other action returns false and keeps its default
                // handling.
                return when (actionId and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_DONE -> {
                        onLoginClick()
                        true
                    }
                    else -> false
                }
            }
        })
        // Fires once for each view creation, so returning from the back stack counts as another
        // visit.
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Login))

        // When a registration is cached, the register button reads as "continue" instead of
        // starting a new one.
        if (NewUser.getCachedNewUser() != null) {
            binding.loginButtonRegister.text = localization(R.string.login_button_title_register_continue)
        }
    }

    private fun subscribeToLiveData() {
        // Both observers follow the same pattern. Loading shows the progress bar and blocks input.
        // Any other state hides the progress bar, unblocks input and then dispatches. ErrorState
        // is wrapped so that its throwable becomes the cause of the new Exception.
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            binding.progress.progressBar.isVisible = it is Loading
            blockScreenAgainstUserActions(it is Loading)
            if (it is Loading) return@observe

            when (it) {
                is Success -> onLoginSuccess(it.data)
                is ErrorState -> onLoginFailed(Exception(it.throwable))
                else -> {}
            }
        }
        viewModel.profileLiveData.observe(viewLifecycleOwner) {
            binding.progress.progressBar.isVisible = it is Loading
            blockScreenAgainstUserActions(it is Loading)
            if (it is Loading) return@observe

            when (it) {
                is Success -> onProfileLoadSuccess(it.data)
                is ErrorState -> onProfileLoadFailed(Exception(it.throwable))
                else -> {}
            }
        }
    }

    private fun onLoginClick() {
        // A null text does not count as empty here, because only an explicit true from isEmpty
        // stops the login.
        if (binding.loginUsernameLayout.textInputEditText.text?.isEmpty() == true ||
            binding.fieldEditTextPassword.textInputEditTextPassword.text?.isEmpty() == true
        ) {
            loginFailedNotification(R.string.login_not_success_message)
            return
        }

        // The buttons stay disabled until onLoginFailed or a profile callback enables them again.
        // onLoginSuccess leaves them disabled.
        setButtonsEnabled(false)
        hideKeyboard()
        // The trim removes leading and trailing characters at or below the space character, so "
        // bob\t" becomes "bob". Each time the password is read below, it gets the username trimmed
        // the same way.
        val password =
            Settings.KnownUser.getPassword(
                binding.fieldEditTextPassword.textInputEditTextPassword,
                binding.loginUsernameLayout.textInputEditText.text.toString().trim { it <= ' ' }
            )
        val userName =
            Settings.KnownUser.getUserName(binding.loginUsernameLayout.textInputEditText)

        viewModel.login(userName, password)
    }

    /**
     * Registration receives the detail flag, the selected expert and listing, and the typed
     * credentials. A null username becomes "". Adding the screen to the back stack lets back
     * return to login.
     */
    private fun onRegisterClick() {
        if (lifecycleActivity != null) {
            val fragment = RegistrationViewPagerFragment()
            fragment.goToDetail(isGoToDetail)
            fragment.setExpert(LocalUser.currentExpert)
            fragment.setListingNo(LocalUser.currentExpertListingNo)
            fragment.setPreLogin(
                Settings.KnownUser.getUserName(
                    binding.loginUsernameLayout.textInputEditText
                )
            )
            fragment.setPrePassword(
                Settings.KnownUser.getPassword(
                    binding.fieldEditTextPassword.textInputEditTextPassword,
                    binding.loginUsernameLayout.textInputEditText.text?.toString()
                        ?.trim { it <= ' ' } ?: ""
                )
            )
            changeFragmentByAddingToBackstack(lifecycleActivity, fragment)
        }
    }

    private fun onForgotPasswordClick() {
        if (lifecycleActivity != null) {
            // Also added to the back stack, so back returns to this screen.
            val fragment = ForgotPasswordFragment.getInstance()
            changeFragmentByAddingToBackstack(lifecycleActivity, fragment)
        }
    }

    private fun clickListeners() {
        binding.loginButtonLogin.setOnClickListener {
            onLoginClick()
        }
        binding.loginButtonRegister.setOnClickListener {
            onRegisterClick()
        }
        binding.loginButtonForgotPassword.setOnClickListener {
            onForgotPasswordClick()
        }
    }

    /**
     * Losing focus on either input field hides the keyboard.
     */
    override fun viewsThatHideKeyboardWhenLostFocus(): Array<View> {
        return arrayOf(
            binding.loginUsernameLayout.textInputEditText,
            binding.fieldEditTextPassword.textInputEditTextPassword
        )
    }

    /**
     * Returns this so that the call can be chained onto the fragment's creation.
     */
    fun setLoginListener(loginListener: ILoginListener?): LoginFragment {
        this.loginListener = loginListener
        return this
    }

    /**
     * Analytics run first, then the token refreshes (only when hosted by MainActivity), the
     * navigation bar update and the credential storage. Locale, country and currency come from the
     * returned profile.
     */
    override fun onLoginSuccess(result: UserProfile) {

        EventTracker.getInstance().trackFirebaseEvent("login_completed", null)
        EventTracker.getInstance().track(
            getString(R.string.gA_Screen_Name_Login),
            getString(R.string.gA_Category_OnClick),
            getString(R.string.gA_Event_Success),
            getString(R.string.gA_Label_Menu_Login)
        )
        (lifecycleActivity as? MainActivity)?.let {
            it.updateFirebaseToken()
            it.getApiToken()
            it.getGraphQlToken()
        }
        binding.progress.progressBar.visibility = View.GONE

        getDummyDrawer()?.let {
            it.updateNavigationBar()
            it.showTabbar(true)
        }

        val userName = Settings.KnownUser.getUserName(
            binding.loginUsernameLayout.textInputEditText
        )
        val password = Settings.KnownUser.getPassword(
            binding.fieldEditTextPassword.textInputEditTextPassword,
            binding.loginUsernameLayout.textInputEditText.text.toString()
                .trim { it <= ' ' }
        )
        LocalUser.setUser(userName, password)

        context?.let { ctx ->
            Appboy.getInstance(ctx).currentUser?.let {
                Accengage.trackLogin(it)
            }
        }

        // The locale is derived from result.country and stored before Localization.update runs.
        LocalUser.setLocale(Environment.getLocaleFromCountry(result.country))
        LocalUser.setCountry(result.country)
        Localization.update(Environment.usersPhraseappLanguage())
        LocalUser.setCurrency(result.currency)

        // Kept so that onProfileLoadFailed can still pass a profile to the session and the
        // listener.
        userProfile = result

        updateAppwidget()

        (lifecycleActivity as? GeneralBaseActivity)?.fetchFacePositionsAndAllExperts()
    }

    private fun loginFailedNotification(errorTextRes: Int) {
        // The message and the title of the dialog both come from the localization lookup.
        createFailureDialog(
            localization(errorTextRes), localization(R.string.login_not_success_title)
        )
            .show()
    }

    override fun onLoginFailed(error: Exception) {
        // Runs before any UI work. Every login failure is reported to Crashlytics and goes through
        // its logout path.
        error.toCrashlyticsAndLogout()
        setButtonsEnabled(true)
        binding.progress.progressBar.visibility = View.GONE
        EventTracker.getInstance().track(
            getString(R.string.gA_Screen_Name_Login),
            getString(R.string.gA_Category_OnClick),
            getString(R.string.gA_Event_Failed),
            getString(R.string.gA_Label_Menu_Login)
        )
        // The observer built error from the original throwable, so error.message is that
        // throwable's toString, which holds its class name and message. A case-insensitive match
        // on the enum name, such as "pin_enter_1002" in any case, shows the PIN error and returns.
        error.message?.let {
            if (it.lowercase(Locale.getDefault()).contains(Errors.PIN_ENTER_1002.name.lowercase(
                    Locale.getDefault()
                ))
            ) {
                loginFailedNotification(R.string.error1002)
                return
            }
        }
        // The cause is the original throwable from ErrorState. Only an HTTP 503 shows error0, and
        // any other failure shows the generic login message.
        val httpException = error.cause as? HttpException
        if (httpException != null && httpException.code() == 503) {
            loginFailedNotification(R.string.error0)
        } else {
            loginFailedNotification(R.string.login_not_success_message)
        }
    }

    private fun setButtonsEnabled(buttonsEnabled: Boolean) {
        // The text color changes only while a context is attached. The enabled and clickable
        // states change in every case.
        context?.let {
            binding.loginButtonLogin.setTextColor(
                it.color(if (buttonsEnabled) R.color.uinegative else R.color.shade2)
            )
        }
        arrayListOf(
            binding.loginButtonLogin, binding.loginButtonRegister, binding.loginButtonForgotPassword
        )
            .forEach {
                val enabled = buttonsEnabled
                it.isEnabled = enabled
                it.isClickable = enabled
            }
    }

    override fun onProfileLoadSuccess(result: UserProfile) {

        // The profile and its currency are stored before the session and the listener get the same
        // credentials.
        setButtonsEnabled(true)
        LocalUser.setUserProfile(result)
        LocalUser.setCurrency(result.currency)
        val userName = Settings.KnownUser.getUserName(binding.loginUsernameLayout.textInputEditText)
        val password = Settings.KnownUser.getPassword(
            binding.fieldEditTextPassword.textInputEditTextPassword,
            binding.loginUsernameLayout.textInputEditText.text.toString()
                .trim { it <= ' ' }
        )
        Session.instance.setCurrentUser(userName, password, result)
        // The listener is called at most once and then cleared in every case.
        if (loginListener != null) {
            loginListener!!.onSuccessfulLogin(userName, password, result)
        }
        loginListener = null
        // Switches the bottom bar to the expert list after the profile loads.
        selectBottomTab(BottomBarTabs.EXPERT_LIST)
    }

    override fun onProfileLoadFailed(error: Exception) {
        setButtonsEnabled(true)
        // Even on failure, the session and the listener still get the credentials together with
        // the profile that onLoginSuccess stored, which may be null.
        error.toCrashlyticsAndLogout()
        val userName = Settings.KnownUser.getUserName(binding.loginUsernameLayout.textInputEditText)
        val password = Settings.KnownUser.getPassword(
            binding.fieldEditTextPassword.textInputEditTextPassword,
            binding.loginUsernameLayout.textInputEditText.text.toString()
                .trim { it <= ' ' }
        )
        Session.instance.setCurrentUser(userName, password, userProfile)
        if (loginListener != null) {
            loginListener!!.onSuccessfulLogin(userName, password, userProfile)
            // Here the listener is cleared only when it was set.
            loginListener = null
        }
    }

    override fun onUpdateProgress() {
        // Only shows the progress bar. The observers and the failure path hide it again.
        binding.progress.progressBar.visibility = View.VISIBLE
    }

    companion object {
        private val TAG = LoginFragment::class.java.simpleName
        /**
         * The flag lives in the companion object, so it outlives any single fragment and is shared
         * by all instances.
         */
        private var isGoToDetail = false
        /**
         * The threshold is in raw pixels, not dp, so it has the same pixel size at every screen
         * density.
         */
        private const val MIN_KEYBOARD_HEIGHT_PX = 150
    }
}
