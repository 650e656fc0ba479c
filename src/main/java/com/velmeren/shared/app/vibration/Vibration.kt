/*
 * Plays a predefined vibration pattern once. It uses the waveform API on Android O and later, and
 * the older pattern call on earlier versions.
 */
package com.velmeren.shared.app.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.common.android.utils.logging.Logger

class Vibration(context: Context) {
    private val TAG = Vibration::class.java.simpleName

    private var mVibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    fun vibrate(vibrationType: VibrationType) {
        Logger.d(TAG, "vibrate function is called with VibrationType: $vibrationType")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeat index of -1 plays the pattern once without looping.
            mVibrator.vibrate(VibrationEffect.createWaveform(vibrationType.pattern, -1))
        } else {
            mVibrator.vibrate(vibrationType.pattern, -1)
        }
    }
}
