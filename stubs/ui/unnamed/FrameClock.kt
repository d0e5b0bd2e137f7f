// Stand-ins for the toolkit's frame machinery: the frame clock (an action performed against a frame
// scope, distances from the root, times scaled from a progress), the spring that animates a value
// (no frames are drawn here, so it reaches its target at once), frame flows and the shared clocks.
package unnamed

import android.view.textclassifier.TextClassifier

enum class FramePriority { Default }

class FrameScope

class FrameTime(@JvmField val nanos: Long)

class FloatHolder {
    var value = 0f
}

class FrameClock(private val frameNanos: Long) {
    /** The distance of the given position from the root. */
    fun protectedHeightFromRoot(value: Long): Float = value.toFloat()

    suspend fun perform(priority: FramePriority, action: suspend (Any?) -> Unit) = action(FrameScope())

    fun scale(progress: Float) = FrameTime((progress * frameNanos).toLong())
}

/** Writes the animated value into the holder on each frame. */
class FrameStep(private val holder: FloatHolder, clock: FrameClock, scope: FrameScope, case: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        holder.value = value
    }
}

/**
 * Returns a spec with no parameters. Compose's spring() returns a SpringSpec with a damping ratio
 * and a stiffness.
 */
fun springSpec() = AnimationSpec()

/**
 * step is called just once, with the target and velocity 0. Compose's animate calls it on every
 * frame until the animation ends.
 */
suspend fun animateValue(initial: Float, target: Float, velocity: Float, spec: AnimationSpec, step: (Float, Float) -> Unit) =
    step(target, 0f)

/** The text classification that the toolkit hands in. */
interface SuspendClassifier {
    suspend fun classify(text: CharSequence, value: Long, classifier: TextClassifier)
}

class FrameState
class FrameSource
fun interface FrameListener {
    fun onFrame(time: FrameTime)
}
interface FrameFlow

class MovingFrameFlow(
    @JvmField val state: FrameState,
    @JvmField val source: FrameSource,
    @JvmField val reverse: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val listener: FrameListener,
) : FrameFlow

class MonotonicClock(@JvmField val kind: Int)
class MainDispatcher
class Ticker(@JvmField val kind: Int)
