// Stand-in for the UI toolkit's animated value of any type (here an offset, packed in a long):
// animateTo moves it to the target at once, since no frames are drawn.
package unnamed

/** An offset, x in the high 32 bits and y in the low ones. */
data class PackedOffset(@JvmField val packed: Long)

/** How a value converts to animation vectors; unused here. */
class ValueConverter

object OffsetDefaults {
    @JvmField
    val converter = ValueConverter()

    @JvmField
    val threshold = (1L shl 32) or 1L
}

/** The current value of an animation. */
class AnimationHolder(@JvmField var value: Any?)

class AnimatedValue(initial: Any?, converter: ValueConverter, visibilityThreshold: Any?, defaults: Int) {
    @JvmField
    val holder = AnimationHolder(initial)

    suspend fun animateTo(target: Any?) {
        holder.value = target
    }
}
