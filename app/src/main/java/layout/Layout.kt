/*
 * Obtains Compose's internal column measure policy from non-composable code. It does this by
 * calling a composable lambda directly with an explicit composer and changed flags, relying on a
 * compiled composable lambda being callable as a function of (`Composer`, `Int`). The file-level
 * suppression lets it reach `columnMeasurePolicy`, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnLayout {
    /** Compose's column measure policy, remembered on the given composer. */
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        // The policy leaves the lambda only through the captured variable, because a composable
        // lambda returning `Unit` has no other way to hand back a value.
        val content: @Composable () -> Unit = { policy = columnMeasurePolicy(arrangement, alignment) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
        return policy!!
    }
}
