/*
 * Builds the entries of the navigation drawer and the profile and settings menus in logged-in and
 * logged-out variants, and attaches what runs when an entry is tapped. The companion's builders
 * read the shared localUser for profile data and login state. DebugMenu flags choose between
 * resource variants and entries. Drawer entries are MainMenuParentListItem groups that hold either
 * a fragment class or a list of child MainMenuItem rows, while profile and settings menus are flat
 * SingleMenuItem lists keyed by enum constants. Tap actions open a WebViewFragment, swap the
 * fragment of a GeneralBaseActivity, send a mail or confirm a logout, and the private extensions
 * at the end support navigation and name display.
 */
package com.velmeren.shared.app.ui.mainMenu

import android.app.Activity
import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.network.ClientFactory
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.ABOUT_APP
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.ACCOUNT_BALANCE
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.ACTIVE_PHONE_NUMBER
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.ACTIVITY
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.PAYMENT_METHODS
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.PROMOTIONS
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems.USER_NAME
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.AGB
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.CANCELLATION_POLICY
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.CONTACT
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.DISCOVER_APP
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.IMPRINT
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.PRIVACY_POLICY
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.QUESTIONS_ANSWERS
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems.RECOMMENDATIONS
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuSettingsItems.APP_SETTINGS
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuSettingsItems.EMAIL_SETTINGS
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuSettingsItems.PUSH_NOTIFICATION
import com.velmeren.shared.app.ui.tutorial.TutorialWizardFragment
import com.common.android.utils.ContextHelper
import com.common.android.utils.device.Version
import com.common.android.utils.extensions.ToastExtensions
import com.common.android.utils.extensions.ViewExtensions
import com.thecircle.R

import common.android.utils.extensions.ProviderExtensions
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory

import java.text.MessageFormat

open class MainMenuFactoryGeneral {

