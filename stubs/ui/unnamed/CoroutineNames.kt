// Stand-in names of the coroutine runtime that the compiled coroutine lambdas use: the lambda base,
// its continuation and its two-argument function are kotlin's; a failed state check throws.
package unnamed

import kotlinx.coroutines.launch

typealias SuspendingLambda = SuspendLambda
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

typealias Function0Like = () -> Any?
typealias EventChannel = kotlinx.coroutines.channels.Channel<Any?>
typealias EventChannelIterator = kotlinx.coroutines.channels.ChannelIterator<Any?>
typealias TaskJob = kotlinx.coroutines.Job

/** Launches a coroutine lambda (a two-argument function of scope and continuation) in the scope. */
object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: kotlinx.coroutines.CoroutineScope?, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int): TaskJob =
        scope!!.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
