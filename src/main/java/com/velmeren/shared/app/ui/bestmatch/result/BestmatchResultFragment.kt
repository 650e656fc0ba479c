/*
 * Shows a best-match result screen: the first expert returned goes into a header card with photo,
 * availability dot, name, rating and call/chat prices, and the remaining experts fill a vertical
 * RecyclerView. In onCreate the injected view model receives each new list of best-match models
 * from sharedViewModel and fetches experts. onViewCreated then binds the adapter and click
 * handlers and observes resultExpertsLiveData. That stream's Loading, ErrorState and Success
 * values drive the progress bar, an error dialog, or the header and list contents. Clicks on the
 * header or a list row open the expert details pager, and the close button and go-to-list link
 * switch to the expert list tab.
 */
package com.velmeren.shared.app.ui.bestmatch.result

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.BottomBarTabs
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType
import com.velmeren.shared.app.model.expert.expertNewModels.Price
import com.velmeren.shared.app.model.expert.expertNewModels.PriceExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.ui.bestmatch.BestmatchBaseFragment
import com.velmeren.shared.app.ui.bestmatch.BestmatchModel
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.common.android.utils.ui.components.StarsView
import com.thecircle.R

import common.android.utils.ui.FontCache
import common.android.utils.ui.ImageExtensions

// Aliased: inside a Fragment a bare `id` is Fragment.getId(), which hides the imported R.id.
import de.belrozo.app.R.id as appId

import io.reactivex.disposables.CompositeDisposable

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener

class BestmatchResultFragment : BestmatchBaseFragment() {

    /**
     * Cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by injection in onCreate; initViews attaches it to the RecyclerView, so injection must
     * come first.
     */
    lateinit var listAdapter: ExpertListViewAdapter


    /**
     * Set by injection; also registered as the base view model and holds both the fetched results
     * and the loaded experts.
     */
    lateinit var bestmatchViewModel: BestmatchViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setBaseViewModel, because reading the lateinit bestmatchViewModel
        // earlier throws UninitializedPropertyAccessException.
        getComponent(ApplicationComponent::class.java).inject(this)

        setBaseViewModel(bestmatchViewModel)

