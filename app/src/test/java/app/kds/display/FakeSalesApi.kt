/*
 * Implements SalesApi in memory for view-model tests. Fetches return whatever the test last put in
 * orders, rounds or tenant, and each write appends one line of text to writes instead of reaching
 * a server. A test sets these fields before calling the view model and reads writes afterwards.
 * Delivered orders and releases always come back empty.
 */
package app.kds.display

import api.OrderDto
import api.OrderRoundDto
import api.SalesApi
import api.TenantResponse
import app.vuelvemas.kds.domain.model.AppReleaseResponse
import kotlinx.serialization.json.JsonObject
import java.io.IOException

/** The server's tables as the view model's rules see them, recording every write. */
class FakeSalesApi : SalesApi {
    var orders = listOf<OrderDto>()
    /** null: the round fetch fails. */
    var rounds: List<OrderRoundDto>? = emptyList()
    /**
     * Thrown by fetchRounds only while rounds is null; by default it is an IOException.
     */
    var roundsError: Exception = IOException("rounds")
    /**
     * Each patch, delete, update and checked update adds "verb orderId body", for example "patch
     * o-1 {…}"; the prefer argument is not recorded.
     */
    val writes = mutableListOf<String>()
    /**
     * Called on every fetchTenant, so a test can return any TenantResponse or throw any exception;
     * by default it throws IOException.
     */
    var tenant: () -> TenantResponse = { throw IOException("tenant") }

    /**
     * The status, select and order arguments are ignored, so every fetch returns its whole list
     * unfiltered.
     */
    override suspend fun fetchOrders(status: String, select: String, order: String) = orders
    override suspend fun fetchRounds(status: String, select: String, order: String) = rounds ?: throw roundsError
    override suspend fun fetchDeliveredOrders(status: String, gte: String, select: String, order: String, limit: Int) = emptyList<OrderDto>()
    override suspend fun patchOrders(orderId: String, prefer: String, body: JsonObject) { writes += "patch $orderId $body" }
    override suspend fun deleteOrders(orderId: String, prefer: String, body: JsonObject) { writes += "delete $orderId $body" }
    override suspend fun updateOrder(orderId: String, prefer: String, body: JsonObject) { writes += "update $orderId $body" }
    override suspend fun updateOrderChecked(orderId: String, prefer: String, body: JsonObject) { writes += "updateChecked $orderId $body" }
    override suspend fun fetchLatestRelease(app: String, isLatest: String, select: String, limit: Int, order: String) = emptyList<AppReleaseResponse>()
    override suspend fun fetchTenant(token: String, select: String, limit: Int, accept: String) = tenant()
}
