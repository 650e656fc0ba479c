/*
 * Shows the logged-in user's favorite listings as a horizontal strip and keeps the home-screen
 * widget in step with each load. On resume it resubscribes to the event bus and schedules a fetch
 * three seconds later. Favorite-related bus events trigger the same fetch. The presenter answers
 * through showData, which refills mContentItemsList (used by the click handler) and swaps a title
 * row plus one row per favorite into the adapter. Pending timers are cancelled in onPause, and the
 * bus subscription is dropped in onDestroyView and before each resubscribe.
 */
package com.velmeren.shared.app.ui.favorites.topWidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.appwidget.VelmerenAppWidget
import com.velmeren.shared.app.base.BottomBarTabs
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.base.isVisible
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.expertsList.VelmerenLinearLayoutManager
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.ui.qmail.list.LinearLayoutManagerWrapper
import com.common.android.utils.logging.Logger
import com.thecircle.R
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.NavBarProvider
import common.android.utils.helpers.SearchBarHelperExpertList
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FavoritesTopFragment : BaseFragment(), ContractFavoritesTop.FavoritesTopView, NavBarProvider.NavBarJustToShow, SearchBarHelperExpertList.SearchBarHelperExpertListWithoutImplementation {
    override fun getLayout() = R.layout.fragment_favorites_top_list

    @Inject
    internal lateinit var mPresenter: ContractFavoritesTop.FavoritesTopPresenter

    @Inject
    internal lateinit var mVelmerenApiRepo: VelmerenApiRepo

    @Inject
    internal lateinit var favoritesActionUseCase: FavoritesActionUseCase

    @Inject
    lateinit var mEventBus: RxBus

    /**
     * Holds the non-null items of the last non-empty load in strip order, without the title row;
     * the click handler builds the pager's id and name lists from it.
     */
    private var mContentItemsList = mutableListOf<ContentItemForList>()


    override fun localize() {
    }

    /**
     * Holds the scroll-hint timers. clear() in onPause disposes them but leaves the container
     * usable for later hints.
     */
    private var mHandlerDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Starts disposed so the first dispose() in onResume does nothing.
     */
    private var favoritesTopDisposable = Disposables.disposed()

    private val adapter = DiffAdapter(
      listOf(
        TopFavoriteBinder { _, item ->
          if (item.listingNo.isNullOrEmpty()) {
            selectBottomTab(BottomBarTabs.FAVORITES)
          } else {
            // A null listing number becomes 0 rather than being dropped, so the id list stays
            // index-aligned with displayNameList and mContentItemsList.
            val listingNoList = mContentItemsList.map { item -> item.listingNo?.toInt() ?: 0 }
            val displayNameList =
              mContentItemsList.map { item -> item.displayName.toString() }

            val expertListingsNew =
              ExpertListings(contentForList = mContentItemsList)

            FragmentProvider.showExpertDetailsPagerFragmentFromFav(
              lifecycleActivity as GeneralBaseActivity, item, ArrayList(listingNoList), expertListingsNew,
              ArrayList(displayNameList)
            )
          }
        }
      )
    )

    private var mRxBusDisposable: Disposable = Disposables.disposed()

    companion object {
        // Lives in the companion, so it is shared by every instance; while true, the scroll hint
        // is skipped.
        var heartAnimated = false

        var lastPosition = -1

        @JvmField
        val TAG: String = FavoritesTopFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): BaseFragment {
            return FavoritesTopFragment()
        }

        // Shared across instances. It is reset before each fetch and set once the presenter
        // delivers non-null listings.
        @JvmField
        var mFavoritesLoaded = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede setView because mPresenter is lateinit and would throw if read
        // earlier.
        getComponent(ApplicationComponent::class.java).inject(this)
        mPresenter.setView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerViewsAndAdapters()
    }

    override fun onResume() {
        super.onResume()
        // Disposing first keeps repeated resumes from stacking bus handlers.
        autoUnsubBus()
        subscribeBus()
        // Cancels a delayed fetch still pending from an earlier resume.
        favoritesTopDisposable.dispose()

        // For example, on resume the fetch runs three seconds later on the main thread. If the
        // fragment pauses at two seconds, onPause disposes the timer and no fetch happens.
        favoritesTopDisposable = Completable.timer(3L, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ fetchLatestData() }, { it.toCrashlyticsAndLogout() })
    }

    override fun onPause() {
        super.onPause()
        mHandlerDisposables.clear()
        favoritesTopDisposable.dispose()
    }

    override fun onDestroyView() {
        // The bus is dropped before the view goes away, because a bus event leads to showData,
        // whose requireView would throw without a view.
        autoUnsubBus()
        super.onDestroyView()
    }

    override fun getTitle(): String {
        return localization(R.string.expert_list_expert_label)
    }

    private fun fetchLatestData() {
        // A null profile counts as logged out, so nothing is fetched.
        if (LocalUser.getUserProfile()?.loggedin == true) {
            mFavoritesLoaded = false
            mPresenter.fetchFavorites()
        }
    }

    private fun setUpRecyclerViewsAndAdapters(): RecyclerView? {
        // Called from onViewCreated, so requireView is valid. The adapter instance outlives views
        // and is reattached to each new list.
        return requireView().findViewById<RecyclerView?>(de.belrozo.app.R.id.fragmentFavoritesTopList)?.apply {
            layoutManager = LinearLayoutManagerWrapper(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@FavoritesTopFragment.adapter
        }
    }

    override fun showData(listings: ExpertListings?) {
        // Null listings change nothing: the flag, the list and the widget stay as they were.
        if (listings != null) {
            mFavoritesLoaded = true
            requireView().findViewById<RecyclerView?>(de.belrozo.app.R.id.fragmentFavoritesTopList)?.apply {
                // A null or empty result hides the strip but leaves mContentItemsList and the
                // adapter holding the previous rows.
                if (listings.contentForList.isNullOrEmpty()) {
                    visibility = View.GONE
                    Logger.d("FavoritesTop", "Zero list: $listings")
                } else {
                    if (!this.isVisible) visibility = View.VISIBLE

                    // Rebuilt from scratch on each load, with null elements skipped.
                    mContentItemsList.clear()
                    listings.contentForList?.forEach { element ->
                        if (element != null) {
                            mContentItemsList.add(element)
                        }
                    }

                    // The first item is a title entry, followed by one entry per favorite
                    val newList = arrayListOf<TopFavoriteAdapterItem>().apply {
                        val titleItem =
                          ContentItemForList("",
                              localization(R.string.expert_list_filter_title_all).uppercase(Locale.ROOT) + " " + localization(
                                R.string.favorites_title
                              ).uppercase(
                                Locale.ROOT
                              ))

                        // The pair's second value is the raw contentForList size, so any null
                        // entries are still counted.
                        add(TopFavoriteAdapterItem(titleItem, 0 to listings.contentForList!!.size))
                        listings.contentForList?.forEach { content ->
                            if (content != null)
                                // size is read before add, so the first favorite also gets index
                                // 0. With three favorites, the rows are title (0,3), then (0,3),
                                // (1,3) and (2,3).
                                add(TopFavoriteAdapterItem(content, size - 1 to listings.contentForList!!.size))
                        }
                    }
                    this@FavoritesTopFragment.adapter.swapData(newList)
                    Logger.d("FavoritesTop", "Data loaded with ${listings.size} elements")
                }

                // Runs for empty results too, in which case the count check sees whatever rows the
                // adapter still holds.
                animateTopFavoritesForFirstTime()
            }

            // The widget is refreshed on every non-null result, including an empty one.
            updateAppWidget()
        }
    }

    private fun updateAppWidget() {
        context?.run {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
            // Collects the ids of every placed VelmerenAppWidget. The broadcast carries them under
            // the class's simple name as the extra key.
            val ids: IntArray = appWidgetManager.getAppWidgetIds(ComponentName(this, VelmerenAppWidget::class.java))
            val intent = Intent()
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(VelmerenAppWidget::class.java.simpleName, ids)
            // The intent names no component, so only receivers that match ACTION_APPWIDGET_UPDATE
            // will get it.
            sendBroadcast(intent)
        }
    }

    // Scrolls the list forward and back again to show that it can be scrolled
    private fun animateTopFavoritesForFirstTime() {
        requireView().findViewById<RecyclerView?>(de.belrozo.app.R.id.fragmentFavoritesTopList)?.run {
            // Needs at least five rows (title plus four favorites) before hinting.
            if (this@FavoritesTopFragment.adapter.itemCount < 5) return
            if (heartAnimated) return
            // Swaps the wrapper manager for a horizontal, non-reversed VelmerenLinearLayoutManager
            // before scrolling.
            layoutManager = VelmerenLinearLayoutManager(lifecycleActivity, LinearLayoutManager.HORIZONTAL, false)
            // More than six rows targets position 7; five or six rows target position 5.
            val position = if (this@FavoritesTopFragment.adapter.itemCount > 6) 7 else 5
            // Looks the list up again through the activity. The result is null when the fragment
            // has no activity, and the timer callbacks then do nothing.
            val recyclerView = lifecycleActivity?.run<Activity, RecyclerView?> {
                findViewById(R.id.fragmentFavoritesTopList)
            }
            // The list scrolls forward at 1500 ms and back to the start at 2000 ms. Both timers
            // sit in mHandlerDisposables, so onPause cancels any that are still pending.
            mHandlerDisposables.add(mPresenter.getTimer(1500L).subscribe({
                recyclerView?.smoothScrollToPosition(
                    position
                )
            }, { it.toCrashlyticsAndLogout() }))
            mHandlerDisposables.add(mPresenter.getTimer(2000L)
              .subscribe({ recyclerView?.smoothScrollToPosition(0) }, { it.toCrashlyticsAndLogout() }))
        }
    }

    private fun subscribeBus() {
        // An error ends this Rx subscription and is only logged. Events are heard again only after
        // the next onResume subscribes anew.
        mEventBus.toObserverable().observeOn(AndroidSchedulers.mainThread()).subscribe(
            { item -> handlerBus(item) },
            { throwable ->
                Logger.e(
                  TAG,
                  "ERROR: subscribeBus() in FavoritesTopFragment. Throwable message: " + throwable.message
                )
            }
          )?.let { mRxBusDisposable = it }
    }

    private fun autoUnsubBus() {
        mRxBusDisposable.dispose()
    }

    /**
     * Events are compared by identity. Either of the two favorite events refetches, and every
     * other item is ignored.
     */
    private fun handlerBus(item: Any?) {
        if (item is BusEvents) {
            if (item === BusEvents.FAVORITE_ACTION_CLICKED) {
                fetchLatestData()
            }
            if (item === BusEvents.FAVORITE_UPDATE) {
                fetchLatestData()
            }
        }
    }

}
