/*
 * Creates a remembered composable lambda from an arbitrary block, using the given composer rather
 * than one from a composable context.
 */
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import material.compose

object ComposableLambdas {
    /** A composable lambda remembered on the composer under key. */
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        // `compose` runs the block at once on that composer, so `lambda` is assigned before the
        // next line reads it.
        compose(composer) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }
}
