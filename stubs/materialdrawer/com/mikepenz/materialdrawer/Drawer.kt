// Stand-in for MaterialDrawer's Drawer (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/** The drawer [slider] inside [drawerLayout], listing [items]. */
class Drawer(
    private val drawerLayout: DrawerLayout,
    private val slider: View,
    val items: MutableList<IDrawerItem<*>>
) {

    interface OnDrawerItemClickListener {
        /** Returns true when the click was handled. */
        fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean
    }

    val isDrawerOpen: Boolean
        get() = drawerLayout.isDrawerOpen(slider)

    fun closeDrawer() {
        drawerLayout.closeDrawer(slider)
    }

    /** Replaces the item that has the same identifier. */
    fun updateItem(drawerItem: IDrawerItem<*>) {
        val index = items.indexOfFirst { it.identifier == drawerItem.identifier }
        if (index >= 0) {
            items[index] = drawerItem
        }
    }
}
