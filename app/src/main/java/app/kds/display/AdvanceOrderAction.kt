/*
 * Moves one order to a new status on the server, then mirrors that change in the view model's
 * state. Final orders go through the delete call and the rest through patch, both sending the same
 * status body. A delivered order also updates the day's totals and starts a recall countdown,
 * which the view model keeps as recallJob. Any exception is logged and not rethrown.
 */
package app.kds.display

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.kds.model.DisplayOrder
import app.kds.model.KdsStatus
import components.minutesSince
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun advanceOrderAction(
    order: DisplayOrder,
    viewModel: KdsViewModel,
    status: KdsStatus,
) {
    try {
        if (order.isFinal) {
            viewModel.salesApi.deleteOrders(
                orderId = "eq.${order.id}", prefer = "return=minimal", body = statusBody(viewModel, status)
            )
        } else {
            viewModel.salesApi.patchOrders(
                orderId = "eq.${order.id}", prefer = "return=minimal", body = statusBody(viewModel, status)
            )
        }
        // The running average is weighted by the old count: an average of 10 over 4 deliveries
        // plus a 15-minute order gives (10·4+15)/5 = 11. A null age counts as 0.
        if (status == KdsStatus.DELIVERED) {
            // Delivered orders leave the board and stay available for recall for 60 seconds
            viewModel._state.update { current ->
                current.copy(
                    orders = current.orders.filter { it.id != order.id },
                    deliveredToday = current.deliveredToday + 1,
                    averageOrderTimeMinutes = (current.averageOrderTimeMinutes * current.deliveredToday +
                        (minutesSince(order.createdAt, System.currentTimeMillis()) ?: 0L)) / (current.deliveredToday + 1),
                    recallOrder = order,
                    recallSecondsLeft = 60
                )
            }
            viewModel.activeOrderIds.remove(order.id)
            // Cancelling first keeps a single countdown running, so a newer delivery replaces the
            // recall order.
            viewModel.recallJob?.cancel()
            viewModel.recallJob = viewModel.viewModelScope.launch { countdownTicker(viewModel) }
            // Returning here skips the in-place status update, because the order is already off
            // the board.
            return
        }
        // Only the order with the matching id gets the new status, and the list order stays the
        // same.
        viewModel._state.update { current ->
            current.copy(orders = current.orders.map { if (it.id == order.id) it.copy(status = status) else it })
        }
    } catch (e: Exception) {
        Log.e("KdsDisplayVM", "Failed to advance order ${order.number}", e)
    }
}
