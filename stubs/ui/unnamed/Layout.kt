// Stand-in for the UI toolkit's layout values: the measure policies set on column and row nodes
// (they hold their arrangement and alignment; nothing is measured), arrangements, alignments,
// layout direction, and the scopes that content lambdas receive.
package unnamed

class ColumnPolicy(@JvmField val arrangement: Any, @JvmField val alignment: Any)

class RowPolicy(@JvmField val arrangement: Any, @JvmField val alignment: Any)

object ColumnPolicies {
    @JvmStatic
    fun create(arrangement: Any, alignment: Any, composer: Composer, changed: Int) = ColumnPolicy(arrangement, alignment)
}

object RowPolicies {
    @JvmStatic
    fun create(arrangement: Any, alignment: Any, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
}

/** Children spaced apart, placed by alignment (null: from the start). */
class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirrored: Boolean, @JvmField val alignment: Any?)

enum class LayoutDirection { Ltr, Rtl }

/** What an alignment measures in. */
interface PositionScope

/** Places a child across the width packed into the high 32 bits of availableSpace. */
interface HorizontalArrangement {
    fun calculateOffset(scope: PositionScope?, availableSpace: Long, childWidth: Int, layoutDirection: LayoutDirection): Int
}

/** A bias from -1 (start) to 1 (end); a right-to-left layout mirrors it. */
data class HorizontalBias(@JvmField val bias: Float) {
    fun align(size: Int, space: Int, layoutDirection: LayoutDirection) =
        Math.round((space - size) / 2f * (1 + if (layoutDirection == LayoutDirection.Ltr) bias else -bias))
}

data class VerticalBias(@JvmField val bias: Float)

object Alignments {
    @JvmField
    val start = HorizontalAlignment(HorizontalBias(-1f))

    @JvmField
    val centerHorizontally = HorizontalAlignment(HorizontalBias(0f))

    @JvmField
    val centerVertically = VerticalBias(0f)

    @JvmField
    val top = VerticalBias(-1f)
}

/** The top and start arrangements, and the app's content of the open-day button (a ButtonLabel). */
object UiDefaults {
    @JvmField
    val topArrangement = SpacedArrangement(0f, false, null)

    @JvmField
    val startArrangement = SpacedArrangement(0f, false, null)

    @JvmField
    val openButtonContent = ButtonLabel(com.devquake.pets.R.string.open_day)
}

/** The scope of a lazy list item's content. */
class ItemScope

/** The scope of a sheet's or panel's content. */
class PanelScope

/** The scope of a button's or row's content. */
class ButtonScope

/** The scope of a card's content. */
class CardContentScope

/** The scope of a destination's content in an animated host. */
class AnimatedScope
