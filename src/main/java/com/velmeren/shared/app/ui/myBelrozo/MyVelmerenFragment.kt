/*
 * Builds the profile screen: a RecyclerView menu whose entries depend on guest mode, with the
 * payment method and active phone number filled in as results arrive. UserProfilePresenter is
 * injected in onCreate and asked for payment details on every start, and the view model's LiveData
 * reports profile loading and payment results for the lifetime of the view. Taps on menu items
 * open other screens through goToPage or submenus, or open the context menu of the active number
 * button, which PhoneNumberMenuProvider fills and handles. Successful profile and terminal
 * callbacks store the profile in LocalUser and dump its terminals before the provider and the menu
 * are updated.
 */
package com.velmeren.shared.app.ui.myBelrozo

import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.mainMenu.menuItems.MainMenuAdapter
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsFragment
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewPagerFragment
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentChangeCurrentType
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment
import com.velmeren.shared.app.ui.myBelrozo.userProfile.IUserProfileView
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileFragment
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment
import com.velmeren.shared.app.ui.provider.PhoneNumberMenuProvider
import com.velmeren.shared.app.views.PhoneNumberMenuView
import com.common.android.utils.device.Version
import com.common.android.utils.extensions.DeviceExtensions
import com.common.android.utils.logging.Logger
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.events.BusEvents
import common.android.utils.helpers.CommonUtils
import common.android.utils.helpers.NavBarProvider
import common.android.utils.helpers.SettingsButtonHelper
import de.belrozo.app.R
import javax.inject.Inject
import com.thecircle.R as TheCircleR


class MyVelmerenFragment : BaseMenuFragment(), PhoneNumberMenuProvider.PhoneNumberChangeListener, PhoneNumberMenuView, NavBarProvider, SettingsButtonHelper, IUserProfileView {

