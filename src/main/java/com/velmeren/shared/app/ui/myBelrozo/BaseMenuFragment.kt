/*
 * Base for menu screens that open pages by adding fragments to the back stack and that react to
 * events from an RxBus. The bus subscription lives from onResume to onPause, and each event goes
 * to the subclass's handlerBus on the main thread. goToSubmenu posts the next submenu's items to
 * sharedViewModel before it shows MyVelmerenSubMenuFragment. handleAboutMenuClick maps each
 * about-app entry to a web page, the contact page, the tutorial or the recommendation mail.
 */
package com.velmeren.shared.app.ui.myBelrozo

import android.os.Bundle

import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.presenters.MyVelmerenViewModel
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactoryGeneral
import com.velmeren.shared.app.ui.mainMenu.menuItems.MainMenuAdapter
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.ContactFragment
import com.velmeren.shared.app.ui.myBelrozo.settings.settings.SettingsWebViewFragment
import com.velmeren.shared.app.ui.tutorial.TutorialWizardFragment
import com.thecircle.R

import common.android.utils.events.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class BaseMenuFragment : BaseFragment() {

    /**
     * Read by subscribeBus on every onResume, so it must be assigned before the first resume, or
     * the lateinit access throws.
     */
    protected lateinit var mEventBus: RxBus
    protected var menuAdapter: MainMenuAdapter? = null
    /**
     * Starts as an already disposed Disposable so that onPause has something to dispose before any
     * subscription exists; disposing it again does nothing.
     */
    protected var mRxBusDisposable: Disposable = Disposables.disposed()
    lateinit var mPhoneNumberMenuPresenter: PhoneNumberMenuPresenter
    /**
     * Builds the argument bundles for the about pages, so it must be assigned before
     * handleAboutMenuClick runs.
     */
    lateinit var myVelmerenViewModel: MyVelmerenViewModel

    override fun onResume() {
        super.onResume()
        // Each resume makes a new subscription, and the matching onPause ends it, so events reach
        // handlerBus only while the fragment is resumed.
        subscribeBus()
    }

    override fun onPause() {
        super.onPause()
        // Without this, every resume would add another subscriber and each event would be handled
        // once per subscriber.
        autoUnsubBus()
    }

    /**
     * The items are placed in menuSettingsLiveData before the page is added, which gives the
     * submenu page a value to read.
     */
    protected fun goToSubmenu(items: List<SingleMenuItem>, pageTitle: String? = null) {
        prepareLiveDataForNextSubmenuItems(items)
        goToPage(getInstance(MyVelmerenSubMenuFragment::class.java), pageTitle, null)
    }

    /**
     * Returns null when the fragment has no activity or when fragment is null, and Unit once the
     * transaction is requested. The caller's bundle, or a new one when it is null, gets PAGE_TITLE
     * put into it even when the title is null. For example, goToPage(f, "FAQ") gives f the
     * arguments {pageTitle="FAQ"}.
     */
    @JvmOverloads
    protected fun goToPage(fragment: BaseFragment?, pageTitle: String? = null, bundle: Bundle? = null): Unit? =
            lifecycleActivity?.let { activity ->
                fragment?.let {
                    with(bundle ?: Bundle()) {
                        putString(PAGE_TITLE, pageTitle)
                        // The arguments are set before the fragment is handed to
                        // changeFragmentByAddingToBackstack.
                        fragment.arguments = this
                    }
                    changeFragmentByAddingToBackstack(activity, fragment)
                }
            }

    private fun prepareLiveDataForNextSubmenuItems(items: List<SingleMenuItem>) {
        // postValue sets the value on the main thread later, not at once, so observers see the
        // items after this call returns.
        sharedViewModel.menuSettingsLiveData.postValue(items)
    }

    /**
     * The result is whatever the chosen branch returns: goToPage's Unit?, the result of
     * sendRecommendMail, or Unit for other menu types.
     */
    protected fun handleAboutMenuClick(menuItem: SingleMenuItem) =
            when (menuItem.menuType) {
                // Each web-page entry opens SettingsWebViewFragment with a title, a URL and an
                // event label, and it picks the URL resource ending in _viv when
                // DebugMenu.isViversum() is true.
                SubmenuAboutAppItems.QUESTIONS_ANSWERS ->
                    goToPage(getInstance(SettingsWebViewFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(
                                    title = localization(R.string.faq_title),
                                    url = localization(if (DebugMenu.isViversum()) R.string.faq_url_android_viv else R.string.faq_url_android),
                                    event = localization(R.string.faq_title)))
                // No page is opened here; only the recommendation mail is sent.
                SubmenuAboutAppItems.RECOMMENDATIONS -> MainMenuFactoryGeneral.sendRecommendMail()
                // The contact bundle has a title and an event label but no URL.
                SubmenuAboutAppItems.CONTACT ->
                    goToPage(getInstance(ContactFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(title = localization(R.string.menu_title_contact),
                                    event = localization(R.string.gA_Label_Menu_Contact)))
                SubmenuAboutAppItems.AGB ->
                    goToPage(getInstance(SettingsWebViewFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(
                                    title = localization(R.string.menu_title_terms_and_conditions),
                                    url = localization(if (DebugMenu.isViversum()) R.string.settings_AGB_URL_viv else R.string.settings_AGB_URL),
                                    event = localization(R.string.gA_Label_Settings_Agb)))
                SubmenuAboutAppItems.PRIVACY_POLICY ->
                    goToPage(getInstance(SettingsWebViewFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(
                                    title = localization(R.string.menu_title_privicacy_policy),
                                    url = localization(if (DebugMenu.isViversum()) R.string.register_privacy_url_viv else R.string.register_privacy_url),
                                    event = localization(R.string.gA_Label_Settings_Privacy_Policy)))
                SubmenuAboutAppItems.IMPRINT ->
                    goToPage(getInstance(SettingsWebViewFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(
                                    title = localization(R.string.menu_title_imprint),
                                    url = localization(if (DebugMenu.isViversum()) R.string.settings_impressum_link_viv else R.string.settings_impressum_link),
                                    event = localization(R.string.gA_Label_Settings_Imprint)))
                SubmenuAboutAppItems.CANCELLATION_POLICY ->
                    goToPage(getInstance(SettingsWebViewFragment::class.java),
                            bundle = myVelmerenViewModel.makeBundle(
                                    title = localization(R.string.menu_title_cancellation_policy),
                                    url = localization(if (DebugMenu.isViversum()) R.string.settings_cancellation_policy_link_viv else R.string.settings_cancellation_policy_link),
                                    event = localization(R.string.gA_Label_Settings_Cancellation_Policy)))
                // No title or bundle is passed, so the tutorial's arguments hold PAGE_TITLE with a
                // null value.
                SubmenuAboutAppItems.DISCOVER_APP ->
                    goToPage(getInstance(TutorialWizardFragment::class.java))
                else -> {
                }
            }

    /**
     * Called on the main thread for each bus event while the fragment is resumed; any Exception it
     * throws is printed and the subscription continues.
     */
    protected abstract fun handlerBus(event: Any)

    /**
     * This overwrites mRxBusDisposable; the previous subscription has already been disposed in
     * onPause.
     */
    private fun subscribeBus() {
        // Events are observed on the main thread so handlerBus can touch views. An error thrown by
        // handlerBus is logged and the next event is still delivered. An error from the stream ends
        // this subscription until the next onResume subscribes again.
        mRxBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o ->
                    try {
                        handlerBus(o)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }) { e -> e.printStackTrace() }
    }

    private fun autoUnsubBus() {
        mRxBusDisposable.dispose()
    }

    /**
     * Redeclared abstract so that every menu fragment must provide its own localize.
     */
    abstract override fun localize()

    companion object {
        // The argument key under which goToPage stores the page title.
        const val PAGE_TITLE = "pageTitle"
    }
}
