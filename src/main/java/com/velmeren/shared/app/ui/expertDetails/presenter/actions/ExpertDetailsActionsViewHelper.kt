/*
 * Fills an expert-details action bar with a promotion banner and four action rows (call,
 * appointment, mail, chat), each with a label, an icon and, for most rows, a price. fillViews is
 * the entry point. It sets the banner through showPromotionBannerByExpert, then asks
 * checkIfNeedShowingButton whether each row may show. For rows tied to a product, it looks the
 * product up with findAndGetSpecificProduct and passes it to setActionButtonIcon and
 * showPriceForProduct. Rows can be bound again with other data, so each branch sets visibility
 * explicitly, and setNameGreyed keeps a label's original colours in a view tag so they can be
 * restored. setFonts styles the same child views separately and relies on every row using the same
 * layout ids.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter.actions

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.color
import com.velmeren.shared.app.base.localizationStr
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.getCallProduct
import com.velmeren.shared.app.model.expert.isExpertInReaderList
import com.velmeren.shared.app.model.expert.showBonusIcon
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.velmeren.shared.app.model.expert.expertNewModels.isAvailable
import com.velmeren.shared.app.model.expert.expertNewModels.setTextInSeparatedFields
import com.velmeren.shared.app.model.expert.expertNewModels.strikeThroughShouldBeShown
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.Price
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.common.android.utils.logging.Logger

import common.android.utils.helpers.FirebaseRemoteConfigUtil

import de.belrozo.app.R

import java.util.Locale

/**
 * Holds no state of its own; the only state it touches is outside it: LocalUser promotions, remote
 * config, the activity intent and tags on the views.
 */
object ExpertDetailsActionsViewHelper {

    // FirebaseRemoteConfigUtil keys
    const val FIREBASE_KEY_CALL = "call_android"
    const val FIREBASE_KEY_CHAT = "chat_android"
    const val FIREBASE_KEY_MAIL = "mail_android"
    private const val FIREBASE_KEY_TIMED = "appointment_android"

    /**
     * Writes the text of at most three promotions that apply to this expert into the label,
     * coloured with color. It returns without touching the label when the promotion list, the
     * label or the expert is null. Otherwise the label is cleared first, so a rebound label keeps
     * no old text when nothing applies or showBonusIcon() is false.
     */
    @JvmStatic
    fun showPromotionBannerByExpert(promotionTextLabel: TextView?, expertDetails: ContentItemForDetails?,
                   @ColorRes color: Int = R.color.promotion){
        if (LocalUser.getUserPromotions()?.promotionList == null || promotionTextLabel == null || expertDetails == null) {
            return
        }
        promotionTextLabel.text = ""

        if (expertDetails.showBonusIcon()){
            // A promotion applies when its expertNo is 0, which matches every expert, or equals
            // this expert's number. Free-call promotions also need isExpertInReaderList(). toSet
            // drops entries that are equal under Promotion's equality.
            var promotionsList = LocalUser.getUserPromotions()?.promotionList
                ?.toSet()
                ?.toMutableList()
                ?.filter { it.expertNo == 0 || it.expertNo == expertDetails.expertNo }
                ?.filter { it.promotionType != Promotion.Type.FreeCall || expertDetails.isExpertInReaderList() }

            // Free call promotions take precedence over all others
            if (promotionsList?.any { it.promotionType == Promotion.Type.FreeCall } == true){
                // Example: one FreeCall and two other promotions leave only the FreeCall, so the
                // banner shows just that one.
                promotionsList = promotionsList
                    .filter { it.promotionType == Promotion.Type.FreeCall }
            }

            // A null list and an empty list both give empty text. Otherwise the first three
            // remaining entries go to textFromPromosArray in list order.
            val promotionsText = when (promotionsList) {
                null -> {
                    ""
                }
                else -> {
                    if (promotionsList.isNotEmpty()){
                        ViewHelper.textFromPromosArray(ArrayList(promotionsList.take(3)))
                    } else {
                        ""
                    }
                }
            }

            // Colour is set only when there is text, so an empty banner keeps whatever colour it
            // had before.
            if (promotionsText.isNotEmpty()) {
                promotionTextLabel.text = promotionsText
                promotionTextLabel.setTextColor(promotionTextLabel.context.color(color))
            }
        }
    }

