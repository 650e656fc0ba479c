/*
 * Plays one sound at a time with a single MediaPlayer that play replaces with a new one built from
 * the sound's resource.
 */
package com.velmeren.shared.app.sound

import android.content.Context
import android.media.MediaPlayer

class GeneralMediaPlayer {

    private var mMediaPlayer: MediaPlayer = MediaPlayer()

    fun releaseMediaPlayer() {
        mMediaPlayer.release()
    }

    fun play(soundType: GeneralSoundTypes, context: Context) {
        val previousPlayer = mMediaPlayer
        mMediaPlayer.reset()
        if (soundType is ChatSoundTypes) {
            mMediaPlayer = MediaPlayer.create(context, soundType.audioResource)
        } else if (soundType is QmailSoundTypes) {
            mMediaPlayer = MediaPlayer.create(context, soundType.audioResource)
        }
        // The old player is released only once it has been replaced; any other GeneralSoundTypes
        // keeps the reset player and starts it.
        if (previousPlayer !== mMediaPlayer) {
            previousPlayer.release()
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
