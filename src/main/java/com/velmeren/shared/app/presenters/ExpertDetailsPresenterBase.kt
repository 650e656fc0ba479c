/*
 * Loads expert details and toggles notification subscriptions through RxJava, running work on io
 * or computation schedulers and delivering results on the Android main thread to an optional
 * ExpertDetailsView. Every request is added to compositeDisposable. The lateinit collaborators
 * must be set before any public method runs. Callbacks read mView when results arrive, so results
 * are dropped if no view is attached. prefillExpert shows a partial record built from the local
 * cache, while fetchExpertDetails delivers the full one through the same onExpertDetailsLoaded
 * path.
 */
package com.velmeren.shared.app.presenters

import android.media.MediaMetadataRetriever

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.domain.NmdsUseCase
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.views.ExpertDetailsView
import com.androidquery.util.AQUtility
import com.common.android.utils.logging.Logger

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class ExpertDetailsPresenterBase {

  protected val TAG: String = javaClass.simpleName
  @JvmField
  protected var compositeDisposable = CompositeDisposable()

  lateinit var localUser: ILocalUser
  lateinit var expertListingsUseCase: ExpertListingsUseCase
  lateinit var expertDetailsUseCase: ExpertDetailsUseCase
  lateinit var nmdsUseCase: NmdsUseCase
  lateinit var customApolloClient: ICustomApolloClient

  @JvmField
  protected var mView: ExpertDetailsView? = null
  @JvmField
  var retriever = MediaMetadataRetriever()

  /**
   * Returns the result of CompositeDisposable.add, which is false once the container is disposed;
   * in that case the new request is disposed at once and no callback fires.
   */
  fun fetchExpertDetails(listingNo: String, productTypeParentGroup: Int): Boolean {
    return compositeDisposable.add(
        expertDetailsUseCase.get(listingNo, productTypeParentGroup)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { expertDetails ->
                  onExpertDetailsLoaded(
                      expertDetails
                  )
                }
            ) { throwable ->
              onExpertDetailsFailedToLoad(
                  throwable
              )
            }

    )
  }

  /**
   * Returns null for a null expert and Unit otherwise, even when there is no Apollo client and
   * nothing is sent. A clean response calls updateNotificationIcon(true, true), a null or
   * error-bearing response calls (false, false), and a thrown error calls (false, true).
   */
  fun nmdsSubscribe(expertDetails: ContentItemForDetails?): Any? {
    return expertDetails?.let { expert ->
      customApolloClient.apolloClient()?.let {
        compositeDisposable.add(
            nmdsUseCase.nmdsSubscribe(expert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                  mView?.let { view ->
                    if (response != null && !response.hasErrors()) view.updateNotificationIcon(
                        true,
                        true
                    ) else view.updateNotificationIcon(false, false)
                  }
                }) { throwable ->
                  onGqlError(throwable)
                  mView?.updateNotificationIcon(false, true)
                }
        )
      }
      Unit
    }
  }

  /**
   * Mirrors nmdsSubscribe with the first flag inverted: (false, true) on success, (true, false) on
   * a failed response, and (true, true) on a thrown error.
   */
  fun nmdsUnsubscribe(expertDetails: ContentItemForDetails?): Any? {
    return expertDetails?.let { expert ->
      if (customApolloClient.apolloClient() != null && expert.expertNo != null)
        compositeDisposable.add(
            nmdsUseCase.nmdsUnsubscribe(expert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                  mView?.let { view ->
                    if (response != null && !response.hasErrors()) view.updateNotificationIcon(
                        false,
                        true
                    ) else view.updateNotificationIcon(true, false)
                  }
                }) { throwable ->
                  onGqlError(throwable)
                  mView?.updateNotificationIcon(true, true)
                }
        )
      Unit
    }
  }

  private fun onGqlError(throwable: Throwable?) {
    Logger.e(TAG, "ERROR: " + throwable?.message)
    // Only non-debug builds pass the error to toCrashlyticsAndLogout, while debug builds just log
    // it. The view is told in both cases.
    if (!AQUtility.isDebug() && throwable != null) {
      throwable.toCrashlyticsAndLogout()
    }
    mView?.onError(throwable)
  }

  private fun onExpertDetailsLoaded(expertDetails: ContentItemForDetails?) {
    expertDetails?.let { safeExpert ->
      mView?.let { safeView ->
        safeView.onExpertLoaded(safeExpert)
      }
    }
  }

  private fun onExpertDetailsFailedToLoad(networkError: Throwable?) {
    mView?.let {
      it.onExpertDetailsFailedToLoad(networkError)
    }
  }

  /**
   * Returns null when the local user has no cached item for this listing; otherwise returns the
   * add result.
   */
  fun prefillExpert(listingNo: String): Boolean? {
    val contentItem = localUser.getCachedExpertContentItem(listingNo)
    return contentItem?.let {
      compositeDisposable.add(Single.just(contentItem)
          .map { expert ->
            var tempExpert: ContentItemForDetails
            // Builds a partial details object from the cached listingNo, displayName, photo,
            // non-null products, expertNo, favorite flag and face position. All other fields are
            // null, and the last two flags are false and true.
            expert?.let{safeExpert ->
              tempExpert = ContentItemForDetails(
                  safeExpert.listingNo,
                  null,
                  null,
                  safeExpert.displayName,
                  null,
                  safeExpert.photo,
                  safeExpert.products.filterNotNull(),
                  null,
                  null,
                  null,
                  safeExpert.expertNo,
                  safeExpert.isFavorite,
                  safeExpert.facePosition,
                  false,
                  true
              )
              tempExpert
            }
          }
          .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
          .subscribe({ expertDetails ->
            onExpertDetailsLoaded(expertDetails)
            // Progress is signalled only after the cached expert has been delivered. Errors in
            // this chain are only printed and are never reported to the view.
            mView?.onUpdateProgress()
          }) { e -> e.printStackTrace() })
    }
  }
}
