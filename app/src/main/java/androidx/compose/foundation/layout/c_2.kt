package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.size in dp, on a Compose Modifier or the settings/ui classes' R.o_2. */
object c_2 {
    @JvmStatic
    fun e(modifier: Any, size: Int): Modifier = (if (modifier is R.o_2) modifier.a else modifier as Modifier).size(size.dp)
}
