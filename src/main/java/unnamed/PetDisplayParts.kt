/*
 * Provides function objects and re-run closures for the pet display helpers: the date field's
 * dialog and picker, saving and restoring the picker's state, the confirm and dismiss buttons, the
 * dialog texts and the pet's round image. DateField's pieces share one open state. StateToggle
 * opens or closes it, and the confirm and clear buttons close it before they call back. Each
 * Restart class re-runs its helper with the same arguments and sets the low bit of changed.
 */
package unnamed

import com.devquake.pets.R
import java.time.LocalDate
import java.util.Locale

/** A text with the app's defaults, or the given style and colour. */
internal fun text(text: String, composer: Composer, style: TextStyleSpec? = null, color: Long = 0L) =
    Texts.text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 0)

/** DateField's state factory (case 10): its dialog starts closed. */
class Shapes(private val selector: Byte) : () -> Any? {
    // Each call makes a new state, so every date field gets its own dialog flag.
    override fun invoke(): Any? = StateValue(false)
}

/** Opens DateField's dialog (case 11) or closes it (case 12). */
class StateToggle(private val state: MutableValue, private val selector: Byte) : () -> Unit {
    override fun invoke() {
        // Case 11 stores true and any other selector stores false, so 12 closes the dialog.
        state.value = selector.toInt() == 11
    }
}

/**
 * A dialog's confirm button, which closes the dialog and then confirms: DateField's OK (open state,
 * picker state, callback) calls back with the picked day; SectionHeader's (onDismiss, onConfirm,
 * label) runs onConfirm.
 */
class TripleContent(private val close: Any, private val confirm: Any, private val third: Any) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The type of close picks the dialog: a MutableValue means DateField, and anything else
        // means SectionHeader.
        if (close is MutableValue) {
            Buttons.textButton(Strings.get(android.R.string.ok, composer), {
                // The dialog closes before the callback runs, and the callback receives the
                // picker's selected date.
                close.value = false
                (third as (Any?) -> Any?)((confirm as PickerState).selectedDate())
            }, composer)
        } else {
            // In this case third is the label text, close is onDismiss and confirm is onConfirm,
            // and dismissal runs first.
            Buttons.textButton(third as String, {
                (close as () -> Any?)()
                (confirm as () -> Any?)()
            }, composer)
        }
    }
}

/** DateField's dismiss button: clear, when clearable, closes and calls back with no date; else cancel closes. */
class ClearAction(private val clearable: Boolean, private val open: MutableValue, private val callback: (Any?) -> Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (clearable) {
            // Clearing passes null to the callback; StateSetter's birthday case turns that into an
            // empty text.
            Buttons.textButton(Strings.get(R.string.clear_date, composer), { open.value = false; callback(null) }, composer)
        } else {
            Buttons.textButton(Strings.get(android.R.string.cancel, composer), { open.value = false }, composer)
        }
    }
}

/** DateField's dialog content (case 3): the picker. */
class PickerBody(private val state: PickerState, private val selector: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = DateDialogs.picker(state, composer)
}

/**
 * Builds a new picker state on every call, from the selected day and the shown month, both as
 * millis, plus the mode, bounds and locale.
 */
class PickerStateInit(
    private val selected: Long?,
    private val month: Long?,
    private val mode: DisplayMode,
    private val bounds: DateBounds,
    private val locale: Locale,
) : () -> Any? {
    override fun invoke(): Any? = PickerState(selected, month, mode, bounds, locale)
}

/** Saves a picker state (case 15) as its selected day, shown month and display mode. */
class SaveFunction(private val selector: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, value: Any?): Any? =
        (value as PickerState).let { listOf(it.selectedDateMillis, it.displayedMonthMillis, it.displayMode) }
}

/** The days that can be picked: from minDate on, or all without one. */
data class DateBounds(@JvmField val minDate: LocalDate?) {
    /**
     * minDate itself can be picked: with a minDate of the 5th, the 5th is selectable and the 4th
     * is not.
     */
    fun isSelectable(day: LocalDate) = minDate == null || !day.isBefore(minDate)
}

/** Restores a saved picker state (case 10) with the current bounds and locale. */
class RestoreFunction(private val bounds: DateBounds, private val locale: Locale, private val selector: Byte) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? =
        (saved as List<*>).let { PickerState(it[0] as Long?, it[1] as Long?, it[2] as DisplayMode, bounds, locale) }
}

/** A dialog's title (case 0) or text (case 1). */
class TextContent(private val text: String, private val selector: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val type = composer.consume(TypeScaleLocal.LOCAL) as TypeScale
        // Selector 0 uses the title style, and any other selector uses the body style.
        text(text, composer, if (selector.toInt() == 0) type.title else type.body)
    }
}

/** SectionHeader's dismiss button (case 2): cancel runs onDismiss. */
class CapturedContent(private val onDismiss: () -> Any?, private val selector: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Buttons.textButton(Strings.get(android.R.string.cancel, composer), onDismiss, composer)
}

/** What PetImage's circle shows: the photo, or without one the species' emoji. */
class PhotoContent(private val photo: PetPhoto?, private val pet: Pet, private val size: Float) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (photo != null) {
            Images.image(photo.bitmap, pet.name, composer)
        } else {
            // When there is no photo and the species is not in PetData.species, the circle shows
            // nothing.
            PetData.species.find { it.key == pet.species }?.let { text(it.emoji, composer) }
        }
    }
}

/** DetailRow's content when it is left out. */
object DefaultContents {
    @JvmField
    val none = ComposeContent { _, _, _ -> Unit }
}

/**
 * Re-runs DateField with its original arguments. changed or 1 sets the lowest bit, so 4 becomes 5
 * and 5 stays 5.
 */
class DateFieldRestart(
    private val label: String,
    private val date: LocalDate?,
    private val callback: (Any?) -> Any?,
    private val modifier: UiModifier?,
    private val clearable: Boolean,
    private val minDate: LocalDate?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        PetDisplayKt.DateField(label, date, callback, modifier, clearable, minDate, composer, changed or 1, defaults)
}

/** Re-runs DetailRow (case 0). */
class DetailRowRestart(
    private val label: String,
    private val content: ComposeContent?,
    private val changed: Int,
    private val defaults: Int,
    private val selector: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = PetDisplayKt.DetailRow(label, content, composer, changed or 1, defaults)
}

/** Re-runs OfflineStatus, from its online exit (case 0) or its end (case 1). */
class OfflineStatusRestart(private val status: SyncStatus, private val changed: Int, private val selector: Byte) : (Composer, Int) -> Unit {
    /**
     * Both exits re-run OfflineStatus with the same status.
     */
    override fun invoke(composer: Composer, flags: Int) = PetDisplayKt.OfflineStatus(status, composer, changed or 1)
}

/**
 * Re-runs PetImage with the same pet, size, loadPhoto and defaults.
 */
class PetImageRestart(
    private val pet: Pet,
    private val size: Float,
    private val loadPhoto: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = PetDisplayKt.PetImage(pet, size, loadPhoto, composer, changed or 1, defaults)
}

/**
 * Re-runs SectionHeader with the same texts and callbacks.
 */
class SectionHeaderRestart(
    private val title: String,
    private val message: String,
    private val confirmLabel: String,
    private val onConfirm: () -> Any?,
    private val onDismiss: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        PetDisplayKt.SectionHeader(title, message, confirmLabel, onConfirm, onDismiss, composer, changed or 1)
}
