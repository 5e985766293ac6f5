package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import material.compose

/** The PIN field's label; it tells of a wrong PIN while the error flag is set. */
class StatefulContent(val id: Int, val flag: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Text(if (flag.value) "PIN incorrecto" else "PIN")
    }
}
