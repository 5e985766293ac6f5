package history

/** Holds the volume-up icon once built. */
object HistoryViewModel {
    @JvmField var volumeUpIcon: e0.d_2? = null
}
