/*
 * Wraps an expert for the title row and tags it by the expert's listingNo, so items with equal
 * listing numbers share a tag.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList

data class ExpertSearchTitleAdapterItem constructor (val expert: ContentItemForList) : AdapterItem {
    override fun uniqueTag(): String {
        return expert.listingNo.toString()
    }
}
