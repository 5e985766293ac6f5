/*
 * Supplies three composable slot bodies, chosen by kind, that each read the captured state to pick
 * what to show. One is an update button label that reads Descargando... while the download flag is
 * set. Another is a connect button that swaps its text for a 24-unit spinner while setup
 * validation runs. The last is an order action label that follows the order status ordinal. The
 * composer and change flags arrive as the second and third arguments; the first is unused.
 */
package app.kds.display

import theme.FontWeights

import input.ComposeUtils

import material.ProgressIndicators
import material.TextElements

import app.kds.model.DisplayOrder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.kds.setup.SetupUiState

import theme.AppColors

import androidx.compose.ui.Modifier

class UpdateButtonContent(
    val kind: Int,
    val state: Any,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = when (kind) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Draws unless the bits masked by 17 equal 16 and the composer is skipping: changed 16
            // while skipping jumps to the group end, and changed 0 always draws.
            if ((changed and 17) != 16 || !composer.skipping) {
                TextElements.text(if ((state as MutableState<Boolean>).value) "Descargando..." else "Actualizar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
        }
        1 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 17) != 16 || !composer.skipping) {
                if ((state as State<SetupUiState>).value.isValidating) {
                    // Separate replace groups keep the spinner and the text as distinct groups
                    // when isValidating flips.
                    composer.startReplaceGroup(-1652380579)
                    ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.e(Modifier, 24), AppColors.buttonContent, 2, 0L, 0, composer, 438, 24)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1652140360)
                    TextElements.text("Conectar", null, 0L, ComposeUtils.sp(16), null, FontWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
        else -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 17) != 16 || !composer.skipping) {
                val status = (state as DisplayOrder).status
                // Ordinals 0 and 1 share PREPARAR, ordinal 4 shows an empty label, and any other
                // ordinal throws.
                val label = when (status.ordinal) {
                    0, 1 -> "PREPARAR"
                    2 -> "LISTO"
                    3 -> "ENTREGAR"
                    4 -> ""
                    else -> throw NoWhenBranchMatchedException()
                }
                TextElements.text(label, null, 0L, ComposeUtils.sp(14), null, FontWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
