/*
 * Holds the immutable snapshot that the display renders; advanceOrderAction and
 * checkForUpdateAction replace it through copy on the view model's state flow.
 */
package app.kds.display

import app.kds.model.DisplayOrder
import app.vuelvemas.kds.domain.model.AppReleaseResponse

data class KdsDisplayState(val orders: List<DisplayOrder>, val deliveredToday: Int, val averageOrderTimeMinutes: Double, val isConnected: Boolean, val isLoading: Boolean, val isMuted: Boolean, val tenantName: String, val warningMinutes: Int, val criticalMinutes: Int, val kioskPin: String, val recallOrder: DisplayOrder?, val recallSecondsLeft: Int, val showHistory: Boolean, val historyOrders: List<DisplayOrder>, val currentTimeMillis: Long, val pendingUpdate: AppReleaseResponse?)
