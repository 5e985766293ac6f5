package app.kds

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.StandInBackend
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import app.vuelvemas.kds.BuildConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.shadows.ShadowLooper
import storage.PreferencesStore
import java.util.concurrent.TimeUnit

/** MainActivity against a fresh backend stand-in, with the steps the setup and board tests share. */
class BoardRule : TestRule {
    val compose = createAndroidComposeRule<MainActivity>()
    lateinit var backend: StandInBackend
    private val server = object : ExternalResource() {
        override fun before() {
            RecordingAudioTrack.clips.clear()
            backend = StandInBackend().start()
        }

        override fun after() = backend.stop()
    }

    override fun apply(base: Statement, description: Description): Statement = RuleChain.outerRule(server).around(compose).apply(base, description)

    /** Types a token on the setup screen and presses "Conectar". */
    fun connect(token: String) {
        compose.onNodeWithTag("token").performTextInput(token)
        compose.onNodeWithText("Conectar").performClick()
    }

    /** Connects the seed tenant's token and waits for the board. */
    fun openBoard(muted: Boolean = true) {
        PreferencesStore(compose.activity).preferences.edit().putBoolean("muted", muted).commit()
        connect("0123456789abcdef0123456789abcdef")
        waitFor("PREPARANDO (")
        waitFor("A-102")
    }

    fun waitFor(text: String) = waitUntil { count(text) > 0 }

    /** Lets time pass on the main looper in step with the clock (the app's delays and clock ticks). */
    fun pass(millis: Long) {
        repeat((millis / 50).toInt()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        compose.waitForIdle()
    }

    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Condition still not met after $timeoutMillis ms" }
            pass(50)
        }
    }

    fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    fun click(text: String) = compose.onAllNodesWithText(text)[0].performClick()

    /** A column of a server row. */
    fun serverValue(table: String, id: String, column: String): String? = synchronized(backend) {
        (backend.tables[table]!!.first { (it["id"] as JsonPrimitive).content == id }[column] as? JsonPrimitive)?.contentOrNull
    }

    /** Places an order on the server for the seed tenant, as a till would. */
    fun placeOrder(folio: String) {
        val body = """{"folio": "$folio", "order_number": 200, "kds_status": "pending", "items": [{"name": "Agua", "quantity": 1}]}"""
        val request = Request.Builder().url("${BuildConfig.BASE_URL}/rest/v1/orders")
            .header("x-kds-token", "0123456789abcdef0123456789abcdef")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /** How many clips of this many samples were played (26460: a chime clip; 6615: a beep). */
    fun clips(samples: Int) = RecordingAudioTrack.clips.count { it == samples }

    /** Lets what the start set off (the first overdue check) play out, then forgets it. */
    fun settle() {
        pass(2_500)
        RecordingAudioTrack.clips.clear()
    }
}
