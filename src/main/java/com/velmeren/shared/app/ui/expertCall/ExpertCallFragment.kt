/*
 * Lets the user request a phone callback from an expert. A click on the call button hands
 * callExpert to showPayment as a callback. callExpert builds the request from expertDetails and
 * LocalUser data and passes it to expertCallViewModel. The view model's callLiveData then drives
 * the UI: Loading shows the progress bar and disables the button, and the final Success or
 * ErrorState is sent to the success or failure handler.
 */
package com.velmeren.shared.app.ui.expertCall

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.OnClick

import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.call.AdvisorPhoneCallResponse
import com.velmeren.shared.app.model.expert.getCallProduct
import com.velmeren.shared.app.model.expert.getFreeCallProduct
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.presenters.ExpertCallViewModel
import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment
import com.appboy.Appboy
import com.thecircle.R

import common.android.utils.analytics.Accengage
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory

import javax.inject.Inject

class ExpertCallFragment : BaseExpertCallFragment() {

    @Inject
    internal lateinit var expertCallViewModel: ExpertCallViewModel

    @BindView(R.id.expert_call_customer_phone_number)
    internal lateinit var phoneNumberTv: TextView

    override fun getLayout(): Int {
        return R.layout.fragment_expert_call
    }

    override fun getScreenName() = requireContext().getString(R.string.gA_Screen_Name_Expert_Call)

    override fun getTitle() = getString(R.string.expert_call_CTA_button_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injector sets the lateinit expertCallViewModel, which must be assigned before
        // subscribeToLiveData or callExpert reads it.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun localize() {
        super.localize()
        callButton.text = localization(R.string.expert_call_CTA_button_title)
    }

    override fun subscribeToLiveData() {
        super.subscribeToLiveData()
        // The observer is bound to viewLifecycleOwner, so updates stop once the fragment's view is
        // destroyed.
        expertCallViewModel.callLiveData.observe(viewLifecycleOwner, object : Observer<State<AdvisorPhoneCallResponse>> {
            override fun onChanged(it: State<AdvisorPhoneCallResponse>) {
                val isLoading = it is Loading
                view!!.findViewById<ProgressBar>(de.belrozo.app.R.id.progressBar).visibility = when(isLoading) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                callButton?.isEnabled = !isLoading

                // Loading only changes the progress bar and button. The handlers run once the
                // state is Success or ErrorState.
                if(!isLoading) {
                    when(it) {
                        is Success -> onCallExpertSuccess()
                        is ErrorState -> onCallExpertFailed(it.throwable)
                        is Loading -> {}
                    }
                }
            }
        })
    }

    override fun updateButton(expertDetails: ContentItemForDetails) {

    }

    @OnClick(R.id.expert_call_button)
    fun onCallExpertClicked() {
        showPayment {
            callExpert()
        }
    }

    private fun callExpert() = expertDetails?.let {
        if (!isAdded) return@let
        // A free call product takes priority over the regular call product. If both are null, no
        // call is made.
        val callProduct = it.getFreeCallProduct() ?: it.getCallProduct()

        // The package number comes from the connection package stored for this listing, but a
        // profile with gratisCall true forces it to 0. For example, package 3 with gratisCall true
        // sends 0, and with gratisCall false it sends 3. If no package is selected, it sends 0.
        val layer2No = LocalUser.getSelectedConnectionPackageNo(it.listingNo)?.let { layer1No ->
            if (LocalUser.getUserProfile()?.gratisCall == true) {
                0
            } else {
                layer1No
            }
        } ?: 0

        //bonus minutes
        val bonusMinutes = LocalUser.getSelectedBonusMinutes() ?: 0

        // The request is sent only when the product has a parent group and the user has an active
        // terminal. Otherwise the click does nothing, with no error shown.
        callProduct?.productTypeParentGroup?.toInt()?.let { craftId ->
            localUser.getActiveTerminal()?.let { terminal ->
                expertCallViewModel.callExpert(
                        bonusMinutes,
                        it.listingNo.toString(),
                        craftId,
                        layer2No,
                        terminal.phoneNumber
                )
            }
        }
    }


    /**
     * Resets the free call flag of the stored user profile.
     */
    private fun updateGratisCallAndBonusIconTemporary(){
        // apply changes the profile object returned by LocalUser. It is then written back, so
        // later reads see gratisCall as false.
        val updatedUserProfile = LocalUser.getUserProfile()?.apply {
            gratisCall = false
        }
        updatedUserProfile?.let { LocalUser.setUserProfile(it) }
    }


    private fun onCallExpertSuccess() {
        expertDetails?.let { exp ->
            val isAdded = isAdded
            // The result can arrive after the fragment is detached. This guard skips the dialog
            // and tracking in that case.
            if (!isAdded) return@let

            val dialog = DialogFactory.createSuccessDialog(
                    Localization.getString(R.string.expert_call_toast_success),
                    Localization.getString(R.string.callback_dialog_title))
            dialog.show()

            val appboy = Appboy.getInstance(requireContext())
            val currentUser = appboy.currentUser
            Accengage.trackEventCallClick(exp, currentUser)
            // If listingNo is null, only the dialog and the click event run. The Adjust tracking,
            // the gratis reset and the EventTracker events are all skipped.
            exp.listingNo?.toInt()?.let { id ->
                exp.displayName?.let { name ->
                    Accengage.trackLastReader(id, name, currentUser)
                }
                AdjustHelper.trackExpertCall()
                updateGratisCallAndBonusIconTemporary()

                EventTracker.getInstance().track(
                        getString(R.string.gA_Screen_Name_Expert_Call),
                        getString(R.string.gA_Category_OnClick),
                        getString(R.string.gA_Event_Success),
                        getString(R.string.gA_Label_Expert_Call))

                EventTracker.getInstance().trackFirebaseEvent("initiate_call", null)
                trackSuccessfullPurchase()
            }
        }
    }

    private fun onCallExpertFailed(throwable: Throwable) {
        // Returning here when the fragment is detached avoids getString calls, which need an
        // attached context.
        if (!isAdded) return

        throwable.toCrashlyticsAndLogout()

        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Expert_Call),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Failed),
                getString(R.string.gA_Label_Expert_Call))

        //handle error
        if (throwable is Exception) {
            // Only Exception subclasses reach handleCallRequestError. Other throwables are only
            // reported and tracked.
            handleCallRequestError(throwable)
        }
    }

    override fun onPromotionsLoaded(response: List<Promotion>?) {
        //do nothing
    }

    override fun onPromotionsFailedToLoad(error: Exception?) {
        super.onPromotionsFailedToLoad(error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun changedPhoneNumber(newNumber: String?, chargeTerminalTypeChanged: Boolean) {
        //show the new phone number
        if (isAdded) {
            // The label is updated only while the fragment is attached. A number change that
            // arrives while detached is not shown.
            phoneNumberTv.text = newNumber
        }
    }
}
