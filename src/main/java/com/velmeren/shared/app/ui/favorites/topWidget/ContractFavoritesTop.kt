/*
 * Declares a presenter contract and a matching view contract, with the presenter receiving its
 * view through setView.
 */
package com.velmeren.shared.app.ui.favorites.topWidget

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import io.reactivex.Completable

interface ContractFavoritesTop {
  interface FavoritesTopPresenter {
    fun fetchFavorites()
    fun setView(view: FavoritesTopView)
    fun getTimer(milliseconds: Long): Completable
  }

  interface FavoritesTopView {
    /**
     * The listings parameter is nullable, so implementations must handle null.
     */
    fun showData(listings: ExpertListings?)
  }
}
