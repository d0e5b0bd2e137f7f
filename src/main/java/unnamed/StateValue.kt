package unnamed

/** A value that a screen keeps and changes: the toolkit's mutable state (MutableValue). */
class StateValue(override var value: Any?) : MutableValue
