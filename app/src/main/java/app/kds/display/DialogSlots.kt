package app.kds.display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object DialogSlots {
    /** The update dialog's "Ahora no" label. */
    val buttonContent: @Composable RowScope.() -> Unit = { NotNowButtonContent() }
}
