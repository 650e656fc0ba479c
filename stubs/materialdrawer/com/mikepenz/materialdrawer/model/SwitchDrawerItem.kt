// Stand-in for MaterialDrawer's SwitchDrawerItem (see stubs/materialdrawer/README.md for why the served 7.0.0 isn't used).
package com.mikepenz.materialdrawer.model

import android.widget.CompoundButton
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener

/** An entry with an on/off switch; [setChecked] changes it and tells the listener. */
class SwitchDrawerItem : NameableDrawerItem<SwitchDrawerItem>() {

    var isChecked = false
        private set
    private var listener: OnCheckedChangeListener? = null

    fun withChecked(checked: Boolean): SwitchDrawerItem {
        isChecked = checked
        return this
    }

    fun withOnCheckedChangeListener(listener: OnCheckedChangeListener): SwitchDrawerItem {
        this.listener = listener
        return this
    }

    /** Called by the switch view of this entry when the user flips it. */
    fun setChecked(buttonView: CompoundButton, checked: Boolean) {
        isChecked = checked
        listener?.onCheckedChanged(this, buttonView, checked)
    }
}
