/*
 * Drives an expert call screen: it takes expert details from its arguments, binds two presenters
 * when the view is created, observes expert-detail results from onStart and requests the user
 * profile on every resume. A loaded profile triggers the expert-detail request, and each
 * successful detail result fills the name, photo, promotion header, default package and call
 * button, and then the price line. The phone number row works through a context menu that
 * PhoneNumberMenuProvider fills and handles. Before a call, showPayment checks credit or gratis
 * status and, when neither is present, goes through the presenter's payment lookup and possibly
 * the payment screen. The selected package lives in LocalUser, keyed by listing number, and is
 * shared with the prepayment screen.
 */
package com.velmeren.shared.app.base

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.OnClick

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.PriceExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.ProductItemExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.product.Package
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.model.promotion.hasAnyPromoOfIntroFixratePromotionminutes
import com.velmeren.shared.app.network.error.BelrozoError
import com.velmeren.shared.app.network.exceptions.GenericException
import com.velmeren.shared.app.presenters.BaseExpertCallPresenter
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.ui.prePayment.PrePaymentFragment
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.ui.provider.PhoneNumberMenuProvider
import com.velmeren.shared.app.views.BaseExpertCallView
import com.velmeren.shared.app.views.PhoneNumberMenuView
import com.common.android.utils.extensions.ViewExtensions
import com.common.android.utils.interfaces.Command
import com.common.android.utils.logging.Logger

import common.android.utils.analytics.EventTracker
import common.android.utils.helpers.FirebaseRemoteConfigUtil
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.FontCache
import common.android.utils.ui.ImageExtensions

import de.belrozo.app.R

import net.kibotu.android.deviceinfo.library.misc.Callback

/**
 * Subclasses supply updateButton and must assign localUser and both lateinit presenters before
 * onViewCreated, because setPresenter reads the presenters there and an unassigned lateinit throws
 * UninitializedPropertyAccessException.
 */
