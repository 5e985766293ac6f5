/*
 * Backs BaseRandom with the calling thread's ThreadLocalRandom, fetched on each call rather than
 * stored.
 */
package app.random

import platform.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandom() {
    /**
     * Throws IllegalArgumentException unless bound is positive.
     */
    override fun nextLong(bound: Long): Long = ThreadLocalRandom.current().nextLong(bound)

    override fun nextLongFromZero(bound: Long): Long = ThreadLocalRandom.current().nextLong(0L, bound)

    override fun javaRandom(): Random = ThreadLocalRandom.current()
}
