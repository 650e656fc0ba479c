/*
 * Defines vibration patterns in milliseconds. Each starts with a zero delay, then alternates 10 ms
 * pulses with 100 ms pauses, giving one, two or three pulses.
 */
package com.velmeren.shared.app.vibration

enum class VibrationType(val pattern: LongArray) {
    SHORT(longArrayOf(0, VibrationTypeValumes.soundLength)),
    DOUBLE_SHORT(longArrayOf(0, VibrationTypeValumes.soundLength, VibrationTypeValumes.pauseLength, VibrationTypeValumes.soundLength)),
    TRIPLE_SHORT(longArrayOf(0, VibrationTypeValumes.soundLength, VibrationTypeValumes.pauseLength, VibrationTypeValumes.soundLength, VibrationTypeValumes.pauseLength, VibrationTypeValumes.soundLength));

    object VibrationTypeValumes {
        const val soundLength: Long = 10
        const val pauseLength: Long = 100
    }
}
