/*
 * Adapters that let callers pass loosely typed arguments into Material 3 composables: an icon with
 * a packed tint, a text call and a text button. A modifier may arrive as an R.o_2 wrapper or as a
 * plain Modifier and is unwrapped first.
 */
package D

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import material.Buttons
import material.TextElements
import material.color
import material.compose

/** Icon. */
object M_2 {
    /**
     * The packed tint goes through color before Icon sees it; the vector comes from the d_2
     * holder.
     */
    @JvmStatic
    fun a(icon: e0.d_2, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose(composer) { Icon(icon.vector, description, modifier, tint = color(tint)) }
}

/** Text. */
object P0_2 {
    /**
     * A modifier that is an R.o_2 is unwrapped; anything else is cast to Modifier?, so another
     * type throws ClassCastException. fontWeight must be a FontWeight or null.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextElements.text(
        text, (modifier as? R.o_2)?.a ?: modifier as Modifier?, color, fontSize, null, fontWeight as androidx.compose.ui.text.font.FontWeight?,
        null, letterSpacing, null, null, lineHeight, overflow, softWrap, maxLines, minLines, null, null, composer, changed, changed1, default,
    )
}

/** TextButton. */
object C_2 {
    /**
     * onClick is adapted to a Kotlin lambda that calls invoke. A modifier that is not an R.o_2
     * becomes null here instead of being cast.
     */
    @JvmStatic
    fun f(
        onClick: z2.a_2, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = Buttons.textButton(
        { onClick.invoke() }, (modifier as? R.o_2)?.a, enabled, null, null, null, null, null, null, content, composer, changed, default,
    )
}
