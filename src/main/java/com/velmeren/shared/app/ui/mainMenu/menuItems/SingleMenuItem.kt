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
) {
    /**
     * The form the menu builders use: title and subTitle fill the title line (resource or text),
     * description and value the name line, enabled shows the arrow, uid is the menu type.
     */
    constructor(
        @StringRes title: Int? = null,
        subTitle: String? = null,
        @StringRes description: Int? = null,
        value: String? = null,
        icon: Int? = null,
        enabled: Boolean = true,
        uid: IMenuItems
    ) : this(title, subTitle, description, value, icon, enabled, null, uid)
}
