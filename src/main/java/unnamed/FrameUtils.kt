/*
 * Groups helpers for building frame flows and for awaiting a FrameClock, along with shared default
 * clock, dispatcher, ticker and scheduler instances.
 */
package unnamed

object FrameUtils {
    fun createFlow(
        state: FrameState,
        source: FrameSource,
        reverse: Boolean,
        enabled: Boolean,
        listener: FrameListener,
    ): FrameFlow = MovingFrameFlow(state, source, reverse, enabled, listener)

    suspend fun awaitNextFrame(
        animationState: FrameClock,
        targetFrame: Long,
    ): FrameTime {
        // The kind-1 action fills this holder during perform, and its value is read and scaled
        // only after perform returns.
        val holder = FloatHolder()
        animationState.perform(
            FramePriority.Default,
            ClassifierCallAction(animationState, targetFrame, holder),
        )

        return animationState.scale(holder.value)
    }

    val defaultClock = MonotonicClock(3)
    val defaultDispatcher = MainDispatcher()
    val defaultTicker = Ticker(1)
    val defaultScheduler = Scheduler()
}
