/*
 * Counts recallSecondsLeft down from 60 to 0, one step a second, then clears recallOrder, which
 * closes the window RecallOrder reads.
 */
package app.kds.display

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownTicker(private val viewModel: KdsViewModel) {
    suspend fun run() {
        for (i in 60 downTo 0) {
            viewModel.state.update { it.copy(recallSecondsLeft = i) }
            if (i == 0) {
                viewModel.state.update { it.copy(recallOrder = null) }
            }
            delay(1_000)
        }
    }
}
