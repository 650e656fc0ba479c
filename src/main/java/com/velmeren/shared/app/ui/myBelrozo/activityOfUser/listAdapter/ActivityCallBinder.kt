/*
 * Binds ActivityCallAdapterItem rows to the row_activity_calls layout in a generic adapter.
 * shouldIProcess claims only items of that type, createHolder inflates the row, and bindItem fills
 * the views from the item's ActivityCallsModel. Card taps pass that model to the itemClicked
 * lambda given to the constructor.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser.listAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityCallsModel

import common.android.utils.ui.ImageExtensions

import de.belrozo.app.R

class ActivityCallBinder(val itemClicked: (ActivityCallsModel) -> Unit) :
        AdapterBinder<ActivityCallAdapterItem, ActivityCallBinder.ActivityCallViewHolder>() {

    override fun bindItem(item: ActivityCallAdapterItem, holder: ActivityCallViewHolder) {
        with(holder.itemView) {

            // The availability badge in the shared image layout is always hidden in this row.
            findViewById<View>(R.id.activityCallsImageLayout).findViewById<AppCompatImageView>(R.id.expertAvailability).visibility = View.GONE

            // With a null image, loading is skipped, so a recycled row can keep the previous row's
            // picture.
            item.model.image?.let {
                ImageExtensions.loadCircularImage(findViewById<View>(R.id.activityCallsImageLayout).findViewById<AppCompatImageView>(R.id.expertImage), context, it, item.model.facePosition)
            }

            findViewById<AppCompatTextView>(R.id.activityCallsTitle).text = item.model.title

            // A null or empty subtitle hides its view, and a non-empty one makes it visible again,
            // which resets rows reused after a hidden state.
            if(item.model.subtitle.isNullOrEmpty()){
                findViewById<AppCompatTextView>(R.id.activityCallsSubTitle).visibility = View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.activityCallsSubTitle).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.activityCallsSubTitle).text = item.model.subtitle
            }

            findViewById<AppCompatTextView>(R.id.activityCallsInfo).text = item.model.info

            // A null icon becomes 0, which clears the start drawable instead of keeping one from a
            // recycled row.
            findViewById<AppCompatTextView>(R.id.activityCallsInfo).setCompoundDrawablesWithIntrinsicBounds(item.model.icon ?: 0,0,0,0)

            // The listener is replaced on every bind, so a tap always reports the model bound most
            // recently.
            findViewById<CardView>(R.id.activityCallsCardView).setOnClickListener { itemClicked.invoke(item.model) }

        }
    }

    override fun createHolder(container: ViewGroup): ActivityCallViewHolder = ActivityCallViewHolder(view(container))

    override fun shouldIProcess(item: AdapterItem): Boolean = item is ActivityCallAdapterItem

    override fun layout(context: Context): Int = com.thecircle.R.layout.row_activity_calls

    class ActivityCallViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
