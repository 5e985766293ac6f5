/*
 * Holds the board's colours as `Long` values in Compose's packed colour form. Callers hand these
 * around and turn them back into colours with `material.color`.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The board's colours, packed as Compose colours. */
object AppColors {
    /**
     * `Color(Long)` reads an ARGB number; its `value` is Compose's packed `ULong`, which is stored
     * as a `Long` here. `material.color` undoes this with `toULong`, and all of these colours are
     * opaque, so none packs to the 0 that `material.color` reads as unspecified.
     */
    private fun packed(argb: Long) = Color(argb).value.toLong()

    @JvmField val background = packed(0xFF121212)
    @JvmField val toolbar = packed(0xFF1F2937)
    @JvmField val toolbarContent = packed(0xFFFFFFFF)
    @JvmField val card = packed(0xFF2A2A2A)
    @JvmField val cardText = packed(0xFFFFFFFF)
    @JvmField val buttonContent = packed(0xFFFFFFFF)
    @JvmField val toggledOnColor = packed(0xFFF59E0B)
    @JvmField val soundIconColor = packed(0xFFFFFFFF)
    @JvmField val kioskIconColor = packed(0xFFFFFFFF)
    @JvmField val newColumn = packed(0xFF3B82F6)
    @JvmField val preparingColumn = packed(0xFFF59E0B)
    @JvmField val readyColumn = packed(0xFF22C55E)
    @JvmField val onTime = packed(0xFF9CA3AF)
    @JvmField val warning = packed(0xFFF59E0B)
    @JvmField val critical = packed(0xFFEF4444)
    @JvmField val connected = packed(0xFF22C55E)
    @JvmField val disconnected = packed(0xFFEF4444)
}
