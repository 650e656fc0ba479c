/*
 * Shows the introduction pages given at construction as RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates each row from the inflater built once from the constructor context.
 * onBindViewHolder then fills the row's title, description and image by view id and sets their
 * fonts. Taps on the next button go to the caller's lambda with that page and its position.
 */
package com.velmeren.shared.app.ui.bestmatch.questions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.ui.introduction.IntroductionPageModel
import com.thecircle.R

import de.belrozo.app.R as BelrozoR

class IntroductionVpAdapter(context: Context, private val mData: List<IntroductionPageModel>, private val clickListener: (model: IntroductionPageModel, position: Int) -> Unit) : RecyclerView.Adapter<IntroductionVpAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    private val TAG = IntroductionVpAdapter::class.java.simpleName

    /**
     * The inflater is created once here and reused for every row that onCreateViewHolder inflates.
     */
    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_introduction_page, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // Views are looked up by id on every bind, because ViewHolder keeps no references to them.
        ViewExtensions.setFont(holder.itemView.findViewById<AppCompatTextView>(BelrozoR.id.introductionPageTitle), FontType.REGULAR_AUTO.font)
        ViewExtensions.setFont(holder.itemView.findViewById<AppCompatTextView>(BelrozoR.id.introductionPageDescription), FontType.REGULAR_AUTO_SPECIAL.font)
        (holder.itemView.findViewById<View>(BelrozoR.id.introductionPageButtonNext) as? Button)?.let { ViewExtensions.setFont(it, FontType.BOLD_AUTO_SPECIAL.font) }
        holder.itemView.findViewById<AppCompatTextView>(BelrozoR.id.introductionPageTitle).text = item.title
        holder.itemView.findViewById<AppCompatTextView>(BelrozoR.id.introductionPageDescription).text = item.description
        holder.itemView.findViewById<AppCompatImageView>(BelrozoR.id.introductionImage).setImageResource(item.image)
        // Each bind replaces the listener, which captures this bind's item and position. For
        // example, a tap on the third row calls clickListener(mData[2], 2).
        holder.itemView.findViewById<View>(BelrozoR.id.introductionPageButtonNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clickListener.invoke(item, position)
            }
        })
    }

    /**
     * An empty list gives no rows.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Holds no state beyond itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
