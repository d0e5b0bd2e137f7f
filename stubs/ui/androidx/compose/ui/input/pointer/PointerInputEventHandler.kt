// Stand-in for the UI toolkit's pointer input: the handler that a pointerInput modifier runs with
// the pointer events on its element, here a channel of presses and releases.
package androidx.compose.ui.input.pointer

import kotlinx.coroutines.channels.ReceiveChannel
import unnamed.PackedOffset

/** A finger going down (down true) or up at a position. */
class PointerEvent(@JvmField val down: Boolean, @JvmField val position: PackedOffset)

/**
 * Compose calls this as invoke on a PointerInputScope, not with a channel.
 */
interface PointerInputEventHandler {
    suspend fun handle(events: ReceiveChannel<PointerEvent>)
}
