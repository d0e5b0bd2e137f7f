// Stand-in for the UI toolkit's state: readable and mutable states (the app's StateValue is the
// mutable one), derived and updated states, saveable state (remembered here: nothing is saved),
// and remembered composable lambdas.
package unnamed

/** A state that can be read. */
interface ReadableState {
    val value: Any?
}

/** A state that can be read and set. */
interface MutableValue : ReadableState {
    override var value: Any?
}

/** A state that can be read and set, under its second name; StateValue is one. */
interface StateHolder : MutableValue

/** The value remembered at this position of the composer, made by init on the first pass. */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> Composer.remember(init: () -> T): T {
    val last = rememberedValue()
    if (last !== Slots.empty) return last as T
    return init().also { updateRememberedValue(it) }
}

object StateFactories {
    @JvmStatic
    fun mutable(value: Any?): MutableValue = StateValue(value)

    /** A remembered state that holds the latest value passed. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Composer): MutableValue =
        composer.remember { StateValue(value) }.also { it.value = value }
}

object DerivedStates {
    /** A state whose value read computes. */
    @JvmStatic
    fun derive(read: () -> Any?): ReadableState = object : ReadableState {
        override val value get() = read()
    }
}

/** How a saveable value would be saved and restored. */
class StateSaver(@JvmField val save: Function2<Any?, Any?, Any?>, @JvmField val restore: Function1<Any?, Any?>)

object Saveables {
    /**
     * The inputs are ignored here, so the value is not made again when they change. The toolkit's
     * rememberSaveable runs init again when its inputs change, and it also saves the value and
     * restores it.
     */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: () -> Any?, composer: Composer, changed: Int) = composer.remember(init)

    @JvmStatic
    fun rememberSaveableWith(inputs: Array<Any?>, saver: StateSaver, init: () -> Any?, composer: Composer, changed: Int) =
        composer.remember(init)

    @JvmStatic
    fun saverOf(save: Function2<Any?, Any?, Any?>, restore: Function1<Any?, Any?>) = StateSaver(save, restore)
}

/** Composable lambdas are used as they are. */
object ComposeRuntime {
    @JvmStatic
    fun <T> rememberLambda(key: Int, lambda: T, composer: Composer): T = lambda

    /** The changed flags that a restart passes on, as they are. */
    @JvmStatic
    fun updateChangedFlags(flags: Int) = flags
}

object ComposableLambdas {
    @JvmStatic
    fun <T> remember(key: Int, lambda: T, composer: Composer): T = ComposeRuntime.rememberLambda(key, lambda, composer)

    @JvmStatic
    fun <T> composableLambda(key: Int, lambda: T, composer: Composer): T = ComposeRuntime.rememberLambda(key, lambda, composer)
}
