package unnamed

/** A value that a screen keeps and changes: the toolkit's mutable state (MutableValue, StateHolder). */
class StateValue(override var value: Any?) : StateHolder
