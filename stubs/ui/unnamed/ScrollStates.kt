// Stand-ins for the toolkit's scroll states: a list's (its position, prefetch and remeasurement) and
// a grid's, and the scope that scrolling runs in.
package unnamed

import kotlinx.coroutines.Job

interface ScrollableState

class ScrollScope

class IntState(var intValue: Int)

/** The first visible item and its offset, and the key of that item when it was last measured. */
class ScrollPosition(index: Int, offset: Int) {
    @JvmField val indexState = IntState(index)
    @JvmField val offsetState = IntState(offset)
    @JvmField var lastKey: Any? = null

    fun update(index: Int, offset: Int) {
        indexState.intValue = index
        offsetState.intValue = offset
    }
}

/** The prefetch of items beyond the visible ones; cancel stops the pending one. */
class PrefetchState {
    @JvmField var pending: Job? = null

    fun cancel() {
        pending?.cancel()
    }
}

fun interface Remeasurement {
    fun forceRemeasure()
}

class ListState(@JvmField val position: ScrollPosition) : ScrollableState {
    @JvmField val prefetch = PrefetchState()
    @JvmField var remeasurement: Remeasurement? = null
}

class GridState : ScrollableState {
    var firstVisibleIndex = 0

    fun scrollToIndex(index: Int) {
        firstVisibleIndex = index
    }
}
