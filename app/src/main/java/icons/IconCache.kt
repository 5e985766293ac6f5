package icons

/** Icons built once and kept. */
object IconCache {
    @JvmField var volumeOffIcon: e0.d_2? = null
}
