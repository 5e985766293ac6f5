/*
 * Checks the board's sounds through the RecordingAudioTrack shadow, which BoardRule counts per
 * clip. The chime tests check clips(26460) and the beep tests check clips(6615). Orders are added
 * on StandInBackend while the board runs. Muting is set either by openBoard or by the Silenciar
 * button.
 */
package app.kds.display

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.kds.BoardRule
import app.kds.RecordingAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.PreferencesStore

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioTrack::class], qualifiers = "w1280dp-h800dp-land")
class SoundJobsTest {
    @get:Rule
    val board = BoardRule()

    @Test
    fun anOrderPlacedOnTheServerShowsUpAndChimesUntilMuted() {
        board.openBoard(muted = false)
        board.waitFor("Conectado")
        // Settling first lets the orders loaded at start finish arriving, since those must not
        // chime, as the second test checks.
        board.settle()
        board.placeOrder("B-1")
        board.waitFor("B-1")
        board.waitUntil { board.clips(26460) > 0 }
        board.pass(1_500)
        // Two chimes within the window show the sound repeats rather than playing once.
        assertEquals(2, board.clips(26460))

        board.compose.onNodeWithContentDescription("Silenciar").performClick()
        board.waitUntil { board.compose.onAllNodesWithContentDescription("Activar sonido").fetchSemanticsNodes().isNotEmpty() }
        // A fresh PreferencesStore reads the mute back, so the button stores it and does not just
        // change the screen.
        assertTrue(PreferencesStore(board.compose.activity).isMuted)
        board.settle()
        board.placeOrder("B-2")
        board.waitFor("B-2")
        board.pass(1_500)
        assertEquals(0, board.clips(26460))
    }

    @Test
    fun theOrdersLoadedAtTheStartDoNotChimeAndAServerCloseShowsTheConnectionLost() {
        board.openBoard(muted = false)
        board.waitFor("Conectado")
        board.pass(2_500)
        assertEquals(0, board.clips(26460))
        // stop closes each realtime socket with code 1001 and shuts the server, which the board
        // must show as a lost connection.
        board.backend.stop()
        board.waitUntil(3_000) { board.count("Sin conexión") > 0 }
    }

    @Test
    fun anOrderPastTheCriticalMinutesBeepsOnce() {
        board.openBoard(muted = false)
        // The count must reach 3 and then stay there through a further 2.5 s, so the beep is not
        // repeated.
        board.waitUntil { board.clips(6615) == 3 }
        board.pass(2_500)
        assertEquals(3, board.clips(6615))
    }

    @Test
    fun noBeepWhileMuted() {
        board.openBoard(muted = true)
        board.pass(2_500)
        assertEquals(0, board.clips(6615))
    }
}
