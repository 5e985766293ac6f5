package app.kds.model

/** One card on the board: an order, or a later round of one. createdAt is an ISO-8601 instant. */
data class DisplayOrder(
    val id: String,
    val number: Int,
    val folio: String?,
    val status: KdsStatus,
    val createdAt: String,
    val isFinal: Boolean,
    val isOnlineOrder: Boolean,
    val items: List<String>,
    val customerName: String?,
    val sequenceNumber: Int,
)
