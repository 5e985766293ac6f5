/*
 * Wraps the app's private shared-preferences file named "kds_prefs". Each getter reads the stored
 * value afresh, with a fixed default when nothing is stored. `saveTenant` writes the tenant and
 * its alert thresholds together.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/** The device's stored token, tenant and display settings. */
class PreferencesStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("kds_prefs", Context.MODE_PRIVATE)

    /**
     * Null until a tenant is saved, which callers can use to tell a fresh device.
     */
    val tenantId: String? get() = preferences.getString("tenant_id", null)
    val tenantName: String get() = preferences.getString("tenant_name", null) ?: "Cocina"
    /**
     * These two values are in minutes; when nothing is stored, the warning threshold defaults to 5
     * and the critical threshold to 10.
     */
    val warningMinutes: Int get() = preferences.getInt("warning_minutes", 5)
    val criticalMinutes: Int get() = preferences.getInt("critical_minutes", 10)
    /**
     * Falls back to a built-in PIN when none has been stored.
     */
    val kioskPin: String get() = preferences.getString("kiosk_pin", null) ?: "2026"
    val isMuted: Boolean get() = preferences.getBoolean("muted", false)

    /**
     * `apply` updates the in-memory values at once and writes the file in the background, so the
     * getters see the new values immediately after this call.
     */
    fun saveTenant(warningMinutes: Int, criticalMinutes: Int, tenantId: String, tenantName: String) {
        preferences.edit()
            .putInt("warning_minutes", warningMinutes)
            .putInt("critical_minutes", criticalMinutes)
            .putString("tenant_id", tenantId)
            .putString("tenant_name", tenantName)
            .apply()
    }
}
