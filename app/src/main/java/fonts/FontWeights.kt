package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val emphasis = FontWeight.Bold
}
