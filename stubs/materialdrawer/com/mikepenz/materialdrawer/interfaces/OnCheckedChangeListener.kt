// Stand-in for MaterialDrawer's OnCheckedChangeListener (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.interfaces

import android.widget.CompoundButton
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

fun interface OnCheckedChangeListener {
    fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean)
}
