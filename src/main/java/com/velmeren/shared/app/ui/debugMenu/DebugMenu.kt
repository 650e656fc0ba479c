/*
 * Builds a debug drawer that switches which backend environment the app talks to, and holds the
 * static helpers that read and write those backend addresses in Hawk storage. A click on
 * Production, Development or Quality Assurance runs the setter that matches the current project
 * check (isReaderapp, isBelrozo, isCircle, isViversum). That setter stores a URL under BASE_URL
 * and/or BASE_URL_READER, and the app then drops to guest mode and restarts. The getters fall back
 * to string resources when nothing is stored. The companion's drawer and baseUrlMenuItem are
 * shared by every instance; while drawer is null, closeDrawer and the label refresh in setBaseUrl
 * do nothing, and isDrawerOpen returns false.
 */
package com.velmeren.shared.app.ui.debugMenu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.doWithDelay
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.login.Session
import com.common.android.utils.ContextHelper
import com.common.android.utils.logging.Logger
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.orhanobut.hawk.Hawk
import com.thecircle.R
import common.android.utils.helpers.FirebaseRemoteConfigUtil
import common.android.utils.localization.Localization
import java.util.Locale

class DebugMenu(val activity: GeneralBaseActivity) {

    companion object {

        /**
         * Hawk keys: BASE_URL is read by getVelmerenApiBaseUrl, BASE_URL_READER by
         * getReaderApiBaseUrl and BASE_URL_PLATFORM by getReaderPlatformUrl, and each getter
         * supplies its own default when its key is absent.
         */
        const val BASE_URL = "BASE_URL"
        const val BASE_URL_READER = "BASE_URL_READER"
        const val BASE_URL_PLATFORM = "BASE_URL_PLATFORM"
        /**
         * Nullable, so every drawer call below is a safe call.
         */
        var drawer: Drawer? = null
        /**
         * getBaseUrl overwrites this with the production resource value on every call, regardless
         * of what Hawk holds.
         */
        @JvmStatic
        var mBaseUrl = ""
        /**
         * One item object used both in the drawer list and by setBaseUrl. Because it lives in the
         * companion, renaming it changes the same instance that every DebugMenu puts in its list.
         */
        private var baseUrlMenuItem: SecondaryDrawerItem = SecondaryDrawerItem()

        @JvmStatic
        fun platformNames(): Array<String?> {
            return arrayOf("Belrozo", "TheCircle", "viversum")
        }

        @JvmStatic
        fun platformCodes(): Array<String?> {
            return arrayOf(
                getString(R.string.readerapp_qde_base_url),
                getString(R.string.readerapp_tc_base_url),
                getString(R.string.readerapp_viv_base_url)
            )
        }

        /**
         * Resolves a resource through ContextHelper. When no context is available it yields an
         * empty string, so callers such as platformCodes can receive blank entries.
         */
        internal fun getString(string: Int): String {
            return ContextHelper.getContext()?.getString(string) ?: ""
        }

        @JvmStatic
        fun isDrawerOpen() = drawer?.isDrawerOpen ?: false

        @JvmStatic
        fun closeDrawer() {
            drawer?.closeDrawer()
        }

        @JvmStatic
        public fun getBaseUrl(): String {
            // Ignores Hawk entirely: the result is always the production_base_url resource, and
            // mBaseUrl is overwritten as a side effect.
            mBaseUrl = getString(R.string.production_base_url)
            return mBaseUrl
        }

        @JvmStatic
        fun setBaseUrl(url: String) {
            // In the reader app nothing is stored here and only the label refresh below runs;
            // reader URLs go through setReaderBaseUrl instead. Other projects store the same URL
            // under both keys, so getReaderApiBaseUrl then returns it too.
            if (!isReaderapp()) {
                Hawk.put(BASE_URL, url)
                Hawk.put(BASE_URL_READER, url)
            }
            // Renames baseUrlMenuItem to the stored URL and refreshes it in the drawer.
            drawer?.updateItem(baseUrlMenuItem.withName(Hawk.get<String>(BASE_URL, getBaseUrl())))
        }

        @JvmStatic
        fun getVelmerenApiBaseUrl(): String {
            var absoluteURL = Hawk.get<String>(
                BASE_URL,
                getString(R.string.production_base_url)
            )
            // Any stored value without the substring "http" is discarded in favour of the
            // production resource.
            if (!absoluteURL.contains("http")) {
                absoluteURL = getString(R.string.production_base_url)
            }
            // A value containing the "velmerenAPI" marker has the marker removed and gets no
            // trailing slash. Any other value gets a "/" appended.
            absoluteURL = if (!absoluteURL.contains("velmerenAPI")) {
                "$absoluteURL/"
            } else {
                absoluteURL.replace("velmerenAPI", "")
            }
            return absoluteURL
        }

        @JvmStatic
        fun getBaseUrlForGql(internal: Boolean): String {
            // Both branches read resources only, so nothing stored in Hawk affects the GraphQL
            // address.
            return if (internal) {
                getString(R.string.qmail_base_internal_url_for_gql)
            } else {
                getString(R.string.qmail_base_url_for_gql)
            }
        }

        @JvmStatic
        fun setReaderBaseUrl(url: String?) {
            // Written whatever the project type, unlike setBaseUrl; a null url is passed to Hawk
            // unchanged.
            Hawk.put(BASE_URL_READER, url)
            Logger.d(Companion::class.java.simpleName, "setReaderBaseUrl() called with url: $url")
        }

        @JvmStatic
        fun getReaderApiBaseUrl(): String {
            val absoluteURL = Hawk.get<String>(
                BASE_URL_READER,
                getString(R.string.production_base_url)
            )
            Logger.d(this::class.java.simpleName, "readerApiBaseUrl returned with url: $absoluteURL")
            // A slash is always appended, with no "http" check as in getVelmerenApiBaseUrl.
            return "$absoluteURL/"
        }

        @JvmStatic
        fun getReaderPlatformUrl(): String? {
            // When nothing is stored, defaults to the same resource as the first platformCodes
            // entry.
            return Hawk.get(BASE_URL_PLATFORM, getString(R.string.readerapp_qde_base_url))
        }

        @JvmStatic
        fun setReaderPlatformUrl(url: String?) {
            Hawk.put(BASE_URL_PLATFORM, url)
        }

        /**
         * Each runOn helper runs the callback only when its project check is true, and skips a
         * null callback.
         */
        @JvmStatic
        fun runOnReaderappOnly(callback: Runnable?) {
            when (isReaderapp()) {
                true -> callback?.run()
                false -> {}
            }
        }

        @JvmStatic
        fun runOnBelrozoOnly(callback: Runnable?) {
            when (isBelrozo()) {
                true -> callback?.run()
                false -> {}
            }
        }

        @JvmStatic
        fun runOnCircleOnly(callback: Runnable?) {
            when (isCircle()) {
                true -> callback?.run()
                false -> {}
            }
        }

        @JvmStatic
        fun runOnViversumOnly(callback: Runnable?) {
            when (isViversum()) {
                true -> callback?.run()
                false -> {}
            }
        }

        @JvmStatic
        fun isReaderapp(): Boolean {
            // Each project check compares one ProjectNamesEnum entry's projectType with "circle",
            // ignoring case; which entry passes depends on how the enum is set up.
            return ProjectNamesEnum.READER.projectType.equals("circle", true)
        }

        @JvmStatic
        fun isBelrozo() =
            ProjectNamesEnum.BELROZO.projectType.equals("circle", true)

        @JvmStatic
        fun isCircle() =
            ProjectNamesEnum.CIRCLE.projectType.equals("circle", true)

        @JvmStatic
        fun isViversum() =
            ProjectNamesEnum.VIVERSUM.projectType.equals("circle", true)

        /** The same checks, for Kotlin callers that read them as properties (DebugMenu.isViversum). */
        val isBelrozo: Boolean @JvmName("isBelrozoProperty") get() = isBelrozo()
        val isCircle: Boolean @JvmName("isCircleProperty") get() = isCircle()
        val isViversum: Boolean @JvmName("isViversumProperty") get() = isViversum()

        @JvmStatic
        fun projectType(flavour: String): ProjectNamesEnum {
            // Upper-cases the flavour with the default locale before handing it to enumByString,
            // so "circle" and "CIRCLE" reach the lookup as the same string.
            return ProjectNamesEnum.enumByString(flavour.toUpperCase(Locale.getDefault()))
        }

        @JvmStatic
        fun setApiBaseUrl(url: String?) {
            // Stores the main address only; unlike setBaseUrl, it leaves BASE_URL_READER and the
            // drawer label untouched.
            Hawk.put(BASE_URL, url)
        }
    }

