// Stand-in for Compose foundation's key command runner (FunctionReferenceAdapter's key branch); no
// app job uses it.
package runtime

import kotlin.jvm.internal.Ref

class KeyCommandAction(val command: Int, val handler: textinput.KeyInputHandler, val consumed: Ref.BooleanRef) :
    (textselection.PreparedSelection) -> Unit {
    override fun invoke(selection: textselection.PreparedSelection) {
        consumed.element = command != 0
    }
}
