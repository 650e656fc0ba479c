package com.velmeren.shared.app.ui.qmail.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one row_qmail_list_item row; QmailListAdapter and QmailListViewHelper reach its views
 * through itemView.
 */
class QmailViewHolder(view: View) : RecyclerView.ViewHolder(view)
