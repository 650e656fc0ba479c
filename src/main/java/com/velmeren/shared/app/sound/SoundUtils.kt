/*
 * Reports whether the music or ring stream is at volume zero. Both checks share isMuted, and
 * JvmStatic lets Java call them statically.
 */
package com.velmeren.shared.app.sound

import android.content.Context
import android.media.AudioManager

/**
 * Whether the device's streams are silent.
 */
object SoundUtils {

    @JvmStatic
    fun isMediaSoundMuted(context: Context): Boolean = isMuted(context, AudioManager.STREAM_MUSIC)

    @JvmStatic
    fun isRingSoundMuted(context: Context): Boolean = isMuted(context, AudioManager.STREAM_RING)

    private fun isMuted(context: Context, stream: Int): Boolean {
        // Without an AudioManager, the stream counts as not muted.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audioManager.getStreamVolume(stream) == 0
    }
}
