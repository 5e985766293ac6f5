@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier

typealias UiComposer = Composer
typealias ReadableState<T> = State<T>
typealias WritableState<T> = MutableState<T>
typealias NodeApplier = Applier<*>

object CompositionMarkers {
    val empty: Any? = Composer.Empty
}

object ComposerSupport {
    fun invalidApplier(): Unit = androidx.compose.runtime.invalidApplier()

    /** Updater.set: applies the value to the current node when it is new. */
    fun <T, V> setNodeValue(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}

fun Composer.canSkip(): Boolean = skipping

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
