/*
 * Shows the realtime connection state as a small coloured dot beside a label. It runs in a
 * restartable group whose ConnectionStatusContent holds its arguments. Field a keeps a shared icon
 * holder that starts null.
 */
package a

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ui.ConnectionStatusContent
import material.color
import material.restartable
import theme.AppColors

/** The realtime connection mark. */
object a_2 {
    /** The refresh icon, built once. */
    @JvmField var a: e0.d_2? = null

    @JvmStatic
    fun a(connected: Boolean, modifier: R.o_2, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_002, ConnectionStatusContent(connected, modifier, changed)) {
            // One tint serves both dot and label, so they always match: true picks
            // AppColors.connected, false picks AppColors.disconnected.
            val tint = color(if (connected) AppColors.connected else AppColors.disconnected)
            Row(modifier.a, verticalAlignment = Alignment.CenterVertically) {
                // A 10 dp circle filled with the tint, then a 6 dp gap before the text.
                Box(Modifier.size(10.dp).background(tint, CircleShape))
                Spacer(Modifier.width(6.dp))
                Text(if (connected) "Conectado" else "Sin conexión", color = tint)
            }
        }
}
