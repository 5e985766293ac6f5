package callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The PIN field's onValueChange: sets the text and clears the error flag. */
class StateCallback(val state: State<String>, val id: Int, val flag: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(text: String) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<String>).value = text
        flag.value = false
    }
}
