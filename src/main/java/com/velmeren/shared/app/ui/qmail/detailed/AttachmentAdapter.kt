/*
 * Shows a list of mail attachments in a RecyclerView, one row each with a name, a size and an
 * optional delete icon. The adapter owns a mutable list. setData, addElement and removeElement
 * change that list and then ask for a full redraw, and onBindViewHolder reads it by position. Row
 * clicks and delete clicks go out through OnItemClickListener, which has to be assigned before any
 * row is tapped.
 */
package com.velmeren.shared.app.ui.qmail.detailed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.model.qmailModels.AttachmentsItem
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.common.android.utils.logging.Logger
import com.thecircle.R

import common.android.utils.ui.FontCache

import kotlinx.android.synthetic.main.row_qmail_attachment.view.*

class AttachmentAdapter(val context: Context) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {
    // Backing list for every row; setData clears and refills this same instance rather than
    // replacing it.
    var mAttachments: MutableList<AttachmentsItem> = arrayListOf()

    // Declared lateinit, so a click that arrives before this is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var onItemClickListener: OnItemClickListener

    // Runs on every bind, so a recycled row always gets its typefaces reset; only the
    // DebugMenu.isViversum() branch also sets the text colour from R.color.ui.
    private fun setFontsToTextViews(viewHolder: ViewHolder) {
        val view = viewHolder.itemView

        if (DebugMenu.isViversum()) {
            view.qmailAttachmentTitle.typeface = FontCache.OpenSansRegular.font
            view.qmailAttachmentTitle.setTextColor(ContextCompat.getColor(view.qmailAttachmentTitle.context,R.color.ui))
            view.qmailAttachmentSize.typeface = FontCache.OpenSansRegular.font
            view.qmailAttachmentSize.setTextColor(ContextCompat.getColor(view.qmailAttachmentSize.context,R.color.ui))
        } else {
            view.qmailAttachmentTitle.typeface = FontCache.AutoSelectedFontBold.font
            view.qmailAttachmentSize.typeface = FontCache.AutoSelectedFontRegular.font
        }
    }

    fun setData(attachments: List<AttachmentsItem>) {
        mAttachments.clear()
        mAttachments.addAll(attachments)
        notifyDataSetChanged()
    }

    fun addElement(attachmentsItem: AttachmentsItem) {
        mAttachments.add(attachmentsItem)
        notifyDataSetChanged()
    }

    // Throws IndexOutOfBoundsException for a position outside the list; the full redraw makes the
    // later rows rebind, so their click listeners pick up their new positions.
    fun removeElement(position: Int) {
        mAttachments.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mAttachments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(context)
        val view = mInflater.inflate(R.layout.row_qmail_attachment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        setFontsToTextViews(holder)

        holder.itemView.qmailAttachmentTitle.text = mAttachments[position].name

        // Size is given in bytes; shown in kB, or in MB from 1024 kB on
        val fileSize: Int = (mAttachments[position].size?.toInt() ?: 0) / 1024
        // Integer division truncates at each step: 512000 bytes gives 500 kB, 5242880 bytes gives
        // 5120 kB and then 5 MB, and a null size shows 0 kB.
        val fileSizeString = if (fileSize < 1024) {
            fileSize.toString() + " kB"
        } else {
            (fileSize / 1024).toString() + " MB"

        }
        holder.itemView.qmailAttachmentSize.text = fileSizeString

        if (mAttachments[position].showDeleteIcon) {
            holder.itemView.qmailDeleteAttachmentView.visibility = View.VISIBLE
        } else {
            holder.itemView.qmailDeleteAttachmentView.visibility = View.GONE
        }

        holder.itemView.qmailAttachmentRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger.d(this@AttachmentAdapter.javaClass.simpleName, "Attachment $v was clicked")
                // Looks the item up again by the position captured at bind time, not by the
                // clicked view.
                onItemClickListener.onAttachmentItemClick(mAttachments[position])
            }
        })

        holder.itemView.qmailDeleteAttachmentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger.d(this@AttachmentAdapter.javaClass.simpleName, "Delete attachment $v was clicked")
                // Passes only the bind-time position; the adapter itself removes nothing here.
                onItemClickListener.onAttachmentDeleteClick(position)
            }
        })
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        fun onAttachmentItemClick(attachmentsItem: AttachmentsItem)

        fun onAttachmentDeleteClick(position: Int)
    }
}
