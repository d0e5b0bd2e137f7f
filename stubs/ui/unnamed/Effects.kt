// Stand-in for the UI toolkit's effects and coroutine scopes (LaunchedEffect, DisposableEffect,
// rememberCoroutineScope, snapshotFlow) and for scrolling. Effects run on kotlinx-coroutines in the
// composition's scope, at once and on the caller's thread until they suspend; every render pass
// is a frame.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The coroutine scope of one composition, with its frame count. */
class CompositionScope : AbstractCoroutineContextElement(CompositionScope), CoroutineScope {
    val frames = MutableStateFlow(0)

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Unconfined + this

    fun frame() {
        frames.value++
    }

    companion object Key : CoroutineContext.Key<CompositionScope>
}

/** What a disposable effect gives back: run when its key changes. */
fun interface DisposeResult {
    fun dispose()
}

/** Stand-in for the toolkit's scroll state; nothing scrolls here. */
class ScrollState

/** The values that read gives at each frame of the composition, repeats left out. */
fun <T> snapshotFlow(read: () -> T): Flow<T> = flow {
    // read is re-run only when a render pass ends. Compose's snapshotFlow re-runs it when snapshot
    // state that it read changes.
    currentCoroutineContext()[CompositionScope]!!.frames.collect { emit(read()) }
}.distinctUntilChanged()

object Effects {
    private class Keyed(val key: Any?, val job: Job?, val disposer: DisposeResult?)

    /** Launches block (a suspend lambda of scope and continuation) once per key; a new key cancels the last run. */
    @JvmStatic
    fun launchedEffect(composer: Composer, block: Function2<Any?, Any?, Any?>, key: Any?) {
        val last = composer.rememberedValue()
        if (last is Keyed && last.key == key) return
        (last as? Keyed)?.job?.cancel()
        /**
         * The block starts at once during composition, on the caller's thread until it first
         * suspends. Compose launches a LaunchedEffect only after the composition is applied.
         */
        val job = composer.effects.launch { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }
        composer.updateRememberedValue(Keyed(key, job, null))
    }

    @JvmStatic
    fun launched(composer: Composer, block: Function2<Any?, Any?, Any?>, key: Any?) = launchedEffect(composer, block, key)

    /** Runs effect once per key; a new key disposes of the last one's result first. */
    @JvmStatic
    fun disposable(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) {
        val last = composer.rememberedValue()
        if (last is Keyed && last.key == key) return
        (last as? Keyed)?.disposer?.dispose()
        // The effect runs during composition, and its result is disposed of only when the key
        // changes. Compose runs the effect after apply and also disposes of it when it leaves the
        // composition.
        composer.updateRememberedValue(Keyed(key, null, effect.invoke(this) as DisposeResult))
    }

    /** A scope whose coroutines run with the composition's effects. */
    @JvmStatic
    fun rememberScope(composer: Composer) = CoroutineScope(composer.effects.coroutineContext)

    @JvmStatic
    fun rememberScroll(composer: Composer) = composer.remember { ScrollState() }

    @JvmStatic
    fun scroll(modifier: LayoutModifier, state: ScrollState, vertical: Boolean) =
        modifier.with(if (vertical) "verticalScroll" else "horizontalScroll")
}
