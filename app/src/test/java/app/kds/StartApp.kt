package app.kds

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.StandInBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.BindException

/**
 * Starts the app as a person would: MainActivity under Robolectric, against the backend stand-in
 * (started here unless one already listens on BuildConfig's port). With -Dkds.token it connects
 * that token first. Writes a screenshot to a path it prints (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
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
            rule.waitUntil(10_000) { rule.onAllNodesWithText("A-10", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("kds.screenshot", "target/kds-start.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of MainActivity: $file")
        backend?.stop()
    }
}
