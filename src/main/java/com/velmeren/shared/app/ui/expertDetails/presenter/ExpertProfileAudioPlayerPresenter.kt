/*
 * Shows an audio-player row (play button, progress bar and timer) for a MediaPlayerModel in a
 * RecyclerView, and keeps the model's play state in step with taps and bus events. bindViewHolder
 * subscribes to the RxBus and points the presenter's shared view fields at the holder. It then
 * restores or rebuilds the progress and timer, and wires both tap targets to
 * playButtonPressImplements. A tap toggles between PLAY and PAUSE through implementPause, writes
 * the progress back into the model and reports the new state to the adapter's item click listener.
 * Stop events from the bus reset whichever row the shared fields point at.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView

import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.ui.expertDetails.audio_profile.MediaPlayerModel
import com.velmeren.shared.app.ui.expertDetails.audio_profile.MediaPlayerUtils
import com.common.android.utils.logging.Logger
import com.thecircle.R

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.ui.FontCache

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

/**
 * One presenter drives every row, and the view fields below always point at the views of the most
 * recently bound or tapped holder.
 */
class ExpertProfileAudioPlayerPresenter(presenterAdapter: PresenterAdapter<Any?>) :
    Presenter<Any?, ExpertProfileAudioPlayerPresenter.ViewHolder?>(presenterAdapter) {


    /**
     * Injected in init through the application component, and used both to send stop events and to
     * receive them.
     */
    @Inject
    internal lateinit var mEventBus: RxBus

    /**
     * The one live bus subscription, replaced on every bind so earlier subscriptions are disposed
     * rather than stacked.
     */
    private var mBusDisposable: Disposable? = null

    private var mProgressBarSeeker: ProgressBar? = null
    private var mPlayBtn: ImageButton? = null
    /**
     * Last known state of the row the view fields point at; it is STOP until a model is bound or a
     * tap changes it.
     */
    private var mPlayerState = MediaPlayerModel.PlayerState.STOP
    private var mTvTimer: TextView? = null
    /**
     * Formatted once from the first model bound, then reused as the reset text for every row
     * afterwards.
     */
    private var mTotalTime: String? = null

    init {
        VelmerenApplication.applicationComponent.inject(this)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @JvmField
        @BindView(R.id.expert_seekbar_audio_player)
        var progressbarAudioPlayer: ProgressBar? = null

        @JvmField
        @BindView(R.id.expert_btnplay_audio_player)
        var btnPlayAudioPlayer: ImageButton? = null


        @JvmField
        @BindView(R.id.expert_btnplay_layout)
        var btnPlayClickLayout: ConstraintLayout? = null

        @JvmField
        @BindView(R.id.expert_timer_progress_dialog)
        var timerProgressDialog: ProgressBar? = null


        @JvmField
        @BindView(R.id.expert_timer_audio_player)
        var timerAudioPlayer: TextView? = null

        /**
         * Snapshot taken on detach so that a rebind of the same item can restore the bar and the
         * timer.
         */
        var progressBarMax = 0
        var progressBarCurrent = 0
        var timerText: String? = ""
        /**
         * Item this holder last showed; a rebind with a different item ignores the saved progress.
         */
        var boundItem: Any? = null


        init {
            if (timerAudioPlayer != null) {
                timerAudioPlayer!!.typeface =
                    FontCache.AutoSelectedFontMedium.font
            }
        }

        /**
         * Saves max, progress and the shown time before the view leaves the window, but only when
         * the timer view is bound.
         */
        override fun onViewDetachedFromWindow() {
            if (timerAudioPlayer != null) {
                progressBarMax =
                    if (progressbarAudioPlayer != null) progressbarAudioPlayer!!.max else 0
                progressBarCurrent =
                    if (progressbarAudioPlayer != null) progressbarAudioPlayer!!.progress else 0

                // keep the last shown time unless the timer was reset
                if (timerAudioPlayer?.text.toString() != "0:00") {
                    timerText = timerAudioPlayer?.text.toString()
                }
            }
            super.onViewDetachedFromWindow()
        }
    }


    override fun getLayout(): Int {
        return R.layout.row_expert_audio_player
    }

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, item: Any, position: Int) {

       // Disposes any earlier subscription and subscribes again, so the presenter listens through
       // a single subscription whichever row was bound last.
       subscribeBus()



        // Throws ClassCastException for any item that is not a MediaPlayerModel.
        val model = item as MediaPlayerModel

        if (mTotalTime == null) {
            // The length is multiplied by 1000 before formatting, while play positions elsewhere
            // are formatted as they stand.
            mTotalTime = MediaPlayerUtils.formatTime(model.totalLength * 1000 )
        }

        mProgressBarSeeker = viewHolder.progressbarAudioPlayer
        mPlayBtn = viewHolder.btnPlayAudioPlayer
        mTvTimer = viewHolder.timerAudioPlayer

        setupProgressBarAndTimer(
            model, viewHolder.progressBarMax,
            if (viewHolder.boundItem == item) viewHolder.progressBarCurrent else 0,
            viewHolder.timerText
        )
        viewHolder.boundItem = item

        mPlayerState = model.playerState

        // Both the wide layout and the button itself toggle playback, and each first re-points the
        // shared fields at this row so the toggle and later stop events act on the tapped row.
        viewHolder.btnPlayClickLayout?.setOnClickListener { v ->

            pointAtRow(viewHolder)
            playButtonPressImplements(model, v, position)

        }

        viewHolder.btnPlayAudioPlayer?.setOnClickListener { v ->

            pointAtRow(viewHolder)
            playButtonPressImplements(model, v, position)


        }

        // Replaces whatever setupProgressBarAndTimer wrote: a position of 0 or less shows the
        // total time, otherwise the formatted position, and the same text is saved for detach.
        mTvTimer?.text =  if (model.currentPlayPosition <= 0) mTotalTime else MediaPlayerUtils.formatTime(model.currentPlayPosition)
        viewHolder.timerText =
            if (model.currentPlayPosition <= 0) mTotalTime else MediaPlayerUtils.formatTime(model.currentPlayPosition)

    }

    private fun playButtonPressImplements(model: MediaPlayerModel, v: View, position: Int) {

        // A playing row sends VIDEO_PLAYER_STOP here and again in implementPause, so a pause sends
        // it twice.
        if (mPlayerState == MediaPlayerModel.PlayerState.PLAY) {
            mEventBus.send(BusEvents.VIDEO_PLAYER_STOP)
        }
        implementPause(mPlayerState == MediaPlayerModel.PlayerState.PLAY, model)

        // Reports the state after the toggle; for example, a tap in STOP sets PLAY and the
        // listener receives "PLAY".
        presenterAdapter.onItemClickListener?.onItemClick(mPlayerState.toString(), v, position)
    }

    private fun pointAtRow(viewHolder: ViewHolder) {
        mProgressBarSeeker = viewHolder.progressbarAudioPlayer
        mPlayBtn = viewHolder.btnPlayAudioPlayer
        mTvTimer = viewHolder.timerAudioPlayer
    }

    /**
     * Turns PLAY into PAUSE and any other state into PLAY, in both the model and mPlayerState, and
     * stores the bar's progress as the model's position, or 0 when no bar is bound.
     */
    private fun implementPause(hasToBePaused: Boolean, model: MediaPlayerModel) {

        mEventBus.send(BusEvents.VIDEO_PLAYER_STOP)

        model.playerState =
            if (hasToBePaused) MediaPlayerModel.PlayerState.PAUSE else MediaPlayerModel.PlayerState.PLAY
        model.currentPlayPosition = mProgressBarSeeker?.progress ?: 0

        // The paused-style icon is shown while playing and the plain play icon while paused.
        mPlayBtn?.setBackgroundResource(
            if (hasToBePaused) R.drawable.btn_play_repeat_profile_enabled else R.drawable.btn_play_repeat_profile_paused_enabled
        )

        mPlayerState =
            if (hasToBePaused) MediaPlayerModel.PlayerState.PAUSE else MediaPlayerModel.PlayerState.PLAY
    }


    private fun setupProgressBarAndTimer(
        model: MediaPlayerModel, pbMax: Int, pbCurr: Int,
        timerText: String?
    ) {

        // A positive saved progress means the same item is coming back into view, so its saved
        // max, progress and text win over the model.
        if (pbCurr > 0) {
            mProgressBarSeeker?.max = pbMax
            mProgressBarSeeker?.progress = pbCurr
            mTvTimer?.text = timerText

            return
        }


        mProgressBarSeeker?.max = model.totalLength
        // Progress is deferred to the view's message queue, and the runnable reads
        // mProgressBarSeeker when it runs, not when it is posted.
        mProgressBarSeeker?.post(Runnable { mProgressBarSeeker?.progress = model.currentPlayPosition })
        mTvTimer?.text  =
            MediaPlayerUtils.formatTime(if (model.playerState == MediaPlayerModel.PlayerState.PLAY) model.currentPlayPosition.toLong() else model.totalLength * 1000L)

    }




    private fun subscribeBus() {
        autoUnsubBus()
        mBusDisposable = mEventBus.toObserverable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handlerBus(it)
            },
                {e: Throwable -> run {
                    // Errors are only logged, and after an error the subscription ends, so no more
                    // events arrive until the next bind.
                    Logger.e("ExpertProfileAudioPlayerPresenter", "ERROR: subscribeBus() in ExpertProfileAudioPlayerPresenter. Throwable message: ${e.message}"); }})
    }


    private fun autoUnsubBus() {
        mBusDisposable?.dispose()
    }

    /**
     * Only MEDIA_PLAYER_STOP and STOP_PLAYER act: they reset the row the shared fields point at to
     * the total time, zero progress, the play icon and STOP. Other events and values that are not
     * BusEvents are ignored.
     */
    private fun handlerBus(it: Any?) {

        when (it) {
            is BusEvents -> {
                when (it) {
                    BusEvents.MEDIA_PLAYER_STOP, BusEvents.STOP_PLAYER -> {

                        mTvTimer?.text = mTotalTime
                        mProgressBarSeeker?.progress = 0
                        mPlayBtn?.setBackgroundResource(R.drawable.btn_play_repeat_profile_enabled)

                        mPlayerState = MediaPlayerModel.PlayerState.STOP
                    }
                    else -> Unit
                }
            }
        }
    }

}
