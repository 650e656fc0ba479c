/*
 * Binds an outgoing chat message into a list row from chat_outcoming_message. The ViewHolder sets
 * fonts once, and bindViewHolder fills the background, title, body and top spacing. showTitle and
 * showTopSpace each switch one view between VISIBLE and GONE. Unlike the incoming row, no sender
 * image is bound. Taps go to the adapter's item click listener with the message and its bound
 * position.
 */
package com.velmeren.shared.app.ui.chat.chat_rv_presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.velmeren.shared.app.ui.chat.ChatViewTypeEnum
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.views.TextViewWrapWidth
import com.thecircle.R
import common.android.utils.ui.FontCache
import de.belrozo.app.R.id
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ChatOutcomingMessagePresenter(presenterAdapter: PresenterAdapter<ChatMessage>) :
    Presenter<ChatMessage, ChatOutcomingMessagePresenter.ViewHolder>(presenterAdapter) {

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(inflater.inflate(layout, viewGroup, false))
    }

    override fun bindViewHolder(viewHolder: ViewHolder, chatMessage: ChatMessage, position: Int) {
        val itemView = viewHolder.itemView

        // Only a non-zero background is applied. When it is 0, the image view is not touched
        // during this bind.
        if (chatMessage.background != 0)
            itemView.findViewById<AppCompatImageView>(id.chatMessageBackground)?.setImageResource(chatMessage.background)

        itemView.findViewById<AppCompatTextView>(id.chatMessageTitle).visibility = if (chatMessage.showTitle) View.VISIBLE else View.GONE
        // showTopSpace is set independently of showTitle, so the top space and the title can each
        // appear without the other.
        itemView.findViewById<View>(id.chatMessageTopSpace).visibility = if (chatMessage.showTopSpace) View.VISIBLE else View.GONE
        itemView.findViewById<AppCompatTextView>(id.chatMessageTitle)?.text = chatMessage.title
        itemView.findViewById<TextViewWrapWidth>(id.chatMessageBody)?.text = chatMessage.message

        when (chatMessage.messageType) {
            ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE -> {
            }
            ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE -> {
            }
            else -> {
            }
        }

        // The listener is checked when the tap happens, and the tap is forwarded with the message
        // and the position captured at bind.
        itemView.setOnClickListener { if (presenterAdapter.onItemClickListener != null) presenterAdapter.onItemClickListener!!.onItemClick(chatMessage, it, position) }
    }

    override fun getLayout(): Int = R.layout.chat_outcoming_message

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Fonts depend only on DebugMenu.isViversum(), so they are set once per holder and
         * bindViewHolder leaves them alone.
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
