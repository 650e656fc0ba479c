/*
 * Binds the ViewHolder's five views from the inflated row when it is constructed, and clears them
 * on unbind. Every lookup is optional, so an id missing from the layout leaves that field null
 * instead of throwing. unbind may run only once: it drops its reference to the holder first, and a
 * second call throws IllegalStateException.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import com.thecircle.R

// ButterKnife resolves this binding by the holder's binary class name
class `ExpertProfileAudioPlayerPresenter$ViewHolder_ViewBinding` constructor(
        target: ExpertProfileAudioPlayerPresenter.ViewHolder, source: View) : Unbinder {

    /**
     * Nullable so that null marks the bindings as cleared.
     */
    private var target: ExpertProfileAudioPlayerPresenter.ViewHolder? = target

    init {
        target.btnPlayAudioPlayer = Utils.findOptionalViewAsType(source,
                R.id.expert_btnplay_audio_player, "field 'btnPlayAudioPlayer'",
                ImageButton::class.java)
        target.btnPlayClickLayout = Utils.findOptionalViewAsType(source,
                R.id.expert_btnplay_layout, "field 'btnPlayClickLayout'",
                ConstraintLayout::class.java)
        target.progressbarAudioPlayer = Utils.findOptionalViewAsType(source,
                R.id.expert_seekbar_audio_player, "field 'progressbarAudioPlayer'",
                ProgressBar::class.java)
        target.timerAudioPlayer = Utils.findOptionalViewAsType(source,
                R.id.expert_timer_audio_player, "field 'timerAudioPlayer'", TextView::class.java)
        target.timerProgressDialog = Utils.findOptionalViewAsType(source,
                R.id.expert_timer_progress_dialog, "field 'timerProgressDialog'",
                ProgressBar::class.java)
    }

    override fun unbind() {
        val target = this.target
        if (target == null) throw IllegalStateException("Bindings already cleared.")

        // Cleared first, so any later unbind call hits the IllegalStateException above.
        this.target = null

        // Nulls every bound view so the holder keeps no references to the row's views.
        target!!.btnPlayAudioPlayer = null
        target!!.btnPlayClickLayout = null
        target!!.progressbarAudioPlayer = null
        target!!.timerAudioPlayer = null
        target!!.timerProgressDialog = null
    }
}
