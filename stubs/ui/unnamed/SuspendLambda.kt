// Stand-in for the coroutine lambda base that compiled suspend lambdas extend (create,
// invokeSuspend, the lambda's context), built on kotlin.coroutines: the lambda is a real
// Continuation. A body that calls a suspend function passes this lambda; when that call resumes it,
// invokeSuspend runs again with the result (a failure as kotlin's failed result, which
// ResultChecks.throwOnFailure throws), and once the body ends its completion is resumed.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambda(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    /** A copy of this lambda bound to the completion, with the value it was invoked on. */
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** Runs the body from its start or from where it suspended; result is what that call gave. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    val lambdaContext: CoroutineContext get() = context

    /**
     * Each lambda resumes its completion by a direct call, so nested lambdas deepen the stack;
     * kotlin's BaseContinuationImpl walks such a chain of completions in a loop.
     */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull())
        } catch (failure: Throwable) {
            return completion!!.resumeWith(Result.failure(failure))
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
