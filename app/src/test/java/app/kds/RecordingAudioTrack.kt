package app.kds

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.CopyOnWriteArrayList

/** Robolectric's AudioTrack, taking the 16-bit clips the app writes and recording their lengths. */
@Implements(AudioTrack::class)
class RecordingAudioTrack : ShadowAudioTrack() {
    @Implementation
    @Suppress("UNUSED_PARAMETER")
    protected fun native_write_short(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, format: Int, isBlocking: Boolean): Int {
        clips += sizeInShorts
        return sizeInShorts
    }

    companion object {
        /** Lengths of the clips written, in samples: a chime is 26460, a beep 6615. */
        val clips = CopyOnWriteArrayList<Int>()
    }
}
