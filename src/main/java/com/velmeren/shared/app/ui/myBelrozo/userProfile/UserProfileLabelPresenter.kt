/*
 * Shows a profile section title as a list row with an edit link, and sends a PROFILE_EDIT event on
 * the injected RxBus when the link is tapped. createViewHolder inflates the row and builds a
 * ViewHolder, whose constructor styles both TextViews. Each time a row is shown, bindViewHolder
 * sets the title and a fresh click listener. The bus is injected while the presenter is built, so
 * it is set before any holder exists.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.textColor
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.thecircle.R

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.ui.FontCache

import javax.inject.Inject

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class UserProfileLabelPresenter(presenterAdapter: PresenterAdapter<String>) : Presenter<String, UserProfileLabelPresenter.ViewHolder>(presenterAdapter) {

    @Inject
    lateinit var mEventBus: RxBus

    init {
        // Injection runs in the constructor, so the lateinit mEventBus is filled before any click
        // can reach onTakeActionClicked.
        VelmerenApplication.getApplicationComponent().inject(this)
    }

    override fun getLayout() = R.layout.row_user_profile_title


    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        // attachToRoot is false because the list attaches the row itself. Passing the parent still
        // lets the layout's size attributes apply.
        val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return ViewHolder(view)
    }


    override fun bindViewHolder(viewHolder: ViewHolder, title: String, position: Int) {
        viewHolder.headerTextView.text = title
        // The shown text is read on click, not taken from title. A recycled holder therefore
        // sends the title it shows at that moment.
        viewHolder.edit.setOnClickListener { onTakeActionClicked(viewHolder.headerTextView.text.toString()) }
    }

    private fun onTakeActionClicked(typeOfSection: String) {
        // The section title becomes the event's data, and the event is then sent on the bus.
        val event = BusEvents.PROFILE_EDIT.setData(typeOfSection)
        mEventBus.send(event)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.profile_title)
        lateinit var headerTextView: TextView

        @BindView(R.id.profile_edit)
        lateinit var edit: TextView

        init {
            // The style is chosen once, when the holder is built, so a recycled holder keeps it.
            // The bound fields must already be set here, because reading an unset lateinit throws.
            if (DebugMenu.isViversum()) {
                headerTextView.typeface = FontCache.MerriWeatherRegular.font
                // In this mode the title is 20sp and the edit link is 10sp. In the other branch
                // only the typefaces change.
                headerTextView.setTextSize(COMPLEX_UNIT_SP, 20f)
                headerTextView.textColor(R.color.ui)
                edit.typeface = FontCache.OpenSansRegular.font
                edit.setTextSize(COMPLEX_UNIT_SP, 10f)
                edit.textColor(R.color.primary)
            } else {
                headerTextView.typeface = FontCache.AutoSelectedFontMedium.font
                edit.typeface = FontCache.AutoSelectedFontMedium.font
            }

        }
    }
}
