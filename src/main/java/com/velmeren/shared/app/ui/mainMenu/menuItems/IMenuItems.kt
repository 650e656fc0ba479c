package com.velmeren.shared.app.ui.mainMenu.menuItems

/**
 * Type of SingleMenuItem.menuType: ProfileMenuItems and the submenu entries implement it, each with
 * the string resource of its name.
 */
interface IMenuItems {
    val nameResId: Int?
}
