/*
 * Shows a submenu as a list whose entries come from the shared view model's menu settings data,
 * and routes each tap to the matching screen or dialog. The page title arrives through the
 * arguments bundle and is read back by getTitle. Once the view exists, every emitted list replaces
 * the adapter on the list view. Each tap is dispatched by the kind of its menu type.
 */
package com.velmeren.shared.app.ui.myBelrozo

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.ui.mainMenu.menuItems.MainMenuAdapter
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuSettingsItems
import com.velmeren.shared.app.ui.myBelrozo.settings.qotdSettings.QOTDSettingsFragment
import com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail.EmailSettingsFragment
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.common.android.utils.logging.Logger

import de.belrozo.app.R

class MyVelmerenSubMenuFragment : BaseMenuFragment() {
    /**
     * Set only when the arguments hold a PAGE_TITLE string; otherwise getTitle throws, because the
     * lateinit property was never assigned.
     */
    private lateinit var pageTitle: String

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            getString(PAGE_TITLE)?.let {
                pageTitle = it
            }
        }
    }

    override fun handlerBus(event: Any) {}

    override fun localize() {}

    override fun getTitle(): String {
        return pageTitle
    }

    override fun getLayout(): Int {
        return com.thecircle.R.layout.fragment_my_belrozo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects this fragment's dependencies in onCreate, before the view is created and
        // observation begins.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenToSharedViewModel()
    }

    private fun listenToSharedViewModel() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed, and a recreated
        // view registers afresh.
        sharedViewModel.menuSettingsLiveData.observe(viewLifecycleOwner, Observer {
            fillMenuItems(it)
        })
    }

    private fun fillMenuItems(menuItems: List<SingleMenuItem>?) {
        // A null emission is ignored. Each non-null list builds a new adapter over a mutable copy
        // and attaches it to the list view.
        menuItems?.let { menuList ->
            menuAdapter = MainMenuAdapter(menuList.toMutableList()) {
                menuClickAction(it)
            }
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.list)
            recyclerView.adapter = menuAdapter
            menuAdapter?.notifyDataSetChanged()
        }
    }

    private fun menuClickAction(menuItem: SingleMenuItem) {
        Logger.d(MyVelmerenSubMenuFragment::class.java.simpleName, "Click by item menu: $menuItem")
        // About items go to the base class handler. Settings items open a screen or the push
        // notification dialog, and any other type does nothing.
        if (menuItem.menuType is SubmenuAboutAppItems) {
            handleAboutMenuClick(menuItem)
        } else if (menuItem.menuType is SubmenuSettingsItems) {
            when (menuItem.menuType) {
                SubmenuSettingsItems.APP_SETTINGS -> {
                    goToPage(getInstance(QOTDSettingsFragment::class.java))
                }
                SubmenuSettingsItems.EMAIL_SETTINGS -> {
                    goToPage(getInstance(EmailSettingsFragment::class.java))
                }
                SubmenuSettingsItems.PUSH_NOTIFICATION -> {
                    FragmentProvider.showPushNotificationOptInOutDialog()
                }
                else -> {}
            }
        }
    }

}
