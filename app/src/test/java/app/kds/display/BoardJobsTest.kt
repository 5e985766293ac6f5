package app.kds.display

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.kds.BoardRule
import app.kds.RecordingAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recording shadow stands in for `AudioTrack`; the landscape tablet size gives the board its
 * layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAudioTrack::class], qualifiers = "w1280dp-h800dp-land")
class BoardJobsTest {
    @get:Rule
    val board = BoardRule()

    @Test
    fun theBoardLoadsOrdersIntoTheirColumnsWithTheirCards() {
        // The seed holds one new and one preparing order, so the column headers read "NUEVO (1)",
        // "PREPARANDO (1)" and "LISTO (0)".
        board.openBoard()
        board.waitFor("NUEVO (1)")
        assertEquals(1, board.count("PREPARANDO (1)"))
        board.waitFor("LISTO (0)")
        assertEquals(1, board.count("3x Tacos al pastor"))
        assertEquals(1, board.count("12 min"))
        // Pressing refresh must keep the seed order A-102 on the board.
        board.compose.onNodeWithContentDescription("Actualizar").performClick()
        board.waitFor("A-102")
    }

    @Test
    fun advancingMovesTheOrderAndDeliveringOpensTheRecallWindow() {
        board.openBoard()
        // `PREPARAR` starts o-1, which the server must then show as preparing with a start time
        // set.
        board.click("PREPARAR")
        board.waitFor("PREPARANDO (2)")
        assertEquals("preparing", board.serverValue("orders", "o-1", "kds_status"))
        assertNotNull(board.serverValue("orders", "o-1", "kds_started_at"))
        board.click("LISTO")
        board.waitFor("LISTO (1)")
        board.click("ENTREGAR")
        board.waitFor("Recuperar")
        // The first order delivered is 12 minutes old, so the day's average is 12.0.
        assertEquals(1, board.count("Entregadas hoy: 1 · Promedio: 12.0 min"))
        board.waitFor("LISTO (0)")
        assertEquals("delivered", board.serverValue("orders", "o-1", "kds_status"))
        // The seed's other order is 3 minutes old: the day's average is the mean of both. The
        // refreshes that the first delivery set off land before it moves on.
        board.pass(1_000)
        board.click("LISTO")
        board.waitFor("LISTO (1)")
        board.click("ENTREGAR")
        // Averaging 12 and 3 minutes gives (12 + 3) / 2 = 7.5.
        board.waitFor("Entregadas hoy: 2 · Promedio: 7.5 min")
        board.click("Recuperar")
        // The recall removes the second delivery, so the count and average return to 1 and 12.0.
        board.waitFor("Entregadas hoy: 1 · Promedio: 12.0 min")
    }

    @Test
    fun recallPutsTheOrderBackAsReadyAndCloseEndsTheWindow() {
        board.openBoard()
        board.click("LISTO")
        board.waitFor("LISTO (1)")
        board.click("ENTREGAR")
        board.waitFor("Recuperar")
        board.click("Recuperar")
        // The recall must set o-2 back to ready on the server and clear its completion time.
        board.waitUntil { board.serverValue("orders", "o-2", "kds_status") == "ready" }
        board.waitFor("LISTO (1)")
        assertNull(board.serverValue("orders", "o-2", "kds_completed_at"))
        assertEquals(1, board.count("Entregadas hoy: 0"))
        board.click("ENTREGAR")
        board.waitFor("Recuperar")
        // Closing the window must hide the recall button without recalling the order.
        board.click("Cerrar")
        board.waitUntil { board.count("Recuperar") == 0 }
    }

    @Test
    fun historyShowsTodaysDeliveredOrdersAndHidesAgain() {
        board.openBoard()
        board.click("LISTO")
        board.waitFor("LISTO (1)")
        board.click("ENTREGAR")
        board.waitFor("Recuperar")
        // The same button toggles the history panel; its heading counts the order delivered today.
        board.compose.onNodeWithContentDescription("Historial").performClick()
        board.waitFor("Entregadas hoy (1)")
        board.compose.onNodeWithContentDescription("Historial").performClick()
        board.waitUntil { board.count("Entregadas hoy (") == 0 }
    }
}
