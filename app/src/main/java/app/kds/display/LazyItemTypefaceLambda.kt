/*
 * Acts as a four-argument function with two unrelated behaviours chosen by id. With id 0 it is the
 * item content of a lazy list: it reads the list captured at construction and emits an
 * OrderCardItem for the order at the given index, skipping recomposition when nothing changed. Any
 * other id resolves font family, weight, style and synthesis into a Typeface through the resolver
 * captured at construction.
 */
package app.kds.display

import D0.M_2
import D0.N_2
import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import components.OrderCardItem
import kotlin.jvm.internal.Lambda
import app.kds.model.DisplayOrder

class LazyItemTypefaceLambda(val id: Int, val captured: Any?) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (id) {
            0 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val changed = (fourth as Number).toInt()
                var dirty = changed
                // Builds the dirty mask from fields the caller left unset: 4 or 2 for the scope,
                // then 32 or 16 for the index, depending on whether each changed. Example: with
                // changed = 128 and both unchanged, dirty becomes 128 | 2 | 16 = 146, and 146 and
                // 0x93 is 146, so a skipping composer skips the group.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The index must be within the captured list, and the element must be a
                    // DisplayOrder.
                    val order = (captured as List<*>)[index] as DisplayOrder
                    composer.startReplaceableGroup(66757144)
                    OrderCardItem(order, composer, 8)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            else -> {
                val fontFamily = first as D0.p_2?
                val fontWeight = second as D0.A_2
                val fontStyle = (third as D0.x_2).a
                val fontSynthesis = (fourth as D0.y_2).a
                val resolver = captured as H0.c_2
                val result: N_2 = (resolver.n as D0.r_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // Two result kinds are handled. An M_2 result carries the typeface directly. Any
                // other result is wrapped in a new D0.l_2 built with the old resolver.s, and that
                // wrapper is stored back into resolver.s before its m is read as the typeface.
                if (result !is M_2) {
                    val tracker = D0.l_2(result, resolver.s)
                    resolver.s = tracker
                    typeface = tracker.m as Typeface
                } else {
                    typeface = result.j as Typeface
                }
                return typeface
            }
        }
    }
}
