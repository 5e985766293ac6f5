// Stand-in for Compose UI's internal Rect conversion (FunctionReferenceAdapter 14); no app job uses it.
package graphics

import androidx.compose.ui.geometry.Rect

object RectConversions {
    fun toAndroidRect(rect: Rect): android.graphics.Rect =
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
