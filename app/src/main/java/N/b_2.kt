package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda (Compose's ComposableLambda) over content that is either a settings/ui
 * lambda, which takes no receiver, or a plain compiled composable lambda.
 */
class b_2(tracked: Boolean, key: Int, private val content: Any) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
    private val lambda: ComposableLambda = composableLambdaInstance(key, tracked, content)

    override fun invoke(composer: Composer, changed: Int): Any? = lambda.invoke(composer, changed)

    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? =
        if (content is z2.n_2) lambda.invoke(composer, changed) else lambda.invoke(p1, composer, changed)

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = lambda.invoke(p1, p2, composer, changed)
}
