/*
 * Binds one list row that shows a play button over a hidden YouTube player view. Tapping the
 * button swaps the two views, initializes the player and loads the video once the player reports
 * ready. The row's String item is turned into a video id before it is loaded. A shared RxBus links
 * this row to other media players: the row sends MEDIA_PLAYER_STOP when its video loads or starts
 * playing, and it listens for pause, stop and release events. Each bind disposes the previous bus
 * subscription before subscribing again, and stores the bound holder and player view for the bus
 * handler.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener
import com.common.android.utils.logging.Logger
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import de.belrozo.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ExpertProfileVideoPlayerPresenter(presenterAdapter: PresenterAdapter<String>) : Presenter<String, ExpertProfileVideoPlayerPresenter.ViewHolder>(presenterAdapter) {

    /**
     * Assigned in bindViewHolder before subscribeBus runs, so the bus handler only sees events
     * after this is set.
     */
    private lateinit var mViewHolder : ViewHolder

    @Inject
    lateinit var mEventBus : RxBus

    init {
        // Field injection fills mEventBus here, before any bind can use it.
        VelmerenApplication.applicationComponent.inject(this)
    }

    /**
     * Starts as an already disposed Disposable, so the first autoUnsubBus call needs no null
     * check.
     */
    private var mRxBusDisposable : Disposable = Disposables.disposed()

    //Youtube Player attributes
    private lateinit var mVideoPlayer : YouTubePlayer
    /**
     * Player view of the most recently bound row; only the VIDEO_PLAYER_RELEASE handling reads it.
     */
    private var mYoutubeVideoView : YouTubePlayerView? = null
    private val displayMetrics = DisplayMetrics()
    /**
     * Only logs entering and leaving full screen; it is attached to the player view after each
     * successful initialization.
     */
    private val mFullScreenListener = object: YouTubePlayerFullScreenListener {
        override fun onYouTubePlayerEnterFullScreen() {
            Logger.d(TAG, "onYouTubePlayerEnterFullScreen")
        }

        override fun onYouTubePlayerExitFullScreen() {
            Logger.d(TAG, "onYouTubePlayerExitFullScreen")
        }
    }

	class ViewHolder(itemView: View) : BaseViewHolder(itemView)

	override fun getLayout(): Int = com.thecircle.R.layout.row_expert_video_player

	/**
	 * Inflates without attaching to the parent, since the adapter attaches the row itself.
	 */
	override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
		val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, youTubeVideoKey: String, position: Int) {

        mYoutubeVideoView = viewHolder.itemView.findViewById(R.id.youtubeView)
        mViewHolder = viewHolder

        //Init Subscription
        autoUnsubBus()
        subscribeBus()

        val youtubeVideoKeySplit = if (youTubeVideoKey.startsWith("https://www.youtube.com/watch?v=")) {
            youTubeVideoKey.substringAfterLast("https://www.youtube.com/watch?v=")
        } else {
            // only replace "/" and not every char which needs escaping in a regex pattern.
            youTubeVideoKey.replace("/", "")
        }

        //Youtube specific stuff
        (viewHolder.itemView.context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Each bind resets the row to its play-button state, so a recycled row never shows a
        // previous player.
        val player = viewHolder.itemView.findViewById<YouTubePlayerView?>(R.id.youtubeView)
        val btnPlay = viewHolder.itemView.findViewById<RelativeLayout>(R.id.youtubeBtnPlay)

        btnPlay.visibility = View.VISIBLE
        player?.let {
            player.visibility = View.GONE
        }

        //Custom player elements
        val playerUIController = viewHolder.itemView.findViewById<YouTubePlayerView>(R.id.youtubeView).playerUIController
        // Of the controls configured here, only the seek bar is left visible.
        playerUIController.showVideoTitle(false)
        playerUIController.showCurrentTime(false)
        playerUIController.showMenuButton(false)
        playerUIController.showFullscreenButton(false)
        playerUIController.showSeekBar(true)
        playerUIController.showYouTubeButton(false)
        playerUIController.showMenuButton(false)
        playerUIController.showBufferingProgress(false)
        playerUIController.showDuration(false)

        // The player is initialized only when the button is tapped, not when the row is bound.
        viewHolder.itemView.findViewById<RelativeLayout>(R.id.youtubeBtnPlay).setOnClickListener {

            showYoutubePlayerView(true, viewHolder)

            viewHolder.itemView.findViewById<YouTubePlayerView>(R.id.youtubeView).initialize(object: YouTubePlayerInitListener {
                override fun onInitSuccess(initializedYouTubePlayer: YouTubePlayer) {

                    // Kept so that bus pause and stop events can reach the player. It stays unset
                    // until the first successful initialization, which is why handlerBus checks
                    // isInitialized.
                    mVideoPlayer = initializedYouTubePlayer

                    //Fullscreen Listener
                    viewHolder.itemView.findViewById<YouTubePlayerView>(R.id.youtubeView).addFullScreenListener(mFullScreenListener)

                    //PlayerListener
                    val listener = object : AbstractYouTubePlayerListener() {
                        // The stop event goes out before loading so that other players on the bus
                        // halt. This presenter also receives the event, but handlerBus ignores
                        // MEDIA_PLAYER_STOP.
                        override fun onReady() {

                            //Stop all other players if playing
                            mEventBus.send(BusEvents.MEDIA_PLAYER_STOP)

                            // Starts the video from 0 seconds.
                            initializedYouTubePlayer.loadVideo(youtubeVideoKeySplit, 0f)
                        }

                        override fun onStateChange(state: PlayerConstants.PlayerState) {
                            // The stop event is sent again on every PLAYING state, for example
                            // after a resume from pause.
                            if (state == PlayerConstants.PlayerState.PLAYING) {
                                mEventBus.send(BusEvents.MEDIA_PLAYER_STOP)
                            }
                        }
                    }

                    initializedYouTubePlayer.addListener(listener)
                }
            }, true)
        }
    }


    //Youtube player
    internal fun showYoutubePlayerView(hasToBeShown: Boolean, viewHolder: ViewHolder) {
        // true shows the player and hides the button; false does the reverse, so exactly one of
        // the two is visible.
        val view = viewHolder.itemView.findViewById<YouTubePlayerView>(R.id.youtubeView)
        view.visibility = if (hasToBeShown) View.VISIBLE else View.GONE
        val btnView = viewHolder.itemView.findViewById<RelativeLayout>(R.id.youtubeBtnPlay)
        btnView.visibility = if (hasToBeShown) View.GONE else View.VISIBLE
    }

    /**
     * Events are handled on the main thread. Stream errors go to toCrashlyticsAndLogout, and the
     * new Disposable replaces mRxBusDisposable so the next bind can dispose it.
     */
    private fun subscribeBus() = mEventBus.toObserverable()
            /**
             * Use the looper on the main thread
             **/
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Any> {
                handlerBus(it)
            }, Consumer {
                it.toCrashlyticsAndLogout()
            })
            ?.let { mRxBusDisposable = it }

    private fun autoUnsubBus(){
        // Called before subscribeBus on each bind, which leaves one live subscription per
        // presenter.
        mRxBusDisposable.dispose()
    }

    private fun handlerBus(event : Any) {
        // Items that are not BusEvents are ignored.
        if (event is BusEvents) {

            if (event == BusEvents.VIDEO_PLAYER_PAUSE) {
                if (this::mVideoPlayer.isInitialized) mVideoPlayer.pause()
            }

            if (event == BusEvents.VIDEO_PLAYER_STOP) {
                // Besides pausing, a stop event returns the last bound row to its play-button
                // state.
                showYoutubePlayerView(false, mViewHolder)
                if (this::mVideoPlayer.isInitialized) mVideoPlayer.pause()
            }

            if (event == BusEvents.VIDEO_PLAYER_RELEASE) {
                // Releases only the player view of the last bound row; other rows' views are
                // untouched.
                mYoutubeVideoView?.let { view ->
                    mYoutubeVideoView?.release()
                }
            }
        }
    }

	companion object {
		private val TAG = javaClass.simpleName
	}
}
