package com.velmeren.shared.app.sound

import android.content.Context
import android.media.MediaPlayer

class GeneralMediaPlayer {

    private var mMediaPlayer: MediaPlayer = MediaPlayer()

    fun releaseMediaPlayer() {
        mMediaPlayer.release()
    }

    /**
     * The current player is reset, then a new one is built from the sound's raw resource and
     * started.
     */
    fun play(soundType: GeneralSoundTypes, context: Context) {
        mMediaPlayer.reset()
        if (soundType is ChatSoundTypes) {
            mMediaPlayer = MediaPlayer.create(context, soundType.audioResource)
        } else if (soundType is QmailSoundTypes) {
            mMediaPlayer = MediaPlayer.create(context, soundType.audioResource)
        }
        mMediaPlayer.start()

    }

    fun pause() {
        mMediaPlayer.pause()
    }

    fun stop() {
        mMediaPlayer.stop()
    }
}
