/*
 * Binds an incoming chat message into a recycled list row. createViewHolder inflates
 * chat_incoming_message, the ViewHolder sets the fonts once when it is built, and bindViewHolder
 * fills the background, title, body and opponent photo on each bind. Rows are reused, so each
 * visual property touched during bind is written on both branches and always overwrites the
 * previous message's value. Taps go to the adapter's item click listener along with the message
 * and its position.
 */
package com.velmeren.shared.app.ui.chat.chat_rv_presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmeren.shared.app.ui.chat.ChatViewTypeEnum
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.views.TextViewWrapWidth
import com.thecircle.R
import common.android.utils.ui.FontCache
import common.android.utils.ui.loadCircularImage
import de.belrozo.app.R.id
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ChatIncomingMessagePresenter(presenterAdapter: PresenterAdapter<ChatMessage>) :
    Presenter<ChatMessage, ChatIncomingMessagePresenter.ViewHolder>(presenterAdapter) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Passing viewGroup still
     * lets the layout's params resolve against the parent.
     */
    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(inflater.inflate(layout, viewGroup, false))
    }

    override fun bindViewHolder(viewHolder: ViewHolder, chatMessage: ChatMessage, position: Int) {
        val itemView = viewHolder.itemView

        // A background of 0 is not a valid resource id. In that case the image is cleared instead
        // of left alone, because this row may have shown another message's background.
        if (chatMessage.background != 0)
            itemView.findViewById<AppCompatImageView>(id.chatMessageBackground).setImageResource(chatMessage.background)
        else
            itemView.findViewById<AppCompatImageView>(id.chatMessageBackground).setImageDrawable(null)

        // The opponent image block and the title both follow showTitle, so they show or hide
        // together. GONE also removes the space they take in the layout.
        if (chatMessage.showTitle) {
            itemView.findViewById<ConstraintLayout>(id.chatMessageOpponentImageLayout).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ConstraintLayout>(id.chatMessageOpponentImageLayout).visibility = View.GONE
        }

        itemView.findViewById<AppCompatTextView>(id.chatMessageTitle).visibility = if (chatMessage.showTitle) View.VISIBLE else View.GONE
        itemView.findViewById<AppCompatTextView>(id.chatMessageTitle)?.text = chatMessage.title
        itemView.findViewById<TextViewWrapWidth>(id.chatMessageBody)?.text = chatMessage.message

        // The photo loads only when expertDetails and its photo are both non-null; otherwise the
        // layout's placeholder is put back. facePosition goes to loadCircularImage along with it.
        if (chatMessage.expertDetails?.photo == null)
            itemView.findViewById<AppCompatImageView>(id.chatMessageOpponentImage)?.setImageResource(R.drawable.ic_testimage)
        chatMessage.expertDetails?.photo?.let {
            // Reaching this line means expertDetails was non-null a moment earlier, which lets
            // facePosition be read without a null check.
            itemView.findViewById<AppCompatImageView>(id.chatMessageOpponentImage)?.loadCircularImage(it, chatMessage.expertDetails.facePosition)
        }

        when (chatMessage.messageType) {
            ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE -> {
            }
            ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE -> {
            }
            else -> {
            }
        }
        // The listener is looked up when the tap happens, not at bind time, so a listener set
        // after binding still gets taps. The position passed is the one captured at bind.
        itemView.setOnClickListener { presenterAdapter.onItemClickListener?.onItemClick(chatMessage, it, position) }
    }

    /**
     * This is the layout that createViewHolder inflates through the layout property.
     */
    override fun getLayout(): Int = R.layout.chat_incoming_message

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Fonts depend only on DebugMenu.isViversum() and never on the message, so they are set
         * once per holder here. bindViewHolder never changes them, and a holder keeps the fonts
         * chosen when it was created.
         */
        init {
            if (DebugMenu.isViversum()) {
                itemView.findViewById<AppCompatTextView>(id.chatMessageTitle).typeface = FontCache.MerriWeatherRegular.font
                itemView.findViewById<TextViewWrapWidth>(id.chatMessageBody).typeface = FontCache.OpenSansRegular.font
            } else {
                itemView.findViewById<AppCompatTextView>(id.chatMessageTitle).typeface = FontCache.AutoSelectedFontRegular.font
                itemView.findViewById<TextViewWrapWidth>(id.chatMessageBody).typeface = FontCache.AutoSelectedFontRegular.font
            }
        }

    }

}
