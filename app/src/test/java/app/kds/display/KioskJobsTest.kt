/*
 * Drives the board screen through BoardRule to check kiosk mode. A toggle starts lock task, and a
 * PIN dialog guards leaving it, reached either through the exit button or through five taps on the
 * tenant title. Lock state is read from Robolectric's activity shadow. The dialog is detected by
 * counting nodes with the text of its Confirmar button.
 */
package app.kds.display

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import app.kds.BoardRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class KioskJobsTest {
    @get:Rule
    val board = BoardRule()

    /**
     * The Robolectric shadow records whether the activity entered lock task, so this reflects the
     * lock the app itself requested.
     */
    private val locked get() = shadowOf(board.compose.activity).isLockTask
    private val pinDialogShown get() = board.count("Confirmar") > 0

    private fun lock() {
        board.compose.onNodeWithContentDescription("Activar modo quiosco").performClick()
        // The exit button's content description appears only once the board is locked, so waiting
        // for it tells the caller the lock has taken effect.
        board.waitUntil { board.compose.onAllNodesWithContentDescription("Salir del modo quiosco").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun enterPin(pin: String) {
        // The PIN field is found as the only node with a set-text action; onNode fails if more
        // than one node matches.
        board.compose.onNode(hasSetTextAction()).performTextInput(pin)
        board.compose.onNodeWithText("Confirmar").performClick()
        board.pass(200)
    }

    @Test
    fun theKioskToggleLocksAndWhenLockedAsksForThePin() {
        board.openBoard()
        lock()
        assertTrue(locked)
        // Locking alone must not open the dialog; only a later tap on the exit button does.
        assertFalse(pinDialogShown)
        board.compose.onNodeWithContentDescription("Salir del modo quiosco").performClick()
        board.waitFor("Confirmar")
    }

    @Test
    fun fiveTapsOnTheTitleWhileLockedAskForThePin() {
        board.openBoard()
        // Five taps before locking must do nothing, because the title shortcut works only while
        // locked.
        repeat(5) { board.compose.onNodeWithText("Taquería Centro").performClick() }
        board.pass(200)
        assertFalse(pinDialogShown)
        lock()
        // Four taps are one short of the shortcut; the fifth opens the dialog.
        repeat(4) { board.compose.onNodeWithText("Taquería Centro").performClick() }
        board.pass(200)
        assertFalse(pinDialogShown)
        board.compose.onNodeWithText("Taquería Centro").performClick()
        board.waitFor("Confirmar")
        // After Cancel the tap count starts over: four more taps still show nothing, and the fifth
        // brings the dialog back.
        board.compose.onNodeWithText("Cancelar").performClick()
        board.waitUntil { !pinDialogShown }
        repeat(4) { board.compose.onNodeWithText("Taquería Centro").performClick() }
        board.pass(200)
        assertFalse(pinDialogShown)
        board.compose.onNodeWithText("Taquería Centro").performClick()
        board.waitFor("Confirmar")
    }

    @Test
    fun theExitButtonShowsOnlyWhileLockedAndAsksForThePin() {
        board.openBoard()
        // The exit button is absent until the board is locked.
        assertEquals(0, board.count("Salir del modo quiosco"))
        lock()
        // This finds the button by its visible text, where the other tests use its content
        // description; index 0 takes the first match.
        board.compose.onAllNodesWithText("Salir del modo quiosco")[0].performClick()
        board.waitFor("Confirmar")
    }

    @Test
    fun theStoredPinUnlocksAWrongOneTellsAndCancelClears() {
        board.openBoard()
        lock()
        board.compose.onNodeWithContentDescription("Salir del modo quiosco").performClick()
        board.waitFor("Confirmar")
        // 1111 is not the stored PIN, so the kiosk must stay locked and show the error.
        enterPin("1111")
        board.waitFor("PIN incorrecto")
        assertTrue(locked)

        board.compose.onNodeWithText("Cancelar").performClick()
        board.waitUntil { !pinDialogShown }
        board.compose.onNodeWithContentDescription("Salir del modo quiosco").performClick()
        board.waitFor("Confirmar")
        // Reopening after Cancel must show neither the old error nor the digits typed before.
        assertEquals(0, board.count("PIN incorrecto"))
        assertEquals(0, board.compose.onAllNodes(hasText("1111")).fetchSemanticsNodes().size)

        // 4321 is the PIN that SetupJobTest reads back for this same tenant, so it unlocks.
        enterPin("4321")
        board.waitUntil { !pinDialogShown }
        assertFalse(locked)
    }
}
