/*
 * Checks a setup token against the sales API and stores the tenant's settings. The token is saved
 * to preferences first, then used as a filter to fetch one tenant. That tenant's receipt config
 * gives warning and critical minutes and a kiosk PIN, each with a fallback. These values are saved
 * and the view model's state is marked connected. Any failure other than cancellation clears all
 * preferences and sets a Spanish message chosen by exception type or HTTP status.
 */
package app.kds.setup

import http.HttpResponseException
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLException

suspend fun submitToken(
    viewModel: SetupViewModel,
    token: String
) {
    try {
        viewModel.kdsPreferences.preferences.edit().putString("kds_token", token).apply()

        val tenant = viewModel.salesApi.fetchTenant(
            token = "eq.".plus(token),
            select = "id,name,receipt_config",
            limit = 1,
            accept = "application/vnd.pgrst.object+json",
        )
        val config = tenant.receiptConfig
        // A missing key or a non-numeric value falls back to the default, so "abc" gives 5; a
        // non-primitive value makes jsonPrimitive throw, which lands in the generic catch.
        val warningMinutes = config?.get("kds_warning_minutes")?.jsonPrimitive?.intOrNull ?: 5
        val criticalMinutes = config?.get("kds_critical_minutes")?.jsonPrimitive?.intOrNull ?: 10
        // The whole string must be 4 to 8 digits: "1234" is kept, while "123" or "12a4" falls back
        // to the default.
        val kioskPin = config?.get("kiosk_pin")?.jsonPrimitive?.contentOrNull
            ?.takeIf { Pattern.compile("\\d{4,8}").matcher(it).matches() } ?: "2026"
        viewModel.kdsPreferences.saveTenant(
            warningMinutes = warningMinutes,
            criticalMinutes = criticalMinutes,
            tenantId = tenant.tenantId,
            tenantName = tenant.tenantName,
        )
        viewModel.kdsPreferences.preferences.edit().putString("kiosk_pin", kioskPin).apply()

        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            isConnected = true,
            isValidating = false,
        )
    } catch (error: CancellationException) {
        // Rethrown so that cancellation propagates without clearing preferences or setting an
        // error message.
        throw error
    } catch (error: Exception) {
        viewModel.kdsPreferences.preferences.edit().clear().apply()
        val userMessage = when (error) {
            is UnknownHostException -> "Sin conexión a internet. Verifica que el dispositivo tenga acceso a la red."
            is SocketTimeoutException -> "Tiempo de espera agotado. Verifica tu conexión a internet e intenta de nuevo."
            is SSLException -> "Error de seguridad en la conexión (SSL). Actualiza la app a la versión más reciente."
            is HttpResponseException -> when (error.statusCode) {
                // With the single-object Accept header, a PostgREST server replies 406 when no
                // tenant row matches the token filter.
                406 -> "Token inválido. Verifica que copiaste el token completo de 32 caracteres desde tu panel web."
                401, 403 -> "Acceso denegado. Verifica que la app esté actualizada."
                else -> "Error del servidor (${error.statusCode}). Intenta de nuevo en unos minutos."
            }
            else -> "Error de conexión: ${error.message ?: "desconocido"}. Verifica tu conexión e intenta de nuevo."
        }
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            isValidating = false,
            error = userMessage,
        )
    }
}
