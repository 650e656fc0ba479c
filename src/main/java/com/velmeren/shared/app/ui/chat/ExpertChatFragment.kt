/*
 * Reuses the expert call layout as a screen for starting a chat. It hides the call-only controls,
 * shows a disclaimer, and fills in the price and availability from the expert's details. If no
 * details exist when the view is created, the presenter loads them by listing number. The details
 * observer then shows a progress bar while loading, reports errors, and on success stores the
 * details and refreshes the views, price, name and photo. When the network is available, the start
 * button runs showPayment and then opens the chat creation fragment with the same details.
 */
package com.velmeren.shared.app.ui.chat

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.OnClick

import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.model.call.AdvisorPhoneCallResponse
import com.velmeren.shared.app.model.expert.getChatProduct
import com.velmeren.shared.app.model.expert.getFreeChatProduct
import com.velmeren.shared.app.model.expert.hasGratis
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType
import com.velmeren.shared.app.model.expert.expertNewModels.availabilityEnum
import com.velmeren.shared.app.model.expert.expertNewModels.isAvailable
import com.velmeren.shared.app.model.expert.expertNewModels.setPrice
import com.velmeren.shared.app.model.expert.expertNewModels.setText
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.views.ExpertCallView
import com.selderex.connectionbuddy.ConnectionBuddy

import common.android.utils.analytics.EventTracker
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.FontCache

import de.belrozo.app.R

