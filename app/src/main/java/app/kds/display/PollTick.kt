/*
 * Runs one poll: it refetches orders and rounds, chimes if any id is new, replaces knownOrderIds
 * with the fetched set and publishes the merged list. Any other failure is logged and leaves state
 * unchanged.
 */
package app.kds.display

import android.util.Log
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

class PollTick(private val viewModel: KdsViewModel) {
    suspend fun run() {
        try {
            val orders = viewModel.salesApi.fetchOrders().map { it.toDisplayOrder() }
            // A failed round fetch still shows the orders
            val rounds = try {
                viewModel.salesApi.fetchRounds().map { it.toDisplayRound() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            val merged = (orders + rounds).sortedWith(ORDER_COMPARATOR_MIN)
            val fetchedIds = merged.map { it.id }.toSet()

            // For example, known {1,2} and fetched {2,3} give newIds {3}. One chime sequence plays
            // however many ids are new.
            val newIds = fetchedIds - viewModel.knownOrderIds
            if (newIds.isNotEmpty() && !viewModel.audioManager.isMuted) {
                viewModel.audioManager.playChimeSequence()
            }

            synchronized(viewModel.knownOrderIds) {
                viewModel.knownOrderIds.clear()
                viewModel.knownOrderIds.addAll(fetchedIds)
            }
            viewModel.state.update { it.copy(orders = merged) }
        } catch (e: Exception) {
            Log.e("KdsDisplayVM", "Poll tick failed", e)
        }
    }
}