        // Bound to the fragment lifecycle rather than the view lifecycle. Each new list replaces
        // the view model's results and starts a fresh fetch, whose outcome arrives through
        // resultExpertsLiveData.
        sharedViewModel.bestmatchModels.observe(this, androidx.lifecycle.Observer<List<BestmatchModel>>{
            bestmatchViewModel.results = it
            fetchExperts()
        })

    }

    override fun localize() {
    }

    /**
     * Each price panel is shown only when the expert has the matching product and is set to GONE
     * otherwise. The local lambda writes the price into the panel's price and strike-through text
     * views and sets its icon.
     */
    private fun fillMainExpertProducts(expert : ContentItemForList) {
        val callProduct = ExpertExtensions.getCallProduct(expert)
        if (callProduct != null) {
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).visibility = View.VISIBLE
            // The safe cast means the centring gravity is applied only when the panel is a
            // RelativeLayout; for any other view type this line does nothing.
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).apply { (this as? RelativeLayout)?.gravity = Gravity.CENTER_HORIZONTAL }
            val showProductPriceInfo: (Price, View, Int, Int?) -> Unit = { price: Price, packageInfoView: View, icon: Int, type: Int? ->
                val priceTextView = packageInfoView.findViewById<TextView>(R.id.expertPrice)
                val priceStrikeTextView = packageInfoView.findViewById<TextView>(R.id.expertPriceStrike)
                val iconView = packageInfoView.findViewById<ImageView>(R.id.expertProductIcon)

                PriceExtensions.setTextInSeparatedFields(price, priceTextView, priceStrikeTextView, true, true, type)
                iconView.setImageResource(icon)
            }
            // icon drawable for the call price
            showProductPriceInfo(callProduct.price,
                    requireView().findViewById(appId.bestmatchMainExpertPriceCall),
                    2131165466,
                    callProduct.productTypeParentGroup)
        } else
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).visibility = View.GONE
        val chatProduct = ExpertExtensions.getChatProduct(expert)
        if (chatProduct != null) {
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).visibility = View.VISIBLE
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).apply { (this as? RelativeLayout)?.gravity = Gravity.CENTER_HORIZONTAL }
            val showProductPriceInfo: (Price, View, Int, Int?) -> Unit = { price: Price, packageInfoView: View, icon: Int, type: Int? ->
                val priceTextView = packageInfoView.findViewById<TextView>(R.id.expertPrice)
                val priceStrikeTextView = packageInfoView.findViewById<TextView>(R.id.expertPriceStrike)
                val iconView = packageInfoView.findViewById<ImageView>(R.id.expertProductIcon)

                PriceExtensions.setTextInSeparatedFields(price, priceTextView, priceStrikeTextView, true, true, type)
                iconView.setImageResource(icon)
            }
            // When this returns true, the chat panel is hidden even though a chat product exists.
            if (com.velmeren.shared.app.ui.helper.Price.gratisCallAvailable())
                requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).visibility = View.GONE
            else
                // icon drawable for the chat price
                showProductPriceInfo(chatProduct.price,
                        requireView().findViewById(appId.bestmatchMainExpertPriceChat),
                        2131165464,
                        chatProduct.productTypeParentGroup)
        } else
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).visibility = View.GONE
    }

    /**
     * initViews needs the inflated view from super. subscribeLiveData uses viewLifecycleOwner,
     * which exists only from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        subscribeLiveData()
    }

    /**
     * A single space, not an empty string.
     */
    override fun getTitle(): String {
        return " "
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun getLayout() = R.layout.fragment_bestmatch_result

    override fun setFonts() {
        super.setFonts()
        // Picks one of two font sets; both branches style the same eight text views.
        if (DebugMenu.isViversum()) {
            requireView().findViewById<AppCompatTextView>(appId.bestmatchResultGoToList).typeface = FontCache.OpenSansMedium.font
            requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertTitle).typeface = FontCache.MerriWeatherBold.font
            requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertName).typeface = FontCache.MerriWeatherRegular.font
            requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertOther).typeface = FontCache.OpenSansRegular.font
            // Both price panels use the same child ids, so each price view is looked up inside its
            // own panel rather than from the root.
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).findViewById<AppCompatTextView>(appId.expertPrice).typeface = FontCache.OpenSansRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).findViewById<AppCompatTextView>(appId.expertPriceStrike).typeface = FontCache.OpenSansRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).findViewById<AppCompatTextView>(appId.expertPrice).typeface = FontCache.OpenSansRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).findViewById<AppCompatTextView>(appId.expertPriceStrike).typeface = FontCache.OpenSansRegular.font
        } else {
            requireView().findViewById<AppCompatTextView>(appId.bestmatchResultGoToList).typeface = FontCache.AutoSelectedFontBold.font
            requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertTitle).typeface = FontCache.AutoSelectedFontLight.font
            requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertName).typeface = FontCache.AutoSelectedFontMedium.font
            requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertOther).typeface = FontCache.AutoSelectedFontRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).findViewById<AppCompatTextView>(appId.expertPrice).typeface = FontCache.AutoSelectedFontRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceCall).findViewById<AppCompatTextView>(appId.expertPriceStrike).typeface = FontCache.AutoSelectedFontRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).findViewById<AppCompatTextView>(appId.expertPrice).typeface = FontCache.AutoSelectedFontRegular.font
            requireView().findViewById<View>(appId.bestmatchMainExpertPriceChat).findViewById<AppCompatTextView>(appId.expertPriceStrike).typeface = FontCache.AutoSelectedFontRegular.font
        }
    }

    private fun initViews() {
        requireView().findViewById<RecyclerView>(appId.bestmatchResultList).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }
        // The close button and the go-to-list link both switch to the expert list tab.
        requireView().findViewById<AppCompatImageButton>(appId.bestmatchResultCloseButton).apply { setOnClickListener { selectBottomTab(BottomBarTabs.EXPERT_LIST) } }
        requireView().findViewById<AppCompatTextView>(appId.bestmatchResultGoToList).apply { setOnClickListener { selectBottomTab(BottomBarTabs.EXPERT_LIST) } }

        requireView().findViewById<LinearLayoutCompat>(appId.bestmatchMainExpertRoot).apply {
            setOnClickListener {
                // Opens the first loaded expert, guarded against an empty list and a null first
                // entry.
                if (bestmatchViewModel.loadedExperts.isNotEmpty() && bestmatchViewModel.loadedExperts.get(0)!=null){
                    goToDetailsOfExpert(bestmatchViewModel.loadedExperts.get(0)!!)
                }
            }
        }

        listAdapter.setOnItemClickListener(object : OnItemClickListener<ContentItemForList> {
            override fun onItemClick(item: ContentItemForList, view: View, position: Int) {
                goToDetailsOfExpert(item)
            }
        })
    }

    /**
     * Opens the details pager with single-item lists for this expert. A missing listingNo becomes
     * 0 both as the id and in the list. A missing name becomes "" in the list, while the name
     * argument is passed through unchanged.
     */
    private fun goToDetailsOfExpert(expert:ContentItemForList){
        FragmentProvider.showExpertDetailsPagerFragment(
                this.getLifecycleActivity() as GeneralBaseActivity,
                expert.listingNo?.toInt() ?: 0,
                arrayListOf(expert.listingNo?.toInt() ?: 0),
                expert.displayName,
                arrayListOf(expert.displayName ?: ""))
    }




