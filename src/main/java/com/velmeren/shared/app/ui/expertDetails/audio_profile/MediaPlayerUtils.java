package com.velmeren.shared.app.ui.expertDetails.audio_profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;

import com.thecircle.R;

import java.util.Locale;

/**
 * Helpers for the audio profile player row: timer text, position, play/pause icon and state.
 */
public final class MediaPlayerUtils {

    private MediaPlayerUtils() {
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 90000 gives "1:30" and 0 gives "0:00".
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0L) / 1000L;
        return String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L);
    }

    public static String formatTime(int millis) {
        return formatTime((long) millis);
    }

    /**
     * The current play position in milliseconds, which the seek bar and timer show.
     */
    public static long timerData(MediaPlayer mediaPlayer) {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * A playing player shows the pause icon, any other the play/repeat icon.
     */
    public static Drawable setButtonIcon(MediaPlayer mediaPlayer, Context context) {
        return ContextCompat.getDrawable(context, mediaPlayer.isPlaying()
                ? R.drawable.btn_play_repeat_profile_paused_enabled
                : R.drawable.btn_play_repeat_profile_enabled);
    }

    /**
     * PLAY while playing, PAUSE when stopped part-way, STOP at the start.
     */
    public static MediaPlayerModel.PlayerState determinePlayerState(MediaPlayer mediaPlayer) {
        if (mediaPlayer.isPlaying()) return MediaPlayerModel.PlayerState.PLAY;
        return mediaPlayer.getCurrentPosition() > 0 ? MediaPlayerModel.PlayerState.PAUSE : MediaPlayerModel.PlayerState.STOP;
    }
}
