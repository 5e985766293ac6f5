/*
 * Treats a Compose state as set only when its value is exactly `true`; null or any other value
 * counts as unset.
 */
package flags

import androidx.compose.runtime.State

object StateFlags {
    fun isSet(state: State<*>): Boolean = state.value == true
}
