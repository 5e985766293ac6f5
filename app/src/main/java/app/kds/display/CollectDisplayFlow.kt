/*
 * Suspends while realtime events flow, handing each one to DisplayCollector.
 */
package app.kds.display

class CollectDisplayFlow(private val viewModel: KdsViewModel) {
    suspend fun run() {
        viewModel.realtimeManager.events.collect(DisplayCollector(viewModel))
    }
}
