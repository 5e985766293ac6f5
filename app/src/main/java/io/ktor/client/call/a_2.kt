package io.ktor.client.call

import androidx.compose.runtime.Composer

/** Sets the current layout node's compound key hash (Compose's Updater.set for it). */
object a_2 {
    @JvmStatic
    fun <T> p(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
