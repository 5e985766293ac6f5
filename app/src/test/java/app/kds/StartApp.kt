package app.kds

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Starts the app as a person would: MainActivity under Robolectric, against the server that
 * BuildConfig.BASE_URL names; writes what its first screen shows (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        val file = File(System.getProperty("kds.screen", "target/kds-start.txt")).absoluteFile
        file.writeText(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        println("First screen of MainActivity: $file")
    }
}
