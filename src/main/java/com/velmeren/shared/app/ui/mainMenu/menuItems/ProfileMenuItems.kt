/*
 * Fixed catalog of profile menu rows. Each carries an optional title resource, an optional name
 * resource, an icon drawable and an arrow flag, and every entry leaves gaEventName at its null
 * default.
 */
package com.velmeren.shared.app.ui.mainMenu.menuItems

import com.thecircle.R

enum class ProfileMenuItems constructor(
    val titleResId: Int?,
    override val nameResId: Int?,
    val icon: Int? = null,
    val showArrow: Boolean = true,
    val gaEventName: Int? = null
) : IMenuItems {

    /**
     * The only entry with neither a title nor a name resource.
     */
    USER_NAME(
        titleResId = null,
        nameResId = null,
        icon = R.drawable.ic_contact_imessage_point_contact,
        showArrow = true
    ),
    /**
     * This entry and ACCOUNT_BALANCE have a title resource but no name resource, so only their
     * title has a fixed string.
     */
    ACTIVE_PHONE_NUMBER(
        titleResId = R.string.my_belrozo_active_number,
        nameResId = null,
        icon = R.drawable.ic_customer_line_mobilenumber_home,
        showArrow = true
    ),
    ACCOUNT_BALANCE(
        titleResId = R.string.my_belrozo_account_ballance_label,
        nameResId = null,
        icon = R.drawable.ic_img_nav_list_edit,
        showArrow = true
    ),
    /**
     * From here on, every entry has both a title and a name resource.
     */
    PAYMENT_METHODS(
        titleResId = R.string.user_profile_paymentmethods_header_active,
        nameResId = R.string.profile_payment_no_data,
        icon = R.drawable.ic_profile_menu_payment_methods,
        showArrow = true
    ),
    PROMOTIONS(
        titleResId = R.string.profile_promotions_title,
        nameResId = R.string.menu_title_voucher,
        icon = R.drawable.ic_profile_promotions,
        showArrow = true
    ),
    ACTIVITY(
        titleResId = R.string.profile_activity_title,
        nameResId = R.string.profile_activity_subtitle,
        icon = R.drawable.ic_profile_activity,
        showArrow = true
    ),
    ABOUT_APP(
        titleResId = R.string.profile_about_title,
        nameResId = R.string.menu_title_about_app,
        icon = R.drawable.ic_profile_logo,
        showArrow = true
    ),

}
