/*
 * Plays the app's alert sounds. Each play call launches a tone generator on a coroutine scope that
 * runs on the IO dispatcher. The generators hand raw 16-bit mono PCM to playSamples, which builds
 * one static AudioTrack per clip, plays it and releases it once the clip's length has passed. The
 * calls are fire-and-forget, so sequences started close together can sound at the same time.
 */
package audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.PreferencesStore

class KdsAudioManager(val kdsPreferences: PreferencesStore) {

    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The generators and the AudioTrack format share this rate, so buffer lengths in samples turn
     * into time at 44100 per second.
     */
    val sampleRate = 44100

    val isMuted: Boolean get() = kdsPreferences.isMuted

    /** The alert for an order that shows up on screen for the first time. */
    fun playAlert(isMuted: Boolean) {
        // Only the flag passed in is checked here; the isMuted property is not read.
        if (!isMuted) playChimeSequence()
    }

    fun playChimeSequence() {
        scope.launch { ChimeSequence(this@KdsAudioManager).run() }
    }

    fun playBeepSequence() {
        scope.launch { BeepLoop(this@KdsAudioManager).run() }
    }

    companion object {
        suspend fun playSamples(manager: KdsAudioManager, samples: ShortArray) {
            val sampleRate = manager.sampleRate
            // The buffer holds exactly the clip, at two bytes per 16-bit sample. Static mode needs
            // all the data written before play is called. If the builder throws, the clip is
            // skipped with a warning and the coroutine does not fail.
            val track = try {
                AudioTrack.Builder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setSampleRate(sampleRate)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build()
                    )
                    .setBufferSizeInBytes(samples.size * 2)
                    .setTransferMode(AudioTrack.MODE_STATIC)
                    .build()
            } catch (e: Exception) {
                Log.w("KdsAudioManager", "AudioTrack init failed, skipping audio", e)
                return
            }
            track.write(samples, 0, samples.size)
            track.play()
            // Wait for the clip to finish before releasing the track
            try {
                // Waits for the clip length in ms plus 50 ms; for example, 6615 samples gives 150
                // + 50 = 200 ms. The finally block stops and releases the track even if the
                // coroutine is cancelled during the wait.
                delay((samples.size * 1000L / sampleRate) + 50L)
            } finally {
                track.stop()
                track.release()
            }
        }
    }
}
