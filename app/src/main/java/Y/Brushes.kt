package Y

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A solid colour brush from a packed colour. */
class N_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}

object t_2 {
    /** Black, packed. */
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
