// Stand-in for MaterialDrawer's IDrawerItem (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.model.interfaces

import androidx.recyclerview.widget.RecyclerView

/** One entry of the drawer; [identifier] tells the entries apart. */
interface IDrawerItem<VH : RecyclerView.ViewHolder> {
    val identifier: Long
}