    /**
     * Stores actionTypeString as an extra on the hosting activity's intent, keyed by the simple
     * name of ActionTypes. If context is not a MainActivity the cast throws, the exception is only
     * printed, and nothing is stored.
     */
    @JvmStatic
    fun setActionButtonIntentVal(context: Context, actionTypeString:String){
        try{
            val intent = (context as MainActivity).intent
            intent.putExtra(ActionTypes::class.java.simpleName, actionTypeString)
            context.intent = intent
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Binds the banner and the four rows in a fixed order: rowActionsItem1 call, 2 appointment, 3
     * mail, 4 chat. barActionsInRecycler controls whether the promotion layout and row names are
     * visible and whether the surrounding background is recoloured.
     */
    fun fillViews(
        expertDetails: ContentItemForDetails,
        promotionText: TextView,
        promotionLayout: LinearLayoutCompat,
        rowActionsItem1: View,
        rowActionsItem2: View,
        rowActionsItem3: View,
        rowActionsItem4: View,
        barActionsInRecycler: Boolean
    ) {

        showPromotionBannerByExpert(promotionText, expertDetails)

        // Looks up the background view as a sibling inside the promotion layout's ConstraintLayout
        // parent; if the parent is another type, nothing is recoloured.
        if (barActionsInRecycler){
            (promotionLayout.parent as? ConstraintLayout)?.findViewById<View>(R.id.rowActionsButtonBackground)?.setBackgroundColor(promotionLayout.context.color(R.color.background))
        }

        // The banner layout is visible only when showPromotionBannerByExpert produced text and the
        // bar is in the recycler; outside the recycler it is always gone.
        if (promotionText.text.isEmpty()){
            promotionLayout.visibility = View.GONE
        } else {
            promotionLayout.visibility = if (barActionsInRecycler) View.VISIBLE else View.GONE
        }

        val context = promotionLayout.context


        ActionTypes.CALL.let { actionTypes ->
            if (checkIfNeedShowingButton(rowActionsItem1, FIREBASE_KEY_CALL, actionTypes)) {
                rowActionsItem1.visibility = View.VISIBLE

                // The label reads call only when a call product exists and isAvailable() is true.
                // With no call product, or an unavailable one, it falls back to the callback
                // title.
                val isCallAvailableByAppointment = when (val item =
                    expertDetails.getCallProduct()) {
                    null -> false
                    else -> item.isAvailable()
                }

                rowActionsItem1.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).text =
                    context.localizationStr(
                        if (isCallAvailableByAppointment) R.string.expert_details_actions_call else R.string.expert_list_callback_button_title
                    )
                        .uppercase(Locale.getDefault())

                // A free-call product takes precedence over the paid call product for icon and
                // price. With neither, only the callback icon is set and showPriceForProduct is
                // not called, so the price layout keeps whatever visibility it had.
                ActionTypes.FREE_CALL.let {
                    if (findAndGetSpecificProduct(expertDetails, it) != null) {
                        rowActionsItem1.visibility = View.VISIBLE
                        setActionButtonIcon(it, rowActionsItem1, expertDetails)
                        showPriceForProduct(it, expertDetails, rowActionsItem1)
                    } else {
                        findAndGetSpecificProduct(expertDetails, actionTypes)?.let {
                            rowActionsItem1.visibility = View.VISIBLE
                            setActionButtonIcon(actionTypes, rowActionsItem1, expertDetails)
                            showPriceForProduct(actionTypes, expertDetails, rowActionsItem1)
                        } ?: run {
                            rowActionsItem1.findViewById<AppCompatImageView>(R.id.rowActionsButton)?.setImageResource(
                                R.drawable.cta_big_uni_call_callback)
                        }
                    }
                }
            } else {
                rowActionsItem1.visibility = View.GONE
            }
            // Runs outside the if, so the name's visibility is updated even when the row itself is
            // hidden.
            rowActionsItem1.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).visibility =
                if (barActionsInRecycler) View.VISIBLE else View.GONE
        }

        ActionTypes.TIMED.let { actionTypes ->
            if (checkIfNeedShowingButton(rowActionsItem2, FIREBASE_KEY_TIMED, actionTypes)) {
                rowActionsItem2.visibility = View.VISIBLE

                rowActionsItem2.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).text =
                    context.localizationStr(R.string.expert_details_actions_termin).uppercase(Locale.getDefault())

                // Without an appointment product the row still shows, with the inactive icon and a
                // greyed name. setNameGreyed(false) in the other branch restores the colours if an
                // earlier bind greyed them.
                if (findAndGetSpecificProduct(expertDetails, actionTypes) != null) {
                    rowActionsItem2.visibility = View.VISIBLE
                    setActionButtonIcon(actionTypes, rowActionsItem2, expertDetails)
                    showPriceForProduct(actionTypes, expertDetails, rowActionsItem2)
                    setNameGreyed(rowActionsItem2.findViewById(R.id.rowActionsButtomName), false)
                } else {
                    rowActionsItem2.findViewById<AppCompatImageView>(R.id.rowActionsButton)
                        .setImageResource(R.drawable.cta_big_uni_termin_inactive)

                    setNameGreyed(rowActionsItem2.findViewById(R.id.rowActionsButtomName), true)
                }

                rowActionsItem2.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).visibility =
                    when (barActionsInRecycler) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            } else {
                rowActionsItem2.visibility = View.GONE
            }
        }

        ActionTypes.MAIL.let { actionTypes ->
            if (checkIfNeedShowingButton(rowActionsItem3, FIREBASE_KEY_MAIL, actionTypes)) {
                // The mail row shows no price and needs no product; its icon is fixed in
                // setActionButtonIcon.
                rowActionsItem3.visibility = View.VISIBLE

                rowActionsItem3.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).text =
                    context.localizationStr(R.string.expert_details_actions_mail)
                        .uppercase(Locale.getDefault())

                rowActionsItem3.visibility = View.VISIBLE
                setActionButtonIcon(actionTypes, rowActionsItem3, expertDetails)
                rowActionsItem3.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).visibility =
                    when (barActionsInRecycler) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            } else {
                rowActionsItem3.visibility = View.GONE
            }
        }

        // Hides the mail row in this mode, whatever the block above decided.
        if (DebugMenu.isViversum())
            rowActionsItem3.visibility = View.GONE

        ActionTypes.CHAT.let { actionTypes ->
            if (checkIfNeedShowingButton(rowActionsItem4, FIREBASE_KEY_CHAT, actionTypes)) {
                rowActionsItem4.visibility = View.VISIBLE

                rowActionsItem4.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).text =
                    context.localizationStr(R.string.expert_details_actions_chat).uppercase(Locale.getDefault())

                // Uses the same precedence as the call row: free chat first, then chat. Unlike the
                // call row, a missing product hides the chat row entirely.
                ActionTypes.FREE_CHAT.let {
                    if (findAndGetSpecificProduct(expertDetails, it) != null) {
                        rowActionsItem4.visibility = View.VISIBLE
                        setActionButtonIcon(it, rowActionsItem4, expertDetails)
                        showPriceForProduct(it, expertDetails, rowActionsItem4)
                    } else {
                        findAndGetSpecificProduct(expertDetails, actionTypes)?.let {
                            rowActionsItem4.visibility = View.VISIBLE
                            setActionButtonIcon(actionTypes, rowActionsItem4, expertDetails)
                            showPriceForProduct(actionTypes, expertDetails, rowActionsItem4)
                        } ?: run {
                            rowActionsItem4.visibility = View.GONE
                        }
                    }
                }

                rowActionsItem4.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).visibility =
                    when (barActionsInRecycler) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            } else {
                rowActionsItem4.visibility = View.GONE
            }
        }
    }

    /**
     * Decides in this order. CALL is always shown, before the mode or remote config are checked.
     * When DebugMenu.isViversum() is true, MAIL and TIMED are hidden. Any other case shows only if
     * the remote-config flag under firebaseKey is true.
     */
    fun checkIfNeedShowingButton(
        rowActionsItem: View,
        firebaseKey: String,
        actionType: ActionTypes
    ): Boolean {
        Logger.d("checkIfNeedShowingButton", "Checking vie: "+rowActionsItem)
        return when {
            actionType == ActionTypes.CALL -> true
            DebugMenu.isViversum() && (actionType == ActionTypes.MAIL || actionType == ActionTypes.TIMED) -> false
            FirebaseRemoteConfigUtil.getBoolean(firebaseKey) -> true
            else -> false
        }
    }

    /**
     * Makes the row's price layout visible and writes the price of the product matching
     * actionType. Each listed type looks up its own product, and any other ActionTypes value gives
     * null.
     */
    @JvmStatic
    private fun showPriceForProduct(
        actionType: ActionTypes,
        expertDetails: ContentItemForDetails,
        productView: View
    ){
        productView.findViewById<ConstraintLayout>(R.id.rowActionsPromotionLayout).visibility = View.VISIBLE


        val item = when (actionType){
            ActionTypes.CALL -> {
                findAndGetSpecificProduct(expertDetails, actionType)
            }
            ActionTypes.FREE_CALL -> {
                findAndGetSpecificProduct(expertDetails, actionType)
            }
            ActionTypes.TIMED -> {
                findAndGetSpecificProduct(expertDetails, actionType)
            }
            ActionTypes.MAIL -> {
                findAndGetSpecificProduct(expertDetails, actionType)
            }
            ActionTypes.CHAT -> {
                findAndGetSpecificProduct(expertDetails, actionType)
            }
            ActionTypes.FREE_CHAT -> {
                findAndGetSpecificProduct(expertDetails, actionType)
            }
            else -> {
                null
            }
        }

        // This is the default path, through Price.setText with generatePrice. It is used when
        // there is no product or the product has no strikethrough price. The old, new and normal
        // price views are all passed, so Price chooses which ones to fill.
        val priceShowingClosure = {
            Price.setText(generatePrice(
                ViewHelper.showMobilePriceHintLabel(), item),
                productView.findViewById<AppCompatTextView>(R.id.rowActionsPromotionOldPrice),
                productView.findViewById<AppCompatTextView>(R.id.rowActionsPromotionNewPrice),
                productView.findViewById<AppCompatTextView>(R.id.rowActionsNormalPrice),
                true)
        }

        // With a strikethrough price, strikeThroughShouldBeShown decides the target view. When it
        // is false, the new price field is cleared and the normal price view goes to
        // setTextInSeparatedFields. When it is true, the normal field is cleared and the new price
        // view goes in, with the old price view passed alongside.
        when (val number = item?.price?.strikethroughPrice){
            null -> {
                priceShowingClosure()
            }
            else -> {
                when (item) {
                    null -> {
                        priceShowingClosure()
                    }
                    else -> {
                        when (val price = item.price) {
                            null -> {
                                priceShowingClosure()
                            }
                            else -> {
                                val showOnlyOnePrice = !price.strikeThroughShouldBeShown(item.productTypeParentGroup)
                                price.setTextInSeparatedFields(
                                    when (showOnlyOnePrice) {
                                        true -> {
                                            productView.findViewById<AppCompatTextView>(R.id.rowActionsPromotionNewPrice).text = null
                                            productView.findViewById<AppCompatTextView>(R.id.rowActionsNormalPrice)
                                        }
                                        false -> {
                                            productView.findViewById<AppCompatTextView>(R.id.rowActionsNormalPrice).text = null
                                            productView.findViewById<AppCompatTextView>(R.id.rowActionsPromotionNewPrice)
                                        }
                                    },
                                    productView.findViewById(R.id.rowActionsPromotionOldPrice),
                                    false,
                                    true,
                                    item.productTypeParentGroup
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the row's icon from the availability status of the product matching actionType. Call
     * types get the active icon only when the status equals AVAILABLE, and the callback icon
     * otherwise, including when no product exists. Chat types tell apart AVAILABLE, BUSY
     * (reservation icon, name not greyed) and anything else (inactive icon, name greyed). TIMED
     * and MAIL always get their active icon; any other type leaves the icon unchanged.
     */
    @JvmStatic
    private fun setActionButtonIcon(actionType: ActionTypes, view: View, expertDetails: ContentItemForDetails){
        val item = ExpertDetailsActionsViewHelper.findAndGetSpecificProduct(expertDetails, actionType)
        when (actionType){
            ActionTypes.CALL -> {
                if (item?.availability == AvailabilityType.AVAILABLE.status) {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_call_active)
                } else {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_call_callback)
                }
            }
            ActionTypes.FREE_CALL -> {
                if (item?.availability == AvailabilityType.AVAILABLE.status) {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_call_active)
                } else {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_call_callback)
                }
            }
            ActionTypes.TIMED -> {
                view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_termin_active)
            }
            ActionTypes.MAIL -> {
                view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_mail_active)
            }
            ActionTypes.CHAT -> {
                if(item?.availability == AvailabilityType.AVAILABLE.status) {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_chat_active)
                    setNameGreyed(view.findViewById(R.id.rowActionsButtomName), false)
                } else if (item?.availability == AvailabilityType.BUSY.status) {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_chat_reservation)
                    setNameGreyed(view.findViewById(R.id.rowActionsButtomName), false)
                } else {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_chat_inactive)

                    setNameGreyed(view.findViewById(R.id.rowActionsButtomName), true)
                }
            }
            ActionTypes.FREE_CHAT -> {
                if(item?.availability == AvailabilityType.AVAILABLE.status) {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_chat_active)
                    setNameGreyed(view.findViewById(R.id.rowActionsButtomName), false)
                } else if (item?.availability == AvailabilityType.BUSY.status) {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_chat_reservation)
                    setNameGreyed(view.findViewById(R.id.rowActionsButtomName), false)
                } else {
                    view.findViewById<AppCompatImageView>(R.id.rowActionsButton).setImageResource(R.drawable.cta_big_uni_chat_inactive)

                    setNameGreyed(view.findViewById(R.id.rowActionsButtomName), true)
                }
            }
            else -> {

            }
        }
    }

    // Greys the name, keeping its original colours in a tag so they can be restored on rebind.
    private fun setNameGreyed(nameView: AppCompatTextView, greyed: Boolean) {
        // The tag key is the name view's own id; the tag holds the colours from before the first
        // greying.
        val normal = nameView.getTag(R.id.rowActionsButtomName) as? ColorStateList
        if (greyed) {
            // The colours are saved only when no tag exists, so greying twice does not store the
            // grey as the original colours.
            if (normal == null) nameView.setTag(R.id.rowActionsButtomName, nameView.textColors)
            nameView.setTextColor(nameView.context.color(R.color.shade1))
        } else if (normal != null) {
            nameView.setTextColor(normal)
        }
    }

    /**
     * Builds the Price used by the default path. The first branch, with both price and old price,
     * is taken when the product or its productTypeParentGroup is null, when the user has no gratis
     * call, or when the group's last digit is 1. Any missing price becomes 0f.
     */
    @JvmStatic
    private fun generatePrice(isMobilePrice: Boolean, product: ProductsItem?): Price {
        return when {
            // Example with a gratis call: group 21 ends in 1, so both prices are used; group 12
            // ends in 2, which gives false and the single-price branch.
            product?.productTypeParentGroup?.toInt()?.let {
                when (ViewHelper.userHasGratisCall()) {
                    true -> it.toString().takeLast(1) == "1"
                    else -> true
                }
            } != false -> {
                Price(product?.price?.price?.toFloat() ?: 0f,
                    product?.price?.strikethroughPrice?.toFloat() ?: 0f)
            }
            else -> {
                // Single price: the normal price when isMobilePrice is true, the strikethrough
                // price otherwise.
                Price(when (isMobilePrice) {
                    true -> product?.price?.price?.toFloat() ?: 0f
                    false -> product?.price?.strikethroughPrice?.toFloat() ?: 0f
                })
            }
        }
    }

    /**
     * Returns the first product whose type matches the action's productType, ignoring case, or
     * null when none matches; with several matches only the first counts.
     */
    @JvmStatic
    fun findAndGetSpecificProduct(expertDetails: ContentItemForDetails, actionTypes: ActionTypes): ProductsItem?{
        return expertDetails.products.find {
            it?.type.equals(actionTypes.productType, ignoreCase = true)
        }
    }

    /**
     * Sets bold on each row's name, regular or medium on its three price views, and medium on the
     * promotion text. Null rows and a null promotion label are skipped. Each non-null row must
     * contain all four child views.
     */
    @JvmStatic
    fun setFonts(promotionText: TextView?, rowActions: List<View?>) {
        rowActions.forEach { rowAction ->
            rowAction?.let{
                rowAction.findViewById<AppCompatTextView>(R.id.rowActionsButtomName).setFont(FontType.BOLD_AUTO_SPECIAL.font)
                rowAction.findViewById<AppCompatTextView>(R.id.rowActionsPromotionOldPrice).setFont(FontType.REGULAR_AUTO_SPECIAL.font)
                rowAction.findViewById<AppCompatTextView>(R.id.rowActionsPromotionNewPrice).setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
                rowAction.findViewById<AppCompatTextView>(R.id.rowActionsNormalPrice).setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
            }
        }
        promotionText?.setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
    }

}
