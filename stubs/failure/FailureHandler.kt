// Stand-in for a library's internal failure callback (FunctionReferenceAdapter 4); no app job uses it.
package failure

fun interface FailureHandler {
    fun onFailure(error: Throwable)
}
