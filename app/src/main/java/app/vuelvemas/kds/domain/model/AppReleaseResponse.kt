/*
 * Release metadata decoded by kotlinx.serialization from snake_case JSON keys. release_notes may
 * be absent, and then it decodes as null.
 */
package app.vuelvemas.kds.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppReleaseResponse(
    @SerialName("version_name") val versionName: String,
    @SerialName("version_code") val versionCode: Int,
    @SerialName("apk_url") val apkUrl: String,
    @SerialName("release_notes") val releaseNotes: String? = null,
)
