/*
 * Keeps one websocket to the backend's realtime endpoint for a tenant. `start` closes any earlier
 * connection and opens a new one. On open, it joins the tenant's topic and begins a 25-second
 * heartbeat. Incoming messages drive the two outputs: a reply on the topic marks the connection
 * up, and each change event is pushed to `events` and reported through the `onChange` callback.
 * Failure, close and `stop` all mark it down. `stop` cancels the heartbeat timer and closes the
 * socket. The socket, the timer and the message counter are shared by `start`, `stop` and the
 * listener callbacks, which run on OkHttp's threads.
 */
package realtime

import app.vuelvemas.kds.BuildConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * Websocket client of the backend's realtime channel: joins the tenant's order channel, answers
 * with heartbeats, and reports every change of the tenant's orders and rounds.
 */
class RealtimeManager(
    private val client: OkHttpClient = OkHttpClient(),
    private val baseUrl: String = BuildConfig.BASE_URL,
) {
    /**
     * True only between a join reply for this manager's topic and the next failure, close or
     * `stop`.
     */
    private val _connectionState = MutableStateFlow(false)
    val connectionState: StateFlow<Boolean> = _connectionState
    /**
     * With 64 extra slots and `DROP_OLDEST`, `tryEmit` never fails: a slow collector loses the
     * oldest changes rather than blocking the socket thread.
     */
    private val _events = MutableSharedFlow<JsonObject>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<JsonObject> = _events

    /**
     * These hold only the latest connection's socket and timer; `start` and `stop` replace or
     * clear them.
     */
    private var socket: WebSocket? = null
    private var heartbeat: Timer? = null
    /**
     * Counts every message sent across connections; it is not reset on `start`.
     */
    private var ref = 0

    fun start(tenantId: String, onChange: () -> Unit) {
        // Closes the previous socket and timer first, so a repeated `start` never leaves two
        // connections or two heartbeats running.
        stop()
        val topic = "realtime:kds:$tenantId"
        val url = baseUrl.replaceFirst("http", "ws").trimEnd('/') + "/realtime/v1/websocket?apikey=${BuildConfig.ANON_KEY}"
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // The join goes out only once the socket is open; a send before that would not
                // reach a joined channel.
                webSocket.send(message(topic, "phx_join"))
                // Daemon timer with a 25 s first delay and period; it keeps sending until `stop`
                // cancels it.
                heartbeat = fixedRateTimer("kds-heartbeat", true, 25_000, 25_000) {
                    webSocket.send(message("phoenix", "heartbeat"))
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Every text frame is parsed as a JSON object; a frame that is not one throws
                // inside the listener.
                val message = Json.parseToJsonElement(text).jsonObject
                when (message["event"]?.jsonPrimitive?.content) {
                    "phx_reply" -> if (message["topic"]?.jsonPrimitive?.content == topic) _connectionState.value = true
                    "postgres_changes" -> {
                        // The raw change message is emitted before `onChange` is called, so a
                        // listener reacting to the callback can already find it in the flow's
                        // buffer.
                        _events.tryEmit(message)
                        onChange()
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A failure only marks the connection down; nothing here reconnects, so a new
                // `start` is needed.
                _connectionState.value = false
            }

            // OkHttp reports onClosed only once the peer's close is answered.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Echoes the peer's close code to finish the closing handshake.
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                _connectionState.value = false
            }
        })
    }

    fun stop() {
        // The timer is cancelled before the socket is closed, so no heartbeat is sent on a closing
        // socket after this point.
        heartbeat?.cancel()
        heartbeat = null
        // Close code 1000 is a normal closure.
        socket?.close(1000, null)
        socket = null
        // Set here too, because the closed socket's own `onClosed` can arrive later or not at all.
        _connectionState.value = false
    }

    /**
     * Builds a channel message with an empty payload and the next ref; for example, the first join
     * is sent with ref "1".
     */
    private fun message(topic: String, event: String): String = buildJsonObject {
        put("topic", topic)
        put("event", event)
        put("payload", buildJsonObject { })
        put("ref", (++ref).toString())
    }.toString()
}
