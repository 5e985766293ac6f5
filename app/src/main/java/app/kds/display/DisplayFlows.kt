/*
 * Small helpers around KdsViewModel: the sort order for orders, the status payload, a countdown
 * runner, and a flow collector whose every emission runs one PollTick refresh.
 */
package app.kds.display

import app.kds.model.DisplayOrder
import app.kds.model.KdsStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/** Oldest order first. */
val ORDER_COMPARATOR: Comparator<DisplayOrder> = compareBy { it.createdAt }
/**
 * The same instance as ORDER_COMPARATOR; it compares createdAt values by their natural order.
 */
val ORDER_COMPARATOR_MIN: Comparator<DisplayOrder> = ORDER_COMPARATOR

fun statusBody(viewModel: KdsViewModel, status: KdsStatus): JsonObject = viewModel.kdsStatusPayload(status)

suspend fun countdownTicker(viewModel: KdsViewModel) = CountdownTicker(viewModel).run()

/** Each realtime event refreshes the board. */
class DisplayCollector(private val viewModel: KdsViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = PollTick(viewModel).run()
}
