/*
 * Wraps one favorite expert and a pair of counts for the top list, tagged for uniqueness by the
 * expert's listingNo as text.
 */
package com.velmeren.shared.app.ui.favorites.topWidget

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList

data class TopFavoriteAdapterItem(
  val expert: ContentItemForList,
  val itemCount: Pair<Int, Int>
) : AdapterItem {
  override fun uniqueTag(): String = expert.listingNo.toString()
}
