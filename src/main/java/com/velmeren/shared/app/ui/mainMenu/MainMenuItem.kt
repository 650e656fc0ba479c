/*
 * Extends the base menu entry with a drawable icon id and an optional click callback. The icon
 * takes part in equality and hashing, but the callback does not, so two items that differ only in
 * their action compare equal.
 */
package com.velmeren.shared.app.ui.mainMenu

import com.velmeren.shared.app.ui.baseFragments.BaseFragment

open class MainMenuItem : MenuItem {
    val iconId: Int
    private var action: (() -> Unit)? = null

    @JvmOverloads
    constructor(
        name: Int?,
        iconId: Int,
        gaEventName: Int,
        fragment: Class<out BaseFragment>? = null,
        eventName: String? = null,
        nameText: String? = null
    ) : super(name, gaEventName, fragment, nameText) {
        this.iconId = iconId
    }

    fun getAction(): (() -> Unit)? {
        return action
    }

    /**
     * Returns this so the callback can be chained onto construction, as in
     * MainMenuItem(...).setAction { ... }.
     */
    fun setAction(action: () -> Unit): MainMenuItem {
        this.action = action
        return this
    }

    fun hasAction(): Boolean {
        return action != null
    }

    /**
     * Equal only when the runtime classes match, the MenuItem fields match and iconId matches, so
     * a MainMenuParentListItem never equals a plain MainMenuItem.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as MainMenuItem
        return if (iconId != that.iconId) false else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + iconId
        return result
    }

    override fun toString(): String {
        return "MainMenuItem{" +
                "iconId=" + iconId +
                '}'
    }
}