abstract class GeneralBaseExpertCallFragment : BaseFragment(), PhoneNumberMenuProvider.PhoneNumberChangeListener,
    BaseExpertCallView, PhoneNumberMenuView {

    /**
     * Read only in setPrice, where its cached expert items decide whether this expert counts as
     * being in the user's reader list.
     */
    protected lateinit var localUser: ILocalUser

    /**
     * Source of details, profile and payment callbacks; it receives this fragment as its view in
     * setPresenter and is destroyed in onDestroyView.
     */
    protected lateinit var expertCallPresenter: BaseExpertCallPresenter
    /**
     * Set to true when the prepayment package list is opened from the price arrow.
     */
    protected var openCallPackages = false
    @JvmField protected var expertDetails: ContentItemForDetails? = null
    /**
     * Fallback listing number from the "LISTING_NO" argument, used by onProfileLoaded only when
     * expertDetails carries no listingNo.
     */
    protected var listingNo: String? = null
    /**
     * Null until onProfileLoaded or updatePricesAndExpert sets it; while it is null the phone
     * number menu does not open.
     */
    protected var userProfile: UserProfile? = null
    /**
     * Promotion header text from the last fillData; an empty text hides the bonus header.
     */
    protected var promoText: String? = null
    /**
     * When true, subscribeToLiveData does not draw detail results, the price packages cannot be
     * opened, and fillData leaves four promotion types out of the header text.
     */
    protected var chatPage = false
    protected lateinit var phoneNumberMenuPresenter: PhoneNumberMenuPresenter
    /**
     * Created anew in each fillData call, so context-menu actions and terminal callbacks do
     * nothing until the first detail result arrives.
     */
    protected var phoneNumberMenuProvider: PhoneNumberMenuProvider? = null



    /**
     * Looks the bar up in the fragment's own view, so it needs a created view; requireView throws
     * otherwise.
     */
    protected fun showProgressBar(show: Boolean = true) {
        val pb = requireView().findViewById<ProgressBar>(R.id.progressBar)
        if (pb != null)
            pb!!.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * indicator for showing bonus card
     */
    protected var bonusHeaderIsShown = true


    /**
     * Reads the arguments as soon as they are set, so expertDetails and listingNo are ready before
     * any lifecycle callback. showPricePackages hands PrePaymentFragment the same
     * "ContentItemForList" key.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        expertDetails = args?.getParcelable("ContentItemForList")
        listingNo = args?.getString("LISTING_NO")
    }


    /**
     * Subscribes after onViewCreated has bound the presenters, at a point where viewLifecycleOwner
     * is available for observe.
     */
    override fun onStart() {
        super.onStart()
        subscribeToLiveData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter()
    }

    /**
     * Loading only logs. ErrorState hands the throwable to toCrashlyticsAndLogout. Success fills
     * the screen and then the prices, in that order, so the price text that fillData blanks is
     * refilled by setPrice. On a chat page the success result is not drawn here.
     */
    protected open fun subscribeToLiveData(){
        expertCallPresenter.detailsLoadedLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is Loading -> {
                    Logger.d(javaClass.simpleName, "detailsLoadedLiveData.Loading")
                }
                is ErrorState -> {
                    it.throwable.toCrashlyticsAndLogout()
                }
                is Success -> {
                    if(!chatPage) {
                        Logger.d(javaClass.simpleName, "detailsLoadedLiveData.Success")
                        fillData(it.data)
                        updatePricesAndExpert(it.data)
                    }
                }
            }
        })
    }

    /**
     * Requests the profile on every resume; onProfileLoaded then requests the expert details, so
     * returning to the screen refreshes both.
     */
    override fun onResume() {
        super.onResume()
        expertCallPresenter.loadProfile()
    }

    /**
     * The presenters are detached before the view goes away. Afterwards the stored package choice
     * for this listing is cleared, so the next visit starts again from selectDefaultPackage.
     */
    override fun onDestroyView() {
        expertCallPresenter.onDestroy()
        phoneNumberMenuPresenter.onDestroy()
        super.onDestroyView()
        //Reset selected package no
        LocalUser.setSelectedConnectionPackageNo(expertDetails?.listingNo, null)
    }

    /**
     * Lets the provider act on the chosen item, but the returned value always comes from the
     * superclass.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        phoneNumberMenuProvider?.contextItemSelected(item)
        return super.onContextItemSelected(item)
    }

    private fun setPresenter() {
        expertCallPresenter.setView(this)
        phoneNumberMenuPresenter.setView(this)
    }

    /**
     * Menu items come from the provider only after fillData has created it; before that the menu
     * stays as the superclass leaves it.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        lifecycleActivity?.menuInflater?.let { menuInflater ->
            phoneNumberMenuProvider?.inflateContextMenu(menuInflater, menu, userProfile)
        }
    }

    /**
     * Called at the end of fillData with the non-null details, unless the promotion text turns out
     * empty.
     */
    protected abstract fun updateButton(expertDetails: ContentItemForDetails)

    /**
     * Builds the bonus header from promotions. showHeader ends up meaning "hide": it starts true
     * when the user has no gratis call, is forced true when the expert is not in the reader list,
     * and is cleared once a non-empty promo text exists. The header is then GONE when it is true
     * and VISIBLE when it is false. Example: no gratis call and one intro promotion with text
     * takes showHeader from true to false, so the header shows; with no promotions it stays true
     * and the header is hidden.
     */
    override fun fillData(details: ContentItemForDetails?) {
        if (details == null) return

        selectDefaultPackage()

        // Replaces any earlier provider with one built on the current menu presenter.
        phoneNumberMenuProvider = PhoneNumberMenuProvider(context, this, phoneNumberMenuPresenter)

        // Blanks the price text; setPrice refills it right after fillData when a profile is
        // stored.
        if(!chatPage) requireView().findViewById<AppCompatTextView>(R.id.price_per_minute_text).setText("")

        fillNamePhoto()

        // Check if freecall should be available
        var showHeader = !ViewHelper.userHasGratisCall()
        // Starting list; intro and fixed-price promotions may be appended below.
        var availablePromotions = ViewHelper.getPromotions(expertDetails)
        val intro_promotion = ViewHelper.getIntroPromotion();


        // Runs only with an intro promotion and at least one product. If any product has parent
        // group 102, a new promotion of that group's type, with the first product's price as fee,
        // is added in place of the intro promotion; otherwise the intro promotion itself is added.
        if(intro_promotion!=null &&
                expertDetails?.products?.isNotEmpty() ?: false){
            val productWithParentType102 = expertDetails?.products?.find { it?.productTypeParentGroup == 102 };
            // Looked up from the first product's parent group only, and added below only when its
            // type is FixedPrice.
            val productDetailsPromotion:Promotion? = expertDetails?.products?.firstOrNull()?.productTypeParentGroup?.let {
                ViewHelper.getPromotionByProductTypeParentGroup(it)
            }

            if(productWithParentType102 !=null) {
                val pro = Promotion()
                pro.promotionType = ViewHelper.getPromotionTypeByProductTypeParentGroup(102)
                expertDetails?.products?.firstOrNull()?.price?.let { pro.setPromotionFee(it.price.toString()) }
                availablePromotions.add(pro)
            }else{
                availablePromotions.add(intro_promotion)
            }

            // Display fix price promotion of the first product
            if(productDetailsPromotion != null && productDetailsPromotion.promotionType == Promotion.Type.FixedPrice) availablePromotions.add(productDetailsPromotion)
        }

        // If expert is not in the user's reader list, the header is shown
        val isExpertInReaderList = if(showHeader) true else expertCallPresenter.isExpertInReaderList(expertDetails)

        // When showHeader was already true, the reader-list check is skipped and counts as true; a
        // false result forces showHeader to true.
        if(!isExpertInReaderList) showHeader = true

        // Registers the number button so that selectNumberClicked can open the context menu on it.
        registerForContextMenu(requireView().findViewById(R.id.expert_call_number_button))

        // On a chat page the DoubleMinutes, rec_gratis, HpaHomepage and MobileB promotions are
        // left out of the text; otherwise every collected promotion counts.
        if (availablePromotions.size > 0 && showHeader) {
           if(chatPage)
                promoText = ViewHelper.textFromPromosArray(ArrayList(availablePromotions
                    .filter {it.promotionType != Promotion.Type.DoubleMinutes }
                    .filter {it.promotionType != Promotion.Type.rec_gratis }
                    .filter {it.promotionType != Promotion.Type.HpaHomepage }
                    .filter {it.promotionType != Promotion.Type.MobileB }))
           else
                promoText = ViewHelper.textFromPromosArray(availablePromotions)
            // An empty text hides the header and returns early, which also skips updateButton and
            // leaves the progress bar as it was. A null text falls through and still clears
            // showHeader.
            if (promoText != null && promoText!!.isEmpty())  {
                ViewExtensions.hideViewsCompletely(true, requireView().findViewById<LinearLayoutCompat>(R.id.expert_call_bonus_header))
                return;
            }
            showHeader = false
        }
        // When bonusHeaderIsShown is false, the header's visibility is left untouched.
        if (bonusHeaderIsShown) {
            requireView().findViewById<View>(R.id.expert_call_bonus_header).visibility = if (showHeader) View.GONE else View.VISIBLE
        }
        updateButton(details)

        // Hides the progress shown by onProfileLoaded or changedPhoneNumber.
        showProgressBar(false)
    }

    /**
     * The remote value is a 1-based package position, and 0 turns the default off. Example: a
     * value of 3 asks selectPackage for index 2 and stores that package's connectionPackageNo for
     * this listing. Nothing is stored when user promotions are null, when the user has an intro
     * fixed-rate minutes promotion, or when no product has enough packages.
     */
    protected open fun selectDefaultPackage() {
        val targetPackageIndex = FirebaseRemoteConfigUtil.getLong("def_packages_20_30_45_60_75_90_mins")
        if (targetPackageIndex == 0L) return

        //Only if user has no intro fix rate minutes promotion
        if (LocalUser.getUserPromotions() != null  &&
            !LocalUser.getUserPromotions().hasAnyPromoOfIntroFixratePromotionminutes()) {
            val selectedPackage = selectPackage(targetPackageIndex.toInt() - 1)
            if (selectedPackage != null && expertDetails?.listingNo != null) {
                // listingNo must be numeric text here, since toInt throws on anything else.
                LocalUser.setSelectedConnectionPackageNo(
                    expertDetails?.listingNo!!.toInt(),
                    selectedPackage.connectionPackageNo
                )
            }
        }
    }

    /**
     * Scans products in order and returns the package at targetIndex from the first product whose
     * list is long enough. Example: with products holding 2 and 4 packages and targetIndex 2, the
     * first is skipped (2 is not greater than 2) and the second product's third package is
     * returned.
     */
    private fun selectPackage(targetIndex: Int): Package? {
        expertDetails?.products?.forEach {
            val packageList = it?.packageList
            if(packageList != null && packageList.size > targetIndex){
                return packageList[targetIndex]
            }
        }
        return null
    }

    /**
     * Runs only when LocalUser reports the first successful purchase. The bundle records whether
     * no package is selected ("pay per minute") and, for a selected package, its currency and a
     * price that prefers a positive strikethrough price over the regular one; for example, a
     * strikethrough price of 20 with a price of 15 gives the strikethrough's text. The tracked
     * event is "purchase_fta".
     */
    protected fun trackSuccessfulPurchase(){
        // Track purchase event on FTA user call.
        if (LocalUser.isFirstFirstSuccessfulPurchase()) {
            val firebaseEventParams = Bundle()
            val selectedPackage = selectedPackage()
            firebaseEventParams.putBoolean("pay per minute", selectedPackage == null)
            if (selectedPackage != null) {
                val abbreviationOfCurrency = LocalUser.getCurrency().abbreviation
                val price = if (selectedPackage.price?.strikethroughPrice != null && selectedPackage.price?.strikethroughPrice!! > 0) {
                    selectedPackage.price?.let { it.strikethroughPrice.toString() };
                } else {
                    //return string of price. ex: string.valeOf(15)
                    selectedPackage.price?.let { it.price.toString() };
                }
                firebaseEventParams.putString("package Price", price);
                firebaseEventParams.putString("package Currency", abbreviationOfCurrency);
            }
            EventTracker.getInstance().trackFirebaseEvent("purchase_fta", null)
        }
    }

    /**
     * Does nothing when expertDetails is null; the face position is passed to the circular image
     * loader as a Float.
     */
    protected fun fillNamePhoto() {
        expertDetails?.apply {

            requireView().findViewById<AppCompatTextView>(R.id.expert_call_name).setText(this.displayName)

            updateExpertImage(this.photo, this.facePosition.toFloat())
        }
    }

    protected fun updateExpertImage(imgUrl: String?, facePosition: Float) {
        ImageExtensions.loadCircularImage(requireView().findViewById<AppCompatImageView>(R.id.expertImage), imgUrl, facePosition)
    }

    /**
     * Prefers the free-call product and falls back to the call product; the result is true only
     * when that product has at least one package, and false with no details or neither product.
     */
    private fun isContainCallPackages(): Boolean {
        expertDetails?.let {
            val freeCallProduct = ExpertExtensions.getFreeCallProduct(it)
                ?: ExpertExtensions.getCallProduct(it)
            return freeCallProduct?.packageList?.any() ?: false
        }
        return false
    }

    /**
     * A stored package that matches this expert shows an "N minutes" title and that package's
     * price. The per-minute path in `else` runs instead when both the user and the expert have
     * gratis, when no package is selected, or when the package has no price. The arrow to the
     * package list becomes invisible when there are no call packages.
     */
    private fun setPrice() {
        // The expert counts as being in the reader list unless the user has a gratis call, the
        // listing number is set and the cached expert items do not contain it. The free-call
        // product is used, or else the call product; with neither, only the title is set.
        val `else` = {
            val expertInReaderList = if (ViewHelper.userHasGratisCall()) {
                expertDetails?.listingNo?.let {
                    ExpertExtensions.isExpertInReaderList(localUser.getCachedExpertContentItems(), it)
                } ?: true
            } else true
            val productsItem = expertDetails?.let { ExpertExtensions.getFreeCallProduct(it) }
            // Fall back to the call product if there is no free call product
            (productsItem ?: expertDetails?.let { ExpertExtensions.getCallProduct(it) })?.let { callProduct ->
                if (ExpertExtensions.hasGratis(expertDetails)) {
                    // Experts with gratis get a plain price; the others go through setText with
                    // availability, reader-list status and product parent group.
                    PriceExtensions.setPrice(
                        callProduct.price,
                        requireView().findViewById<AppCompatTextView>(R.id.price_per_minute_text),
                        false
                    )
                } else {
                    PriceExtensions.setText(
                        callProduct.price,
                        requireView().findViewById<AppCompatTextView>(R.id.price_per_minute_text),
                        ProductItemExtensions.availabilityEnum(callProduct), expertInReaderList,
                        true, true,
                        callProduct.productTypeParentGroup,
                        ExpertExtensions.hasGratis(expertDetails)
                    )
                }
            }
            requireView().findViewById<TextView>(R.id.price_per_minute_title).text =
                localization(com.thecircle.R.string.expert_call_title_price)

        }

        val selectedPackage = selectedPackage()
        if (selectedPackage != null) {
            if(ViewHelper.userHasGratisCall() && ExpertExtensions.hasGratis(expertDetails)) `else`()
            else {
                // The plural minute string is formatted with the package duration; for example, a
                // duration of 30 fills its placeholder with 30.
                requireView().findViewById<TextView>(R.id.price_per_minute_title).text =
                    String.format(
                        Localization.getString(com.thecircle.R.string.prepayment_list_label_minute_plural),
                        selectedPackage.duration)
                selectedPackage.price?.let {
                    PriceExtensions.setPrice(
                        it,
                        requireView().findViewById(R.id.price_per_minute_text),
                        false
                    )
                } ?: `else`()
            }
        } else `else`()

        if (!isContainCallPackages()) {
            requireView().findViewById<AppCompatImageView>(R.id.price_per_minute_arrow).visibility = View.INVISIBLE
        }
    }

    /**
     * Looks up the package number stored for this listing in LocalUser and returns the first
     * package, across all products, with the same connectionPackageNo. It returns null when
     * nothing is stored or no package matches.
     */
    private fun selectedPackage(): Package? {
        LocalUser.getSelectedConnectionPackageNo(expertDetails?.listingNo)?.apply {
            val packageNo = this
            expertDetails?.products?.forEach { product ->
                product?.packageList?.forEach { myPackage ->
                    if(myPackage.connectionPackageNo == packageNo)
                    return myPackage
                }
            }
        }
        return null
    }

    /**
     * After the price is set, the hint layout is hidden and then shown when
     * showMobilePriceHintLabel accepts the current gratis availability; otherwise the layout keeps
     * its state.
     */
    protected fun setPricePerMinuteText() {
        setPrice()

        if (!ViewHelper.showMobilePriceHintLabel(com.velmeren.shared.app.ui.helper.Price.gratisCallAvailable())) return
        ViewExtensions.hideViews(requireView().findViewById<LinearLayoutCompat>(R.id.price_hint_info_layout))
        ViewExtensions.showViews(requireView().findViewById<LinearLayoutCompat>(R.id.price_hint_info_layout))
    }

    /**
     * Called from onProfileLoaded. It writes the name, photo and fixed localized labels through
     * the activity's views, so it does nothing without expertDetails or an attached activity.
     */
    private fun localLocalize() {
        expertDetails?.let { details ->
            lifecycleActivity?.apply {
                findViewById<AppCompatTextView>(R.id.expert_call_name).text =
                    "" + details.displayName

                updateExpertImage(details.photo, details.facePosition.toFloat());

                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.expert_call_disclaimer_text),
                    com.thecircle.R.string.expert_call_text_disclaimer
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.expert_call_title_expert),
                    com.thecircle.R.string.expert_call_title_expert
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.expert_call_title_number),
                    com.thecircle.R.string.expert_call_title_phone_number
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.expert_call_price_info_title),
                    com.thecircle.R.string.expert_call_priceinfo_title
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.price_info_header2),
                    com.thecircle.R.string.expert_call_priceinfo_tableheader2
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.price_info_header3),
                    com.thecircle.R.string.expert_call_priceinfo_tableheader3
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.price_info_column1),
                    com.thecircle.R.string.expert_call_priceinfo_tablecell1
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.price_info_column2),
                    com.thecircle.R.string.expert_call_priceinfo_tablecell2
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.price_info_column1_1),
                    com.thecircle.R.string.expert_call_priceinfo_tablecell4
                )
                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.price_info_column2_2),
                    com.thecircle.R.string.expert_call_priceinfo_tablecell5
                )

                // A MobileB promotion swaps the third price-column texts for their mobile
                // variants, which are assigned directly instead of through localizeWith.
                if(checkForSpecificPromotion(Promotion.Type.MobileB)){
                    findViewById<AppCompatTextView>(R.id.price_info_column3).text =
                        Localization.getString(com.thecircle.R.string.expert_call_priceinfo_tablecell3_mobileb)
                    findViewById<AppCompatTextView>(R.id.price_info_column3_3).text =  Localization.getString(com.thecircle.R.string.expert_call_priceinfo_tablecell6_mobileb)
                }else{
                    Localization.localizeWith(
                        findViewById<AppCompatTextView>(R.id.price_info_column3),
                        com.thecircle.R.string.expert_call_priceinfo_tablecell3
                    )
                    Localization.localizeWith(
                        findViewById<AppCompatTextView>(R.id.price_info_column3_3),
                        com.thecircle.R.string.expert_call_priceinfo_tablecell6
                    )
                }

                Localization.localizeWith(
                    findViewById<AppCompatTextView>(R.id.expert_bonus_title),
                    com.thecircle.R.string.expert_call_bonus_title
                )
            }
        }
    }

    override fun localize() {
    }

    /**
     * Light font for body and price-table text, regular font for titles and the phone number.
     */
    override fun setFonts() {
        super.setFonts()
        ViewExtensions.setFont(FontCache.AutoSelectedFontLight.getFont(),
            requireView().findViewById<AppCompatTextView>(R.id.expert_call_disclaimer_text),
            requireView().findViewById<AppCompatTextView>(R.id.expert_call_price_info_title),
            requireView().findViewById<AppCompatTextView>(R.id.price_per_minute_text),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_header1),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_header2),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_header3),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_column1),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_column2),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_column3),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_column1_1),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_column2_2),
            requireView().findViewById<AppCompatTextView>(R.id.price_info_column3_3),
            requireView().findViewById<AppCompatTextView>(R.id.expert_call_bonus_text))
        ViewExtensions.setFont(FontCache.AutoSelectedFontRegular.getFont(),
            requireView().findViewById<AppCompatTextView>(R.id.expert_bonus_title),
            requireView().findViewById<AppCompatTextView>(R.id.price_per_minute_title),
            requireView().findViewById<AppCompatTextView>(R.id.expert_call_title_number),
            requireView().findViewById<AppCompatTextView>(R.id.expert_call_customer_phone_number))
    }

    /**
     * Shows the new number and the hint layout. When the charge terminal type changed and a
     * listing number is known, the details reload with product group 0 while the progress bar
     * shows.
     */
    override fun changedPhoneNumber(newNumber: String?, chargeTerminalTypeChanged: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.expert_call_customer_phone_number)?.let{
            it.text = newNumber
        }

        ViewExtensions.showViews(requireView().findViewById<LinearLayoutCompat>(R.id.price_hint_info_layout))

        if (chargeTerminalTypeChanged && expertDetails != null
            && expertDetails?.listingNo != null
        ) {
            downloadExpertDetail(listingNo = expertDetails?.listingNo!!)
            showProgressBar(true)
        }
    }

    /**
     * A null result keeps the previous details; prices refresh only when LocalUser holds a
     * profile.
     */
    private fun updatePricesAndExpert(retrievedExpert: ContentItemForDetails?) {
        if (retrievedExpert != null) expertDetails = retrievedExpert

        // Update Prices
        userProfile = LocalUser.getUserProfile()
        userProfile?.apply {
            setPricePerMinuteText()
        }
    }

    /**
     * Always passes 0 as the product group, whereas onProfileLoaded passes the product's parent
     * group.
     */
    private fun downloadExpertDetail(listingNo: String) = expertCallPresenter.loadExpertDetails(listingNo, 0)

    /**
     * Opens the prepayment list only when call packages exist and this is not a chat page. The new
     * fragment gets the same expert under "ContentItemForList" and calls setPrice back when a
     * package is chosen, so the price line follows the selection stored in LocalUser.
     */
    @OnClick(R.id.price_per_minute_arrow)
    internal fun showPricePackages() {
        if (isContainCallPackages() && !chatPage) {
            openCallPackages = true
            val bundle = Bundle()
            bundle.putParcelable("ContentItemForList", expertDetails)

            val prePaymentFragment = PrePaymentFragment()
            prePaymentFragment.arguments = bundle
            prePaymentFragment.setUpdatePriceCallback(Callback<Package> { setPrice() })

            addFragmentByAddingToBackstack(requireActivity(), prePaymentFragment)
        }
    }

    @OnClick(R.id.expert_call_number_button)
    open fun selectNumberClicked() {
        // The menu opens only after a profile is known.
        if (userProfile != null) {
            lifecycleActivity?.apply {
                openContextMenu(requireView().findViewById<LinearLayoutCompat>(R.id.expert_call_number_button))
            }
        }
    }

    /**
     * The details request uses the parent group of the free-call product, or else of the call
     * product, and defaults to 100. The check is null when expertDetails has no listingNo, and
     * then the argument listingNo is used with group 0. Currency and profile are stored in
     * LocalUser before the labels and the active terminal's number are drawn.
     */
    override fun onProfileLoaded(profile: UserProfile) {
        val productParentGroupType = expertDetails?.let {
            (ExpertExtensions.getFreeCallProduct(it) ?: ExpertExtensions.getCallProduct(it))?.productTypeParentGroup
        } ?: 100
        // Trigger the loading of expert call details
        if (expertDetails?.listingNo?.let { showProgressBar(); expertCallPresenter.loadExpertDetails(it,productParentGroupType) } == null){
            listingNo?.let { showProgressBar(); expertCallPresenter.loadExpertDetails(it,0) }
        }

        LocalUser.setCurrency(profile.currency)
        userProfile = profile
        LocalUser.setUserProfile(userProfile)
        userProfile?.apply {
            localLocalize()
            activeTerminal?.apply {
                requireView().findViewById<AppCompatTextView>(R.id.expert_call_customer_phone_number).let{
                    it.text = activeTerminal?.phoneNumber
                }
            }
        }
    }

    /**
     * Reports the failure and logs out; there is no retry.
     */
    override fun onProfileFailedToLoad(ex: Exception) {
        ex.printStackTrace()
        ex.toCrashlyticsAndLogout();
        return
    }

    /**
     * Runs the callback at once when the user has a gratis call or a positive balance; a missing
     * profile counts as a balance of 0. Otherwise the presenter fetches payment data, and the
     * callback waits for onPaymentDetailsReceived.
     */
    protected fun showPayment(callback:(()->Unit)){
        val currentUserProfile = LocalUser.getUserProfile()
        val credit = currentUserProfile?.accountBalance ?: 0.0f;
        val gratis = ViewHelper.userHasGratisCall()
        if(gratis || credit>0) {
            callback.invoke()
            return
        }

        expertCallPresenter.getPaymentData(Runnable { callback() })
    }

    /**
     * When the fragment is not attached, nothing runs. With no payment details, the payment screen
     * opens, and its command goes back and then runs the pending action. Otherwise the action runs
     * directly. Failures in either path go to toCrashlyticsAndLogout instead of propagating.
     */
    override fun onPaymentDetailsReceived(runOnPaymentUpdate: Runnable?, anyPaymentDetailsExists: Boolean) {
        showProgressBar(false)
        if (!isAdded || !anyPaymentDetailsExists) {

            try {
                if (!isAdded) return
                FragmentProvider.showPaymentScreen(lifecycleActivity as? GeneralBaseActivity, Command<BaseFragment> {
                    onBackPressed()
                    runOnPaymentUpdate?.let {
                        runOnPaymentUpdate.run()
                    }
                })
            } catch (e: Exception) {
                e.toCrashlyticsAndLogout()
            }
            return
        }
        if (runOnPaymentUpdate != null) {
            try {
                runOnPaymentUpdate.run()
            } catch (e: Exception) {
                e.toCrashlyticsAndLogout()
            }
        }
    }

    /**
     * Wrapping the throwable in Exception(ex) makes the original the cause, which is where
     * handleCallRequestError looks for a GenericException.
     */
    override fun onPaymentDetailsFailedToRecieve(runOnPaymentUpdate: Runnable?, ex: Throwable) {
        ex.printStackTrace()
        ex.toCrashlyticsAndLogout()
        handleCallRequestError(Exception(ex))
        showProgressBar(false)
    }

    /**
     * Acts only when the cause is a GenericException; other errors are just printed. The checks
     * run in order: an error lookup through BelrozoError.from, then a code containing
     * "payed_call_without_payment_information" opens the payment screen, then three reservation or
     * offline codes, compared case-insensitively, show the not-online dialog, and any other code
     * shows the common dialog for errorNo. An exception thrown during handling shows the common
     * dialog for the original exception.
     */
    protected fun handleCallRequestError(ex: Exception) {
        ex.printStackTrace()

        try {
            if (ex.cause is GenericException) {
                val genericException = ex.cause as GenericException
                val error = genericException.error

                val errorCode = error.errorCode
                // Code "0" skips BelrozoError.from but still reaches the dialogs below.
                if (errorCode != "0") {
                    BelrozoError.from(context, errorCode)
                }

                if (errorCode.contains("payed_call_without_payment_information")) {
                    FragmentProvider.showPaymentScreen(lifecycleActivity as? GeneralBaseActivity, Command<BaseFragment> { onBackPressed() })
                    return
                }

                if (errorCode.equals("error.makecall.noreservationexpert", ignoreCase = true) ||
                    errorCode.equals("error.makecall.noreservationmember", ignoreCase = true) ||
                    errorCode.equals("error.makecall.listing_not_online", ignoreCase = true)
                ) {
                    // Expert is not online
                    DialogFactory.createErrorDialog(
                        getString(com.thecircle.R.string.error_general)).setDescriptionText(
                        Localization.getString(com.thecircle.R.string.error_make_call_expert_not_online)
                    ).show()
                    return
                }

                DialogFactory.createCommonResponseErrorDialog(error.errorNo).show()
            }
        } catch (exception: Exception) {

            exception.printStackTrace()
            DialogFactory.createCommonResponseErrorDialog(ex).show()
        }

    }

    /**
     * Promotion results are not used by this screen.
     */
    override fun onPromotionsLoaded(promotions: List<@JvmSuppressWildcards Promotion>?) {

    }

    override fun onPromotionsFailedToLoad(ex: Exception?) {

    }

    override fun onProfileLoadSuccess(profile: UserProfile?) {
        phoneNumberMenuProvider?.onProfileLoadSuccess(profile)
    }

    override fun onProfileLoadFailed(error: Exception?) {
        phoneNumberMenuProvider?.onProfileLoadFailed(error)
    }

    /**
     * Terminal change and update results are forwarded to the provider, and each one hides the
     * progress bar; profile load results are only forwarded.
     */
    override fun onTerminalChangeSuccess(profile: UserProfile) {
        phoneNumberMenuProvider?.onTerminalChangeSuccess(profile.activeTerminal, requireActivity())
        showProgressBar(false)
    }

    override fun onTerminalChangeFailed(error: Exception?) {
        phoneNumberMenuProvider?.onTerminalChangeFailed(error!!)
        showProgressBar(false)
    }

    override fun onTerminalUpdateSuccess(profile: UserProfile?, newNumber: String?, terminalChargeTypeHasChanged: Boolean?) {
        phoneNumberMenuProvider?.onTerminalUpdateSuccess(profile, newNumber, terminalChargeTypeHasChanged)
        showProgressBar(false)
    }

    override fun onTerminalUpdateFailed(error: Exception?, terminalChargeTypeHasChanged: Boolean?) {
        phoneNumberMenuProvider?.onTerminalUpdateFailed(error, terminalChargeTypeHasChanged)
        showProgressBar(false)
    }

    /**
     * Takes the same steps as trackSuccessfulPurchase: first-purchase check, package price and
     * currency, and the "purchase_fta" event.
     */
    protected fun trackSuccessfullPurchase() {
        // Track purchase event on FTA user call.
        if (LocalUser.isFirstFirstSuccessfulPurchase()) {
            val firebaseEventParams = Bundle()

            val selectedPackage = selectedPackage()
            firebaseEventParams.putBoolean("pay per minute", selectedPackage == null)
            if (selectedPackage != null) {
                val abbreviationOfCurrency = LocalUser.getCurrency().abbreviation
                val price = if (selectedPackage.price?.strikethroughPrice != null && selectedPackage.price?.strikethroughPrice!! > 0) {
                    selectedPackage.price?.let { it.strikethroughPrice.toString() };
                } else {
                    //return string of price. ex: string.valeOf(15)
                    selectedPackage.price?.let { it.price.toString() };
                }
                firebaseEventParams.putString("package Price", price);
                firebaseEventParams.putString("package Currency", abbreviationOfCurrency);
            }
            EventTracker.getInstance().trackFirebaseEvent("purchase_fta", null)
        }
    }
}
