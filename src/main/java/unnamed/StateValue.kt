package unnamed

/** A value that a screen keeps and changes. */
class StateValue(var value: Any?)
