package theme

import androidx.compose.ui.text.font.FontWeight

/**
 * In theme, not in a package named fonts: a fonts/ folder on the class path before Robolectric's
 * own hides the fonts that its native graphics load.
 */
object FontWeights {
    val emphasis = FontWeight.Bold
}
