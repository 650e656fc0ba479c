/*
 * Supplies a fixed, content-free row from chat_top_empty_block for the chat list. createViewHolder
 * inflates it, and bindViewHolder does nothing, so the row looks the same whatever ChatMessage
 * sits at its position. It needs no reset when recycled and sets no click listener.
 */
package com.velmeren.shared.app.ui.chat.chat_rv_presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import com.thecircle.R
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ChatTopEmptyPresenter(presenterAdapter: PresenterAdapter<ChatMessage>) :
    Presenter<ChatMessage, ChatTopEmptyPresenter.ViewHolder>(presenterAdapter) {

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(inflater.inflate(layout, viewGroup, false))
    }

    /**
     * Nothing from chatMessage or position is read, so every bind leaves the row exactly as
     * inflated.
     */
    override fun bindViewHolder(viewHolder: ViewHolder, chatMessage: ChatMessage, position: Int) {
    }

    override fun getLayout(): Int = R.layout.chat_top_empty_block

    /**
     * A plain holder with no view lookups or setup of its own.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
