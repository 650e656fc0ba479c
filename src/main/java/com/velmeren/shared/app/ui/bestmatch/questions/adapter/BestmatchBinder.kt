/*
 * Draws one question as a checkbox whose text color and button tint follow its selected state, and
 * passes user toggles to the itemClicked callback. bindItem first sets the checked state from the
 * model without a listener attached. It then attaches a listener that recolors the box and calls
 * itemClicked. A flag stays set for 100 ms after each call.
 */
package com.velmeren.shared.app.ui.bestmatch.questions.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.ui.bestmatch.BestmatchQuestionModel
import com.thecircle.R

import kotlinx.android.synthetic.main.item_bestmatch_question.view.*

/**
 * Binder for questions.
 * **/
class BestmatchBinder(val itemClicked: (BestmatchQuestionModel) -> Unit) :
        AdapterBinder<BestmatchAdapterItem, BestmatchBinder.BestmatchViewHolder>() {

    // Shared by every row this binder binds; while true, checked changes only recolor the box and
    // do not call itemClicked.
    internal var unselectInProcess : Boolean = false

    override fun bindItem(item: BestmatchAdapterItem, holder: BestmatchViewHolder) = with(holder.itemView) {
        val box = bestmatchQuestionCheckBox
        box.setFont(FontType.MEDIUM_AUTO_SPECIAL.font)
        box.text = item.model.text
        // Removing the old listener first stops the programmatic isChecked below from firing a
        // listener left on a recycled holder and calling itemClicked.
        box.setOnCheckedChangeListener(null)
        box.isChecked = item.model.selected
        box.setTextColor(ContextCompat.getColor(box.context, if (box.isChecked) R.color.primary else R.color.ui))
        box.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(box.context, if (box.isChecked) R.color.primary else R.color.ui))

        box.setOnCheckedChangeListener { checkbox, _ ->
            if (checkbox.isChecked) {
                checkbox.setTextColor(ContextCompat.getColor(box.context, R.color.primary))
                checkbox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(box.context, R.color.primary))
            } else {
                checkbox.setTextColor(ContextCompat.getColor(box.context, R.color.ui))
                checkbox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(box.context, R.color.ui))
            }
            // Example: a toggle at 0 ms calls itemClicked; another change within 100 ms, such as a
            // row being unchecked as a result, only recolors.
            if (!unselectInProcess) {
                unselectInProcess = true
                itemClicked.invoke(item.model)
                // The flag is cleared on the checkbox's message queue after 100 ms, not when
                // itemClicked returns.
                checkbox.postDelayed({
                    unselectInProcess = false
                }, 100)
            }
        }
    }

    override fun createHolder(container: ViewGroup) = BestmatchViewHolder(view(container))

    override fun layout(context: Context) = R.layout.item_bestmatch_question

    override fun shouldIProcess(item: AdapterItem) = item is BestmatchAdapterItem

    class BestmatchViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
