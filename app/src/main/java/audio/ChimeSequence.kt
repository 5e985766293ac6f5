/*
 * Builds one buffer holding three 0.2 s tones in a row at 523, 659 and 784 Hz, each a fundamental
 * mixed with its octave. It plays that buffer twice through KdsAudioManager.playSamples, with a
 * 150 ms pause between the two plays.
 */
package audio

import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.delay

class ChimeSequence(private val manager: KdsAudioManager) {
    suspend fun run() {
        val freqs = doubleArrayOf(523.0, 659.0, 784.0)
        val noteDur = 0.2
        val samplesPerNote = (manager.sampleRate * noteDur).toInt()
        val totalSamples = samplesPerNote * freqs.size
        val samples = ShortArray(totalSamples)

        for (i in freqs.indices) {
            val freq = freqs[i]
            val offset = i * samplesPerNote
            for (j in 0 until samplesPerNote) {
                val t = j.toDouble() / manager.sampleRate
                // The attack rises over the first 1/20 of a note (441 of 8820 samples at 44100
                // Hz), then the level falls linearly from 1.0 toward 0.7 by the end of the note.
                val envelope = when {
                    j < samplesPerNote / 20 -> j.toDouble() / (samplesPerNote / 20)
                    else -> 1.0 - (j - samplesPerNote / 20).toDouble() / (samplesPerNote - samplesPerNote / 20) * 0.3
                }
                val fundamental = sin(2 * PI * freq * t)
                val harmonic = sin(2 * PI * freq * 2 * t)
                // The weights sum to 1.0, so |mixed| stays at or below 1 and the conversion to
                // Short cannot overflow.
                val mixed = fundamental * 0.7 + harmonic * 0.3
                samples[offset + j] = (mixed * envelope * Short.MAX_VALUE).toInt().toShort()
            }
        }
        KdsAudioManager.playSamples(manager, samples)
        delay(150)
        KdsAudioManager.playSamples(manager, samples)
    }
}