    /**
     * Must be set by the inject call in onCreate before setView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var userProfilePresenter: UserProfilePresenter
    /**
     * Created in onViewCreated, so the context menu and phone callbacks do nothing while it is
     * still null.
     */
    private var phoneMenuProvider: PhoneNumberMenuProvider? = null
    /**
     * Last payment details from the presenter, or null until they arrive; read when the menu is
     * built and when the payment methods item is tapped.
     */
    private var paymentResponse: PaymentResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The notification icon is hidden only when the host is MainActivity; other hosts skip
        // this step.
        if (lifecycleActivity is MainActivity) {
            val generalActivity = lifecycleActivity as MainActivity?
            val dummyDrawer = generalActivity?.dummyDrawer
            dummyDrawer?.showNotificationAllIcon(false)
        }
        // The count is read once, so three entries queue three pops and the screen starts from an
        // empty back stack.
        lifecycleActivity?.supportFragmentManager?.apply {
            for (i in 0 until backStackEntryCount) {
                popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before setView so the presenter exists when it is first used.
        getComponent(ApplicationComponent::class.java).inject(this)
        baseViewModel = myVelmerenViewModel
        userProfilePresenter.setView(this)
    }

    override fun onStart() {
        super.onStart()
        //download payment data
        userProfilePresenter.getPaymentData(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToLiveData()

        setPresenter()

        // The provider gets the shared phone number presenter, which setPresenter has already
        // pointed at this fragment.
        phoneMenuProvider = PhoneNumberMenuProvider(context, this, mPhoneNumberMenuPresenter)
        // Registering the button lets the ACTIVE_PHONE_NUMBER click open its context menu and
        // route it through onCreateContextMenu.
        registerForContextMenu(view.findViewById<LinearLayoutCompat>(R.id.activeNumberButton))
        compileMenu()
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.adapter = menuAdapter
        setVersion()
        AdjustHelper.trackEventWithToken(getString(TheCircleR.string.ScreenVisit_MyBelrozo))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail screen reloads the profile and rebuilds
        // the menu on success.
        downloadProfile()
    }

    override fun onPause() {
        super.onPause()
        userProfilePresenter.onPause()


        val view = view
        if (view != null) {
            DeviceExtensions.hideKeyboard(view)
        }
    }

    override fun onPaymentDetailsReceived(gaEventName: Int, response: PaymentResponse) {
        // The callback can arrive after the fragment is detached, and localization or adapter
        // access would then act on a screen that is gone.
        if (!isAdded) {
            return
        }

        paymentResponse = response
        // Only the existing payment item's text changes; the whole menu is not rebuilt.
        updateFieldInAdapter(ProfileMenuItems.PAYMENT_METHODS, prepareActivePaymentMethodString())
    }

    private fun prepareActivePaymentMethodString(): String {
        val paymentType = paymentResponse?.insertPaymentData?.paymentType
        // The type is matched ignoring case, so "CreditCard" picks the card number; a null type
        // matches neither branch and gives the localized no-data text.
        if (paymentType.equals("directdebitingsystem", ignoreCase = true)) {
            // The inner return yields an empty string when the IBAN is missing, instead of falling
            // through to the no-data text.
            return paymentResponse?.bankAccountData?.accountIBAN ?: return ""
        } else if (paymentType.equals("creditcard", ignoreCase = true)) {
            return paymentResponse?.creditCardData?.cardNumber ?: return ""
        }

        return Extensions.localization(this, TheCircleR.string.profile_payment_no_data)
    }

    override fun onPaymentDetailsFailedToRecieve(error: Exception) {
        // Any failure to fetch payment details goes to Extensions.toCrashlyticsAndLogout, same as
        // the ErrorState branch of the payment LiveData.
        Extensions.toCrashlyticsAndLogout(error)
    }

    override fun onUpdateSuccess(userProfile: UserProfile?) {
        // A successful profile update leaves this screen through the activity's back handling.
        lifecycleActivity?.onBackPressed()
    }

    override fun onRegistrationFailed(networkError: Exception?) {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        progressBar?.visibility = View.GONE
    }

    override fun onProfileFailedToLoad(error: Exception) {
    }

    override fun onProfileLoaded(userProfile: UserProfile) {
        // Rebuilding picks up the new profile, whether the user is now a guest or logged in.
        compileMenu()
    }

    private fun compileMenu() {
        val menuList = if (LocalUser.isInGuestMode()) {
            myVelmerenViewModel.getProfileLoggedOutMenuItems()
        } else {
            val additionalDataMap = mapOf("activePayment" to prepareActivePaymentMethodString())
            myVelmerenViewModel.getProfileLoggedInMenuItems(additionalDataMap)
        }

        // Every call builds a fresh adapter and replaces menuAdapter, on the list too. Logged-in
        // menus get the current payment string under "activePayment".
        menuAdapter = MainMenuAdapter(menuList.toMutableList()) { menuItem -> menuClickAction(menuItem) }
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = menuAdapter
        menuAdapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing if the fragment has no activity or the layout has no appVersion view.
     */
    private fun setVersion() = lifecycleActivity?.apply {
        findViewById<AppCompatTextView>(R.id.appVersion)?.let { version ->

            Version(this).let { versionObject ->
                val versionString = versionObject.versionName + " ("+ versionObject.versionCode + ")"
                val versionText = Extensions.localization(this@MyVelmerenFragment, TheCircleR.string.menu_title_app_version)
                version.text = StringBuilder("$versionText $versionString")
                version.visibility = View.VISIBLE
            }


        }

    }

    private fun menuClickAction(menuItem: SingleMenuItem) {
        Logger.d(MyVelmerenFragment::class.java.simpleName, "Click by item menu: $menuItem")

        val menuType = menuItem.menuType
        when {
            menuType is ProfileMenuItems -> {
                when (menuType) {
                    // Each destination gets a bundle from makeBundle with a localized title and an
                    // analytics label.
                    ProfileMenuItems.USER_NAME ->
                        goToPage(
                            getInstance(UserProfileFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(Extensions.localization(this, TheCircleR.string.menu_telephone_number),
                                event = Extensions.localization(this, TheCircleR.string.gA_Label_Menu_MyBelrozo))
                        )
                    ProfileMenuItems.ACTIVE_PHONE_NUMBER ->
                        if (isAdded) requireActivity().openContextMenu(requireView().findViewById(R.id.activeNumberButton))
                    ProfileMenuItems.ACCOUNT_BALANCE ->
                        goToPage(
                            getInstance(TransactionsFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(Extensions.localization(this, TheCircleR.string.my_belrozo_account_ballance_label),
                                event = Extensions.localization(this, TheCircleR.string.gA_Screen_Name_Account_Transaction))
                        )
                    ProfileMenuItems.PAYMENT_METHODS -> {
                        val transactionData = Bundle().apply {
                            // The stored response is keyed by its class name; it is null if
                            // payment details have not arrived yet.
                            putParcelable(PaymentResponse::class.java.canonicalName, paymentResponse)
                        }
                        goToPage(
                            getInstance(PaymentMethodsFragment::class.java),
                            bundle = transactionData)
                    }
                    ProfileMenuItems.PROMOTIONS ->
                        goToPage(
                            getInstance(RedeemVoucherFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(Extensions.localization(this, TheCircleR.string.menu_title_voucher),
                                event = Extensions.localization(this, TheCircleR.string.gA_Label_Menu_Recommend))
                        )
                    ProfileMenuItems.ACTIVITY ->
                        goToPage(
                            getInstance(ActivityOfUserViewPagerFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(Extensions.localization(this, TheCircleR.string.profile_activity_subtitle),
                                event = Extensions.localization(this, TheCircleR.string.gA_Label_Menu_MyBelrozo))
                        )
                    ProfileMenuItems.ABOUT_APP ->
                        goToSubmenu(myVelmerenViewModel.assembleMenuAbout(),
                            ProfileMenuItems.ABOUT_APP.nameResId?.let { Extensions.localization(this, it) })
                    else -> {
                    }
                }
            }
            // Items of any other menu type are ignored.
            menuType is SubmenuAboutAppItems -> {
                handleAboutMenuClick(menuItem)
            }
        }
    }

    private fun subscribeToLiveData() {
        // Bound to viewLifecycleOwner, so updates stop after onDestroyView and requireView is used
        // only while the view exists.
        myVelmerenViewModel.paymentResponseLiveData.observe(
            viewLifecycleOwner,
            Observer { state: State<Pair<Int, PaymentResponse>>? ->
                when (state) {
                    is Loading -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (state.show) View.VISIBLE else View.GONE
                    is Success -> {
                        val (eventName, response) = state.data
                        // With neither a card number nor an IBAN, the user gets
                        // PaymentMethodsFragment with no arguments; if either is set,
                        // PaymentChangeCurrentType gets the full response.
                        val fragment: BaseFragment = if (response.creditCardData?.cardNumber == null && response.bankAccountData?.accountIBAN == null) {
                            // there are no payement method info in response
                            PaymentMethodsFragment()
                        } else {
                            // there are some payment info in response
                            val transactionData = Bundle().apply {
                                putParcelable(PaymentResponse::class.java.canonicalName, response)
                            }
                            PaymentChangeCurrentType().apply { arguments = transactionData }
                        }

                        // eventName is a string resource id carried with the response and becomes
                        // the analytics label.
                        EventTracker.getInstance().track(screenName, getString(TheCircleR.string.gA_Category_OnClick), getString(TheCircleR.string.gA_Event_Menu_Touched), getString(eventName))
                        changeFragmentByAddingToBackstack(requireActivity(), fragment)
                    }
                    is ErrorState -> Extensions.toCrashlyticsAndLogout(state.throwable)
                    else -> {}
                }
            })

        myVelmerenViewModel.userProfileLiveData.observe(
            viewLifecycleOwner,
            Observer { state: State<UserProfile>? ->
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (state is Loading) View.VISIBLE else View.GONE
                when (state) {
                    is ErrorState -> state.throwable.printStackTrace()
                    !is Loading -> when (state) {
                        is Success -> compileMenu()
                        else -> {}
                    }
                    else -> {}
                }
            })
    }

    override fun getLayout(): Int = TheCircleR.layout.fragment_my_belrozo
    /**
     * Returns an empty name when the fragment has no context.
     */
    override fun getScreenName(): String = context?.getString(TheCircleR.string.gA_Screen_Name_My_Belrozo) ?: ""
    override fun getMenuActionId(): Int = TheCircleR.id.action_profile
    override fun getTitle(): String = Extensions.localization(this, TheCircleR.string.profile_page_title)

    private fun downloadProfile() {
        // Guests have no profile to load, so the LiveData sees no state and the guest menu stays
        // as built.
        if (LocalUser.isInGuestMode()) {
            return
        }
        myVelmerenViewModel.loadProfile()
    }

    override fun localize() {

    }

    private fun updateFieldInAdapter(itemMenu: ProfileMenuItems, value: String?) {
        // only the first item of the given type is updated
        menuAdapter?.items?.firstOrNull { singleMenuItem -> singleMenuItem.menuType == itemMenu }?.nameText = value
        // Notifies the whole list, because the index of the changed item is not tracked.
        menuAdapter?.notifyDataSetChanged()
    }

    private fun setPresenter() {
        // Makes this fragment the view of the shared presenter, so its profile and terminal
        // callbacks land here; onDestroyView releases it.
        mPhoneNumberMenuPresenter.setView(this)
    }

    override fun onDestroyView() {
        // The presenter is released before the base class tears the view down.
        mPhoneNumberMenuPresenter.onDestroy()
        super.onDestroyView()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val activity = lifecycleActivity
        val inflater = activity?.menuInflater
        if (inflater != null) {
            // The provider fills the menu from the profile stored in LocalUser; with no activity,
            // nothing is inflated.
            phoneMenuProvider?.inflateContextMenu(inflater, menu, LocalUser.getUserProfile())
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Every selection goes to the provider first; the add-number item is then also tracked as
        // an analytics event.
        phoneMenuProvider?.contextItemSelected(item)
        if (item.itemId == TheCircleR.id.phone_number_menu_add) {
            EventTracker.getInstance().track(getString(TheCircleR.string.gA_Screen_Name_My_Belrozo),
                getString(TheCircleR.string.gA_Category_OnClick),
                getString(TheCircleR.string.gA_Event_Menu_Touched),
                getString(TheCircleR.string.gA_Label_Add_Number))

        }
        return super.onContextItemSelected(item)
    }

    override fun changedPhoneNumber(newNumber: String, chargedTerminalType: Boolean) {
        // Only records the analytics event; the menu is updated by the terminal callbacks below.
        EventTracker.getInstance().track(getString(TheCircleR.string.gA_Screen_Name_My_Belrozo),
            getString(TheCircleR.string.gA_Category_OnClick),
            getString(TheCircleR.string.gA_Event_Menu_Touched),
            getString(TheCircleR.string.gA_Label_Change_Number))
    }

    override fun onProfileLoadSuccess(profile: UserProfile) {
        // The profile is stored locally before the provider sees it, so context menus built later
        // show the new terminals.
        LocalUser.setUserProfile(profile)
        CommonUtils.dumpTerminals(profile)
        phoneMenuProvider?.onProfileLoadSuccess(profile)
    }

    override fun onProfileLoadFailed(error: Exception) {
        phoneMenuProvider?.onProfileLoadFailed(error)
    }

    override fun onTerminalChangeSuccess(profile: UserProfile) {
        LocalUser.setUserProfile(profile)
        CommonUtils.dumpTerminals(profile)
        // The provider's update needs an activity and is skipped when there is none, but the menu
        // field is still updated.
        lifecycleActivity?.let {
            phoneMenuProvider?.onTerminalChangeSuccess(profile.activeTerminal, it)
        }
        // A profile with no active terminal sets the field to null.
        updateFieldInAdapter(ProfileMenuItems.ACTIVE_PHONE_NUMBER, profile.activeTerminal?.phoneNumber)
    }

    override fun onTerminalChangeFailed(error: Exception) {
        // Failures are only forwarded; the menu keeps its current active number.
        phoneMenuProvider?.onTerminalChangeFailed(error)
    }

    /**
     * Same order as the other success callbacks: store, dump terminals, notify the provider, then
     * show the active number the backend answered (a saved number becomes the active one).
     */
    override fun onTerminalUpdateSuccess(profile: UserProfile, newNumber: String, terminalChargeTypeHasChanged: Boolean) {
        LocalUser.setUserProfile(profile)
        CommonUtils.dumpTerminals(profile)
        phoneMenuProvider?.onTerminalUpdateSuccess(profile, newNumber, terminalChargeTypeHasChanged)
        updateFieldInAdapter(ProfileMenuItems.ACTIVE_PHONE_NUMBER, profile.activeTerminal?.phoneNumber)
    }

    override fun onTerminalUpdateFailed(error: Exception, terminalChargeTypeHasChanged: Boolean) {
        // The charge-type flag is passed on as received, so the provider can tell which kind of
        // update failed.
        phoneMenuProvider?.onTerminalUpdateFailed(error, terminalChargeTypeHasChanged)
    }

    override fun setFonts() {
        super.setFonts()
        // The version text view gets its special font after the base class fonts are applied.
        ViewExtensions.setFont(requireView().findViewById<AppCompatTextView>(R.id.appVersion), FontType.REGULAR_AUTO_SPECIAL.font)
    }

    override fun handlerBus(event: Any) {
        if (event is BusEvents) {
            when (event) {
                // Only the rightmost toolbar icon is handled; it opens the settings submenu under
                // a localized title, and any other event or non-BusEvents object is ignored.
                BusEvents.RIGHTEST_ICON_TOOLBAR -> goToSubmenu(
                    myVelmerenViewModel.assembleMenuSettings(),
                    Extensions.localization(this, TheCircleR.string.menu_title_settings))
                else -> {}
            }
        }
    }
}
