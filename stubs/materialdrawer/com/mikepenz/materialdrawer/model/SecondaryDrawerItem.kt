// Stand-in for MaterialDrawer's SecondaryDrawerItem (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.model

/** A plain, smaller entry. */
class SecondaryDrawerItem : NameableDrawerItem<SecondaryDrawerItem>()
