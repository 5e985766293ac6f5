/*
 * A Robolectric test that launches `MainActivity` with no tenant stored and checks that the setup
 * screen appears.
 */
package app.kds

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheSetupScreenWithoutAStoredTenant() {
        // The token field is found by its test tag, and the connect button by its visible text.
        rule.onNodeWithTag("token").assertIsDisplayed()
        rule.onNodeWithText("Conectar").assertIsDisplayed()
    }
}
