/*
 * Groups child MainMenuItem entries for an expandable list and exposes them through the
 * ParentListItem interface along with an initial-expansion flag. It also keeps a separate expanded
 * flag that is set through chained calls.
 */
package com.velmeren.shared.app.ui.mainMenu

import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem

class MainMenuParentListItem(
    name: Int?,
    iconId: Int,
    gaEventName: Int,
    fragment: Class<out BaseFragment>?,
    val items: List<MainMenuItem>?,
    nameText: String? = null
) :
    MainMenuItem(name, iconId, gaEventName, fragment, null, nameText), ParentListItem {

    override fun getChildItemList(): List<MainMenuItem>? {
        return items
    }

    var isExpanded = false
        private set

    private var initiallyExpanded = false

    override fun isInitiallyExpanded(): Boolean {
        return initiallyExpanded
    }

    fun isInitiallyExpanded(initiallyExpanded: Boolean): MainMenuParentListItem {
        this.initiallyExpanded = initiallyExpanded
        return this
    }

    /**
     * True for any non-null list, including an empty one.
     */
    fun hasChildren(): Boolean {
        return items != null
    }

    /**
     * Only updates the stored flag and returns this for chaining; nothing here expands or
     * collapses a view.
     */
    fun isExpanded(expanded: Boolean): MainMenuParentListItem {
        isExpanded = expanded
        return this
    }
}
