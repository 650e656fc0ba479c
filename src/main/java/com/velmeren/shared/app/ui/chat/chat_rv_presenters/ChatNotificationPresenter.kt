/*
 * Renders join, leave, warning and connection-closed notices as rows in the chat list.
 * createViewHolder inflates chat_notification_block. The ViewHolder sets fonts and captures the
 * message view's original text colors. bindViewHolder fills the title and message, then picks an
 * icon and the color of the two side lines from messageType. The captured colors are restored on
 * every bind before the leave/closed branch can override them, so a recycled row never keeps
 * shade2 text from an earlier notice.
 */
package com.velmeren.shared.app.ui.chat.chat_rv_presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velmeren.shared.app.ui.chat.ChatViewTypeEnum
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.thecircle.R
import common.android.utils.ui.FontCache
import de.belrozo.app.R.id
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ChatNotificationPresenter(presenterAdapter: PresenterAdapter<ChatMessage>) :
    Presenter<ChatMessage, ChatNotificationPresenter.ViewHolder>(presenterAdapter) {

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(inflater.inflate(layout, viewGroup, false))
    }

    override fun bindViewHolder(viewHolder: ViewHolder, chatMessage: ChatMessage, position: Int) {
        val itemView = viewHolder.itemView

        itemView.findViewById<TextView>(id.chatReaderActionTitle).text = chatMessage.title
        itemView.findViewById<TextView>(id.chatReaderActionMessage).text = chatMessage.message
        // Reset first: the leave/closed branch below sets shade2 on this same view, and without
        // this reset a reused row would keep that color for a join or warning notice.
        itemView.findViewById<TextView>(id.chatReaderActionMessage).setTextColor(viewHolder.messageTextColors)

        when (chatMessage.messageType) {
            ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE -> {
                // Icons are given here as raw resource ids, while line colors go through R.color.
                // ContextCompat.getColor resolves a color id against the row's context.
                itemView.findViewById<ImageView>(id.chatReaderActionIcon).setImageResource(2131165351)
                itemView.findViewById<View>(id.chatReaderActionIconLeftLine).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.online))
                itemView.findViewById<View>(id.chatReaderActionIconRightLine).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.online))
            }

            // Both warning types share one look, with the side lines set to transparent so they
            // are not seen.
            ChatViewTypeEnum.NOTIFICATION_WARNING_LIMIT,
            ChatViewTypeEnum.NOTIFICATION_WARNING_TIMEOUT -> {
                itemView.findViewById<ImageView>(id.chatReaderActionIcon).setImageResource(2131165355)
                itemView.findViewById<View>(id.chatReaderActionIconLeftLine).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
                itemView.findViewById<View>(id.chatReaderActionIconRightLine).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
            }

            // Leave and closed notices also set the message text to shade2. This is the only case
            // that overrides the color restored above.
            ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
            ChatViewTypeEnum.NOTIFICATION_CONNECTION_CLOSED -> {
                itemView.findViewById<ImageView>(id.chatReaderActionIcon).setImageResource(2131165352)
                itemView.findViewById<View>(id.chatReaderActionIconLeftLine).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.shade2))
                itemView.findViewById<View>(id.chatReaderActionIconRightLine).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.shade2))
                itemView.findViewById<TextView>(id.chatReaderActionMessage).setTextColor(ContextCompat.getColor(itemView.context, R.color.shade2))
            }

            else -> {
            }
        }
        // The tap is forwarded with the bound message and position, and only when a listener is
        // set at the moment of the click.
        itemView.setOnClickListener { if (presenterAdapter.onItemClickListener != null) presenterAdapter.onItemClickListener!!.onItemClick(chatMessage, it, position) }
    }

    /**
     * This is the layout inflated by createViewHolder.
     */
    override fun getLayout(): Int = R.layout.chat_notification_block

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Read once when the holder is built, before any bind changes the view. It holds the
         * layout's own text colors as a ColorStateList so that bindViewHolder can restore them.
         */
        val messageTextColors = itemView.findViewById<TextView>(id.chatReaderActionMessage).textColors

        /**
         * This runs after messageTextColors is initialised. Fonts are chosen by
         * DebugMenu.isViversum() and are never touched again during bind.
         */
        init {
            if (DebugMenu.isViversum()) {
                itemView.findViewById<TextView>(id.chatReaderActionTitle).typeface = FontCache.MerriWeatherRegular.font
                itemView.findViewById<TextView>(id.chatReaderActionMessage).typeface = FontCache.OpenSansRegular.font
            } else {
                itemView.findViewById<TextView>(id.chatReaderActionTitle).typeface = FontCache.AutoSelectedFontRegular.font
                itemView.findViewById<TextView>(id.chatReaderActionMessage).typeface = FontCache.AutoSelectedFontRegular.font
            }
        }

    }

}
