/*
 * Provides small function objects that screens hand to Compose-style helpers: text and button
 * contents, a sheet renderer, click actions that write into shared state, an animation effect and
 * the press gesture with its cleanup. Several of them carry a selector byte that names their case.
 * GestureHandler and GestureReset share pressState and onOpen. The handler stores and clears a
 * press; the reset cancels a press that is still stored when the effect ends.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The app's intro text and labeled row. */
object AppPieces {
    /**
     * The type scale and palette come from the composer's locals, so the text follows the current
     * theme's body style and muted colour.
     */
    fun introText(text: String, composer: Composer) =
        text(text, composer, (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).body, (composer.consume(PaletteLocal.LOCAL) as Palette).muted)

    /** The label, the value in valueStyle, then the row's content. */
    fun labeledRow(label: String, value: String, valueStyle: TextStyleSpec, content: (Any?, Composer, Int) -> Any?, composer: Composer) {
        // The label keeps the default style, while the value uses valueStyle; the content gets a
        // new ButtonScope and changed flags of 0 on every call.
        text(label, composer)
        text(value, composer, valueStyle)
        content(ButtonScope(), composer, 0)
    }
}

/** A button's label: the string. */
class ButtonLabel(private val label: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * label is a string resource id, resolved through the composer on every call.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = text(Strings.get(label, composer), composer)
}

/** The alignment of spaced children (case 1: from the start): ComposeBlock's case under this name. */
@Suppress("UNCHECKED_CAST")
class SpacingAlignment(@JvmField val selector: Byte) : Function2<Any?, Any?, Any?> by (ComposeBlock(selector) as Function2<Any?, Any?, Any?>)

/** Selects a day of the rota week, by its offset from the first. */
class DaySelectAction(private val day: Long, private val selected: MutableValue) : () -> Unit {
    override fun invoke() {
        // day is an offset from the week's first day, for example 2 for its third day.
        // DayChipLabel adds the same offset, so a chip and its action agree.
        selected.value = day
    }
}

/** A rota week chip's label: the date of its day. */
class DayChipLabel(private val date: LocalDate, private val day: Long) : (Composer, Int) -> Unit {
    /**
     * date must be the week's first day; otherwise the chip's date and the value DaySelectAction
     * stores no longer match.
     */
    override fun invoke(composer: Composer, changed: Int) = text(PetDisplayKt.formatDate(date.plusDays(day), composer), composer)
}

/** What a button of a screen asks of it: to open a day, to copy an update's details. */
fun interface ActionHost {
    /**
     * One method receives every kind of request, so the value's type tells which one it is: a
     * String for a day, an UpdateInfo for an update.
     */
    fun act(value: Any)
}

/** The open-day button (case 25): the host opens the day (ISO). */
class OpenDayAction(private val host: ActionHost, private val day: String, private val selector: Byte) : () -> Unit {
    override fun invoke() = host.act(day)
}

/** The update sheet's copy button (case 2): the host copies the update's details. */
class UpdateAction(private val host: ActionHost, private val update: UpdateInfo, private val selector: Byte) : () -> Unit {
    override fun invoke() = host.act(update)
}

/** The step of the pet form (1 to 4). */
class StepState(var step: Int) {
    /**
     * SaveFormAction and StepAction change this same step in place, so every holder of the
     * instance sees the new step.
     */
    fun currentStep() = step
}

/** An update of the app: whether it is required, and the notes of each release since. */
class UpdateInfo(@JvmField val required: Boolean, @JvmField val releases: ArrayList<ReleaseNotes>)

/**
 * One release's version text and its list of changes, as UpdateInfo holds them.
 */
class ReleaseNotes(@JvmField val version: String, @JvmField val changes: ArrayList<String>)

/** The legal link sheet: its title, and what opens a link's address. */
class LinkSheetParams(@JvmField val title: String, @JvmField val onOpen: ActionHost)

/** What the legal link sheet's content adds its links to; render shows them under the title. */
class LinkSheetScope {
    /** Label and address of each link. */
    @JvmField
    val links = ArrayList<Pair<String, String>>()

    /**
     * Links are shown in the order they were added. Each button's lambda captures its own address,
     * so a press sends that link's address to onOpen.
     */
    fun render(params: LinkSheetParams, composer: Composer, changed: Int) {
        text(params.title, composer, (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).title)
        for ((label, address) in links) Buttons.textButton(label, { params.onOpen.act(address) }, composer)
    }
}

/** The effect of the animated offset (case 20): the animation follows its target, frame by frame. */
class AnimateToTarget(
    private val target: ReadableState,
    private val animation: AnimatedValue,
    completion: Continuation<Any?>?,
    private val selector: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set on the first resume, so a later resume of this same instance returns at once instead of
     * starting a second collection.
     */
    @JvmField
    var started = false

    /**
     * Each invoke builds a fresh instance through create, with p2 as its completion, and runs it;
     * p1 is not kept.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<Any?>?, p1) as AnimateToTarget).invokeSuspend(Unit)

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        AnimateToTarget(target, animation, completion, selector)

    override fun invokeSuspend(result: Any?): Any? {
        // A failure passed in on resume is thrown again before any work starts.
        ResultChecks.throwOnFailure(result)
        if (started) return Unit
        started = true
        // snapshotFlow emits the target's current value and then each change, and every emission
        // runs animateTo. The collection never ends on its own, so the effect lasts until its
        // scope is cancelled; while it waits, the suspension marker is returned to the caller.
        return suspend { snapshotFlow { target.value }.collect { animation.animateTo(it) } }.startCoroutineUninterceptedOrReturn(this)
    }
}

/** The animated offset's current value (case 8). */
class OffsetProvider(private val holder: AnimationHolder, private val selector: Byte) : () -> Any? {
    /**
     * The holder is read on every call, so the value returned is always the current one.
     */
    override fun invoke() = holder.value
}

/** The press gesture's effect (case 6): when it ends, a press still held is cancelled. */
class GestureReset(private val pressState: MutableValue, private val onOpen: GestureState, private val selector: Byte) : (Any?) -> Any? {
    /**
     * The block runs when the effect ends. It emits Cancel for a press that is still stored and
     * then clears the store, so a later press starts fresh.
     */
    override fun invoke(scope: Any?) = DisposeResult {
        (pressState.value as PressInteraction.Press?)?.let { onOpen.emit(PressInteraction.Cancel(it)) }
        pressState.value = null
    }
}

/**
 * The press gesture: a finger down starts a press (kept in pressState and sent to onOpen); the
 * finger up releases it and runs the latest handler with the position, on the screen's scope.
 */
class GestureHandler(
    private val coroutineScope: CoroutineScope,
    private val pressState: MutableValue,
    private val onOpen: GestureState,
    private val handler: ReadableState,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(events: ReceiveChannel<PointerEvent>) {
        // Events are handled in order until the channel closes. Only a down with no stored press,
        // or an up with one, changes anything, so repeated downs while a finger is held are
        // ignored.
        for (event in events) {
            val press = pressState.value as PressInteraction.Press?
            if (event.down && press == null) {
                // The new press is emitted to onOpen and stored.
                pressState.value = PressInteraction.Press().also(onOpen::emit)
            } else if (!event.down && press != null) {
                // The press is cleared before Release is emitted.
                pressState.value = null
                onOpen.emit(PressInteraction.Release(press))
                // The handler is read at release time, so the latest one given to the screen runs.
                // It is launched and not awaited, so the loop keeps taking events.
                coroutineScope.launch { (handler.value as (Any?) -> Any?)(event.position) }
            }
        }
    }
}
