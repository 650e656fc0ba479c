/*
 * Entries of the about-app submenu, each holding the string resource of its label;
 * handleAboutMenuClick in BaseMenuFragment switches on them to choose what opens.
 */
package com.velmeren.shared.app.ui.mainMenu.menuItems

import com.thecircle.R

enum class SubmenuAboutAppItems(override val nameResId: Int?) : IMenuItems {
    QUESTIONS_ANSWERS(R.string.faq_title),
    RECOMMENDATIONS(R.string.menu_title_recommend),
    CONTACT(R.string.menu_contact),
    AGB(R.string.menu_terms_conditions),
    PRIVACY_POLICY(R.string.menu_privacy_policy),
    IMPRINT(R.string.menu_title_imprint),
    CANCELLATION_POLICY(R.string.menu_title_cancellation_policy),
    DISCOVER_APP(R.string.first_start_button_tour);
}
