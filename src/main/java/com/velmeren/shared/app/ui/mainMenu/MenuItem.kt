/*
 * Holds a menu entry's label source, its analytics event resource and its target fragment class.
 * The display name is resolved on each read, and the fragment is built by reflection. Equality
 * covers all four fields.
 */
package com.velmeren.shared.app.ui.mainMenu

import androidx.annotation.StringRes

import com.velmeren.shared.app.ui.baseFragments.BaseFragment

import common.android.utils.localization.Localization

import java.lang.reflect.InvocationTargetException

/**
 * Base class for the different menu item types. This class holds the data for displaying the item and its click
 * behavior.
 */
open class MenuItem constructor(
    @StringRes nameResId: Int?,
    @StringRes gaEventName: Int,
    val fragmentClass: Class<out BaseFragment>?,
    val nameText: String? = null
) {
    val localizedName: String
        get() {
            // Resolved on every read: explicit nameText wins, otherwise the string resource is
            // looked up, and with neither the result is an empty string; with nameText null and
            // nameResId set, the result is the localized resource text.
            var nameText = nameText
            if (nameText == null && nameResId != null) {
                nameText = Localization.getString(nameResId)
            }
            return nameText ?: ""
        }

    val gaEventName: Int
    
    val nameResId: Int?

    fun <T : BaseFragment?> getFragment(): T? {
        try {
            // Uses whichever public constructor comes first in the reflected array and calls it
            // with no arguments. The three caught reflection failures are printed and return null,
            // while any other exception propagates to the caller.
            val constructors = fragmentClass!!.constructors
            return constructors[0].newInstance() as T
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }

    init {
        this.nameResId = nameResId
        this.gaEventName = gaEventName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val menuItem = other as MenuItem
        // nameResId and nameText are compared, including when null.
        if (nameResId != menuItem.nameResId) return false
        if (nameText != menuItem.nameText) return false
        return gaEventName == menuItem.gaEventName && if (fragmentClass != null) fragmentClass == menuItem.fragmentClass else menuItem.fragmentClass == null
    }

    override fun hashCode(): Int {
        // nameText is left out of the hash; equal items still hash alike because they share every
        // hashed field.
        var result = if (fragmentClass != null) fragmentClass.hashCode() else 0
        if (nameResId != null) result = 31 * result + nameResId
        result = 31 * result + gaEventName
        return result
    }

    override fun toString(): String {
        return ("MenuItem{"
                + "fragment=" + fragmentClass + ", nameResId=" + nameResId + ", nameText=" + nameText + ", gaEventName=" + gaEventName + '}')
    }
}
