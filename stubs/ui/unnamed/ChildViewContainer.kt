// Stand-in for the toolkit's container of child views: a real Android ViewGroup that lays each child
// over its whole area.
package unnamed

import android.content.Context
import android.view.ViewGroup

open class ChildViewContainer(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (index in 0 until childCount) getChildAt(index).layout(0, 0, right - left, bottom - top)
    }
}

/** Stand-in for the toolkit's handler of a link in text. */
interface LinkHandler
