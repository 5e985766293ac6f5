package C1

import androidx.compose.ui.text.AnnotatedString

/** An AnnotatedString under the name Java passes it by. */
class a_2(@JvmField val text: AnnotatedString)
