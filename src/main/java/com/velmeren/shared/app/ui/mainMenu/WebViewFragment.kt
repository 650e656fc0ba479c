package com.velmeren.shared.app.ui.mainMenu

import android.os.Bundle
import androidx.annotation.StringRes
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.presenters.MyVelmerenViewModel
import com.velmeren.shared.app.ui.myBelrozo.settings.settings.SettingsWebViewFragment
import com.common.android.utils.ContextHelper
import common.android.utils.localization.Localization

/**
 * The web page of a menu item (MainMenuFactoryGeneral.setWebViewFragmentAction): a
 * SettingsWebViewFragment with the page whose address is the string resource url, under the item's name.
 */
class WebViewFragment private constructor(private val page: SettingsWebViewFragment) {

    companion object {
        /**
         * Null when the url resource holds no address.
         */
        @JvmStatic
        fun load(@StringRes url: Int, menuItem: MainMenuItem): WebViewFragment? {
            val address = Localization.getString(url)
            if (address.isNullOrEmpty()) return null
            return WebViewFragment(SettingsWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(MyVelmerenViewModel.URL, address)
                    putString(MyVelmerenViewModel.TITLE, menuItem.localizedName)
                    putString(MyVelmerenViewModel.GA_SCREEN_NAME, menuItem.localizedName)
                }
            })
        }
    }

    fun makeAction(): Action = Action(page)

    /**
     * Shows the page over the current screen (back returns to it); does nothing without an activity.
     */
    class Action(private val page: SettingsWebViewFragment) {
        fun go() {
            (ContextHelper.getActivity() as? GeneralBaseActivity)?.changeFragmentByAddingToBackstack(page)
        }
    }
}
