/*
 * Draws the daily summary as one text line, showing the delivered count and the average minutes.
 * It is tinted with the toolbar content colour and laid out by the Modifier that R.o_2 wraps.
 */
package B2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.settings.ui.DailySummaryContent
import material.color
import material.restartable
import theme.AppColors
import java.util.Locale

/** The day's figures: orders delivered and their average time. */
object a_2 {
    @JvmStatic
    fun d(deliveredToday: Int, averageMinutes: Double, modifier: R.o_2, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_003, DailySummaryContent(deliveredToday, averageMinutes, modifier, changed)) {
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, and
            // %.1f keeps one decimal, so 12.345 shows as 12.3.
            Text(
                "Entregadas hoy: $deliveredToday · Promedio: ${String.format(Locale.ROOT, "%.1f", averageMinutes)} min",
                modifier.a, color = color(AppColors.toolbarContent),
            )
        }
}
