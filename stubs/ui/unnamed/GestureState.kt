// Stand-in for the UI toolkit's interaction source: it keeps the press interactions sent to it.
package unnamed

class GestureState {
    @JvmField
    val interactions = ArrayList<PressInteraction>()

    fun emit(interaction: PressInteraction) {
        interactions += interaction
    }
}
