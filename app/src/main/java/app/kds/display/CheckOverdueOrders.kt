/*
 * Runs forever, once a second: it refreshes the shared clock in state, then beeps once for each
 * order that has reached criticalMinutes without being READY. alertedOrderIds remembers which
 * orders already beeped and is pruned each pass, so only orders still shown stay in it.
 */
package app.kds.display

import app.kds.model.KdsStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import java.time.Instant

class CheckOverdueOrders(private val viewModel: KdsViewModel) {
    suspend fun run() {
        while (true) {
            delay(1_000)
            viewModel.state.update { it.copy(currentTimeMillis = System.currentTimeMillis()) }
            val criticalMin = viewModel.state.value.criticalMinutes
            val now = java.time.Instant.now()
            val currentIds = viewModel.state.value.orders.map { it.id }
            viewModel.alertedOrderIds.retainAll(currentIds.toSet())
            for (order in viewModel.state.value.orders) {
                if (order.id in viewModel.alertedOrderIds) continue
                val createdInstant = try {
                    Instant.parse(order.createdAt)
                } catch (e: Exception) {
                    continue
                }
                // Counts whole minutes, truncated: 10:00:00 to 10:14:59 gives 14, so a 15-minute
                // limit fires at 10:15:00.
                val minutes = java.time.temporal.ChronoUnit.MINUTES.between(createdInstant, now)
                if (minutes >= criticalMin && order.status != KdsStatus.READY) {
                    // The order is marked even when muted, so unmuting later does not beep for it.
                    viewModel.alertedOrderIds.add(order.id)
                    if (!viewModel.audioManager.isMuted) {
                        viewModel.audioManager.playBeepSequence()
                    }
                }
            }
        }
    }
}
