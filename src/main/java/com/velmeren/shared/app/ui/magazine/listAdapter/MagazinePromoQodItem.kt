/*
 * Wraps a promo banner model as a list item whose unique tag is the banner title.
 */
package com.velmeren.shared.app.ui.magazine.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.PromoBanerModel

data class MagazinePromoQodItem(val model: PromoBanerModel) : AdapterItem {
    override fun uniqueTag(): String = model.title
}
