/*
 * Binds a message into a notification row, choosing a tablet or phone layout from device
 * resources. On each bind it applies a medium font to the title and a regular font to the subtitle
 * and description. It then fills the title, subtitle, unread marker and image, and posts the
 * description update until after the title has been laid out. Tapping the row redraws the cell
 * from the same message and then passes the message and the tapped view to the click callback. It
 * claims only message items through its type check.
 */
package com.velmeren.shared.app.ui.magazine.listAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.ui.magazine.VelmerenMessage
import com.google.android.gms.common.util.DeviceProperties
import com.thecircle.R
import common.android.utils.ui.FontCache
import common.android.utils.ui.loadImage
import de.belrozo.app.R.id

class MagazineNewsPhoneBinder(val itemClicked: (VelmerenMessage, View) -> Unit) : AdapterBinder<MagazineNewsAdapterItem, MagazineNewsPhoneBinder.MagazineNewsViewHolder>() {

    override fun bindItem(item: MagazineNewsAdapterItem, holder: MagazineNewsViewHolder) {
        holder.itemView.findViewById<ProgressBar>(id.progressBar).visibility = View.VISIBLE
        setFonts(holder.itemView)
        updateCellUI(holder, item.model)
        // The listener captures this item's message, so a tap redraws the row from that message
        // before the callback runs.
        holder.itemView.setOnClickListener {
            updateCellUI(holder, item.model)
            itemClicked.invoke(item.model, it)
        }
    }

    private fun setFonts(view: View) {
        view.findViewById<AppCompatTextView>(id.codTitle).setFont(FontCache.AutoSelectedFontMedium.font)
        // The list form of setFont gives the subtitle and the description the same regular font in
        // one call.
        listOf<AppCompatTextView>(view.findViewById(id.codSubtitle), view.findViewById(id.codDescription))
                .setFont(FontCache.AutoSelectedFontRegular.font)
    }

    private fun updateCellUI(vh: MagazineNewsViewHolder, message: VelmerenMessage) {
        //title, subtitle, description, imageUrl
        val title = message.title?.let {
            // A 70-character title keeps its first 64 characters plus "...", 67 in all. A
            // 64-character title stays whole, and a null title leaves the text null.
            if (it.length > TITLE_LIMIT) {
                //truncate title with ...
                return@let it.substring(0, TITLE_LIMIT) + "..."
            }
            return@let it
        }

        vh.itemView.findViewById<AppCompatTextView>(id.codTitle).text = title
        vh.itemView.findViewById<AppCompatTextView>(id.codSubtitle).text = message.subtitle
        //post description update so the title's line count is known
        vh.itemView.findViewById<AppCompatTextView>(id.codTitle).post {
            if (DeviceProperties.isTablet(vh.itemView.context.resources)) {
                val linestitleIsVisible = vh.itemView.findViewById<AppCompatTextView>(id.codTitle).lineCount > 1
                vh.itemView.findViewById<AppCompatTextView>(id.codDescription).maxLines = if (linestitleIsVisible)
                    2 else 3
            }
            vh.itemView.findViewById<AppCompatTextView>(id.codDescription).text = message.text
        }

        // Unread messages show the marker, and read ones hide it with GONE, which also frees its
        // space.
        vh.itemView.findViewById<AppCompatImageView>(id.codUnreadStatusImage).visibility = if (message.isRead) View.GONE else View.VISIBLE
        vh.itemView.findViewById<AppCompatImageView>(id.codImage).loadImage(message.imageURL)
    }

    override fun layout(context: Context) =
            if (DeviceProperties.isTablet(context.resources))
                R.layout.row_notification_tablet
            else
                R.layout.row_notification

    override fun createHolder(container: ViewGroup) = MagazineNewsViewHolder(view(container))

    override fun shouldIProcess(item: AdapterItem): Boolean = item is MagazineNewsAdapterItem

    companion object {
        private const val TITLE_LIMIT = 64 //chars
    }

    class MagazineNewsViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
