@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package input

import androidx.compose.ui.unit.sp

object ComposeUtils {
    /** A font size in sp, packed as Compose's TextUnit. */
    fun sp(value: Int): Long = value.sp.packedValue

    /** Compose's key event type of a platform key event: 2 down, 1 up, 0 other. */
    fun keyEventType(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
