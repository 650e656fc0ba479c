/*
 * Shows the magazine's notification messages in a list fed by a view model's LiveData, laid out as
 * one column on phones and two on tablets. The view model has to be assigned before onCreate calls
 * trackOnStart. Each onStart re-subscribes to the messages stream. Each onResume asks the view
 * model to rebuild the messages, and so does a pull-to-refresh when its URL check passes. Loading,
 * Success and ErrorState results drive the spinner, the empty view, the adapter and the drawer's
 * unread value and icon. Tapping a news row opens its details and marks its card viewed, while the
 * promo row pushes quoteOfTheDayFragment.
 */
package com.velmeren.shared.app.ui.magazine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmeren.shared.app.base.BottomBarTabs
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.ui.magazine.listAdapter.MagazineNewsPhoneBinder
import com.velmeren.shared.app.ui.magazine.listAdapter.MagazinePromoQodBinder
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.views.NotificationCenterListView
import com.google.android.gms.common.util.DeviceProperties
import com.thecircle.R
import common.android.utils.helpers.NavBarProvider
import common.android.utils.ui.indicator.CustomSwipeRefreshLayout
import kotlinx.android.synthetic.main.framelayout_listview.*

class MagazineCenterFragment : BaseFragment(), INotificationView, NavBarProvider, NotificationCenterListView, CustomSwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmField val TAG = MagazineCenterFragment::class.java.simpleName
    }

    // Lateinit, so any read before it is assigned throws; click handlers, onCreate and the
    // observer all depend on it.
    internal lateinit var magazineViewModel: MagazineViewModel

    // Lateinit and only read when the promo row is tapped, so it must be set before then.
    internal lateinit var quoteOfTheDayFragment: QuoteOfTheDayFragment

    // Built at construction, but the lambdas touch the lateinit fields only when a row is clicked,
    // so those fields need not be set yet.
    var adapter: DiffAdapter = DiffAdapter(
            listOf(
                    MagazineNewsPhoneBinder { item, view ->
                        if (item.isAppboy) item.setMessageViewed(true)
                        // The as? cast passes null when the host activity is not a
                        // GeneralBaseActivity; the tapped row's codImage view goes along with the
                        // item.
                        FragmentProvider.showNotificationDetailsFragment(lifecycleActivity as? GeneralBaseActivity, item, view.findViewById(R.id.codImage))
                        magazineViewModel.setCardViewed(item.card)
                    },
                    MagazinePromoQodBinder { changeFragmentByAddingToBackstack(lifecycleActivity, quoteOfTheDayFragment) }
            )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clear the whole back stack when this screen is attached
        var fragmentManager = requireActivity().supportFragmentManager
        // The count is read once because popBackStack is asynchronous, so backStackEntryCount
        // would not shrink inside the loop; with 3 entries, three pops are queued.
        val backStackCount = fragmentManager.backStackEntryCount
        for (i in 0 until backStackCount) {
            fragmentManager.popBackStack()
        }
    }

    override fun getLayout(): Int = R.layout.framelayout_listview
    override fun getMenuActionId(): Int = R.id.action_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before trackOnStart on the next line, which dereferences the lateinit view
        // model.
        getComponent(ApplicationComponent::class.java).inject(this)
        magazineViewModel.trackOnStart()
    }

    override fun onStart() {
        super.onStart()
        // The subscription uses viewLifecycleOwner, so it relies on the view already existing,
        // which onViewCreated guarantees before onStart.
        subscribeToLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty view's button switches to the expert list tab.
        emptyView.setButtonClickListener { selectBottomTab(BottomBarTabs.EXPERT_LIST) }
        setupRecyclerView()
        ViewHelper.colorizeLoadingIndicator(loadingIndicator)
        loadingIndicator.isIndeterminate = true
        swipeRefreshLayout?.setOnRefreshListener(this)
        // A null message list counts as size 0. If messages are already cached the spinner is
        // hidden at once; otherwise only the drawer's countAppBoy is called.
        if ((LocalUser.getVelmerenMessages()?.size ?: 0) > 0) {
            stopDownloading()
        } else {
            dummyDrawer?.countAppBoy()
        }
    }

    override fun onResume() {
        super.onResume()
        dummyDrawer?.showNotificationAllIcon(true)
        // Requests messages on every resume; the results arrive through the observer registered in
        // onStart.
        getMessages()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        dummyDrawer?.updateNotificationBadge()
    }

    override fun localize() {
        emptyView.setDescriptionText(localization(R.string.notication_center_empty))
        emptyView.setButtonText(localization(R.string.button_to_full_experts_list_home))
    }

    override fun getTitle(): String {
        return localization(R.string.tabbar_magazine)
    }

    private fun setupRecyclerView() {
        itemsList?.let {
            // Tablets get a vertical grid with 2 spans, phones a single vertical list.
            it.layoutManager = if (DeviceProperties.isTablet(it.resources))
                GridLayoutManager(lifecycleActivity, 2, GridLayoutManager.VERTICAL, false) else
                LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
            // On tablets the first item spans both columns
            (it.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 takes both spans, so 5 items on a tablet sit in rows [0], [1, 2],
                    // [3, 4].
                    return if (position == 0) 2 else 1
                }

            }
            it.adapter = adapter
        }
    }

    override fun showNotifications() {
        getMessages()
    }

    override fun startDownloading() {
        loadingIndicator.visibility = View.VISIBLE
        swipeRefreshLayout?.isRefreshing = true
    }

    override fun stopDownloading() {
        loadingIndicator.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun notificationsFailed(errorMessage: String) {
        // The message text is ignored; only the loading state is cleared.
        stopDownloading()
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads only when the debug base URL equals the belrozo_qa_base_url
        // string.
        if (DebugMenu.getBaseUrl().contentEquals(getString(R.string.belrozo_qa_base_url))) {
            getMessages()
        } else {
            // No request is made here, so the spinner is cleared right away or it would keep
            // spinning.
            stopDownloading()
        }
    }

    private fun subscribeToLiveData() {
        // Removing first keeps one observer per view lifecycle, even though onStart can run many
        // times.
        magazineViewModel.getMessagesLiveData().removeObservers(viewLifecycleOwner)
        magazineViewModel.getMessagesLiveData().observe(viewLifecycleOwner, Observer { messages ->
            stopDownloading()
            // The spinner is hidden on every emission and shown again only for Loading; an
            // ErrorState goes to toCrashlyticsAndLogout.
            when (messages) {
                is Loading -> startDownloading()
                is Success -> {
                    // data.first is the message list and data.second goes to the drawer's
                    // appBoyUnreaded; an empty list shows the empty view and hides the
                    // all-notifications icon.
                    emptyView.visibility = if (messages.data.first.isEmpty()) View.VISIBLE else View.GONE
                    adapter.swapData(messages.data.first)
                    // Skipped when there is no drawer.
                    dummyDrawer?.let {
                        it.appBoyUnreaded = messages.data.second
                        it.showNotificationAllIcon(messages.data.first.isNotEmpty())
                    }
                }
                is ErrorState -> toCrashlyticsAndLogout(messages.throwable)
            }
        })
    }

    private fun getMessages() {
        // Passes the DebugMenu.isViversum flag to the view model; the outcome reaches this screen
        // only through getMessagesLiveData.
        magazineViewModel.prepareMagazineMessages(DebugMenu.isViversum())
    }
}
