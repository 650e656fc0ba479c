/*
 * Renders one expert-details item as a row showing the expert's zodiac sign, rating count and
 * number of calls, and reports taps on the ratings area back to the adapter. createViewHolder
 * inflates the row binding, and the ViewHolder sets the tint and fonts once per holder.
 * bindViewHolder then fills in values on every bind from the item's listing detail and reading
 * count. The zodiac text and icon both come from Zodiac lookups keyed by the same attribute value.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.horoscope.Zodiac
import com.thecircle.R

import common.android.utils.ui.FontCache

import de.belrozo.app.databinding.RowCallsRatingZodiacBinding

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ExpertProfileCallsRatingZodiacPresenter(presenterAdapter: PresenterAdapter<ContentItemForDetails>) : Presenter<ContentItemForDetails, ExpertProfileCallsRatingZodiacPresenter.ViewHolder>(
    presenterAdapter
) {
    /**
     * Reassigned on every createViewHolder call, while binding reads the holder's own binding, so
     * each row writes only to its own views.
     */
    private lateinit var binder :RowCallsRatingZodiacBinding

    override fun getLayout(): Int { return R.layout.row_calls_rating_zodiac }
    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {

        binder =  RowCallsRatingZodiacBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        ViewExtensions.enableTransitionAnimations(binder.root)

        return ViewHolder(binder)
    }
    override fun bindViewHolder(viewHolder: ViewHolder, expertDetails: ContentItemForDetails, position: Int) {

        val binder : RowCallsRatingZodiacBinding = viewHolder.binder

        // Either attribute key selects the sign, and if both are present, whichever the iteration
        // reaches last sets the title and icon. These views are only ever made visible here, so
        // without a matching key they keep the layout's visibility.
        expertDetails.listingDetail?.customAttributes?.forEach {(key, value) ->
            if (!key.isNullOrEmpty() && (key == "zodiacSign" || key == "expertSign") && value != null) {
                binder.zodiacTitleTextView.setText(generateZodiacNameByNumber(value))
                binder.zodiacTitleTextView.visibility = View.VISIBLE
                binder.zodiacSignIcon.setImageResource(generateZodiacSignByNumber(value))
                binder.zodiacSignIcon.visibility = View.VISIBLE
            }
        }
        // If the count is fractional, toInt drops the fraction, so 12.7 shows as 12. A null count
        // leaves the text and visibility untouched.
        expertDetails.listingDetail?.rating?.ratingCount?.let { ratingCount ->
            binder.ratingNumberTextView.text = ratingCount.toInt().toString()
            binder.ratingNumberTextView.visibility = View.VISIBLE
        }

        binder.ratingsView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Passes the bound item, the ratings view and the position captured at bind time
                // to the adapter's listener, if one is set.
                presenterAdapter.onItemClickListener?.onItemClick(expertDetails, binder.ratingsView, position)
            }
        })

        expertDetails.numberOfReadings?.let { callNumber ->
            binder.callCountNumberTextView.text = callNumber.toInt().toString()
        }
        // Made visible even when numberOfReadings is null, in which case the text keeps whatever
        // the view already held.
        binder.callCountNumberTextView.visibility = View.VISIBLE

    }
    private fun generateZodiacSignByNumber(zodiacNumber: String) : Int{
        return Zodiac.getActiveZodiacSignRecsourceByOrderNumber(zodiacNumber)
    }

    private fun generateZodiacNameByNumber(zodiacNumber: String): Int{
        return Zodiac.getZodiacStringRecsourceByNumber(zodiacNumber)

    }

    class ViewHolder(val binder : RowCallsRatingZodiacBinding) : BaseViewHolder(binder.root){

        init{
            // Runs once per holder, so the busy-colour tint on the rating icon applies only if
            // DebugMenu.isViversum() is true when the holder is created.
            if(DebugMenu.isViversum()){
                binder.ratingIcon.setColorFilter(Extensions.color(binder.ratingIcon.context, R.color.busy))

            }

            binder.zodiacTitleTextView.typeface = FontCache.AutoSelectedFontMedium.font
            binder.zodiacSignTextView.typeface = FontCache.AutoSelectedFontMedium.font
            binder.ratingNumberTextView.typeface = FontCache.AutoSelectedFontMedium.font
            binder.ratingTitleTextView.typeface = FontCache.AutoSelectedFontMedium.font
            binder.callCountNumberTextView.typeface = FontCache.AutoSelectedFontMedium.font
            binder.callCountTitleTextView.typeface= FontCache.AutoSelectedFontMedium.font
        }

    }

}
