// Stand-in names of the coroutine runtime that the compiled coroutine lambdas use: the lambda base,
// its continuation and its two-argument function are kotlin's; a failed state check throws.
package unnamed

typealias SuspendingLambda = SuspendLambda
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
