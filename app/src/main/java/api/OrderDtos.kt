/*
 * Wire types for orders, order rounds and tenants as the backend returns them. Absent optional
 * fields take the defaults given here. Orders and rounds map into DisplayOrder cards for the
 * board.
 */
package api

import app.kds.model.DisplayOrder
import app.kds.model.KdsStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class OrderItemDto(val name: String, val quantity: Int = 1, val notes: String? = null) {
    /**
     * Quantity 2, name "Taco", notes "no onion" gives "2x Taco (no onion)"; with null notes the
     * bracket is left out.
     */
    fun label(): String = "${quantity}x $name" + (notes?.let { " ($it)" } ?: "")
}

@Serializable
data class CustomerDto(val name: String? = null)

@Serializable
data class OrderDto(
    val id: String,
    val folio: String? = null,
    @SerialName("order_number") val orderNumber: Int = 0,
    @SerialName("kds_status") val kdsStatus: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("is_final") val isFinal: Boolean = false,
    val source: String? = null,
    @SerialName("customer_name") val customerName: String? = null,
    val customers: CustomerDto? = null,
    val items: List<OrderItemDto> = emptyList(),
) {
    /**
     * The order number fills both the second and last arguments. The Boolean after isFinal is true
     * only when source equals "online". A null customer_name falls back to the embedded customer's
     * name.
     */
    fun toDisplayOrder() = DisplayOrder(
        id, orderNumber, folio, KdsStatus.fromValue(kdsStatus), createdAt, isFinal, source == "online",
        items.map { it.label() }, customerName ?: customers?.name, orderNumber,
    )
}

/** A later round of an order: its items go to the kitchen as a card of their own. */
@Serializable
data class OrderRoundDto(
    val id: String,
    @SerialName("order_id") val orderId: String,
    @SerialName("round_number") val roundNumber: Int,
    @SerialName("kds_status") val kdsStatus: String? = null,
    @SerialName("created_at") val createdAt: String,
    val items: List<OrderItemDto> = emptyList(),
    val orders: OrderDto? = null,
) {
    /**
     * A round takes id, status and time from itself, and number, folio and customer from its
     * parent order. Folio F7 in round 2 becomes "F7-R2". Without a parent the number is 0 and
     * folio null; both Booleans are false.
     */
    fun toDisplayRound() = DisplayOrder(
        id, orders?.orderNumber ?: 0, orders?.folio?.let { "$it-R$roundNumber" }, KdsStatus.fromValue(kdsStatus), createdAt,
        false, false, items.map { it.label() }, orders?.customerName ?: orders?.customers?.name, orders?.orderNumber ?: 0,
    )
}

/**
 * id and name have no defaults, so a reply missing either fails to decode.
 */
@Serializable
data class TenantResponse(
    @SerialName("id") val tenantId: String,
    @SerialName("name") val tenantName: String,
    @SerialName("receipt_config") val receiptConfig: JsonObject? = null,
)