class ExpertChatFragment : BaseExpertCallFragment(), ExpertCallView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, so the flag is already true when the base class's view
        // callbacks run.
        chatPage = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Details are requested only when none are present, and only if listingNo is non-null;
        // otherwise nothing is loaded.
        if (expertDetails == null){
            listingNo?.let { expertCallPresenter.loadExpertDetails(it, 0) }
        }
        // This first pass works with whatever details exist now; the observer runs initViews again
        // once loaded details arrive.
        initViews()
        setFonts()
    }

    override fun getScreenName(): String {
        return localization(R.string.gA_Screen_Name_Expert_Call)
    }

    override fun getTitle(): String {
        return localization(R.string.chat_initiate_page_title)
    }

    override fun setFonts() {
        super.setFonts()
        val disclaimerText = requireView().findViewById<AppCompatTextView>(R.id.expert_chat_disclaimer_text)
        disclaimerText?.setTypeface(FontCache.AutoSelectedFontRegular.font)

    }

    override fun subscribeToLiveData() {
        super.subscribeToLiveData()
        // The progress bar is visible only for Loading; any other state hides it before being
        // handled.
        expertCallPresenter.detailsLoadedLiveData.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility =
                    if (state is Loading<*>) View.VISIBLE else View.GONE

            if (state !is Loading<*>) {
                if (state is ErrorState<*>) {
                    // Errors are only reported, and the views keep the state they already had.
                    state.throwable.toCrashlyticsAndLogout()
                } else if (state is Success<*>) {
                    // Storing the details in the shared expertDetails field lets fillPriceField,
                    // updateButton callers and the click handler see them.
                    expertDetails = (state as Success<ContentItemForDetails>).data
                    initViews()
                    fillPriceField()
                    fillNamePhoto()
                }
            }
        }
    }

    /**
     * Hides the call-only controls and shows the disclaimer on every run. It can only disable the
     * start button, never re-enable it, so enabling is left to updateButton and the call
     * callbacks.
     */
    private fun initViews() {

        requireView().findViewById<AppCompatImageView>(R.id.price_per_minute_arrow)?.visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.expert_call_number_button)?.visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.bottom_underbutton_part_calls)?.visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.expert_chat_disclaimer_text)?.visibility = View.VISIBLE

        expertDetails?.let { expert ->
            val chatProduct = expert.getFreeChatProduct() ?: expert.getChatProduct()
            // With no chat product at all, nothing is disabled and the availability title stays as
            // the layout left it.
            if (chatProduct != null) {
                if (!chatProduct.isAvailable()) {
                    requireView().findViewById<AppCompatButton>(R.id.call_button_call)?.isEnabled = false
                    requireView().findViewById<AppCompatTextView>(R.id.title_expert_availability)?.apply {
                        visibility = View.VISIBLE
                        text = localization(R.string.chat_start_trylater_message)
                    }
                }
            }
        }
    }

    /**
     * Without details, the elvis branch clears the price text. With details but no chat product,
     * the price view is left unchanged.
     */
    private fun fillPriceField() {
        expertDetails?.let {
            val chatProduct = it.getFreeChatProduct() ?: it.getChatProduct()
            chatProduct?.let { product ->
                if (expertDetails.hasGratis()){
                    product.price.setPrice(
                            requireView().findViewById(R.id.price_per_minute_text), false)
                }else{
                    val inReaderList = expertCallPresenter.isExpertInReaderList(expertDetails)
                    product.price.setText(
                            requireView().findViewById(R.id.price_per_minute_text),
                            product.availabilityEnum(), inReaderList,
                            true, true,
                            product.productTypeParentGroup, expertDetails.hasGratis()
                    )
                }
            }
        } ?: requireView().findViewById<TextView>(R.id.price_per_minute_text)?.apply { text = "" }
    }

    override fun localize() {
        super.localize()
        // The disclaimer and button text are applied after the base localization, so they replace
        // whatever it set on these views.
        Localization.localizeWith(requireView().findViewById<AppCompatTextView>(R.id.expert_chat_disclaimer_text), R.string.expert_call_text_disclaimer)
        Localization.localizeWith(callButton, R.string.chat_start_button)
    }

    override fun getLayout(): Int = R.layout.fragment_expert_call

    /**
     * Without a network, only the no-connection dialog appears. Otherwise the chat fragment opens
     * only from showPayment's callback, using expertDetails as it is at that moment.
     */
    @OnClick(R.id.call_button_call) internal fun onCallExpertClicked() {

            if (ConnectionBuddy.getInstance().hasNetworkConnection()) {
                showPayment {FragmentProvider.showCreateChatFragment(activity as GeneralBaseActivity, expertDetails) }
            } else {
                DialogFactory.createNoConnectionDialog().show()
            }
    }

    /**
     * Sets gratisCall to false on the stored profile and writes it back. With no stored profile,
     * nothing is changed and the result is null.
     */
    private fun updateGratisCallAndBonusIconTemporary() = localUser.getUserProfile2()?.run {
        gratisCall = false
        localUser.setUserProfile2(this)
    }

    /**
     * Re-enables the button, confirms with a dialog, clears the local gratis flag and then records
     * the purchase.
     */
    override fun onCallExpertSuccess(callExpertResult: AdvisorPhoneCallResponse?) {
        callButton.isEnabled = true
        DialogFactory.createSuccessDialog(localization(R.string.expert_call_toast_success), localization(R.string.callback_dialog_title))
                .show()
        updateGratisCallAndBonusIconTemporary()
        trackSuccessfullPurchase()
    }

    /**
     * The error is reported first, then the button is re-enabled and a failed event is tracked
     * before the error is handed to the shared handler.
     */
    override fun onCallExpertFailed(error: Exception) {
        error.toCrashlyticsAndLogout()
        callButton.isEnabled = true
        EventTracker.getInstance().track(localization(R.string.gA_Screen_Name_Expert_Call), localization(R.string.gA_Category_OnClick),
                localization(R.string.gA_Event_Failed), localization(R.string.gA_Label_Expert_Call))
        handleCallRequestError(error)
    }

    /**
     * The button is enabled only when the chosen product's availability equals the AVAILABLE
     * status. With no chat product, the button is left as it was.
     */
    override fun updateButton(expertDetails: ContentItemForDetails) {
        val chatProduct = expertDetails.getFreeChatProduct() ?: expertDetails.getChatProduct()
        chatProduct?.let { product ->
            callButton.isEnabled = product.availability == AvailabilityType.AVAILABLE.status
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
