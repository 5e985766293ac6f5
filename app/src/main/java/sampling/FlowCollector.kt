/*
 * Detects a stylus or eraser stroke that moves past the handwriting slop before the long-press
 * timeout. If the controller's onSlopExceeded callback accepts the stroke, this code takes over
 * the rest of that pointer's events. For each gesture, the first unconsumed down fixes which
 * pointer is tracked and which event pass is used. Moves are then watched until the slop is
 * passed, the timeout runs out, or the pointer lifts or is consumed elsewhere. After the stroke is
 * accepted, every later change of that pointer is consumed in the Initial pass, ahead of child
 * handlers, until the pointer is released.
 */
package sampling

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull

internal class FlowCollector(val controller: SampleController) {

    suspend fun awaitStylusGestures(input: PointerInputScope) {
        input.awaitEachGesture {
            val sample = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)

            if (sample.type == PointerType.Stylus || sample.type == PointerType.Eraser) {

                val isInBounds = sample.position.x >= 0f && sample.position.x < size.width &&
                        sample.position.y >= 0f && sample.position.y < size.height

                // The Initial pass lets this handler see moves before children do. A down outside
                // the bounds uses Main unless interceptAll is set.
                val ch = if (controller.interceptAll || isInBounds) PointerEventPass.Initial else PointerEventPass.Main

                var result = awaitPointerEvent(ch)
                var event: PointerInputChange?
                // Keep waiting while the pointer stays within the slop before the long-press timeout
                while (true) {
                    event = result.changes.fastFirstOrNull {
                        !it.isConsumed && it.id == sample.id && it.pressed
                    }
                    if (event != null) {
                        // Only a move past the slop within the timeout leaves event non-null. An
                        // event after the timeout clears it, so a long press is never taken over.
                        if (event.uptimeMillis - sample.uptimeMillis < viewConfiguration.longPressTimeoutMillis) {
                            if (!((event.position - sample.position).getDistance() > viewConfiguration.handwritingSlop)) {
                                result = awaitPointerEvent(ch)
                                continue
                            }
                        } else {
                            event = null
                        }
                    }
                    break
                }

                if (event != null && controller.onSlopExceeded.invoke()) {
                    event.consume()
                    var next = awaitPointerEvent(PointerEventPass.Initial)
                    while (true) {
                        // Ends the gesture as soon as the pointer lifts or another handler has
                        // consumed its change.
                        next.changes.fastFirstOrNull { !it.isConsumed && it.id == sample.id && it.pressed }
                            ?.consume() ?: return@awaitEachGesture
                        next = awaitPointerEvent(PointerEventPass.Initial)
                    }
                }
            }
        }
    }
}