    companion object {

        /**
         * Because .value is read at once, LocalUser.getInstance() runs when the companion is first
         * initialised rather than on first use. Being a var, it can be reassigned, and each
         * builder reads whatever instance it holds at call time.
         */
        var localUser: ILocalUser = lazy { LocalUser.getInstance() }.value

        @JvmStatic
        fun appSettings(menuItem: MainMenuItem): MainMenuItem {
            // The lambda is stored, not run, so navigating to Settings happens only when the
            // item's action fires, through the toScreen_finish extension at the bottom.
            menuItem.setAction { MainMenuItemType.Settings.toScreen_finish() }
            return menuItem
        }

        @JvmStatic
        fun setWebViewFragmentAction(
            menuItem: MainMenuItem,
            url: Int
        ): MainMenuItem {

            // url is a string resource id, not a URL string. If load returns null, the safe calls
            // make the tap do nothing.
            menuItem.setAction { WebViewFragment.load(url, menuItem)?.makeAction()?.go() }
            return menuItem
        }


        @JvmStatic
        fun sendRecommendMail() {
            // Passes the Recommend entry's requestCode along with the localized subject, HTML body
            // and chooser title.
            ViewExtensions.sendEmail(
                "",
                Localization.getString(R.string.recommend_mail_subject),
                Localization.getStringAsHtml(R.string.recommend_mail_text_android),
                MainMenuItemType.Recommend.requestCode,
                Localization.getString(R.string.recommend_dialog_title)
            )
        }

        @JvmStatic
        fun showLogoutConfirm() {
            // Only the success handler is supplied, so logout runs solely on confirmation; any
            // other way of closing the dialog leaves the session as it is.
            DialogFactory.createAlertDialog(
                Localization.getString(R.string.logout_message_title),
                "",
                object : DialogFactory.SuccessHandler {
                    override fun onSuccess() {
                        logout()
                    }
                }
            ).show()
        }

        @JvmStatic
        fun logout() {
            // The client logout runs first, then the drawer menu and the current fragment's app
            // widget are refreshed; each step is skipped silently when its receiver is null or of
            // another type.
            ClientFactory.getInstance()?.logout()
            ProviderExtensions.getDrawerViewHolder()?.updateMenu()

            ((ContextHelper.getActivity() as? GeneralBaseActivity)?.currentFragment() as? BaseFragment)?.updateAppwidget()
        }

        @JvmStatic
        private fun toastAppVersion() {
            // The !! throws a NullPointerException if ContextHelper has no context at this point.
            val version =
                Version(ContextHelper.getContext()!!)
            // Joins name and code as "name (code)", e.g. versionName "2.1" and versionCode 57 give
            // "2.1 (57)". MessageFormat applies locale number formatting to the code, so 1234 can
            // appear as "1,234".
            val message = MessageFormat.format(
                "{0} ({1})",
                version.versionName,
                version.versionCode
            )
            ToastExtensions.toast(message)
        }

        /**
         * Logged-out users get only the about-app rows; the profile and account rows below need a
         * logged-in profile.
         */
        @JvmStatic
        fun getProfileLoggedOutMenuItems(): List<SingleMenuItem> = getAboutAppItems()

        @JvmStatic
        fun getProfileLoggedInMenuItems(params: Map<String, String>?): List<SingleMenuItem> = buildList {
            // Prefers the profile's email and falls back to getUserName when there is no profile
            // or its email is null.
            val userName = localUser.getUserProfile2()?.email ?: localUser.getUserName()
            // Null when there is no profile; otherwise formatted by prepareName below.
            val name = localUser.getUserProfile2()?.prepareName()

            // The user row is built from positional arguments, unlike the named-argument rows that
            // follow, so changing SingleMenuItem's parameter order affects only this call.
            add(
                SingleMenuItem(
                    null,
                    userName,
                    null,
                    name,
                    USER_NAME.icon,
                    true,
                    null,
                    USER_NAME
                )
            )

            // The active terminal's number wins, and the profile's national number is used only
            // when there is no active terminal or it has no number.
            val phoneNumber = localUser.getUserProfile2()?.activeTerminal?.phoneNumber
                ?: localUser.getUserProfile2()?.nationalPhoneNumber

            add(
                SingleMenuItem(
                    title = ACTIVE_PHONE_NUMBER.titleResId,
                    value = phoneNumber,
                    icon = ACTIVE_PHONE_NUMBER.icon,
                    enabled = true,
                    uid = ACTIVE_PHONE_NUMBER
                )
            )

            // A missing profile or balance shows as a localized 0 rather than an empty value.
            val balance = ViewHelper.localize(localUser.getUserProfile2()?.accountBalance ?: 0f)

            add(
                SingleMenuItem(
                    title = ACCOUNT_BALANCE.titleResId,
                    value = balance,
                    icon = ACCOUNT_BALANCE.icon,
                    enabled = true,
                    uid = ACCOUNT_BALANCE
                )
            )

            // Shows "…" when params is null or has no "activePayment" key, so the row is present
            // before payment data arrives.
            add(
                SingleMenuItem(
                    title = PAYMENT_METHODS.titleResId,
                    value = params?.get("activePayment") ?: "…",
                    description = PAYMENT_METHODS.nameResId,
                    icon = PAYMENT_METHODS.icon,
                    enabled = true,
                    uid = PAYMENT_METHODS
                )
            )


            add(
                SingleMenuItem(
                    title = PROMOTIONS.titleResId,
                    description = PROMOTIONS.nameResId,
                    icon = PROMOTIONS.icon,
                    enabled = true,
                    uid = PROMOTIONS
                )
            )


            add(
                SingleMenuItem(
                    title = ACTIVITY.titleResId,
                    description = ACTIVITY.nameResId,
                    icon = ACTIVITY.icon,
                    enabled = true,
                    uid = ACTIVITY
                )
            )


            // The subtitle is the localized about title followed by a space and the app name.
            add(
                SingleMenuItem(
                    subTitle = "${ABOUT_APP.titleResId?.let { Localization.getString(it) }} ${Localization.getString(R.string.app_name)}",
                    description = ABOUT_APP.nameResId,
                    icon = ABOUT_APP.icon,
                    enabled = true,
                    uid = ABOUT_APP
                )
            )
        }

        /**
         * Rows appear in the order added here; DISCOVER_APP is appended last and only when
         * localUser reports no login at call time.
         */
        private fun getAboutAppItems(): List<SingleMenuItem> = buildList {
            add(
                SingleMenuItem(
                    description = QUESTIONS_ANSWERS.nameResId,
                    uid = QUESTIONS_ANSWERS
                )
            )

            add(
                SingleMenuItem(
                    description = RECOMMENDATIONS.nameResId,
                    uid = RECOMMENDATIONS
                )
            )

            add(
                SingleMenuItem(
                    description = CONTACT.nameResId,
                    uid = CONTACT
                )
            )

            add(
                SingleMenuItem(
                    description = AGB.nameResId,
                    uid = AGB
                )
            )

            add(
                SingleMenuItem(
                    description = PRIVACY_POLICY.nameResId,
                    uid = PRIVACY_POLICY
                )
            )

            add(
                SingleMenuItem(
                    description = IMPRINT.nameResId,
                    uid = IMPRINT
                )
            )

            add(
                SingleMenuItem(
                    description = CANCELLATION_POLICY.nameResId,
                    uid = CANCELLATION_POLICY
                )
            )

            //if user is not loggedin
            if (!localUser.isLoggedIn())
                // Login state is read on every call, so a list built before and one built after
                // login differ by this row.
                add(
                    SingleMenuItem(
                        description = DISCOVER_APP.nameResId,
                        uid = DISCOVER_APP
                    )
                )
        }

        fun assembleMenuSettings(): List<SingleMenuItem> = listOf(
            SingleMenuItem(
                description = APP_SETTINGS.nameResId,
                uid = APP_SETTINGS
            ),
            SingleMenuItem(
                description = EMAIL_SETTINGS.nameResId,
                uid = EMAIL_SETTINGS
            ),
            SingleMenuItem(
                description = PUSH_NOTIFICATION.nameResId,
                uid = PUSH_NOTIFICATION
            )
        )

        @JvmStatic
        fun goToTutorial(activity: Activity): Runnable {
            // The fragment is created once per goToTutorial call, so every run of the returned
            // Runnable commits that same instance.
            val fragment = TutorialWizardFragment()
            // Replaces the whole content view with the tutorial and adds the transaction to the
            // back stack, so Back returns to the previous screen. A non-FragmentActivity makes the
            // Runnable a no-op.
            return Runnable {
                (activity as? FragmentActivity)?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(android.R.id.content, fragment)
                    ?.addToBackStack(null)
                    ?.commit()
            }
        }

        /**
         * MainMenu entries when logged in
         */
        @JvmStatic
        fun getLoggedInMenuItems(): List<MainMenuParentListItem> {
            // Groups are added in display order: find experts, favorites, MyBelrozo, daily
            // knowledge, voucher, about the app, logout.
            val menuItems = ArrayList<MainMenuParentListItem>()

            //Experten finden
            menuItems.add(
                MainMenuParentListItem(
                    R.string.menu_title_start,
                    R.drawable.ic_expertise,
                    R.string.gA_Screen_Name_Expert_List,
                    null,
                    listOf(
                        MainMenuItem(
                            R.string.menu_title_expert,
                            MainMenuItemType.ExpertList.item.iconId,
                            MainMenuItemType.ExpertList.item.gaEventName,
                            MainMenuItemType.ExpertList.item.fragmentClass!!
                        ),
                        MainMenuItem(
                            R.string.menu_title_populars,
                            MainMenuItemType.PopularExpertsList.item.iconId,
                            MainMenuItemType.PopularExpertsList.item.gaEventName,
                            MainMenuItemType.PopularExpertsList.item.fragmentClass!!
                        )
                    )
                )
            )

            //Favorites
            val favorites = MainMenuItemType.Favorites
            // A group with a fragment class and no children acts as a direct entry; the !! throws
            // if Favorites has no fragment class.
            menuItems.add(
                MainMenuParentListItem(
                    favorites.item.nameResId,
                    favorites.item.iconId,
                    favorites.item.gaEventName,
                    favorites.item.fragmentClass!!,
                    null
                )
            )

            // MyBelrozo becomes a group whose overview row reuses the group's icon, GA name and
            // fragment class under the overview title.
            val myBelrozo = MainMenuItemType.MyBelrozo
            menuItems.add(
                MainMenuParentListItem(
                    myBelrozo.item.nameResId,
                    myBelrozo.item.iconId,
                    myBelrozo.item.gaEventName,
                    null,
                    listOf(
                        MainMenuItem(
                            R.string.menu_title_overview, myBelrozo.item.iconId,
                            myBelrozo.item.gaEventName, myBelrozo.item.fragmentClass!!
                        ),
                        MainMenuItemType.CallbackList.item,
                        MainMenuItem(
                            R.string.menu_title_promotions,
                            MainMenuItemType.PromotionList.item.iconId,
                            MainMenuItemType.PromotionList.item.gaEventName,
                            MainMenuItemType.PromotionList.item.fragmentClass!!
                        )
                    )
                )
            )


            //Wissen fuer den Tag
            menuItems.add(
                MainMenuParentListItem(
                    R.string.menu_title_day,
                    MainMenuItemType.Horoscope.item.iconId,
                    R.string.gA_Screen_Name_Expert_List,
                    null,
                    listOf(
                        MainMenuItemType.Horoscope.item,
                        MainMenuItemType.QuoteOfTheDay.item
                    )
                )
            )


            //Coupon einloesen
            val redeemVoucher = MainMenuItemType.RedeemVoucher
            // Redeem voucher is a direct entry like Favorites, with the same !! requirement on its
            // fragment class.
            menuItems.add(
                MainMenuParentListItem(
                    redeemVoucher.item.nameResId,
                    redeemVoucher.item.iconId,
                    redeemVoucher.item.gaEventName,
                    redeemVoucher.item.fragmentClass!!,
                    null
                )
            )


            // Appends the about-the-app group so it sits between the voucher entry and logout.
            addAboutTheAppEntry(menuItems)

            val logout = MainMenuItemType.Logout
            // The row has neither fragment nor children; its behaviour comes from the confirmation
            // action, and setAction's result is cast back to the parent type to fit the list.
            val logoutMenuItem: MainMenuParentListItem = MainMenuParentListItem(
                logout.item.nameResId,
                logout.item.iconId,
                logout.item.gaEventName, null,
                null
            ).setAction { showLogoutConfirm() } as MainMenuParentListItem
            // Logout is added last, so it is always the final drawer entry when logged in.
            menuItems.add(logoutMenuItem)

            return menuItems
        }

        @JvmStatic
        fun getLoggedOutMenuItems(): List<MainMenuParentListItem> {
            // Logged-out order: find experts, daily knowledge, about the app, then sign-in.
            val menuItems = ArrayList<MainMenuParentListItem>()

            //Experten finden
            menuItems.add(
                MainMenuParentListItem(
                    R.string.menu_title_start,
                    R.drawable.ic_expertise,
                    R.string.gA_Screen_Name_Expert_List,
                    null,
                    listOf(
                        MainMenuItemType.ExpertList.item,
                        MainMenuItemType.PopularExpertsList.item,
                    )
                )
            )

            // Logged out, the daily group lists QuoteOfTheDay before Horoscope, the reverse of the
            // logged-in order.
            val explainerList = mutableListOf(
                MainMenuItemType.QuoteOfTheDay.item,
                MainMenuItemType.Horoscope.item
            )
            if (DebugMenu.isBelrozo && MainMenuItemType.QuoteOfTheDay.item !in explainerList) {
                explainerList.add(MainMenuItemType.QuoteOfTheDay.item)
            }

            //Wissen fuer den Tag
            menuItems.add(
                MainMenuParentListItem(
                    R.string.menu_title_day,
                    MainMenuItemType.Horoscope.item.iconId,
                    R.string.gA_Screen_Name_Expert_List,
                    null,
                    explainerList
                )
            )

            // Appends the same about-the-app group that the logged-in menu uses, built fresh on
            // each call.
            addAboutTheAppEntry(menuItems)

            val signIn = MainMenuItemType.Login
            // Sign-in is a direct entry opening Login's fragment class, and the !! throws if Login
            // has none.
            menuItems.add(
                MainMenuParentListItem(
                    signIn.item.nameResId,
                    signIn.item.iconId,
                    signIn.item.gaEventName,
                    signIn.item.fragmentClass!!,
                    null
                )
            )
            return menuItems
        }

        /**
         * Mutates the caller's list by appending a single group. Each web row resolves its URL
         * resource at build time, choosing the _viv variant when DebugMenu.isViversum is set; e.g.
         * with the flag on, FAQ loads faq_url_android_viv.
         */
        @JvmStatic
        private fun addAboutTheAppEntry(menuItems: MutableList<MainMenuParentListItem>) {
            // About the app
            val faq = setWebViewFragmentAction(
                MainMenuItem(
                    R.string.faq_title,
                    R.drawable.selector_button_transparent,
                    R.string.faq_title
                ),
                if (DebugMenu.isViversum) R.string.faq_url_android_viv else R.string.faq_url_android
            )


            // Uses the Contact type's own item object rather than a new MainMenuItem.
            val contact = MainMenuItemType.Contact.item


            // Recommend has no screen; its action only starts the recommendation mail.
            val recommend = MainMenuItem(
                R.string.menu_title_recommend,
                R.drawable.selector_button_transparent,
                R.string.gA_Label_Menu_Recommend
            ).setAction { sendRecommendMail() }

            // Terms and conditions, privacy policy, imprint and cancellation policy rows follow
            // the same pattern as FAQ: a web view row with a URL chosen by the flag.
            val agb = setWebViewFragmentAction(
                MainMenuItem(
                    R.string.menu_title_terms_and_conditions,
                    R.drawable.selector_button_transparent,
                    R.string.gA_Label_Settings_Agb
                ),
                if (DebugMenu.isViversum) R.string.settings_AGB_URL_viv else R.string.settings_AGB_URL
            )


            val privacyPolicy = setWebViewFragmentAction(
                MainMenuItem(
                    R.string.menu_title_privicacy_policy,
                    R.drawable.selector_button_transparent,
                    R.string.gA_Label_Settings_Privacy_Policy
                ),
                if (DebugMenu.isViversum) R.string.register_privacy_url_viv else R.string.register_privacy_url
            )

            val imprint = setWebViewFragmentAction(
                MainMenuItem(
                    R.string.menu_title_imprint,
                    R.drawable.selector_button_transparent,
                    R.string.gA_Label_Settings_Imprint
                ),
                if (DebugMenu.isViversum) R.string.settings_impressum_link_viv else R.string.settings_impressum_link
            )

            val cancellationPolicy = setWebViewFragmentAction(
                MainMenuItem(
                    R.string.menu_title_cancellation_policy,
                    R.drawable.selector_button_transparent,
                    R.string.gA_Label_Settings_Cancellation_Policy
                ),
                if (DebugMenu.isViversum) R.string.settings_cancellation_policy_link_viv else R.string.settings_cancellation_policy_link
            )

            // Children appear in this order, with the app version row last; that row opens the
            // Settings fragment class and reports the Settings GA name, and the group reports that
            // GA name too.
            menuItems.add(
                MainMenuParentListItem(
                    R.string.menu_title_about_app,
                    R.drawable.ic_info,
                    MainMenuItemType.Settings.item.gaEventName,
                    null,
                    listOf(
                        faq,
                        contact,
                        recommend,
                        agb,
                        privacyPolicy,
                        imprint,
                        cancellationPolicy,
                        MainMenuItem(
                            R.string.menu_title_app_version,
                            R.drawable.selector_button_transparent,
                            MainMenuItemType.Settings.item.gaEventName,
                            MainMenuItemType.Settings.item.fragmentClass!!
                        )
                    )
                )
            )
        }


    }
}

/**
 * Shows this entry's screen in place of the current one, as a tap on it in MainMenu does, and marks
 * the entry selected. Does nothing for an entry without a screen or outside GeneralBaseActivity.
 */
private fun MainMenuItemType.toScreen_finish() {
    // Returns early when the entry provides no BaseFragment.
    val fragment = item.getFragment<BaseFragment>() ?: return
    (ContextHelper.getActivity() as? GeneralBaseActivity)?.changeFragment(fragment) ?: return
    // Reached only when the fragment change call ran and returned a non-null result, so the
    // selection moves together with the screen.
    MainMenu.select(this)
}

/**
 * Falls back to memberId only when both names are null or empty and a memberId exists. Otherwise
 * it joins the names with one space, e.g. firstName "Ana" and lastName null give "Ana " with a
 * trailing space.
 */
internal fun UserProfile.prepareName(): String {
    if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && !memberId.isNullOrEmpty()) {
        // The preceding isNullOrEmpty check smart-casts memberId to a non-null String here.
        return memberId
    }

    return "${firstName ?: ""} ${lastName ?: ""}"
}
