// Stand-in for Compose foundation's text field key handler (FunctionReferenceAdapter's key branch);
// no app job uses it.
package textinput

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Bundles key-handling state and callbacks; applyCommands passes the commands straight to the
 * injected apply lambda.
 */
class DeadKeyCombiner(var pendingDeadChar: Int? = null)

class SelectionState(var cachedPosition: Float? = null)

class UndoState(var forceSnapshot: Boolean = false)

fun interface KeyMapping {
    fun map(event: android.view.KeyEvent): Int
}

fun interface TextLayoutState {
    fun layoutResult(): Any?
}

class KeyInputHandler(
    val deadKeyCombiner: DeadKeyCombiner,
    val selectionState: SelectionState,
    val editable: Boolean,
    val keyMapping: KeyMapping,
    val textState: TextLayoutState,
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val onValueChange: (TextFieldValue) -> Unit,
    val undoState: UndoState?,
    private val apply: (List<*>) -> Unit,
) {
    fun applyCommands(commands: List<*>) = apply(commands)
}
