/*
 * Shows one tab's list of user activity entries (calls, chats or callbacks) in a RecyclerView,
 * with the tab chosen from the fragment's arguments. setArguments reads the tab and title, and
 * onCreate injects the view model. onViewCreated subscribes to the view model's two LiveData
 * streams, attaches the adapter, fills the empty view and asks for the list. List results replace
 * the adapter data. A tapped item either opens expert details directly, or on the callbacks tab
 * loads the expert through the view model and hands the result to clickListener. Swipe-to-refresh
 * and each finished callback load request the list again.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.EmptyListView
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.listAdapter.ActivityCallBinder
import com.velmeren.shared.app.ui.provider.FragmentProvider
import common.android.utils.ui.indicator.CustomSwipeRefreshLayout
import de.belrozo.app.R
import javax.inject.Inject

class ActivityOfUserListFragment : BaseFragment() {

    companion object {
        fun newInstance(bundle: Bundle? = null) = ActivityOfUserListFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Set by the host. It is invoked with null from the empty view's button and with the loaded
     * expert details after a callbacks-tab click.
     */
    var clickListener: ((Any?) -> Unit)? = null

    /**
     * The binder forwards each tapped row's model to clickFromRv.
     */
    private var listAdapter: DiffAdapter = DiffAdapter(listOf(ActivityCallBinder{ clickModel ->
        clickFromRv(clickModel)
    }))
    /**
     * True while an expert-details request started from the callbacks tab is outstanding, so
     * further taps are ignored until showExpertCallbacks resets it.
     */
    private var callbackIsDownloading = false

    private lateinit var tabType: ActivityOfUserTabsEnum
    private lateinit var title: String

    @Inject internal lateinit var activityViewModel: ActivityOfUserViewModel

    /**
     * Tab and title are read as soon as arguments are assigned, so tabType is ready before
     * onViewCreated uses it. A missing tab falls back to CALLS, and title is assigned only when
     * the "title" string is present.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        arguments?.let { args ->
            tabType = args.getParcelable(ActivityOfUserAdapter.TAB) ?: ActivityOfUserTabsEnum.CALLS
            args.getString("title")?.let { title = it }
        }
    }

    override fun getLayout() = com.thecircle.R.layout.framelayout_listview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setBaseViewModel, otherwise the lateinit view model is read
        // before it is set.
        getComponent(ApplicationComponent::class.java).inject(this)
        setBaseViewModel(activityViewModel)
    }

    private fun showProgressBar(show: Boolean = true) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        requireView().findViewById<ProgressBar>(R.id.loadingIndicator)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Observers are registered before the first prepareListForRv call so the initial Loading
        // state and the result are both received.
        subscribeToLiveData()

        with(requireView().findViewById<RecyclerView>(R.id.itemsList)) {
            adapter = listAdapter
        }
        initEmptyView()
        activityViewModel.prepareListForRv(tabType)
        setupOnSwipeRefresh()
    }

    override fun localize() {
        //just to rewrite abstract
    }

    override fun onPause() {
        super.onPause()
        // Clears the base fragment's subscriptions each time the fragment pauses.
        compositeDisposable.clear()
    }

    override fun getTitle() = title

    private fun subscribeToLiveData() {
        // Every emission first stops both the progress bar and the swipe-refresh spinner, and
        // Loading then shows the progress bar again. This way a result or an error always ends any
        // visible loading state.
        val stopProgressBar = {
            showProgressBar(false)
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }

        activityViewModel.lastCallsLiveData.observe(viewLifecycleOwner, Observer {
            stopProgressBar()
            when (it) {
                is Loading -> {
                    showProgressBar()
                }
                is Success -> {
                    val list = it.data
                    listAdapter.swapData(list)
                    // The empty view is shown only for an empty list: 0 items gives VISIBLE, 3
                    // items gives GONE.
                    requireView().findViewById<EmptyListView>(R.id.emptyView).visibility = if(list.isEmpty()) View.VISIBLE else View.GONE
                }
                is ErrorState -> {
                    // A failed list load is reported and the user is logged out; nothing here
                    // retries.
                    Extensions.toCrashlyticsAndLogout(it.throwable)
                }
            }
        })
        activityViewModel.expertDetailsLiveData.observe(viewLifecycleOwner, Observer {
            stopProgressBar()
            when (it) {
                is Loading -> showProgressBar()
                is Success -> { showExpertCallbacks(it.data) }
                is ErrorState -> {
                    Extensions.toCrashlyticsAndLogout(it.throwable)
                }
            }
        })
    }

    private fun clickFromRv(clickedModel: ActivityCallsModel) {
        // The callbacks tab needs both an expert number and a parent group type, and a tap does
        // nothing if either is null. Other tabs open the details pager at once with a single-entry
        // list, using 0 when the listing number is null.
        when(tabType) {
            ActivityOfUserTabsEnum.CALLBACKS -> {
                clickedModel.expertListingNo?.toString()?.let { expertId ->
                    clickedModel.productTypeParentGroup?.toInt()?.let { typeId ->
                        if (!callbackIsDownloading)
                        {
                            callbackIsDownloading = true
                            activityViewModel.loadExpertDetails(expertId, typeId)
                        }
                    }
                }
            }
            else -> {
                val activity = lifecycleActivity as GeneralBaseActivity
                FragmentProvider.showExpertDetailsPagerFragment(
                    activity,
                    clickedModel.expertListingNo ?: 0,
                    arrayListOf(clickedModel.expertListingNo ?: 0),
                    clickedModel.title,
                    arrayListOf(clickedModel.title))
            }
        }
    }

    private fun initEmptyView() {
        requireView().findViewById<EmptyListView>(R.id.emptyView).apply {
            // Title and description texts depend on the tab, while the button text is the same for
            // all tabs.
            setTitleText(when(tabType) {
                ActivityOfUserTabsEnum.CALLS -> Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.lastcall_empty_title)
                ActivityOfUserTabsEnum.CHATS -> Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.lastchat_empty_title)
                ActivityOfUserTabsEnum.CALLBACKS -> Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.my_belrozo_callback_list_empty)
            })
        }
        requireView().findViewById<EmptyListView>(R.id.emptyView).apply {
            setDescriptionText(when(tabType) {
                ActivityOfUserTabsEnum.CALLS -> Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.lastcall_empty_text)
                ActivityOfUserTabsEnum.CHATS -> Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.lastchat_empty_text)
                ActivityOfUserTabsEnum.CALLBACKS -> Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.expert_detail_call_callback_empty_list)
            })
        }
        requireView().findViewById<EmptyListView>(R.id.emptyView).apply {
            setButtonText(Extensions.localization(this@ActivityOfUserListFragment, com.thecircle.R.string.expert_search_button_title)) }
        // The button passes null to clickListener, which lets the host tell it apart from an
        // expert click.
        requireView().findViewById<EmptyListView>(R.id.emptyView).setButtonClickListener {
            clickListener?.invoke(null)
        }
    }

    /**
     * A null expert still refreshes the list and clears the in-flight flag. Only a non-null expert
     * reaches clickListener.
     */
    private fun showExpertCallbacks(expert: ContentItemForDetails?) {
        expert?.let {
            clickListener?.invoke(it)
        }
        activityViewModel.prepareListForRv(tabType)
        callbackIsDownloading = false
    }

    private fun setupOnSwipeRefresh() {
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
            it.setOnRefreshListener {
                // Reloads the same tab; the spinner is stopped when the next emission reaches the
                // observer.
                activityViewModel.prepareListForRv(tabType)
            }
        }
    }
}
