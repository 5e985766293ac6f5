package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A packed Compose colour; 0 is unspecified. */
fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/** A packed sp size; 0 is unspecified. */
fun textUnit(packed: Long): TextUnit = if (packed == 0L) TextUnit.Unspecified else Float.fromBits(packed.toInt()).sp

/** Runs composable content on an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/**
 * A cast that Kotlin does not check against a function's arity: N.b_2 is a composable lambda of
 * every arity, which Kotlin's checked cast to a function type would refuse.
 */
@Suppress("UNCHECKED_CAST")
fun <T> unchecked(value: Any?): T = value as T

fun slot(content: Any?): @Composable () -> Unit = unchecked(content)

fun rowSlot(content: Any?): @Composable RowScope.() -> Unit = unchecked(content)

object TextElements {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compose(composer) {
        Text(text, modifier ?: Modifier, color = color(color), fontSize = textUnit(fontSize), fontWeight = fontWeight)
    }
}

object Buttons {
    /** TextButton; enabled counts only when the defaults mask leaves it given (bit 2). */
    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        TextButton(onClick, modifier ?: Modifier, enabled = enabled || default and 4 != 0, content = rowSlot(content))
    }
}

object TextFields {
    fun outlined(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: VisualTransformation, keyboardOptions: KeyboardOptions, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = compose(composer) {
        OutlinedTextField(
            value, onValueChange, modifier ?: Modifier, label = label?.let { slot(it) }, isError = isError,
            visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, singleLine = singleLine,
        )
    }
}

object ProgressIndicators {
    fun circular(modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        compose(composer) { CircularProgressIndicator(modifier, color = color(color), strokeWidth = strokeWidth.dp) }
}

/**
 * Runs content in a restart group on the composer and registers restart as what recomposes it
 * (the settings/ui classes that re-run a composable with its captured arguments).
 */
fun restartable(composer: Composer, key: Int, restart: z2.n_2, content: @Composable () -> Unit) {
    val group = composer.startRestartGroup(key)
    compose(group, content)
    group.endRestartGroup()?.updateScope { next, _ -> restart.invoke(next, 0) }
}

/** A Kotlin action as the settings/ui classes take it. */
fun action(block: () -> Unit): z2.a_2 = z2.a_2 { block() }