/************** LIVE DATA ******************/

    private fun subscribeLiveData() {
        // Each state first sets the progress bar: visible while loading, gone on error or success.
        val resultExpertsObserver = androidx.lifecycle.Observer<State<List<ContentItemForList>>> {
            when (it) {
                is Loading -> { requireView().findViewById<ProgressBar>(appId.progressBar).visibility = View.VISIBLE }
                is ErrorState -> {
                    requireView().findViewById<ProgressBar>(appId.progressBar).visibility = View.GONE
                    // The error is passed to toCrashlyticsAndLogout before the dialog is shown.
                    Extensions.toCrashlyticsAndLogout(it.throwable)
                    // A throwable with no message shows the throwable's own toString() text.
                    Extensions.createErrorDialog(requireContext(), it.throwable.message ?: it.throwable.toString())
                }
                is Success -> {
                    requireView().findViewById<ProgressBar>(appId.progressBar).visibility = View.GONE
                    it.data.let {
                        // The header is filled only when the list has at least one expert; with an
                        // empty list the header keeps its previous content.
                        it.getOrNull(0)?.let { fillMainExpert(it) }
                        listAdapter.clear()
                        // Skips the expert already shown in the header. Size 5 gives subList(1,
                        // 5), four rows. Size 1 gives subList(1, 1), and size 0 gives subList(0,
                        // 0); both are empty, and minOf prevents the IndexOutOfBoundsException
                        // that subList(1, 0) would throw.
                        listAdapter.addAll(it.subList(minOf(1, it.size), it.size), false)
                        // The adapter is cleared and refilled, so the full data set is redrawn.
                        listAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so the
        // requireView calls inside it run only while a view exists.
        bestmatchViewModel.resultExpertsLiveData.observe(viewLifecycleOwner,  resultExpertsObserver)
    }

    private fun fetchExperts() {
        // Nothing is returned here; the result is delivered through resultExpertsLiveData, which
        // subscribeLiveData observes.
        bestmatchViewModel.getExperts()
    }

    /**
     * Fills the header card for the top match, then fills its price panels.
     */
    private fun fillMainExpert(expert:ContentItemForList) {
        requireView().findViewById<AppCompatImageView>(appId.bestmatchMainExpertImage).let {
            ImageExtensions.loadCircularImage(it, expert.photo, expert.facePosition)
        }

        // BUSY outranks AVAILABLE, which outranks NOT_AVAILABLE. Statuses [AVAILABLE, BUSY] give
        // BUSY, [AVAILABLE] gives AVAILABLE, and an empty product list gives NOT_AVAILABLE. The
        // second loop runs only when no product is busy.
        var availabilityType = AvailabilityType.NOT_AVAILABLE
        expert.products.forEach { product -> if (product?.availability == AvailabilityType.BUSY.status) availabilityType = AvailabilityType.BUSY }
        if (availabilityType != AvailabilityType.BUSY) expert.products.forEach { product -> if (product?.availability == AvailabilityType.AVAILABLE.status) availabilityType = AvailabilityType.AVAILABLE }
        requireView().findViewById<AppCompatImageView>(appId.bestmatchMainExpertStatus).apply {
            setImageResource(when (availabilityType) {
                AvailabilityType.NOT_AVAILABLE  -> R.drawable.availability_gray
                AvailabilityType.AVAILABLE      -> R.drawable.availability_green
                AvailabilityType.BUSY           -> R.drawable.availability_red
            })
        }

        requireView().findViewById<AppCompatTextView>(appId.bestmatchMainExpertName).text = expert.displayName
        // The rating is set only when both ratingAverage and ratingRounded are non-null; otherwise
        // the stars keep whatever they showed before.
        expert.ratingAverage?.ratingRounded?.let {
            requireView().findViewById<StarsView>(appId.bestmatchMainExpertRating).setRating(it.toFloat())
        }

        // Runs last, so the price panels are filled after the rest of the header.
        fillMainExpertProducts(expert)
    }


}
