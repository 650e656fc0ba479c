/*
 * Shared base for screens that list favorite experts. One ExpertListBinder in a DiffAdapter sends
 * each card tap through handleClickedAction, which opens details, fetches details for a call,
 * starts a chat or changes a favorite. Most of these actions go through the presenter or
 * FragmentProvider. The presenter must be assigned before onStart, because onStart subscribes to
 * its favorite-action LiveData. When a favorite update succeeds, the observer fetches favorites
 * again, and the result arrives in showData, which toggles the empty view and swaps the adapter
 * data.
 */
package com.velmeren.shared.app.ui.favorites

import android.view.View
import androidx.lifecycle.Observer
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.baseFragments.ListFragment
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.network.favorite.FavoriteRequest
import com.velmeren.shared.app.presenters.FavoriteListPresenter
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertListAdapterItem
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertListBinder
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.views.FavoritesListView
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.indicator.CustomSwipeRefreshLayout
import de.belrozo.app.R

abstract class FavoritesBaseFragment : ListFragment(), FavoritesListView {

    /**
     * Nothing here assigns it, so it must be set before onStart runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: FavoriteListPresenter
    @JvmField
    protected val adapter = DiffAdapter(
        listOf(
            ExpertListBinder { contentItem, action ->
                handleClickedAction(action, contentItem)
            }
        )
    )

    override fun onStart() {
        super.onStart()
        subscribeLiveData()
    }

    abstract override fun localize()

    /**-------------------------------- LiveData *******************************/

    private fun subscribeLiveData() {
        // onStart can run many times during one view lifecycle, so older observers are removed
        // first; otherwise each restart would add another observer and one Success would trigger
        // several fetches.
        presenter.expertFavoriteActionLiveData.removeObservers(viewLifecycleOwner)
        presenter.expertFavoriteActionLiveData.observe(viewLifecycleOwner, Observer<State<Boolean>> { state ->
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
                ?.isRefreshing = state is Loading
            when (state) {
                is Loading -> {
                    // Do nothing
                }
                is ErrorState -> {
                    Extensions.toCrashlyticsAndLogout(state.throwable)
                }
                is Success -> {
                    // A successful add or remove changes the favorites set, so the list is
                    // reloaded and comes back through showData.
                    presenter.fetchFavorites()
                }
            }
        })
    }

    private fun handleClickedAction(
        action: ExpertListBinder.ClickActionType,
        contentItem: ContentItemForList
    ) = when (action) {
        ExpertListBinder.ClickActionType.CARD_VIEW -> onExpertClick(contentItem)
        ExpertListBinder.ClickActionType.CALL_BUTTON -> {
            // listingNo is a string, so toInt throws on a non-numeric value, while a null number
            // makes the tap do nothing.
            contentItem.listingNo?.toInt()?.let { listingNo ->
                presenter.fetchExpertDetails(listingNo, 0)
            }
        }
        ExpertListBinder.ClickActionType.CHAT_BUTTON ->
            navigateToInitChatFragment(contentItem.listingNo)
        ExpertListBinder.ClickActionType.FAVOURITE_BUTTON ->
            contentItem.listingNo?.let { listingNo ->
                onFavoriteActionClicked(listingNo, contentItem)
            }
    }

    private fun onExpertClick(contentItem: ContentItemForList) {
        val experts = ArrayList<Int>()
        val expertNames = ArrayList<String>()

        presenter.currentExperts?.forEach { expert ->
            experts.add(expert.listingNo?.toInt() ?: 0)
            expertNames.add(expert.displayName ?: "")
        }

        FragmentProvider.showExpertDetailsPagerFragment(
            lifecycleActivity as GeneralBaseActivity,
            contentItem.listingNo?.toInt() ?: 0,
            experts,
            contentItem.displayName,
            expertNames
        )
    }

    private fun onFavoriteActionClicked(listingNo: String, contentItem: ContentItemForList) {
        val description = getString(com.thecircle.R.string.expert_detail_dialog_error_description)
        if (LocalUser.isInGuestMode()) {
            val loginDialog = DialogFactory
                .createLoginDialogFromListings(
                    lifecycleActivity as GeneralBaseActivity,
                    false
                ) {
                    // This callback only stores the listing number in LocalUser; the favorite
                    // itself is not changed here.
                    LocalUser.currentExpertListingNo =
                        listingNo
                }
            LocalUser.actionButton = ActionTypes.CALL
            loginDialog.setDescriptionText(description)
            loginDialog.show()
        } else {
            when (!contentItem.isFavorite) {
                true -> {
                    presenter.updateFavorite(listingNo, FavoriteRequest.UpdateType.removeExpertNo)
                }
                false -> {
                    presenter.updateFavorite(listingNo, FavoriteRequest.UpdateType.addExpertNo)
                }
            }
        }
    }

    private fun navigateToInitChatFragment(listingNo: String?) {
        listingNo?.let {
            // The navigation is wrapped in a lambda so the same code can be handed to the login
            // dialog for guests or run at once for signed-in users.
            val startChat: () -> Unit = {
                FragmentProvider.showStartChatFragment(
                    lifecycleActivity as GeneralBaseActivity,
                    listingNo
                )
            }
            if (LocalUser.isInGuestMode()) {
                DialogFactory.createLoginDialogFromListings(
                    lifecycleActivity as GeneralBaseActivity,
                    false,
                    startChat
                ).show()
                LocalUser.actionButton = ActionTypes.CALL
            } else {
                startChat.invoke()
            }
        }
    }

    override fun showData(expertListings: ExpertListings?) {
        // Data can arrive after the fragment is detached, when getString and view access would
        // fail, so the call is dropped.
        if (!isAdded) {
            return
        }
        animateTopProgressBar(false)
        setRefreshing(false)
        preloaderViewMain?.visibility = View.GONE
        val result = expertListings?.contentForList.orEmpty()
        when (result.isEmpty()) {
            true -> {
                emptyInfo?.postInvalidateDelayed(0L)
                // The empty view appears after 500 ms, while its text is set immediately below; a
                // non-empty result hides the view after the same delay.
                emptyInfo?.postDelayed({
                    emptyInfo?.visibility = View.VISIBLE
                    emptyTextButtonView?.visibility = View.VISIBLE
                }, 500L)
                emptyText?.text = getString(com.thecircle.R.string.expert_list_search_no_results)
            }
            else -> {
                emptyInfo?.postInvalidateDelayed(0L)
                emptyInfo?.postDelayed({
                    emptyInfo?.visibility = View.GONE
                }, 500L)
            }
        }
        prepareExperts(result)
        updateAppwidget()
    }

    private fun prepareExperts(experts: List<ContentItemForList?>) {
        // Every item must be non-null, since a null entry in contentForList makes the !! throw a
        // NullPointerException.
        adapter.swapData(experts.map { ExpertListAdapterItem(it!!) })
    }
}
