// Stand-in for android-youtube-player v8's YouTubePlayerView (not served; only 11.x+ with another API is).
// A plain view: it has no web player, so nothing plays; the player only keeps the loaded video and
// reports its state changes to the listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {

    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final Controls controls = new Controls();
    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerUIController getPlayerUIController() {
        return controls;
    }

    /** Creates the player and hands it to the listener; the network flag is not used by this stand-in. */
    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        if (player == null) {
            player = new Player();
        }
        listener.onInitSuccess(player);
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    /** Drops the player and all listeners. */
    public void release() {
        if (player != null) {
            player.listeners.clear();
            player = null;
        }
        fullScreenListeners.clear();
    }

    private final class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();
        private String videoId;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            notifyState(PlayerConstants.PlayerState.UNSTARTED);
        }

        @Override
        public void pause() {
            if (videoId != null) {
                notifyState(PlayerConstants.PlayerState.PAUSED);
            }
        }

        /** The player is ready at once, so a new listener hears onReady right after it is added. */
        @Override
        public void addListener(final YouTubePlayerListener listener) {
            listeners.add(listener);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onReady();
                    }
                }
            });
        }

        private void notifyState(PlayerConstants.PlayerState state) {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStateChange(state);
            }
        }
    }

    private static final class Controls implements PlayerUIController {
        boolean videoTitle, currentTime, menuButton, fullscreenButton, seekBar, youTubeButton, bufferingProgress, duration;

        @Override public void showVideoTitle(boolean show) { videoTitle = show; }
        @Override public void showCurrentTime(boolean show) { currentTime = show; }
        @Override public void showMenuButton(boolean show) { menuButton = show; }
        @Override public void showFullscreenButton(boolean show) { fullscreenButton = show; }
        @Override public void showSeekBar(boolean show) { seekBar = show; }
        @Override public void showYouTubeButton(boolean show) { youTubeButton = show; }
        @Override public void showBufferingProgress(boolean show) { bufferingProgress = show; }
        @Override public void showDuration(boolean show) { duration = show; }
    }
}
