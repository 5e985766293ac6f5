/*
 * Row content that shows only one fixed label and takes no state.
 */
package app.kds.display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.NotNowButtonContent() {
    Text("Ahora no")
}
