/*
 * Snapshot of the token setup screen: input, progress, error and connection.
 */
package app.kds.setup

data class SetupUiState(
    val token: String,
    val isValidating: Boolean,
    val error: String?,
    val isConnected: Boolean,
)
