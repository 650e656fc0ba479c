/*
 * Lets the user pick how to pay for a call to one expert listing, either per minute or with one of
 * the listing's call packages, and then reports that choice back. Expert details come from the
 * arguments, or are fetched by listing number through the view model. onExpertLoaded fills the
 * list, and taps store the choice in itemSelected and in LocalUser. A SELECT_PACKAGE_DONE bus
 * event starts a balance check. Its result either finishes through letsCall or fetches payment
 * methods, which may open the card details screen instead.
 */
package com.velmeren.shared.app.ui.prePayment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.Price
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType
import com.velmeren.shared.app.model.expert.expertNewModels.findProduct
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.ActivePaymentType
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.product.Package
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment
import com.common.android.utils.ui.recyclerView.DividerItemDecoration

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.FirebaseRemoteConfigUtil
import common.android.utils.localization.Localization

import com.thecircle.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_prepayment.*

import net.kibotu.android.deviceinfo.library.misc.Callback
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class PrePaymentFragment : BaseFragment(), RightToolbarHelperInterfaces.RightTextBtn {

    /**
     * price is shared by every instance; onExpertLoaded only overwrites it when the CALL product
     * has a non-null price, so otherwise the previous expert's value stays.
     */
    companion object {
        var price: Price? = null
            internal set

    }

    private lateinit var adapter: PresenterAdapter<Package>

    @Inject
    internal lateinit var viewModel: PrePaymentViewModel

    @Inject
    internal lateinit var eventBus: RxBus

    private val TAG = PrePaymentFragment::class.java.simpleName

    private var expertDetails: ContentItemForDetails? = null
    private var listingNo: String? = null
    /**
     * The only way a result leaves this screen: letsCall passes it the chosen Package, or null
     * when nothing was picked.
     */
    private var updatePriceCallback: Callback<Package>? = null

    private var itemSelected: Package? = null


    /**
     * Both fields are read when arguments are attached, so they are set before onViewCreated
     * decides whether a fetch is needed.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        expertDetails = args?.getParcelable("ContentItemForList")
        listingNo = args?.getString("LISTING_NO")
    }

    /**
     * Injection must happen here, before onViewCreated uses viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the fetch below, so its result is handled by
        // onExpertLoaded.
        subscribeToLveData()

        // Parcelled details win; the listing number is only used to fetch when no details were
        // passed, and with neither the list stays empty.
        expertDetails?.let {
            onExpertLoaded(it)
        } ?: 
        listingNo?.let { viewModel.fetchExpertDetails(it) }

    }

    override fun onStart() {
        super.onStart()
        // Subscribed on every start, so the SELECT_PACKAGE_DONE flow works only while the fragment
        // is started.
        subscribeEventBus()
    }


    override fun getScreenName(): String {
     
        return getString(R.string.gA_Screen_Name_PrePayment)
        
    }

    override fun getLayout(): Int {
        return R.layout.fragment_prepayment
    }

    override fun getTitle(): String {
        return Localization.getString(R.string.prepayment_list_title)
    }

    override fun localize() {
    }

    override fun shouldHideTitleBar(): Boolean {
        return false
    }

    private fun subscribeToLveData() {

        viewModel.expertDetailsLiveData.observe(viewLifecycleOwner, object : Observer<State<ContentItemForDetails>> {
            override fun onChanged(it: State<ContentItemForDetails>?) {
                // Only Success and ErrorState are handled; any other state, or null, does nothing.
                when (it) {
                    is Success -> onExpertLoaded(it.data)
                    is ErrorState -> it.throwable.toCrashlyticsAndLogout()
                    else -> Unit
                }
            }
        })

        // The check result is routed through onDoneMenuButtonClicked.
        viewModel.balanceLiveData.observe(viewLifecycleOwner, object : Observer<State<PackageSelectedWays>> {
                override fun onChanged(state: State<PackageSelectedWays>?) {
                    when (state) {
                        is Success -> onDoneMenuButtonClicked(state.data)
                        is ErrorState -> state.throwable.toCrashlyticsAndLogout()
                        else -> Unit
                    }
                }
            })

        viewModel.fetchPaymentMethodsLiveData.observe(viewLifecycleOwner, object : Observer<State<PaymentInformation>> {
                override fun onChanged(state: State<PaymentInformation>?) {
                    when (state) {
                        
                        is Success -> handleActivePaymentMethod(state.data)
                        is ErrorState -> state.throwable.toCrashlyticsAndLogout()
                        else -> Unit
                    }
                }
            })
    }

    private fun handleActivePaymentMethod(paymentMethod: PaymentInformation) {
        // For PREPAYMENT the card details screen is pushed on the back stack and this screen stays
        // open; any other type finishes through letsCall.
        if (paymentMethod.activePaymentType == ActivePaymentType.PREPAYMENT) {

            val fragment = PaymentCardDetailsFragment.instance().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_PREPAYMENT", false)
                }
            }
            fragment.changeFragmentByAddingToBackstack(lifecycleActivity, fragment)
        }
        else {
            letsCall()
           
        }
    }

  

    fun setUpdatePriceCallback(updatePriceCallback: Callback<Package>) {
        this.updatePriceCallback = updatePriceCallback
    }

    /**
     * Each call builds a new adapter and adds another divider decoration to itemsList.
     */
    private fun onExpertLoaded(expertDet: ContentItemForDetails) {
        expertDetails = expertDet
        adapter = PresenterAdapter()

        itemsList.layoutManager = LinearLayoutManager(
            lifecycleActivity,
            LinearLayoutManager.VERTICAL, false
        )
        itemsList.adapter = adapter
        context?.let {
            itemsList.addItemDecoration(
                DividerItemDecoration(it)
                    .showFirstDivider(true)
            )
        }

        adapter.setOnItemClickListener(createOnItemClickListener())

        expertDet.products.findProduct(ProductType.CALL)?.apply {
            price?.let {
                PrePaymentFragment.Companion.price = it
            }
        }

        addProductList()
    }

    /**
     * Two blank per-minute rows always come first, so package rows start at position 2.
     */
    private fun addProductList() {
        adapter.add(Package(), MinutePackagePresenter::class.java)
        adapter.add(Package(), MinutePackagePresenter::class.java)

        // With the remote flag at 0 the method stops here: no row is marked and itemSelected stays
        // null until a tap.
        if (FirebaseRemoteConfigUtil.getLong("call_packages_on") == 0L) {
            return
        }

        val it = expertDetails?.products
        val item = it?.findProduct(ProductType.CALL)

        adapter[0].selected = true

        expertDetails?.run {
            // Inside expertDetails.run this listingNo is the expert's own property; a missing
            // stored package number counts as 0.
            listingNo?.run {
                var connectionPackageNo =
                    LocalUser.getSelectedConnectionPackageNo(this) ?: 0

                // Marks each package whose number equals the stored one and keeps the last match
                // in itemSelected. Example: stored 5, packages 3 and 5 gives only package 5
                // selected.
                val packList = item?.packageList?.map { pack ->
                    val isSelected = pack.connectionPackageNo == connectionPackageNo
                    if (isSelected) {
                        itemSelected = pack
                    }
                    pack.apply {
                        selected = isSelected
                    }
                } ?: listOf()
                packList.forEach{pack -> adapter.add(pack, PackagePresenter::class.java)}


                // The first per-minute row stays selected only when no package matched, replacing
                // the true set above.
                adapter[0].selected = !(packList.any { p -> p.selected })
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun createOnItemClickListener(): OnItemClickListener<Package> {
        return object : OnItemClickListener<Package> {
            override fun onItemClick(
                item: Package,
                view: View,
                position: Int
            ) {
                itemSelected = item
                // Package number 0 is stored as null, so a per-minute row clears the saved package
                // for this listing.
                val connNo =
                    if (item.connectionPackageNo == 0) null else item.connectionPackageNo
                LocalUser.setSelectedConnectionPackageNo(expertDetails?.listingNo, connNo)
               // All rows are cleared before the tapped one is marked, so at most one row is
               // selected after a tap.
               unselectAllItems()

                adapter[position].selected = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun unselectAllItems() {
        val size: Int = adapter.itemCount

        // Clears every adapter item, and also the radio icon of the child view at the same index
        // when it exists.
        for (i in 0 until size) {
            adapter[i].selected = false

            itemsList?.getChildAt(i)
                ?.findViewById<AppCompatImageView>(de.belrozo.app.R.id.itemRadiobtnIcon)?.apply {
                    isSelected = false
                }
        }

        adapter.notifyDataSetChanged()
    }

    private fun onDoneMenuButtonClicked(whereToGo: PackageSelectedWays) {
        when (whereToGo) {
            // Enough balance finishes at once; too little balance first checks the active payment
            // method via handleActivePaymentMethod.
            PackageSelectedWays.PER_MINUTE_BALANCE_IS_ENOUGH, PackageSelectedWays.PACKAGE_BALANCE_IS_ENOUGH -> {
               
                letsCall()


            }

            PackageSelectedWays.PER_MINUTE_BALANCE_IS_NOT_ENOUGH, PackageSelectedWays.PACKAGE_BALANCE_IS_NOT_ENOUGH -> {
              
                viewModel.fetchPaymentMethods()

            }

            else -> {
            }

        }
    }

    private fun letsCall() {

        // Same 0-to-null mapping as the click listener, stored again so the saved value matches
        // what the callback receives.
        val id =
            if (itemSelected == null || itemSelected?.connectionPackageNo == 0) null else itemSelected?.connectionPackageNo
        LocalUser.setSelectedConnectionPackageNo(expertDetails?.listingNo, id)

        updatePriceCallback?.onComplete(itemSelected)
        
        // Leaves the screen after the callback, so the caller gets the selection before this
        // fragment is popped.
        lifecycleActivity?.onBackPressed()
        
    }

    private fun determineWhereToGoAfterSelectionIsDone() {
       
        // Without a selection the done event is ignored and nothing is checked.
        itemSelected?.let {
            viewModel.checkBalance(it)
        }

    }

    private fun subscribeEventBus() {
        eventBusDisposable = eventBus.subscribeBus { message ->
            when (message) {


                BusEvents.SELECT_PACKAGE_DONE -> {
                    determineWhereToGoAfterSelectionIsDone()
                }

                else -> {
                }

            }
        }
    }
}
