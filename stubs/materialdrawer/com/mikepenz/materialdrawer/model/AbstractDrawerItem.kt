// Stand-in for MaterialDrawer's AbstractDrawerItem (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.model

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/** Base of the items; the with… setters return the item itself, so calls chain. */
abstract class AbstractDrawerItem<Item : AbstractDrawerItem<Item, VH>, VH : RecyclerView.ViewHolder> : IDrawerItem<VH> {

    final override var identifier: Long = -1L
        private set

    /** Callers pass resource ids (Int) as identifiers. */
    fun withIdentifier(identifier: Int): Item {
        this.identifier = identifier.toLong()
        return self()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun self(): Item = this as Item
}

/** An item that shows a name, given as text or as a string resource. */
abstract class NameableDrawerItem<Item : NameableDrawerItem<Item>> : AbstractDrawerItem<Item, RecyclerView.ViewHolder>() {

    var name: String? = null
        private set
    var nameRes: Int = 0
        private set

    fun withName(name: String): Item {
        this.name = name
        this.nameRes = 0
        return self()
    }

    fun withName(nameRes: Int): Item {
        this.name = null
        this.nameRes = nameRes
        return self()
    }
}
