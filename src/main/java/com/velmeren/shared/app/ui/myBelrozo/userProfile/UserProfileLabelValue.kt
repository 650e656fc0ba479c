/*
 * Shows a profile value string as a list row. createViewHolder inflates row_user_value and builds
 * a ViewHolder whose constructor styles the text once. bindViewHolder only replaces the text, so a
 * recycled holder keeps its look.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.thecircle.R

import common.android.utils.ui.FontCache

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class UserProfileLabelValue(presenterAdapter: PresenterAdapter<String>) : Presenter<String, UserProfileLabelValue.ViewHolder>(presenterAdapter) {

    override fun getLayout() = R.layout.row_user_value

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        // The parent supplies only the layout params. With attachToRoot false, the list attaches
        // the row itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, value: String, position: Int) {
        viewHolder.textView.text = value
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.itemText)
        lateinit var textView: TextView

        init {
            // In this mode the value is set in OpenSansMedium at 16sp in the ui color, and
            // otherwise only the typeface changes. The choice is fixed per holder, so a mode
            // change affects only holders built afterward.
            if (DebugMenu.isViversum()) {
                textView.typeface = FontCache.OpenSansMedium.font
                textView.setTextSize(COMPLEX_UNIT_SP, 16f)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.ui))
            } else {
                textView.typeface = FontCache.AutoSelectedFontMedium.font
            }
        }
    }
}
