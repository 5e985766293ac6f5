// Stand-ins for platform classes of libraries merged into the app (FunctionReferenceAdapter 13-14,
// ThreadLocalRandomSource); no app job uses them.
package platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect
import java.util.Random

class FocusableView(context: Context) : FrameLayout(context) {
    val pendingCallbacks = mutableListOf<() -> Unit>()
    var focusRect: Rect? = null

    fun currentFocusRect(): Rect? = focusRect
}

abstract class BaseRandom {
    abstract fun nextLong(bound: Long): Long
    abstract fun nextLongFromZero(bound: Long): Long
    abstract fun javaRandom(): Random
}
