// Stand-ins for the toolkit's tap gesture detection: the pointer input scope, the press scope built
// on it, the handlers, and awaitGestures, which runs the gesture block against the scope (a press,
// then a tap: no pointer events arrive here).
package unnamed

import kotlinx.coroutines.CoroutineScope

class GestureScope

class PressScope(@JvmField val scope: GestureScope?)

fun interface PressHandler {
    suspend fun onPress(scope: PressScope)
}

fun interface TapHandler {
    fun onTap()
}

class PetActionBlock(
    private val scope: CoroutineScope?,
    private val onPress: PressHandler?,
    private val onDoubleTap: TapHandler?,
    private val onLongPress: TapHandler?,
    private val onTap: TapHandler?,
    private val pressScope: PressScope,
    completion: Any?,
) {
    /**
     * onDoubleTap and onLongPress are never called. The toolkit calls them on those gestures.
     */
    suspend fun run() {
        onPress?.onPress(pressScope)
        onTap?.onTap()
    }
}

object GestureSupport {
    suspend fun awaitGestures(scope: GestureScope, block: PetActionBlock) = block.run()
}
