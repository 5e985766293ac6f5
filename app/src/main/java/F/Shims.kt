package F

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.PathBuilder

/** A Compose MutableState that Java passes around by this name. */
open class g0_2(private val state: MutableState<Any?>) : MutableState<Any?> by state

/** A Compose MutableIntState: f reads it, g writes it. */
class l0_2(private val state: MutableIntState) {
    fun f(): Int = state.intValue
    fun g(value: Int) {
        state.intValue = value
    }
}

/** A Compose State read by getValue. */
interface e1_2 {
    fun getValue(): Any?
}

/** Compose's PathBuilder under short names; j is its node list. */
class d1_2(@Suppress("UNUSED_PARAMETER") capacity: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    private val builder = PathBuilder()
    @JvmField
    val j: java.util.ArrayList<Any?> = builder.nodes as java.util.ArrayList<Any?>

    fun l(x: Float, y: Float) { builder.moveTo(x, y) }
    fun j(x: Float, y: Float) { builder.lineTo(x, y) }
    fun k(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun i(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun o(dy: Float) { builder.verticalLineToRelative(dy) }
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun g() { builder.close() }
}
