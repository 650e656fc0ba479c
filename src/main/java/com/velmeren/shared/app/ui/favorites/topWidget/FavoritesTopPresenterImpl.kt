/*
 * Loads the favorites list for the top widget and hands it to the attached view. fetchFavorites
 * asks the use case with a default request and rebuilds an ExpertListings that carries only
 * contentForList. The call runs on the io scheduler, and the result is delivered on the main
 * thread; errors go to toCrashlyticsAndLogout. setView must run before a result arrives, since
 * view is lateinit. All fetches sit in one CompositeDisposable that onDestroy clears.
 */
package com.velmeren.shared.app.ui.favorites.topWidget

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.presenters.Presenter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class FavoritesTopPresenterImpl(
  private val favoritesActionUseCase: FavoritesActionUseCase
) : ContractFavoritesTop.FavoritesTopPresenter, Presenter {

  private lateinit var view: ContractFavoritesTop.FavoritesTopView
  private var disposables = CompositeDisposable()

  override fun onResume() {
  }

  override fun onPause() {
  }

  override fun onStart() {
  }

  override fun onStop() {
  }

  override fun onDestroy() {
    // clear() disposes pending fetches but keeps the container usable, so a later fetchFavorites
    // still subscribes normally.
    disposables.clear()
  }

  override fun setView(view: ContractFavoritesTop.FavoritesTopView) {
    this.view = view
  }

  override fun fetchFavorites() {
    disposables.add(
      favoritesActionUseCase.get(ExpertListRequestModel())
        .map { it.contentForList }
        .map { ExpertListings(contentForList = it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          view.showData(it)
        }, {
          it.toCrashlyticsAndLogout()
        })
    )
  }

  /**
   * Completes once after the delay, timed on the computation scheduler, and signals on the main
   * thread; nothing starts until the caller subscribes.
   */
  override fun getTimer(milliseconds: Long): Completable {
    return Completable.timer(milliseconds, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
