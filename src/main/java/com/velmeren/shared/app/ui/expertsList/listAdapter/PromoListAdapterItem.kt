/*
 * Carries the whole promo banner list as one row. Its tag is the list's toString, so the tag
 * changes whenever that text does.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.PromoBanerModel

data class PromoListAdapterItem constructor(val promos : List<PromoBanerModel>) : AdapterItem {
    override fun uniqueTag(): String {
        return promos.toString()
    }


}
