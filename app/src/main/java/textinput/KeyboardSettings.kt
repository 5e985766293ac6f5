package textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** Keyboard options from Compose's keyboard type number (3 number, 7 password, 8 number password). */
fun KeyboardSettings(type: Int, @Suppress("UNUSED_PARAMETER") defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (type) {
        3 -> KeyboardType.Number
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        else -> KeyboardType.Text
    }
)
