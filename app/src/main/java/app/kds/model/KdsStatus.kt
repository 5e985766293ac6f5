package app.kds.model

/** Kitchen status of an order; value is the server's kds_status string. */
enum class KdsStatus(val value: String) {
    NEW("new"),
    PENDING("pending"),
    PREPARING("preparing"),
    READY("ready"),
    DELIVERED("delivered");

    companion object {
        fun fromValue(value: String?): KdsStatus = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
