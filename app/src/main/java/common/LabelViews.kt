/*
 * Draws a column header as one bold line, the label followed by the count in parentheses, on a
 * background in the given tint. The call goes through restartable with a LabelledContent holding
 * all its arguments, so the same header can be drawn again.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.ui.LabelledContent
import material.color
import material.restartable
import theme.AppColors

/** A column's header: its name and how many orders it holds. */
object LabelViews {
    @JvmStatic
    fun label(label: String, tint: Long, flags: Int, count: Int, modifier: R.o_2, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_008, LabelledContent(label, tint, flags, count, modifier, changed)) {
            // For example, label "Ready" with count 3 reads "Ready (3)".
            Text(
                "$label ($count)", modifier.a.fillMaxWidth().background(color(tint)).padding(8.dp),
                color = color(AppColors.toolbarContent), fontSize = 18.sp, fontWeight = FontWeight.Bold,
            )
        }
}
