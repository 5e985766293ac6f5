package app.kds

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.StandInBackend
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import storage.PreferencesStore

/** MainActivity against a fresh backend stand-in, with the steps the board tests share. */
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

    /** Connects the seed tenant's token and waits for the board. */
    fun openBoard(muted: Boolean = true) {
        PreferencesStore(compose.activity).preferences.edit().putBoolean("muted", muted).commit()
        compose.onNodeWithTag("token").performTextInput("0123456789abcdef0123456789abcdef")
        compose.onNodeWithText("Conectar").performClick()
        waitFor("PREPARANDO (")
        waitFor("A-102")
    }

    fun waitFor(text: String, timeoutMillis: Long = 10_000) = compose.waitUntil(timeoutMillis) { count(text) > 0 }

    fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    fun click(text: String) = compose.onAllNodesWithText(text)[0].performClick()

    /** A column of a server row. */
    fun serverValue(table: String, id: String, column: String): String? = synchronized(backend) {
        (backend.tables[table]!!.first { (it["id"] as JsonPrimitive).content == id }[column] as? JsonPrimitive)?.contentOrNull
    }

    fun serverRow(table: String, id: String): JsonObject = synchronized(backend) { backend.tables[table]!!.first { (it["id"] as JsonPrimitive).content == id } }
}
