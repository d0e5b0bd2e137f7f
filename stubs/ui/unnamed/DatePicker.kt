// Stand-in for the UI toolkit's date picker state: the selected day (as UTC midnight in epoch
// millis), the bounds of the days that can be picked, its display mode and locale.
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

/**
 * Only Picker is defined here. Material 3's DisplayMode also has Input.
 */
enum class DisplayMode { Picker }

object DisplayModes {
    @JvmField
    val picker = DisplayMode.Picker
}

object PickerDefaults {
    @JvmField
    val yearRange = IntRange(1900, 2100)
}

class PickerState(
    @JvmField var selectedDateMillis: Long?,
    @JvmField val displayedMonthMillis: Long?,
    @JvmField val displayMode: DisplayMode,
    bounds: DateBounds,
    @JvmField val locale: Locale,
) {
    @JvmField
    val bounds = StateValue(bounds)

    fun selectedDate(): LocalDate? = selectedDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }

    /** Selects the day if the bounds allow it. */
    fun select(day: LocalDate) {
        if ((bounds.value as DateBounds).isSelectable(day)) selectedDateMillis = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }
}
