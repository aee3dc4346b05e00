/*
 * Plays a short tone on the music stream at full generator volume and releases the generator
 * afterwards.
 */
package com.alnoria.android.helpers

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper

class ToneHelper{
    fun playPing(){
        val toneGenerator:ToneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
        toneGenerator.startTone(34, 150)
        // Releasing after the same 150 ms as the tone duration frees the generator once playback
        // ends, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, 150)
    }
}
