/*
 * Wraps an ActivityCallsModel as a list item whose unique tag is the model's toString text.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityCallsModel

data class ActivityCallAdapterItem(val model: ActivityCallsModel) : AdapterItem {
    override fun uniqueTag(): String = model.toString()
}
