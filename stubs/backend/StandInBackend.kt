// Stand-in for the hosted backend the app talks to (PostgREST-style REST and the realtime
// websocket), which can't be had here: tables in memory from seed.json, served on loopback.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.time.Instant
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class StandInBackend(seed: String = StandInBackend::class.java.getResource("/backend/seed.json")!!.readText()) : Dispatcher() {
    /** The seed's rows; a row's minutes_ago becomes its created_at, that many minutes before now. */
    val tables: Map<String, MutableList<JsonObject>> = Json.parseToJsonElement(seed).jsonObject
        .mapValues { (_, rows) -> rows.jsonArray.map { row -> row.jsonObject.withCreatedAt() }.toMutableList() }
    private val server = MockWebServer().also { it.dispatcher = this }
    private val subscribers = CopyOnWriteArrayList<Pair<String, WebSocket>>()

    fun start(port: Int = 54321): StandInBackend = apply { server.start(InetAddress.getLoopbackAddress(), port) }

    fun stop() {
        subscribers.forEach { it.second.close(1001, null) }
        server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath == "/realtime/v1/websocket") return MockResponse().withWebSocketUpgrade(Channel())
        val table = url.pathSegments.getOrNull(2) ?: return MockResponse().setResponseCode(404)
        val rows = synchronized(this) { tables[table] } ?: return MockResponse().setResponseCode(404)
        val tenantId = tenantOf(request.getHeader("x-kds-token"))
        val scoped = table != "tenants" && table != "app_releases"
        if (scoped && tenantId == null) return MockResponse().setResponseCode(401)
        // Only filters are read from the query. select is ignored, so every column comes back and
        // only order_rounds gets orders embedded; PostgREST returns just the selected columns and
        // embeds only what select names.
        val filters = url.queryParameterNames.filter { it !in setOf("select", "order", "limit") }
            .associateWith { url.queryParameter(it)!! }
        synchronized(this) {
            val matching = rows.filter { row -> (!scoped || row.text("tenant_id") == tenantId) && filters.all { (k, v) -> matches(row[k], v) } }
            return when (request.method) {
                "GET" -> {
                    var result = matching
                    url.queryParameter("order")?.let { order ->
                        val (column, direction) = order.split('.').let { it[0] to it.getOrElse(1) { "asc" } }
                        // Sorts on one column by its text, so numbers compare as strings;
                        // PostgREST orders by the column's type and accepts several
                        // comma-separated columns.
                        result = result.sortedBy { it.text(column) }
                        if (direction == "desc") result = result.reversed()
                    }
                    url.queryParameter("limit")?.let { result = result.take(it.toInt()) }
                    if (table == "order_rounds") result = result.map { round -> JsonObject(round + ("orders" to (tables["orders"]!!.firstOrNull { it.text("id") == round.text("order_id") } ?: JsonPrimitive(null as String?)))) }
                    if (request.getHeader("Accept") == "application/vnd.pgrst.object+json") {
                        if (result.size != 1) MockResponse().setResponseCode(406) else json(result[0])
                    } else json(JsonArray(result))
                }
                "PATCH" -> {
                    val changes = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
                    matching.forEach { row -> rows[rows.indexOf(row)] = JsonObject(row + changes) }
                    changed(table, "UPDATE", tenantId)
                    // Any Prefer header is ignored and no rows come back, whereas PostgREST
                    // returns the changed rows when asked for return=representation.
                    MockResponse().setResponseCode(204)
                }
                "DELETE" -> {
                    rows.removeAll(matching)
                    changed(table, "DELETE", tenantId)
                    MockResponse().setResponseCode(204)
                }
                "POST" -> {
                    val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
                    rows += JsonObject(
                        mapOf("id" to JsonPrimitive(UUID.randomUUID().toString()), "created_at" to JsonPrimitive(Instant.now().toString())) +
                            body + (if (scoped) mapOf("tenant_id" to JsonPrimitive(tenantId)) else emptyMap()),
                    )
                    changed(table, "INSERT", tenantId)
                    MockResponse().setResponseCode(201)
                }
                else -> MockResponse().setResponseCode(405)
            }
        }
    }

    private fun tenantOf(token: String?): String? = tables["tenants"]!!.firstOrNull { token != null && it.text("token") == token }?.text("id")

    private fun changed(table: String, type: String, tenantId: String?) {
        if (table != "orders" && table != "order_rounds" || tenantId == null) return
        val topic = "realtime:kds:$tenantId"
        subscribers.filter { it.first == topic }.forEach { (_, socket) ->
            socket.send(message(topic, "postgres_changes", buildJsonObject { put("table", table); put("type", type) }))
        }
    }

    private inner class Channel : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = Json.parseToJsonElement(text).jsonObject
            val topic = message.text("topic") ?: return
            if (message.text("event") == "phx_join") subscribers += topic to webSocket
            webSocket.send(message(topic, "phx_reply", buildJsonObject { put("status", "ok") }, message.text("ref")))
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            subscribers.removeIf { it.second == webSocket }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            subscribers.removeIf { it.second == webSocket }
        }
    }

    companion object {
        private fun JsonObject.withCreatedAt(): JsonObject {
            val minutes = text("minutes_ago")?.toLong() ?: return this
            return JsonObject(this - "minutes_ago" + ("created_at" to JsonPrimitive(Instant.now().minusSeconds(minutes * 60).toString())))
        }

        private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

        private fun json(body: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

        private fun message(topic: String, event: String, payload: JsonObject, ref: String? = null) = buildJsonObject {
            put("topic", topic)
            put("event", event)
            put("payload", payload)
            put("ref", ref)
        }.toString()

        /** PostgREST filters: eq., gte. (instants compared as instants), in.(a,b). */
        fun matches(value: JsonElement?, filter: String): Boolean {
            val text = (value as? JsonPrimitive)?.contentOrNull
            // Any operator other than these three matches no row here, whereas PostgREST rejects
            // the request with a 400.
            return when {
                filter.startsWith("eq.") -> text == filter.removePrefix("eq.")
                filter.startsWith("gte.") -> text != null && instant(text) >= instant(filter.removePrefix("gte."))
                filter.startsWith("in.(") -> text in filter.removePrefix("in.(").removeSuffix(")").split(',')
                else -> false
            }
        }

        private fun instant(text: String): Instant = OffsetDateTime.parse(text).toInstant()

        @JvmStatic
        fun main(args: Array<String>) {
            StandInBackend().start(args.firstOrNull()?.toInt() ?: 54321)
            println("Backend stand-in on http://127.0.0.1:${args.firstOrNull() ?: 54321}")
            Thread.currentThread().join()
        }
    }
}
