/*
 * RecyclerView adapter that refreshes the audio player's seek bar and timer through partial binds
 * and remembers the most recent audio presenter holder from full binds.
 */
package com.velmeren.shared.app.ui.expertDetails

import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.ui.expertDetails.audio_profile.MediaPlayerModel
import com.velmeren.shared.app.ui.expertDetails.audio_profile.MediaPlayerUtils
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileAudioPlayerPresenter

import de.belrozo.app.R

import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class DetailsAdapter : PresenterAdapter<Any>() {

    enum class Payload {
        PROGRESSBAR
    }

    /**
     * Last holder whose class matched the audio presenter; it is set during full binds and never
     * cleared here.
     */
    @JvmField var mAudioHolder: RecyclerView.ViewHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // A PROGRESSBAR payload updates only the views that exist in this row, and expects the
        // item at this position to be a MediaPlayerModel.
        if (payloads.isNotEmpty() && payloads[0] == Payload.PROGRESSBAR) {
            if (holder.itemView.findViewById<ProgressBar>(R.id.expert_seekbar_audio_player) != null)
                holder.itemView.findViewById<ProgressBar>(R.id.expert_seekbar_audio_player).progress = (data[position].first as MediaPlayerModel).currentPlayPosition

            if (holder.itemView.findViewById<AppCompatTextView>(R.id.expert_timer_audio_player) != null)
                holder.itemView.findViewById<AppCompatTextView>(R.id.expert_timer_audio_player).text = MediaPlayerUtils.formatTime((data[position].first as MediaPlayerModel).currentPlayPosition)
        }
        // The superclass bind runs after the payload handling in every case.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are bound only when both canonical names are non-null; canonicalName is null for
        // local and anonymous classes, so such holders are skipped entirely.
        if (holder.javaClass.canonicalName != null &&
                ExpertProfileAudioPlayerPresenter::class.java.canonicalName != null) {
            // Containment rather than equality also matches nested classes, such as the
            // presenter's own ViewHolder, whose canonical name begins with the presenter's.
            if (holder.javaClass.canonicalName?.contains(ExpertProfileAudioPlayerPresenter::class.java.canonicalName!!) == true)
                mAudioHolder = holder

            super.onBindViewHolder(holder, position)
        }
    }
}
