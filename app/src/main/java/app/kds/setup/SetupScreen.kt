/*
 * Shows the device setup form as a title, a token field, an optional error line and a connect
 * button, all drawn from the view model's uiStateFlow. Each edit of the field is handed to the
 * view model's updateToken, and the button calls registerToken. The state that comes back then
 * recomposes the screen. While an error is present the field is marked as an error and the message
 * shows below it. While isValidating is true the button is disabled.
 */
package app.kds.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.kds.display.FunctionRefAction
import app.kds.display.FunctionReferenceAdapter
import app.kds.display.UpdateButtonContent

/** Asks for the device token and connects it to its tenant. */
@Composable
fun SetupScreen(viewModel: SetupViewModel) {
    // The State object itself is kept, not just its value, because the button content below is
    // given it.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val state by uiState
    // Built over the view model's updateToken method, which takes the new text as a String.
    val onTokenChange = FunctionReferenceAdapter(1, viewModel, SetupViewModel::class.java, "updateToken", "updateToken(Ljava/lang/String;)V", 0, 3)
    // Built over registerToken, which takes no arguments; it runs only when the button is clicked.
    val connect = FunctionRefAction(1, viewModel, SetupViewModel::class.java, "registerToken", "registerToken()V", 0, 7)
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Configurar pantalla de cocina", style = MaterialTheme.typography.headlineSmall)
        // The field shows state.token, so what appears is whatever the view model holds after
        // updateToken. isError follows the same non-null error that is printed below.
        OutlinedTextField(
            state.token, { onTokenChange.invoke(it) }, Modifier.fillMaxWidth().padding(vertical = 16.dp).testTag("token"),
            label = { Text("Token del dispositivo") }, singleLine = true, isError = state.error != null,
        )
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Disabled while isValidating, so registerToken cannot be triggered again until validation
        // ends.
        Button({ connect.invoke() }, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = !state.isValidating) {
            // The label is drawn by UpdateButtonContent over uiState, invoked directly in the
            // button's content scope with the current composer and flags 0.
            UpdateButtonContent(1, uiState).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
