/*
 * Wraps one expert list entry for the shared adapter and uses the entry's listingNo, as text, for
 * its unique tag.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList

data class ExpertListAdapterItem(
        val expert: ContentItemForList
) : AdapterItem {

    override fun uniqueTag(): String {
        return expert.listingNo.toString()
    }
}
