/*
 * Draws the history panel's text rows in Compose: a heading that shows a count, and one delivered
 * order's title over its item lines. Each function runs its content inside a restart group under
 * its own fixed key. Each hands `restartable` a `settings/ui` object that captures the same
 * arguments, so recomposition re-runs the row with them.
 */
package h0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.settings.ui.HistoryHeaderContent
import app.settings.ui.HistoryRowContent
import material.color
import material.restartable

/** Text rows of the history panel. */
object c_2 {
    /** A heading with a count. */
    @JvmStatic
    fun a(label: String, count: Int, color: Long, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_004, HistoryHeaderContent(count, changed, color, label)) {
            // With label "Pizza" and count 3, the heading reads "Pizza (3)".
            Text("$label ($count)", color = color(color), fontSize = 18.sp)
        }

    /** One delivered order: its title, then its items; a tap hands on the title's offset. */
    @JvmStatic
    fun g(text: C1.a_2, items: List<*>, color: Long, fontSize: Int, maxLines: Int, onClick: z2.k_2?, modifier: R.o_2, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_005, HistoryRowContent(text, items, color, fontSize, maxLines, onClick, modifier, changed)) {
            // The column is clickable only when a handler is given; a tap always passes 0 to it.
            Column(modifier.a.clickable(enabled = onClick != null) { onClick?.invoke(0) }) {
                // The title's text is drawn at the given size, while the item lines below keep the
                // default size.
                Text(text.text, color = color(color), fontSize = fontSize.sp)
                // Only the first `maxLines` items are shown, each as its `toString`; with
                // `maxLines` 0 no item line appears.
                items.take(maxLines).forEach { Text(it.toString(), color = color(color)) }
            }
        }
}
