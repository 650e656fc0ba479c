/*
 * Audio player state: fixed length and playing flag, mutable position and state.
 */
package com.velmeren.shared.app.ui.expertDetails.audio_profile

data class MediaPlayerModel(val isPlaing: Boolean, val totalLength: Int, var currentPlayPosition: Int, var playerState: PlayerState) {

    enum class PlayerState {
        PLAY, PAUSE, STOP, NONE
    }
}
