/*
 * Binds a promo banner row: a ViewPager2 with a page indicator whose pages advance on their own
 * every PROMOBANNER_INTERVAL seconds. The binder instance holds the pager adapter, the list that
 * adapter was built from and the running timer, so every holder it binds shares this state.
 * bindItem reuses or rebuilds the adapter, attaches it and the indicator, then restarts the timer.
 * stopPromoBannerSwitcherTimer ends the timer until the next bind.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.velmeren.shared.app.ui.expertsList.promoBaner.PromoBanerVpAdapter
import com.common.android.utils.logging.Logger
import com.thecircle.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.row_promo_baner_experts.view.*
import java.util.concurrent.TimeUnit

class PromoListBinder constructor(val itemClicked: (items: List<PromoBanerModel>, index : Int) -> Unit) : AdapterBinder<PromoListAdapterItem, PromoListBinder.PromoListViewHolder>() {

    /** PROMO BANERS SWITCHER ON VIEWPAGER SECTION **/
    private var promoBanerVpAdapter : PromoBanerVpAdapter? = null
    /**
     * Holds the last list the adapter was built from; bindItem compares it with the new item's
     * promos using equals.
     */
    private var boundPromos : List<PromoBanerModel>? = null
    /**
     * Starts out already disposed, so the first timer start skips disposal and just subscribes.
     */
    private var promoBannerDisposable: Disposable = Disposables.disposed()

    /** Time interval in seconds for viewPager swipe **/
    private val PROMOBANNER_INTERVAL = 5

    override fun createHolder(container: ViewGroup): PromoListViewHolder {
        return PromoListViewHolder(view(container))
    }

    override fun shouldIProcess(item: AdapterItem): Boolean {
        return item is PromoListAdapterItem
    }

    override fun layout(context: Context): Int {
        return R.layout.row_promo_baner_experts
    }

    override fun bindItem(item: PromoListAdapterItem, holder: PromoListViewHolder) {
        val root = holder.itemView

        /** PROMO BANERS SWITCHER ON VIEWPAGER SECTION **/
        /** Setup promo baner viewpager **/
        if (promoBanerVpAdapter == null || boundPromos != item.promos) {
            // Built on the first bind and rebuilt whenever the bound promo list changes, so its
            // pages and click callback follow the current item.
            boundPromos = item.promos
            // The click lambda captures item.promos, so a click reports the banner's index within
            // the list that was current when this adapter was built.
            promoBanerVpAdapter = PromoBanerVpAdapter(item.promos) { _, _, index ->
                itemClicked.invoke(item.promos, index)
                true
            }
        }

        root.promoBanerViewPager.adapter = promoBanerVpAdapter

        root.promoBanerItemIndicator.setViewPager2(root.promoBanerViewPager)
        // Restarting on every bind also resets the countdown, so a rebind delays the next
        // automatic page change by a full interval.
        startPromoBannerSwitcherTimer(root.promoBanerViewPager)
    }

    //----------------------------------------------------------------------------------------------
    /**
     * Starts timer triggered switcher on viewpager for promo baners
     *
     * @param   promoBanerViewPager viewpager object
     *
     */
    private fun startPromoBannerSwitcherTimer(promoBanerViewPager: ViewPager2) {
        // Disposing the previous subscription first keeps at most one timer moving the pager;
        // without it, each bind would add another ticking subscription.
        if (!promoBannerDisposable.isDisposed) {
            promoBannerDisposable.dispose()
        }
        // Ticks are emitted on the computation scheduler but handled on the main thread, where the
        // ViewPager2 is changed.
        promoBannerDisposable = Observable.interval(PROMOBANNER_INTERVAL.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Logger.d(
                        this@PromoListBinder.javaClass.simpleName,
                        "Time to change page of VP on the Promo banner"
                    )
                    // Wraps to the first page after the last one. With 3 pages and currentItem 2,
                    // 3 > 2 gives 0; from page 0 it gives 1. bindItem assigns the adapter before
                    // starting the timer, so it is set here.
                    val nextPromoIndex = if (promoBanerViewPager.currentItem + 1 > promoBanerVpAdapter!!.itemCount-1) 0 else promoBanerViewPager.currentItem + 1
                    promoBanerViewPager.currentItem = nextPromoIndex
                },
                { throwable ->
                    throwable.toCrashlyticsAndLogout()
                })
    }

    /**
     * Stops the auto-swipe timer when the list's view is destroyed; the next bind starts it again.
     */
    fun stopPromoBannerSwitcherTimer() = promoBannerDisposable.dispose()

    class PromoListViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
