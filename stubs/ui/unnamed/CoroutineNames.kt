// Stand-in names of the coroutine runtime that the compiled coroutine lambdas use: a failed state
// check throws, and launch starts a coroutine lambda in a scope.
package unnamed

import kotlinx.coroutines.launch

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** Launches a coroutine lambda (a two-argument function of scope and continuation) in the scope. */
object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: kotlinx.coroutines.CoroutineScope?, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int): kotlinx.coroutines.Job =
        scope!!.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
