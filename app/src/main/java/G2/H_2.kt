/*
 * Builds the board's toolbar row and holds two setters that store a Boolean in a Compose
 * MutableState. The toolbar runs in a restartable group with a ToolbarContent holding all its
 * arguments. Each button forwards to one of the z2.a_2 callbacks from the caller. Icons come from
 * ToolbarLambdas slots or from N.b_2 composable lambdas, keyed 11 and 12, built from
 * ToggleIconContent over isMuted and isLocked.
 */
package G2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.ui.ToolbarContent
import app.settings.ui.ToggleIconContent
import app.settings.ui.ToolbarLambdas
import material.color
import material.restartable
import material.slot
import theme.AppColors

/** The board's toolbar. */
object H_2 {
    /** The history icon, built once. */
    @JvmField var d: e0.d_2? = null

    /**
     * Assigning value makes every composable that reads this state recompose; h stores its value
     * the same way.
     */
    @JvmStatic
    fun g(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun h(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Title (tapped five times while locked it asks for the PIN), clock, and the buttons: refresh,
     * history, sound, kiosk, and while locked the kiosk exit.
     */
    @JvmStatic
    fun f(
        title: String, isMuted: Boolean, titleColor: Long, clock: String, isLocked: Boolean,
        onRefresh: z2.a_2, onHistory: z2.a_2, onMute: z2.a_2, onKiosk: z2.a_2, onTitleTap: z2.a_2,
        modifier: R.o_2, composer: Composer, changed: Int, changed2: Int,
    ) = restartable(composer, 1_208_000_001, ToolbarContent(title, isMuted, titleColor, clock, isLocked, onRefresh, onHistory, onMute, onKiosk, onTitleTap, modifier, changed, changed2)) {
        // The row fills the width on the toolbar colour. CompositionLocalProvider makes the
        // toolbar content colour the default tint for every icon inside it.
        Row(
            modifier.a.fillMaxWidth().background(color(AppColors.toolbar)).padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { CompositionLocalProvider(LocalContentColor provides color(AppColors.toolbarContent)) {
            // Only the title text is clickable, and each tap calls onTitleTap once; any tap
            // counting belongs to the callback.
            Text(title, Modifier.clickable { onTitleTap.invoke() }, color = color(titleColor), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // The weighted spacer takes all free width, pushing the clock and the buttons to the
            // right end.
            Spacer(Modifier.weight(1f))
            Text(clock, color = color(AppColors.toolbarContent))
            IconButton({ onRefresh.invoke() }, content = slot(ToolbarLambdas.refreshLambda))
            IconButton({ onHistory.invoke() }, content = slot(ToolbarLambdas.historyLambda))
            IconButton({ onMute.invoke() }, content = slot(N.b_2(false, 11, ToggleIconContent(isMuted, 0))))
            slot(ToolbarLambdas.thirdLambda)()
            // The kiosk icon and the locked-only text button both call onKiosk, so one callback
            // serves entering kiosk mode and asking to leave it.
            IconButton({ onKiosk.invoke() }, content = slot(N.b_2(false, 12, ToggleIconContent(isLocked, 1))))
            slot(ToolbarLambdas.fourthLambda)()
            // The exit button is composed only while isLocked is true; it leaves the composition
            // as soon as isLocked turns false.
            if (isLocked) {
                TextButton({ onKiosk.invoke() }) { slot(ToolbarLambdas.exitLambda)() }
            }
        } }
    }
}