    /**
     * Drawer order follows this array. baseUrlMenuItem is a companion field shared by all
     * instances.
     */
    private fun createDebugMenuItems(activity: GeneralBaseActivity): Array<AbstractDrawerItem<*, out RecyclerView.ViewHolder>> = arrayOf(
        SectionDrawerItem()
            .withName("${getString(R.string.app_name)} Debug Menu")
            .withIdentifier(R.string.section)
            .withDivider(false),
        SecondaryDrawerItem().withIdentifier(R.string.screen_markdown)
            .withName("HEAD/0.0.0-10de06519 (6345)"),
        DividerDrawerItem(),

        baseUrlMenuItem,

        SecondaryDrawerItem()
            .withIdentifier(R.string.production)
            .withName(R.string.production),
        SecondaryDrawerItem()
            .withIdentifier(R.string.development)
            .withName(R.string.development),
        SecondaryDrawerItem()
            .withIdentifier(R.string.quality_assurance)
            .withName(R.string.quality_assurance),
        DividerDrawerItem(),
        SecondaryDrawerItem().withIdentifier(R.string.reset)
            .withName(Localization.getString(R.string.reset)),
        SecondaryDrawerItem()
            .withIdentifier(R.string.restart)
            .withName(R.string.restart),
        SecondaryDrawerItem()
            .withIdentifier(R.string.intro_tutorial)
            .withName(R.string.intro_tutorial),

        SwitchDrawerItem().withOnCheckedChangeListener { drawerItem, buttonView, isChecked ->
            LocalUser.turnAllProductsOn = isChecked
            // Toggling the switch writes the flag first. Non-reader projects then call
            // updateNavigationBar on the activity's dummyDrawer, while the reader app only keeps
            // the flag.
            if (!isReaderapp()) {
                activity.dummyDrawer.updateNavigationBar()
            }
        }
            .withIdentifier(R.string.all_products_turn_on)
            .withName(R.string.all_products_turn_on)
            .withChecked(false)
    )

