/*
 * Plays three short 880 Hz square-wave beeps with 100 ms gaps between them. Each beep is built as
 * 16-bit PCM and passed to KdsAudioManager.playSamples, which suspends until the clip has had time
 * to play, so the beeps never overlap.
 */
package audio

import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.delay

class BeepLoop(private val audio: KdsAudioManager) {
    suspend fun run() {
        repeat(3) {
            if (it > 0) delay(100)
            // At 44100 Hz this gives 6615 samples, which is 150 ms.
            val sampleCount = (audio.sampleRate * 0.15).toInt()
            val samples = ShortArray(sampleCount)
            val volume = 0.6
            val freq = 880.0
            val fadeSamples = 200

            for (i in 0 until sampleCount) {
                val t = i.toDouble() / audio.sampleRate
                // Ramps the level linearly over the first and last 200 samples to soften the
                // edges; for example, i = 100 gives a factor of 0.5.
                val fade = when {
                    i < fadeSamples -> i.toDouble() / fadeSamples
                    i > sampleCount - fadeSamples -> (sampleCount - i).toDouble() / fadeSamples
                    else -> 1.0
                }
                // Square wave: only the sign of the sine is used
                val sample = (if (sin(2 * PI * freq * t) >= 0.0) volume else -volume) * fade
                samples[i] = (sample * Short.MAX_VALUE).toInt().toShort()
            }
            KdsAudioManager.playSamples(audio, samples)
        }
    }
}
