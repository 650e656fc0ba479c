/*
 * Wraps an expert as a list item whose unique tag is its listing number turned into text.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList

data class ExpertSearchAdapterItem(val expert: ContentItemForList) : AdapterItem {

    override fun uniqueTag(): String {
        return "${expert.listingNo}"
    }
}
