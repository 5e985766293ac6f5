package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    /** A composable lambda remembered on the composer under key. */
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        val content: @androidx.compose.runtime.Composable () -> Unit = { lambda = rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        return lambda!!
    }
}
