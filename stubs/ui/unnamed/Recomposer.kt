// Stand-ins for the toolkit's recomposer frame loop: the loop runs a recomposition step on each
// frame until it is closed; the animation duration scale follows the system setting through a
// collector; the lifecycle that the view's observer is registered with.
package unnamed

import android.content.Context
import android.provider.Settings
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

class ObjectHolder(@JvmField var value: Any?)

class FloatState(var value: Float) {
    fun setFloatValue(value: Float) {
        this.value = value
    }
}

class DurationScale {
    @JvmField val scaleState = FloatState(1f)
}

object AnimationScales {
    /**
     * The setting is read once. This flow keeps that value and does not change when the setting
     * does. The toolkit's flow observes the setting and follows its changes.
     */
    fun scaleFlowFor(context: Context): StateFlow<Float> = MutableStateFlow(
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    )
}

/** Keeps the duration scale at the flow's value. */
class ScaleCollectCoroutine(
    private val flow: StateFlow<Float>,
    private val scale: DurationScale,
    completion: Any?,
    case: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { scale.scaleState.setFloatValue(it) }
}

class RecomposeLoop(@JvmField val frameClock: CoroutineContext) {
    @JvmField var closed = false
    var recompositions = 0
}

class RecomposeStep(private val loop: RecomposeLoop?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loop!!.recompositions++
    }
}

object FrameClocks {
    fun frameClockOf(context: CoroutineContext) = FrameClock(16_000_000L)
}

/** Runs the step once a frame (16 ms apart) until the loop is closed. */
class FrameRunner(
    private val loop: RecomposeLoop,
    private val step: RecomposeStep,
    private val clock: FrameClock,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (!loop.closed) {
            step(scope)
            delay(clock.scale(1f).nanos / 1_000_000)
        }
    }
}

fun interface ViewLifecycleObserver {
    fun onStateChanged(view: View?)
}

class Lifecycle {
    val observers = mutableListOf<ViewLifecycleObserver?>()

    fun addObserver(observer: ViewLifecycleObserver?) = observers.add(observer)

    fun removeObserver(observer: ViewLifecycleObserver?) = observers.remove(observer)
}

class LifecycleHolder(@JvmField val lifecycle: Lifecycle)
