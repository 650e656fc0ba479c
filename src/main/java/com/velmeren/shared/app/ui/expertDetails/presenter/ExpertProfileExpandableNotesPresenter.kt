/*
 * Renders each String item as a note whose text an arrow button shows or hides, with the arrow
 * rotated to match. The expanded or collapsed state lives in one presenter field shared by every
 * row this presenter binds. Binding applies that shared state, and each click first resyncs it
 * from the tapped row's text visibility before toggling. Collapsing is reported to the adapter's
 * click listener, but expanding is not. Position -2 skips the resync, and the refresh leaves the
 * views as they are.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.common.android.utils.logging.Logger
import com.thecircle.R

import common.android.utils.ui.FontCache

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ExpertProfileExpandableNotesPresenter(presenterAdapter: PresenterAdapter<String>) : Presenter<String, ExpertProfileExpandableNotesPresenter.ViewHolder>(
    presenterAdapter
) {
    /**
     * Starts COLLAPSED, so rows bound before any click show their text hidden with the arrow at 0
     * degrees.
     */
    private var expandCondition: ExpandableTypes = ExpandableTypes.COLLAPSED
    enum class ExpandableTypes {
        EXPANDED, COLLAPSED
    }

    override fun getLayout(): Int {
        return R.layout.row_notes_expandable
    }

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val binder = LayoutInflater.from(viewGroup.context).inflate(
            layout, viewGroup, false
        )
        return ViewHolder(binder)
    }

    override fun bindViewHolder(
        viewHolder: ViewHolder,
        item: String,
        position: Int
    
    ) {
        viewHolder.itemView.findViewById<AppCompatTextView>(de.belrozo.app.R.id.expandable_notes_date)
            .text = item
        viewHolder.itemView.findViewById<AppCompatImageView>(de.belrozo.app.R.id.expandable_btn_show_more).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    Logger.d("ExpertProfileExpandableNotesPresenter", "Expandable btn clicked!")
                    if (position != -2) {
                        // A visible text means EXPANDED and a hidden one means COLLAPSED, so the
                        // toggle below acts on what this row shows rather than on a state left by
                        // another row.
                        expandCondition = if (viewHolder.itemView.findViewById<AppCompatTextView>(de.belrozo.app.R.id.expandable_notes_date).visibility == View.VISIBLE) ExpandableTypes.EXPANDED else ExpandableTypes.COLLAPSED
                    }
                    // Example: if the text is visible, the state is EXPANDED, so the listener gets
                    // "COLLAPSED", the state becomes COLLAPSED, and the refresh hides the text
                    // with the arrow at 0 degrees. If the text is hidden, the state becomes
                    // EXPANDED, and the text is shown with the arrow turned 180 degrees.
                    when (expandCondition) {
                        ExpandableTypes.COLLAPSED -> {
                            expandCondition = ExpandableTypes.EXPANDED
                        }
                        ExpandableTypes.EXPANDED -> {
                            presenterAdapter.onItemClickListener?.onItemClick(
                                    ExpandableTypes.COLLAPSED.name,
                                    viewHolder.itemView.findViewById<AppCompatImageView>(de.belrozo.app.R.id.expandable_btn_show_more),
                                    position)
                            expandCondition = ExpandableTypes.COLLAPSED
                        }
                    }
                    refreshButtonImage(viewHolder, position)
                }
            })
        // Applies the shared state to a new or reused row, resetting its text visibility and arrow
        // to whatever the last click left.
        refreshButtonImage(viewHolder, position)
    }

    private fun refreshButtonImage(viewHolder: ViewHolder, position: Int) {
        // For position -2, no visibility or rotation is applied.
        if (position == -2) {
            return
        }
        when (this.expandCondition) {
            ExpandableTypes.COLLAPSED -> {
                collapseDescription(
                    true,
                    viewHolder.itemView.findViewById<AppCompatTextView>(de.belrozo.app.R.id.expandable_notes_date)
                )
                viewHolder.itemView.findViewById<AppCompatImageView>(de.belrozo.app.R.id.expandable_btn_show_more).rotation = 0.0f
            }
            ExpandableTypes.EXPANDED -> {
                collapseDescription(
                    false,
                    viewHolder.itemView.findViewById<AppCompatTextView>(de.belrozo.app.R.id.expandable_notes_date)
                )
                viewHolder.itemView.findViewById<AppCompatImageView>(de.belrozo.app.R.id.expandable_btn_show_more).rotation = 180.0f
            }
            else -> {
            }
        }
    }

    private fun collapseDescription(
        hasToBeCollapsed: Boolean,
        fullView: View
    ) {
        fullView.visibility = if (hasToBeCollapsed) View.GONE else View.VISIBLE
    }

    class ViewHolder : BaseViewHolder {

        /**
         * Sets the light font once per holder, so rebinding does not repeat it.
         */
        constructor(itemView: View) : super(itemView) {
            itemView.findViewById<AppCompatTextView>(de.belrozo.app.R.id.expandable_notes_date)
                .typeface = FontCache.AutoSelectedFontLight.font
        }
    }
}
