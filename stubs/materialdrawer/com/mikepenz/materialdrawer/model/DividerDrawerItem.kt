// Stand-in for MaterialDrawer's DividerDrawerItem (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.model

import androidx.recyclerview.widget.RecyclerView

/** A divider line between entries. */
class DividerDrawerItem : AbstractDrawerItem<DividerDrawerItem, RecyclerView.ViewHolder>()
