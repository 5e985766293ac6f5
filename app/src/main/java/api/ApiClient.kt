/*
 * Builds the HTTP stack for the backend. An OkHttp client stamps headers on each request and turns
 * unsuccessful replies into exceptions. A Retrofit instance uses it and decodes JSON into SalesApi
 * results. Without a stored kds_token the token header is sent empty.
 */
package api

import app.vuelvemas.kds.BuildConfig
import http.HttpResponseException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import storage.PreferencesStore

object ApiClient {
    /**
     * ignoreUnknownKeys lets the server add columns without breaking decoding; with explicitNulls
     * off, absent nullable fields decode as null.
     */
    val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /** Every request carries the anon key and the device's token, so the server scopes its rows. */
    fun httpClient(preferences: PreferencesStore): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("apikey", BuildConfig.ANON_KEY)
                .header("x-kds-token", preferences.preferences.getString("kds_token", null) ?: "")
                .build()
            // A failed status closes the response before throwing, so the body is not leaked; a
            // 404 reaches the caller as HttpResponseException with message "HTTP 404".
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                response.close()
                throw HttpResponseException(response.code, "HTTP ${response.code}")
            }
            response
        }
        .build()

    /**
     * Retrofit requires a base URL ending in a slash, and trimming then appending gives exactly
     * one, for both "host/api" and "host/api//".
     */
    fun salesApi(preferences: PreferencesStore, baseUrl: String = BuildConfig.BASE_URL): SalesApi = Retrofit.Builder()
        .baseUrl(baseUrl.trimEnd('/') + "/")
        .client(httpClient(preferences))
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(SalesApi::class.java)
}
