package app.fontprovider

// Every instance carries the same fixed provider values, so all instances are equal.
class FontRequestKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontRequestKey) return false
        if ("com.google.android.gms.fonts" != "com.google.android.gms.fonts") return false
        if ("com.google.android.gms" != "com.google.android.gms") return false
        if (null != null) return false
        return true
    }

    /**
     * A constant hash keeps the equals/hashCode contract, since equals treats every instance as
     * equal.
     */
    override fun hashCode(): Int = 1791937494 * 31 + 2130903040
}
