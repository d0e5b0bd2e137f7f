// Stand-in for the navigation host's pieces: the transition between destinations, a destination of
// the back stack with what it shows, the holder of the destinations' saved state, and the call that
// shows a destination with it. Nothing is animated or saved here.
package unnamed

/** A transition: the state that it currently sits at. */
class TransitionState(@JvmField val currentState: ReadableState)

/** A destination on the back stack: its route, and its content, which gets the host's AnimatedScope. */
data class Destination(val route: String, val content: (Any?, Composer, Int) -> Any?)

/** Keeps each destination's saved state. */
class ContentRegistry

object Screens {
    /** Shows content as the destination's, with its saved state from the registry. */
    @JvmStatic
    fun screenContent(destination: Destination, registry: ContentRegistry, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // The destination and registry are not used, so no saved state is kept for the
        // destination. The toolkit keeps that state for it.
        content(composer, 0)
    }
}

/** What an animated host shows for a destination (case 7): the destination's content, in the host's scope. */
class AnimatedContentBody(private val destination: Destination, private val scope: AnimatedScope, private val selector: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        destination.content(scope, composer, 0)
    }
}
