/*
 * Fetches up to 100 orders delivered since local midnight, newest completion first, maps them to
 * display orders and stores them in historyOrders. Any failure is only logged and leaves the
 * previous history in place.
 */
package app.kds.display

import android.util.Log
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class LoadHistory(private val viewModel: KdsViewModel) {
    suspend fun run() {
        try {
            // Local midnight with its UTC offset, so the gte filter matches the device's own day.
            val today = LocalDate.now(ZoneId.systemDefault())
                .atStartOfDay(ZoneId.systemDefault())
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val deliveredSelect = "id,folio,kds_status,kds_started_at,kds_completed_at,created_at,items,customer_name,customers(name)"
            val orders = viewModel.salesApi.fetchDeliveredOrders(
                status = "eq.delivered",
                gte = "gte.$today",
                select = deliveredSelect,
                order = "kds_completed_at.desc",
                limit = 100
            ).map { it.toDisplayOrder() }
            viewModel.state.update { it.copy(historyOrders = orders) }
        } catch (e: Exception) {
            Log.e("KdsDisplayVM", "Failed to load history", e)
        }
    }
}
