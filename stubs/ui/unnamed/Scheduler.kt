// Stand-in for the toolkit's frame scheduler: awaitDispatch suspends until the main looper runs the
// dispatch (user input goes ahead of the queue); unschedule drops the dispatches not yet run.
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

enum class DispatchMode { Default, UserInput }

class Scheduler {
    private val handler = Handler(Looper.getMainLooper())

    suspend fun awaitDispatch(mode: DispatchMode) = suspendCancellableCoroutine<Unit> { continuation ->
        val dispatch = Runnable { continuation.resume(Unit) }
        if (mode == DispatchMode.UserInput) handler.postAtFrontOfQueue(dispatch) else handler.post(dispatch)
    }

    fun unschedule() = handler.removeCallbacksAndMessages(null)
}
