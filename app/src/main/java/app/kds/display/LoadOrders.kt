/*
 * Does the initial load: it fetches orders and rounds, merges them in ORDER_COMPARATOR order,
 * records their ids as known and publishes them, with isLoading set for the duration.
 */
package app.kds.display

import android.util.Log
import kotlinx.coroutines.flow.update

class LoadOrders(private val viewModel: KdsViewModel) {
    suspend fun run() {
        try {
            viewModel.state.update { it.copy(isLoading = true) }
            val orders = viewModel.salesApi.fetchOrders().map { it.toDisplayOrder() }
            // A failed round fetch still shows the orders
            val rounds = try {
                viewModel.salesApi.fetchRounds().map { it.toDisplayRound() }
            } catch (e: Exception) {
                emptyList()
            }
            val merged = (orders + rounds).sortedWith(ORDER_COMPARATOR)
            // Seeding knownOrderIds keeps PollTick from chiming for orders that are already on
            // screen.
            viewModel.knownOrderIds.addAll(merged.map { it.id })
            viewModel.state.update { it.copy(orders = merged, isLoading = false) }
        } catch (e: Exception) {
            Log.e("KdsDisplayVM", "Failed to load orders", e)
            // The loading flag is also cleared on failure, so it is reset on every path.
            viewModel.state.update { it.copy(isLoading = false) }
        }
    }
}
