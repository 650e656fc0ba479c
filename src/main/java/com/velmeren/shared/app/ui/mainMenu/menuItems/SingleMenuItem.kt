package com.velmeren.shared.app.ui.mainMenu.menuItems

import androidx.annotation.StringRes

/**
 * nameText is a var so it can be changed after creation. Data-class equality and copy include
 * menuType.
 */
data class SingleMenuItem constructor(
    @StringRes val titleResId: Int? = null,
    val titleText: String? = null,
    @StringRes val nameResId: Int? = null,
    var nameText: String? = null,
    val icon: Int? = null,
    val showArrow: Boolean = true,
    @StringRes val gaEventName: Int? = null,
    val menuType: IMenuItems
)
