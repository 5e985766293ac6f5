package editing

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** Masks the PIN as it is typed. */
class DisplayTransformation : VisualTransformation by PasswordVisualTransformation()
