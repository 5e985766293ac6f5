// Stand-ins for Compose UI's internal focus helpers (FunctionReferenceAdapter 14); no app job uses them.
package focus

import android.graphics.Rect
import android.view.View

@JvmInline
value class FocusDirection(val value: Int) {
    companion object {
        fun matches(direction: Int, other: Int): Boolean = direction == other
    }
}

object FocusUtils {
    /** Compose's focus directions 1-6 as Android's View.FOCUS_* values. */
    fun toAndroidDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    fun requestFocus(view: View, direction: Int, rect: Rect?): Boolean = view.requestFocus(direction, rect)
}
