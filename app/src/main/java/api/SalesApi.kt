/*
 * Declares the backend's REST endpoints as Retrofit suspend functions. They cover active orders
 * and rounds for the board, delivered orders for history, status writes, the latest app release
 * and the tenant lookup. Each query value is sent as written, so filters carry their operator
 * prefix, such as eq. or in.
 */
package api

import app.vuelvemas.kds.domain.model.AppReleaseResponse
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

/**
 * customers(name) embeds the related customer row, which OrderDto reads when customer_name is
 * null.
 */
private const val ORDER_SELECT = "id,folio,order_number,kds_status,created_at,is_final,source,items,customer_name,customers(name)"
/**
 * Matches rows whose kds_status is one of the four listed values, so the default queries leave
 * delivered orders out.
 */
private const val ACTIVE = "in.(new,pending,preparing,ready)"

/** The backend's PostgREST tables; Retrofit implements it (see [ApiClient]). */
interface SalesApi {
    /**
     * Ordered oldest first by created_at, the same order ORDER_COMPARATOR applies on the client.
     */
    @GET("rest/v1/orders")
    suspend fun fetchOrders(
        @Query("kds_status") status: String = ACTIVE,
        @Query("select") select: String = ORDER_SELECT,
        @Query("order") order: String = "created_at.asc",
    ): List<OrderDto>

    @GET("rest/v1/order_rounds")
    suspend fun fetchRounds(
        @Query("kds_status") status: String = ACTIVE,
        @Query("select") select: String = "id,order_id,round_number,kds_status,created_at,items,orders(folio,order_number,customer_name)",
        @Query("order") order: String = "created_at.asc",
    ): List<OrderRoundDto>

    /**
     * None of these parameters has a default; the caller builds each value, including the operator
     * in the created_at filter.
     */
    @GET("rest/v1/orders")
    suspend fun fetchDeliveredOrders(
        @Query("kds_status") status: String,
        @Query("created_at") gte: String,
        @Query("select") select: String,
        @Query("order") order: String,
        @Query("limit") limit: Int,
    ): List<OrderDto>

    /**
     * Updates every row that matches the id filter, so orderId must include its eq. prefix; Prefer
     * is passed through as given.
     */
    @PATCH("rest/v1/orders")
    suspend fun patchOrders(@Query("id") orderId: String, @Header("Prefer") prefer: String, @Body body: JsonObject)

    @HTTP(method = "DELETE", path = "rest/v1/orders", hasBody = true)
    suspend fun deleteOrders(@Query("id") orderId: String, @Header("Prefer") prefer: String, @Body body: JsonObject)

    @PATCH("rest/v1/orders")
    suspend fun updateOrder(@Query("id") orderId: String, @Header("Prefer") prefer: String, @Body body: JsonObject)

    @PATCH("rest/v1/orders")
    suspend fun updateOrderChecked(@Query("id") orderId: String, @Header("Prefer") prefer: String, @Body body: JsonObject)

    @GET("rest/v1/app_releases")
    suspend fun fetchLatestRelease(
        @Query("app") app: String,
        @Query("is_latest") isLatest: String,
        @Query("select") select: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
    ): List<AppReleaseResponse>

    /**
     * Returns one object, not a list, so the caller's Accept value must make the server answer
     * with a single row.
     */
    @GET("rest/v1/tenants")
    suspend fun fetchTenant(
        @Query("token") token: String,
        @Query("select") select: String,
        @Query("limit") limit: Int,
        @Header("Accept") accept: String,
    ): TenantResponse
}
