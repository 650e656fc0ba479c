/*
 * Shows the user's profile as a RecyclerView list of a header row, a name row, an e-mail row and
 * an address row, plus a payment row, and lets the user save edits. onResume asks
 * UserProfilePresenter to load the profile, and its onProfileLoaded callback rebuilds the list
 * through updateUI and wires the save button. Row clicks either open the camera or copy edited
 * values into LocalUser's profile, which the save button sends with doUpdate. A successful update
 * leaves the screen, and a camera result stores the photo and rebinds the header row. The setup
 * order matters: the result launcher is registered in onAttach, injection happens before the bus
 * subscription in onCreate, and the view is handed to the presenter in onViewCreated, before
 * onResume triggers a load.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.json.paymentResponse.BankAccountData
import com.velmeren.shared.app.model.json.paymentResponse.CreditCardData
import com.velmeren.shared.app.model.json.paymentResponse.InsertPaymentData
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.presenters.ExpertListPresenter
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactoryGeneral
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserAddressRecyclerViewPresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserEmailPasswordRecyclerViewPresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserHeaderRecyclerViewPresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserNameRecyclerViewPresenter
import com.thecircle.R
import de.belrozo.app.R as BelrozoR

import common.android.utils.ImageSaver
import common.android.utils.analytics.EventTracker
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.localization.Localization
import com.common.android.utils.logging.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import javax.inject.Inject

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class UserProfileFragment: BaseFragment(), IUserProfileView, RightToolbarHelperInterfaces.RightTextBtn {

    companion object {
        private val CAMERA_REQUEST = 1888
    }

    /**
     * updateUI sets the row order as header, names, e-mail, address. addPaymentInfo inserts before
     * the last row, and the camera result replaces row 0.
     */
    private var adapter = PresenterAdapter<Any>()
    /**
     * Holds the last profile given to updateUI. It names the saved photo and rebuilds the header
     * row, but saving sends LocalUser's profile instead.
     */
    private var usrProfile: UserProfile? = null
    private var paymentResponse: PaymentResponse? = null

    @Inject
    lateinit var mUserProfilePresenter: UserProfilePresenter

    @Inject
    lateinit var expertListPresenter: ExpertListPresenter

    @Inject
    internal lateinit var mEventBus: RxBus

    /**
     * Starts as an already-disposed Disposable, so autoUnsubBus can dispose it without a null
     * check even if subscribeBus never ran.
     */
    private var mBusDisposable: Disposable = Disposables.disposed()

    /**
     * Set in onAttach. Calling onCameraClick before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // AndroidX requires registerForActivityResult to be called before the fragment reaches
        // STARTED; onAttach meets that.
        createActivityResultLauncher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before subscribeBus, which reads the injected mEventBus.
        getComponent(ApplicationComponent::class.java).inject(this)
        subscribeBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter needs its view before onResume's loadProfile, so its callbacks have a
        // target.
        setPresenter()

        // The spinner stays until updateUI or a failure callback hides it.
        showProgressBar()

        val recyclerView = requireView().findViewById<RecyclerView>(BelrozoR.id.userProfileRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(createClickListener())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen reloads the profile and updateUI
        // rebuilds the list.
        mUserProfilePresenter.loadProfile()
    }

    override fun onDestroyView() {
        mUserProfilePresenter.onDestroy()

        // Inside with, adapter resolves to the RecyclerView's property, not the fragment field. So
        // only the view lets go of the adapter, which lives on for the next view.
        with(requireView().findViewById<RecyclerView>(BelrozoR.id.userProfileRecyclerView)) {
            adapter = null
        }

        super.onDestroyView()

        // Disposes the Disposable held in UserAddressRecyclerViewPresenter's companion, which all
        // address rows share.
        UserAddressRecyclerViewPresenter.disposable.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus subscription lives from onCreate to onDestroy, so it spans view recreations.
        autoUnsubBus()
    }

    override fun getTitle(): String {
        return Localization.getString(R.string.profile_title)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_user_profile
    }

    override fun localize() {
    }

    override fun setFonts() {
        super.setFonts()
        requireView().findViewById<AppCompatButton>(BelrozoR.id.userProfileSaveButton).setFont(FontType.BOLD_AUTO_SPECIAL.font)
    }

    private fun createActivityResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A capture intent without an output URI returns a thumbnail in the "data" extra.
                // Any other content casts to null, and then no file is written.
                val bitmap = result.data?.extras?.get("data") as? Bitmap
                if (null != bitmap) {
                    // The file name is the member id plus ".png", for example 42 gives 42.png, in
                    // the "images" directory.
                    ImageSaver(requireContext())
                        .setFileName(usrProfile?.memberId + ".png")
                        .setDirectoryName("images")
                        .save(bitmap)
                }

                // Removing row 0 and adding the profile again makes the header presenter bind
                // anew. If usrProfile is null, the header row is removed and not restored.
                adapter.remove(0)
                usrProfile?.let { adapter.add(0, it, UserHeaderRecyclerViewPresenter::class.java) }
                adapter.notifyDataSetChanged()

                // This runs on every RESULT_OK, even when no bitmap came back.
                EventTracker.getInstance().track(
                    getString(R.string.gA_Screen_Name_My_Belrozo),
                    getString(R.string.gA_Category_OnClick),
                    getString(R.string.gA_Event_Success),
                    getString(R.string.gA_Profile_Photo_Changed)
                )
            }
        }
    }

    private fun createClickListener(): OnItemClickListener<Any> {
        return object: OnItemClickListener<Any> {
            override fun onItemClick(item: Any, view: View, position: Int) {
                // Position 0, the header row, opens the camera. The name and e-mail rows report
                // their values, which go into the profile held by LocalUser that save sends.
                if (position == 0) {
                    onCameraClick()
                } else {
                    (item as? Map<*, *>)?.let { applyToProfile(it) }
                }
            }
        }
    }

    /**
     * Only String values under the three keys overwrite fields. A map holding just FIRST_NAME
     * "Ana" changes firstName alone. Nothing happens when LocalUser has no profile.
     */
    private fun applyToProfile(values: Map<*, *>) = LocalUser.getUserProfile()?.apply {
        (values[UserNameRecyclerViewPresenter.FIRST_NAME] as? String)?.let { firstName = it }
        (values[UserNameRecyclerViewPresenter.SURNAME] as? String)?.let { lastName = it }
        (values[UserEmailPasswordRecyclerViewPresenter.USERNAME] as? String)?.let { email = it }
    }

    /**
     * requireView throws IllegalStateException when there is no view, so this must only be called
     * while the view exists.
     */
    private fun showProgressBar(show: Boolean = true) {
        requireView().findViewById<ProgressBar>(BelrozoR.id.progressBar)?.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onProfileLoaded(userProfile: UserProfile) {
        updateUI(userProfile)
    }

    override fun onProfileFailedToLoad(error: Exception) {
        showProgressBar(false)

        error.toCrashlyticsAndLogout()
    }

    override fun onPaymentDetailsReceived(gaEventName: Int, response: PaymentResponse) {
        // Add the payment info to the UI
        if (!isAdded()) {
            return
        }

        paymentResponse = response

        // This default stays for payment types other than directdebitingsystem and creditcard,
        // compared case-insensitively. A null paymentType matches neither type.
        var paymentInformation: String? = Localization.getString(R.string.profile_payment_no_data)
        val insertPaymentData: InsertPaymentData = response.insertPaymentData
        val paymentType: String? = insertPaymentData.paymentType
        if (paymentType.equals("directdebitingsystem", ignoreCase = true)) {
            val bankAccountData: BankAccountData = response.bankAccountData
            paymentInformation = bankAccountData.accountIBAN
        }
        if (paymentType.equals("creditcard", ignoreCase = true)) {
            val creditCardData: CreditCardData = response.creditCardData
            paymentInformation = creditCardData.cardNumber
        }
        // A null IBAN or card number also falls back to the no-data text, so addPaymentInfo always
        // gets a non-null value here.
        addPaymentInfo(paymentInformation ?: Localization.getString(R.string.profile_payment_no_data))
    }

    override fun onPaymentDetailsFailedToRecieve(error: Exception) {
        error.toCrashlyticsAndLogout()
    }

    /**
     * A null profile changes nothing and leaves the spinner showing. Otherwise the list is cleared
     * and rebuilt with four rows, which drops any earlier payment row.
     */
    private fun updateUI(userProfile: UserProfile?)  {
        if (userProfile != null) {
            usrProfile = userProfile

            showProgressBar(false)

            adapter.clear()

            adapter.add(userProfile, UserHeaderRecyclerViewPresenter::class.java)
            adapter.add(mUserProfilePresenter.prepareNamesParams(), UserNameRecyclerViewPresenter::class.java)
            adapter.add(mUserProfilePresenter.prepareEmailParams(), UserEmailPasswordRecyclerViewPresenter::class.java)
            adapter.add(mUserProfilePresenter.prepareAddressParams(), UserAddressRecyclerViewPresenter::class.java)

            val btnSaveProfile = requireView().findViewById<AppCompatButton>(BelrozoR.id.userProfileSaveButton)
            btnSaveProfile.visibility = View.VISIBLE
            // The listener is replaced on each load. If LocalUser holds no profile, the spinner
            // shows and nothing is sent.
            btnSaveProfile.setOnClickListener {
                showProgressBar()
                LocalUser.getUserProfile()?.let { usrProfile ->
                    mUserProfilePresenter.doUpdate(usrProfile)
                }
            }
        }
    }

    override fun onUpdateSuccess(userProfile: UserProfile?) {
        // Leaves the screen through the activity's back handling. When no activity is returned,
        // nothing happens.
        getLifecycleActivity()?.onBackPressed()
    }

    override fun onRegistrationFailed(networkError: Exception?) {
        // Only hides the spinner; the list and the edits stay as they were.
        showProgressBar(false)
    }

    private fun addPaymentInfo(paymentInfo: String?): PresenterAdapter<Any> {
        if (null != paymentInfo) {

            // Inserts at itemCount - 1, so with the four rows from updateUI it lands at index 3,
            // between e-mail and address. Each call adds another row.
            adapter.add(adapter.itemCount - 1, paymentInfo, UserProfileLabelValue::class.java)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }

    private fun setPresenter() {
        mUserProfilePresenter.setView(this)
    }

    private fun subscribeBus() {
        val flowable = mEventBus.toObserverable()
            .observeOn(AndroidSchedulers.mainThread())
        // After the error consumer runs, the Rx subscription has ended and no further bus events
        // arrive.
        mBusDisposable = flowable.subscribe(Consumer { event -> handlerBus(event) }, Consumer { throwable ->
            Logger.e("UserProfileFragment", "ERROR: subscribeBus() in UserProfileFragment. Throwable message: " + throwable.message)
        })
    }

    private fun autoUnsubBus() {
        mBusDisposable.dispose()
    }


    private fun handlerBus(event: Any) {
        // Only LOGOUT is acted on; every other event is ignored.
        if (event is BusEvents && event == BusEvents.LOGOUT) {
            // The cached expert list is cleared before the logout confirmation is shown.
            expertListPresenter.currentExperts = null
            MainMenuFactoryGeneral.showLogoutConfirm()
        }
    }

    private fun onCameraClick() {
        // The result is handled by the callback registered in createActivityResultLauncher.
        activityResultLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }
}
