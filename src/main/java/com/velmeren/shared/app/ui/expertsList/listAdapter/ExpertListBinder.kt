/*
 * Fills one expert row each time a row is bound. Photo, name, promotion icon, rating, the call and
 * chat price blocks and buttons, the availability dot and the favourite star are all set here, and
 * every tap goes to the itemClicked lambda with an action type. A free call or chat product is
 * preferred over a paid one. The dot starts from the call product's status and only an available
 * chat overrides it. On phones every bound row shares lastSwipedLayouts, so releasing a swipe on
 * one row closes the others.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType
import com.velmeren.shared.app.model.expert.expertNewModels.PriceExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.common.android.utils.ui.components.StarsView
import com.daimajia.swipe.SwipeLayout
import com.google.android.gms.common.util.DeviceProperties
import com.thecircle.R
import common.android.utils.ui.ImageExtensions
import de.belrozo.app.R as AppR
import java.util.ArrayList

class ExpertListBinder(val itemClicked: (item: ContentItemForList, clickAction: ClickActionType) -> Unit) :
    AdapterBinder<ExpertListAdapterItem, ExpertListBinder.ExpertListViewHolder>() {

    /**
     * Rows that are open, or whose swipe has started opening, and have not started closing since;
     * a released swipe closes all of these before opening its own row.
     */
    private var lastSwipedLayouts: MutableList<SwipeLayout> = ArrayList()

    /**
     * Tells itemClicked which control was tapped. FAVOURITE_BUTTON is reported even when the star
     * was not toggled because no user is logged in.
     */
    enum class ClickActionType {
        CARD_VIEW,
        CALL_BUTTON,
        CHAT_BUTTON,
        FAVOURITE_BUTTON
    }

    /**
     * Rows are recycled, so each branch sets every property in both directions (visible or gone,
     * one image or another). Otherwise a reused row would keep icons or prices from the expert it
     * showed before.
     */
    override fun bindItem(item: ExpertListAdapterItem, holder: ExpertListViewHolder) {
        item.run {
            with(holder.itemView) {
                setFonts(this)

                // Clearing first means an expert with a null photo shows an empty image, not the
                // previous expert's face.
                findViewById<AppCompatImageView>(AppR.id.expertImage).setImageDrawable(null)
                expert.photo?.run {
                    val pos = expert.facePosition
                    ImageExtensions.loadCircularImage(findViewById<AppCompatImageView>(AppR.id.expertImage),
                        context,
                        this,
                        pos
                    )
                }

                findViewById<AppCompatTextView>(AppR.id.expertName).text = expert.displayName

                val hasPromo = ExpertExtensions.hasPromotion(expert)
                setBonusItem(hasPromo, holder)

                // A missing rating average or missing rating value gives 0 stars.
                findViewById<StarsView>(AppR.id.expertRating).rating = expert.ratingAverage?.ratingValue?.toFloat() ?: 0.0f

                var availability: String? = null
                // The free call product wins over the paid one. If neither exists, the phone price
                // block and call button are hidden.
                var freeCall = ExpertExtensions.getFreeCallProduct(expert)
                if (freeCall == null) {
                    freeCall = ExpertExtensions.getCallProduct(expert)
                }

                if (freeCall != null) {
                    // The dot's status is seeded from the chosen call product whatever its value,
                    // and may be overridden by the chat product below.
                    availability = freeCall.availability
                    findViewById<View>(AppR.id.expertListRowProductPricePhone)?.run {
                        fillPrice(this, freeCall)
                    }
                    (findViewById<View>(AppR.id.callButton) as AppCompatImageButton).run {
                        visibility = View.VISIBLE
                        with(freeCall.availability) {
                            when (this) {
                                // Only AVAILABLE gets the active call icon. BUSY and every other
                                // status share the callback icon.
                                AvailabilityType.AVAILABLE.status -> {
                                    setImageResource(R.drawable.cta_big_uni_call_active)
                                }
                                AvailabilityType.BUSY.status -> {
                                    setImageResource(R.drawable.cta_big_uni_call_callback)
                                }
                                else -> {
                                    setImageResource(R.drawable.cta_big_uni_call_callback)
                                }
                            }
                        }
                    }
                } else {
                    findViewById<View>(AppR.id.expertListRowProductPricePhone).visibility = View.GONE
                    findViewById<View>(AppR.id.callButton).visibility = View.GONE
                }

                var freeChat = ExpertExtensions.getFreeChatProduct(expert)

                if (freeChat == null) {
                    freeChat = ExpertExtensions.getChatProduct(expert)
                }

                if (freeChat != null) {
                    // Chat replaces the status only when it is available. For example, call BUSY
                    // with chat AVAILABLE gives green, and call AVAILABLE with chat BUSY stays
                    // green. With no call product and chat BUSY, availability stays null and the
                    // dot is gray.
                    if (freeChat.availability == AvailabilityType.AVAILABLE.status) {
                        availability = freeChat.availability
                    }
                    findViewById<View>(AppR.id.expertListRowProductPriceChat)?.run {
                        fillPrice(this, freeChat)
                    }
                    (findViewById<View>(AppR.id.chatButton) as AppCompatImageButton).run {
                        visibility = View.VISIBLE
                        with(freeChat.availability) {
                            // Unlike the call button, chat has three distinct icons: active,
                            // reservation for BUSY, and inactive for anything else.
                            when (this) {
                                AvailabilityType.AVAILABLE.status -> {
                                    setImageResource(R.drawable.cta_big_uni_chat_active)
                                }
                                AvailabilityType.BUSY.status -> {
                                    setImageResource(R.drawable.cta_big_uni_chat_reservation)
                                }
                                else -> {
                                    setImageResource(R.drawable.cta_big_uni_chat_inactive)
                                }
                            }
                        }
                    }
                } else {
                    findViewById<View>(AppR.id.expertListRowProductPriceChat).visibility = View.GONE
                    findViewById<View>(AppR.id.chatButton).visibility =  View.GONE
                }


                val availabilityIcon = findViewById<AppCompatImageView>(AppR.id.expertAvailability)

                // A null status (no call product and no available chat) or an unrecognised one
                // falls to the gray dot.
                when (availability) {
                    AvailabilityType.AVAILABLE.status -> {
                        availabilityIcon.setImageResource(R.drawable.availability_green)
                    }
                    AvailabilityType.BUSY.status -> {
                        availabilityIcon.setImageResource(R.drawable.availability_red)
                    }
                    else -> {
                        availabilityIcon.setImageResource(R.drawable.availability_gray)
                    }
                }

                (findViewById<View>(AppR.id.favoriteButton) as AppCompatImageButton).run {
                    if (expert.isFavorite) {
                        this.setImageResource(R.drawable.favoriteexperticon_expert_inside_regular)
                    } else {
                        this.setImageResource(R.drawable.favoriteexperticon_not_expert_inside_regular)
                    }
                }

                // Listeners are reassigned on every bind, replacing those of the row's previous
                // item, so each click reports the expert currently shown.
                findViewById<CardView>(AppR.id.expertBeforeSwipeCardView).setOnClickListener { itemClicked(item.expert, ClickActionType.CARD_VIEW) }
                findViewById<AppCompatImageButton>(AppR.id.callButton).setOnClickListener { itemClicked(item.expert, ClickActionType.CALL_BUTTON) }
                findViewById<AppCompatImageButton>(AppR.id.chatButton).setOnClickListener { itemClicked(item.expert, ClickActionType.CHAT_BUTTON) }
                findViewById<AppCompatImageButton>(AppR.id.favoriteButton).setOnClickListener {
                    // Only a logged-in user gets the flag and icon flipped here at once. The
                    // callback below runs in both cases, leaving the logged-out case to the
                    // receiver.
                    if (LocalUser.getInstance().isLoggedIn()) {
                        when {
                            expert.isFavorite -> {
                                findViewById<AppCompatImageButton>(AppR.id.favoriteButton).setImageResource(R.drawable.favoriteexperticon_not_expert_inside_regular)
                                expert.isFavorite = false
                            }
                            !expert.isFavorite -> {
                                findViewById<AppCompatImageButton>(AppR.id.favoriteButton).setImageResource(R.drawable.favoriteexperticon_expert_inside_regular)
                                expert.isFavorite = true
                            }
                        }
                    }
                    this@ExpertListBinder.itemClicked(item.expert, ClickActionType.FAVOURITE_BUTTON)
                }
                // The swipe listener is attached only when layout() picked row_expert. Tablet rows
                // are not given one.
                if (!DeviceProperties.isTablet(context.resources)) {
                    this@ExpertListBinder.swipeListener(findViewById(AppR.id.swipeLayout))
                }
            }
        }
    }

    /**
     * Shows or hides the promotion icon. On phones it also re-anchors that icon inside
     * actionsLayout.
     */
    private fun setBonusItem(showIcon: Boolean, vh: ExpertListViewHolder) {
        val bonusItem = vh.itemView.findViewById(AppR.id.expertBonus) as AppCompatImageView
        bonusItem.visibility = if (showIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // tablet is not using swipe upon the card
        if (!DeviceProperties.isTablet(vh.itemView.resources)) {
            // Cloning copies the layout's current constraints, so only the bonus icon's start is
            // cleared and its end pinned to the parent's end. All other constraints are reapplied
            // unchanged.
            ConstraintSet().apply {
                this.clone(vh.itemView.findViewById<ConstraintLayout>(AppR.id.actionsLayout))
                this.clear(R.id.expertBonus, ConstraintSet.START)
                this.connect(R.id.expertBonus, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                this.applyTo(vh.itemView.findViewById<ConstraintLayout>(AppR.id.actionsLayout))
            }
        }

    }

    /**
     * Makes a price block visible and picks its product icon by which block it is. The icon is
     * tinted with the promotion colour when PriceExtensions says a strikethrough applies, then the
     * price and strikethrough fields are filled.
     */
    private fun fillPrice(priceView: View, prod: ProductsItem) {
        priceView.visibility = View.VISIBLE

        // Each branch compares priceView with the result of looking up an id inside it.
        // View.findViewById returns the view itself when its own id matches, so the branch taken
        // is the one whose id priceView carries.
        when (priceView) {
            priceView.findViewById<View>(AppR.id.expertListRowProductPricePhone) -> {
                (priceView.findViewById(AppR.id.expertProductIcon) as AppCompatImageView).run {
                    this.setImageResource(R.drawable.ic_product_call)
                    val colorId = if (PriceExtensions.strikeThroughShouldBeShown(prod.price, prod.productTypeParentGroup)) R.color.promotion else R.color.ui
                    ViewExtensions.setTint(this, colorId)
                }
            }
            priceView.findViewById<View>(AppR.id.expertListRowProductPriceChat) -> {
                (priceView.findViewById(AppR.id.expertProductIcon) as AppCompatImageView).run {
                    this.setImageResource(R.drawable.ic_product_chat)
                    val colorId = if (PriceExtensions.strikeThroughShouldBeShown(prod.price, prod.productTypeParentGroup)) R.color.promotion else R.color.ui
                    ViewExtensions.setTint(this, colorId)
                }
            }
        }

        // The price text goes into two fields, expertPrice and expertPriceStrike, with the
        // product's parent group passed along.
        PriceExtensions.setTextInSeparatedFields(prod.price,
            priceView.findViewById<AppCompatTextView>(AppR.id.expertPrice),
            priceView.findViewById<AppCompatTextView>(AppR.id.expertPriceStrike),
            false,
            true,
            prod.productTypeParentGroup) }


    /**
     * The expert name font depends on DebugMenu.isViversum. Both price blocks always get a medium
     * price font and a regular strikethrough font.
     */
    private fun setFonts(view: View) {
        val mainFont = if (DebugMenu.isViversum()) FontType.REGULAR_AUTO else FontType.MEDIUM_AUTO_SPECIAL
        ViewExtensions.setFont(view.findViewById<AppCompatTextView>(AppR.id.expertName), mainFont.font)

        view.findViewById<View>(AppR.id.expertListRowProductPricePhone).run {
            ViewExtensions.setFont(this.findViewById<AppCompatTextView>(AppR.id.expertPrice), FontType.MEDIUM_AUTO_SPECIAL.font)
            ViewExtensions.setFont(this.findViewById<AppCompatTextView>(AppR.id.expertPriceStrike), FontType.REGULAR_AUTO_SPECIAL.font)
        }
        view.findViewById<View>(AppR.id.expertListRowProductPriceChat).run {
            ViewExtensions.setFont(this.findViewById<AppCompatTextView>(AppR.id.expertPrice), FontType.MEDIUM_AUTO_SPECIAL.font)
            ViewExtensions.setFont(this.findViewById<AppCompatTextView>(AppR.id.expertPriceStrike), FontType.REGULAR_AUTO_SPECIAL.font)
        }
    }

    /**
     * The adapter routes items by type, so this binder takes only ExpertListAdapterItem. An
     * ExpertSearchAdapterItem is not an ExpertListAdapterItem and is left to other binders.
     */
    override fun shouldIProcess(item: AdapterItem): Boolean {
        return item is ExpertListAdapterItem
    }

    override fun layout(context: Context): Int {
        // bindItem and setBonusItem repeat this same tablet check. That way the swipe listener and
        // the constraint change are only applied to rows inflated from row_expert.
        return if (DeviceProperties.isTablet(context.resources))
            R.layout.row_expert_tablet else
            R.layout.row_expert
    }

    override fun createHolder(container: ViewGroup): ExpertListViewHolder {
        return ExpertListViewHolder(view(container))
    }

    class ExpertListViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    private fun swipeListener(swipeLayout: SwipeLayout) {
        /**
         * Without removing the old listeners first, a recycled row would gain one more listener on
         * every bind. Each listener would then update the shared list again.
         */
        swipeLayout.removeAllSwipeListener()
        swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout) {
                // Tracking starts as soon as a drag begins opening, before the row settles, so
                // onHandRelease can tell that this row is the one being opened.
                lastSwipedLayouts.add(layout)
            }

            // A row dragged back toward closed is no longer tracked, so its release does not
            // reopen it.
            override fun onStartClose(layout: SwipeLayout) {
                lastSwipedLayouts.remove(layout)
            }

            // A row that settles open again after a short drag back is tracked once more.
            override fun onOpen(layout: SwipeLayout) {
                if (!lastSwipedLayouts.contains(layout)) lastSwipedLayouts.add(layout)
            }

            override fun onClose(layout: SwipeLayout) {
                // A fully closed row leaves the list, so later releases neither close it again nor
                // treat it as opening.
                lastSwipedLayouts.remove(layout)
            }

            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                // nothing
            }

            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
                // Closes every tracked row, then opens the released one if it was being opened, so
                // at most one swiped row ends up open.
                val opening = lastSwipedLayouts.contains(layout)
                lastSwipedLayouts.map { item -> item.close() }
                if (opening) layout.open()
            }
        })
    }
}
