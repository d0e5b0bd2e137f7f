// Stand-in for the toolkit's animated float: animateTo moves the value to the target (no frames
// are drawn here, so it gets there at once) with the given spec.
package unnamed

class Animatable(var value: Float) {
    /**
     * spec is ignored and the value jumps to target. Compose's Animatable moves it over frames.
     */
    suspend fun animateTo(target: Float, spec: AnimationSpec) {
        value = target
    }
}

/** Stand-in for the toolkit's animation spec. */
open class AnimationSpec

/** Stand-in for the toolkit's press interactions: a press, and its release or cancel. */
sealed class PressInteraction {
    class Press : PressInteraction()

    class Release(val press: Press) : PressInteraction()

    class Cancel(val press: Press) : PressInteraction()
}
