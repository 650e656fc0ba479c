package com.velmeren.shared.app.ui.mainMenu.menuItems

/**
 * Marker type for SingleMenuItem.menuType. ProfileMenuItems implements it.
 */
interface IMenuItems
