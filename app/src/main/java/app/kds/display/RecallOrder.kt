/*
 * Undoes a delivery: it writes ready with a cleared completion time to the server, then shows the
 * order again as READY, removes it from the delivered count and average, and closes the recall
 * window. Online orders go through updateOrder, others through updateOrderChecked.
 */
package app.kds.display

import android.util.Log
import app.kds.model.DisplayOrder
import app.kds.model.KdsStatus
import components.minutesSince
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class RecallOrder(
    private val order: DisplayOrder,
    private val viewModel: KdsViewModel
) {
    suspend fun run() {
        try {
            val body = buildJsonObject {
                put("kds_status", "ready")
                put("kds_completed_at", JsonNull)
            }
            if (order.isOnlineOrder) {
                viewModel.salesApi.updateOrder("eq.${order.id}", "return=minimal", body)
            } else {
                viewModel.salesApi.updateOrderChecked("eq.${order.id}", "return=minimal", body)
            }
            viewModel.state.update {
                // Marking the order as known stops the next poll from chiming for it.
                viewModel.knownOrderIds.add(order.id)
                // Recomputes the average with this order taken out: an average of 10.0 over 3
                // orders, with this one at 16 minutes, gives (30 - 16) / 2 = 7.0. With one or no
                // orders delivered, the average resets to 0.0.
                it.copy(
                    orders = it.orders.filter { o -> o.id != order.id } + order.copy(status = KdsStatus.READY),
                    deliveredToday = maxOf(it.deliveredToday - 1, 0),
                    // The order's minutes as counted at its delivery, (60 - recallSecondsLeft) s ago.
                    averageOrderTimeMinutes = if (it.deliveredToday > 1) (it.averageOrderTimeMinutes * it.deliveredToday -
                        (minutesSince(order.createdAt, System.currentTimeMillis() - (60 - it.recallSecondsLeft) * 1000L) ?: 0L)) /
                        (it.deliveredToday - 1) else 0.0,
                    recallOrder = null,
                    recallSecondsLeft = 0
                )
            }
        } catch (e: Exception) {
            Log.e("KdsDisplayVM", "Failed to recall order ${order.folio}", e)
        }
    }
}
