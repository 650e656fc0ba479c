/*
 * Entries of the settings submenu, each holding the string resource of its label.
 */
package com.velmeren.shared.app.ui.mainMenu.menuItems

import com.thecircle.R

enum class SubmenuSettingsItems(override val nameResId: Int?) : IMenuItems {
    APP_SETTINGS(R.string.menu_app_settings),
    EMAIL_SETTINGS(R.string.menu_email_settings),
    PUSH_NOTIFICATION(R.string.my_belrozo_push_notifications);
}
