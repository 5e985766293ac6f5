// Stand-in for Compose foundation's text selection helper (FunctionReferenceAdapter's key branch);
// no app job uses it.
package textselection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class PreparedSelection(value: TextFieldValue, val offsetMapping: OffsetMapping, val layoutResult: Any?, val state: textinput.SelectionState) {
    var selection: TextRange = value.selection
    var annotatedString: AnnotatedString = value.annotatedString
}
