// Stand-in for MaterialDrawer's SectionDrawerItem (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.model

/** A section header, optionally with a divider line above it. */
class SectionDrawerItem : NameableDrawerItem<SectionDrawerItem>() {

    var divider = true
        private set

    fun withDivider(divider: Boolean): SectionDrawerItem {
        this.divider = divider
        return this
    }
}
