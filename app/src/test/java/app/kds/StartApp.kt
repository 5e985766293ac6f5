package app.kds

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import backend.StandInBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.BindException

/**
 * Starts the app as a person would: MainActivity under Robolectric, against the backend stand-in
 * (started here unless one already listens on BuildConfig's port). With -Dkds.token it connects
 * that token first. Writes what the screen shows to a file whose path it prints (README: start).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val backend = try {
            StandInBackend().start()
        } catch (e: BindException) {
            null
        }
        System.getProperty("kds.token")?.let { token ->
            rule.onNodeWithTag("token").performTextInput(token)
            rule.onNodeWithText("Conectar").performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("PREPARANDO", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        rule.waitForIdle()
        val file = File(System.getProperty("kds.screen", "target/kds-start.txt")).absoluteFile
        file.writeText(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        println("Screen of MainActivity: $file")
        backend?.stop()
    }
}