    /**
     * Maps clicks to actions by item identifier. The identifiers are the same string resource ids
     * set in createDebugMenuItems, so a new item needs a matching branch here to do anything.
     */
    private fun createDebugMenuClickListener(): Drawer.OnDrawerItemClickListener {
        // Shared by the three environment branches: drops the session to guest mode, then restarts
        // so the newly stored URL is used.
        val resetAndRestartApp: () -> Unit = {
            Session.instance.activateGuestModeOnMainThread()
            Extensions.restartApplication(activity)
        }
        return object : Drawer.OnDrawerItemClickListener {
            override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                when (drawerItem.identifier.toInt()) {
                    // The section header does nothing and, by the check after the when, also
                    // leaves the drawer open.
                    R.string.section -> {
                    }
                    R.string.production -> {
                        runOnReaderappOnly(Runnable { setReaderBaseUrl(getString(R.string.readerapp_base_url)) })
                        runOnBelrozoOnly(Runnable { setBaseUrl(getString(R.string.belrozo_production_base_url)) })
                        runOnCircleOnly(Runnable { setBaseUrl(getString(R.string.circle_production_base_url)) })
                        runOnViversumOnly(Runnable { setBaseUrl(getString(R.string.viv_production_base_url)) })

                        // Runs after the URL writes above, so the restart follows the new value;
                        // the delay argument of 1 is passed to doWithDelay as is.
                        this.doWithDelay(1) {
                            resetAndRestartApp()
                        }
                    }

                    R.string.development -> {
                        // Read from Firebase Remote Config once per click, before the project
                        // checks, and shared by the three non-reader projects; the reader app uses
                        // its QA resource here instead.
                        val baseUrl = FirebaseRemoteConfigUtil.getString("base_url_dev")
                        runOnReaderappOnly(Runnable { setReaderBaseUrl(getString(R.string.readerapp_qa_base_url)) })
                        runOnBelrozoOnly(Runnable { setBaseUrl(baseUrl) })
                        runOnCircleOnly(Runnable { setBaseUrl(baseUrl) })
                        runOnViversumOnly(Runnable { setBaseUrl(baseUrl) })
                        this.doWithDelay(1) {
                            resetAndRestartApp()
                        }
                    }

                    R.string.quality_assurance -> {
                        // Same pattern as the other environments, written with trailing lambdas
                        // converted to Runnable.
                        runOnReaderappOnly {
                            setReaderBaseUrl(getString(R.string.readerapp_qa_base_url))
                        }
                        runOnBelrozoOnly {
                            setBaseUrl(getString(R.string.belrozo_qa_base_url))
                        }
                        runOnCircleOnly {
                            setBaseUrl(getString(R.string.circle_qa_base_url))
                        }
                        runOnViversumOnly(Runnable { setBaseUrl(getString(R.string.viv_qa_base_url)) })
                        this.doWithDelay(1) {
                            resetAndRestartApp()
                        }
                    }

                    // Reset switches to guest mode without restarting, unlike the environment
                    // branches.
                    R.string.reset -> {
                        Session.instance.activateGuestMode()
                    }
                    R.string.restart -> {
                        Extensions.restartApplication(activity)
                    }
                }
                // Items with no branch above, such as the build label, the base URL item and the
                // tutorial item, still reach this close.
                if (drawerItem.identifier.toInt() != R.string.section) {
                    // close the drawer after clicking
                    drawer?.closeDrawer()
                }
                // Returns true for every identifier, including ones with no branch.
                return true
            }
        }
    }
}
