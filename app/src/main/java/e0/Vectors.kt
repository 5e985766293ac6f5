package e0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** An ImageVector, as the icon caches hold it. */
class d_2(@JvmField val vector: ImageVector)

/** ImageVector.Builder for a 24 x 24 material icon. */
class c_2(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun b(): d_2 = d_2(builder.build())

    companion object {
        @JvmStatic
        fun a(builder: c_2, nodes: List<*>, fill: Y.N_2) {
            val pathNodes = nodes.map { if (it is Node) it.node else it as PathNode }
            builder.builder.addPath(pathNodes, fill = fill.brush as Brush)
        }
    }
}

/** The default path fill type: PathFillType.NonZero, whose value is 0. */
object w_2 {
    @JvmField
    val a: Int = 0
}

/** A path node that the icon code adds straight to a path's node list. */
open class Node(val node: PathNode)

/** An absolute cubic curve node. */
class h_2(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) : Node(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))

/** The refresh icon's absolute vertical line to y = 4. */
class q_2 : Node(PathNode.VerticalTo(4f))

/** The lock icons' absolute reflective curve through (7, 3.24) to (7, 6). */
class k_2 : Node(PathNode.ReflectiveCurveTo(7f, 3.24f, 7f, 6f))
