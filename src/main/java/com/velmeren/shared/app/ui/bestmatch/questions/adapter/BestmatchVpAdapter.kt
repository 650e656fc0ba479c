/*
 * Shows each BestmatchModel as a pager page with a title, an image, a next button and a nested
 * list of its questions. onBindViewHolder builds a DiffAdapter with a BestmatchBinder for that
 * page. A question click goes from the binder callback through recyclerViewClick, which flips
 * selected flags on the shared question models and then posts a rebuilt item list. Selection
 * therefore lives in the models held by mData, not in the views. The next button reports the page
 * and its index to clickListener.
 */
package com.velmeren.shared.app.ui.bestmatch.questions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.ui.bestmatch.BestmatchModel
import com.velmeren.shared.app.ui.bestmatch.BestmatchQuestionModel
import com.common.android.utils.logging.Logger
import com.thecircle.R

import kotlinx.android.synthetic.main.item_bestmatch_page.view.*

/**
 * Adapter class for pages and  questions in that page.
 * **/
class BestmatchVpAdapter(context: Context, private val mData: List<BestmatchModel>, private val clickListener: (BestmatchModel?, Int) -> Unit) : RecyclerView.Adapter<BestmatchVpAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val TAG = BestmatchVpAdapter::class.java.simpleName
    // Set and cleared around the synchronous recyclerViewClick call, so it only blocks a click
    // re-entering while that call runs.
    private var unselectInProcess : Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_bestmatch_page, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mData[position]

        var adapterRv: DiffAdapter? = null

        // Finds the page that holds the clicked question by list membership, so the first page
        // containing an equal model is the one updated.
        val recyclerViewClick = fun(questionModel: BestmatchQuestionModel, position: Int) {
            val selectedPage = mData.first { it.questions.contains(questionModel) }
            val selectedQuestions = selectedPage.questions

            // In single-selection mode every question is cleared before the toggle. Example:
            // clicking an already selected question sets all to false, then flips it back to true.
            if(!mData[position].mulipleSelection) {
                selectedQuestions.forEach {
                    it.selected = false
                }
            }

            // Items are rebuilt from this page's questions after the flags change, so the new tags
            // reflect the selection.
            selectedQuestions.first { it == questionModel }.let {
                it.selected = !it.selected
                val list = mutableListOf<BestmatchAdapterItem>()
                model.questions.map {
                    list.add(BestmatchAdapterItem(it))
                }
                // Posting defers the swap until after the checkbox listener that started this
                // click has returned.
                holder.itemView.bestmatchQuestionList.post {
                    adapterRv?.swapData(list)
                    adapterRv?.notifyDataSetChanged()
                }
            }
        }

        with(holder.itemView) {
            bestmatchPageTitle.setFont(FontType.REGULAR_AUTO.font)
            nextButton.setFont(FontType.BOLD_AUTO_SPECIAL.font)

            bestmatchPageTitle.text = model.title
            bestmatchImage.setImageResource(model.image)

            nextButton.setOnClickListener {
                Logger.d(TAG, "Click on: $it")
                clickListener.invoke(mData[position], position)
            }

            // Each bind creates a new DiffAdapter and binder, so selection shown after rebinding
            // comes only from the model flags.
            adapterRv = DiffAdapter(listOf(BestmatchBinder {
                if (!unselectInProcess) {
                    unselectInProcess = true
                    recyclerViewClick.invoke(it, position)
                    unselectInProcess = false
                }
            }))

            bestmatchQuestionList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = adapterRv
            }
            // Fills the list with the page's current questions when the page is bound.
            val list = mutableListOf<BestmatchAdapterItem>()
            model.questions.map {
                list.add(BestmatchAdapterItem(it))
            }
            adapterRv?.swapData(list)
        }
    }

    // One page for each model in mData.
    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)
}
