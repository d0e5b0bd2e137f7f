// Stand-in for the UI toolkit's modifiers: a modifier is the list of what was asked of it (sizes,
// paddings, scrolling, pointer input), which prints as such; nothing is laid out or drawn.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** A modifier under its second name; LayoutModifier is the one that callers build. */
interface UiModifier

open class LayoutModifier(@JvmField val parts: List<Any> = emptyList()) : UiModifier {
    fun then(other: LayoutModifier) = LayoutModifier(parts + other.parts)

    internal fun with(part: Any) = LayoutModifier(parts + part)

    override fun toString() = parts.joinToString(" ")
}

/** The empty modifier that chains start from. */
open class ModifierRoot : LayoutModifier() {
    companion object {
        @JvmField
        val INSTANCE = ModifierRoot()
    }
}

/** The empty modifier under its second name (EmptyUiModifier.INSTANCE is ModifierRoot.INSTANCE). */
class EmptyUiModifier : ModifierRoot()

class FillModifier(part: String) : LayoutModifier(listOf(part))

class WeightModifier(weight: Float, fill: Boolean) : LayoutModifier(listOf("weight($weight, fill=$fill)"))

object SizeModifiers {
    @JvmField
    val fillWidth = FillModifier("fillMaxWidth")

    @JvmField
    val fillMaxSize = FillModifier("fillMaxSize")

    @JvmStatic
    fun widthRange(modifier: LayoutModifier, min: Float, max: Float, defaults: Int) = modifier.with("widthIn($min, $max)")

    @JvmStatic
    fun height(modifier: LayoutModifier, height: Float) = modifier.with("height($height)")
}

/** The size modifiers under their second name. */
object Sizing {
    @JvmField
    val fillWidth = SizeModifiers.fillWidth

    @JvmStatic
    fun size(modifier: LayoutModifier, size: Float) = modifier.with("size($size)")
}

/** Paddings and placing modifiers, and the app's content of the update sheet's button (a ButtonLabel). */
object LayoutHelpers {
    @JvmStatic
    fun padding(modifier: LayoutModifier, all: Float) = modifier.with("padding($all)")

    /** A modifier of the content's scope; nothing is placed here, so it adds nothing. */
    @JvmStatic
    fun scopedModifier(modifier: LayoutModifier, scope: Any?) = modifier

    /** Lets the content wrap its size; nothing is measured here, so it adds nothing. */
    @JvmStatic
    fun wrapModifier(modifier: LayoutModifier) = modifier

    @JvmStatic
    fun padding(modifier: LayoutModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier.with("padding($start, $top, $end, $bottom)")

    @JvmStatic
    fun paddingSymmetric(modifier: LayoutModifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.with("padding($horizontal, $vertical)")

    @JvmStatic
    fun navigationBarsPadding(modifier: LayoutModifier) = modifier.with("navigationBarsPadding")

    @JvmStatic
    fun statusBarsPadding(modifier: LayoutModifier) = modifier.with("statusBarsPadding")

    @JvmField
    val updateButtonContent = ButtonLabel(android.R.string.copy)
}

/** Padding under a second name, and the app's labeled row. */
object Layouts {
    @JvmStatic
    fun padding(modifier: LayoutModifier, horizontal: Float, vertical: Float) =
        LayoutHelpers.paddingSymmetric(modifier, horizontal, vertical, 0)

    @JvmStatic
    fun labeledRow(label: String, modifier: LayoutModifier?, value: String, valueStyle: TextStyleSpec, content: (Any?, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        AppPieces.labeledRow(label, value, valueStyle, content, composer)
}

/** UiHelpers is this under a second name. */
open class ModifierMaterializer {
    companion object {
        /**
         * Gives the modifier back as it is, so composed modifiers are not expanded. The toolkit's
         * materialize expands them with the composer.
         */
        @JvmStatic
        fun <T : UiModifier> materialize(composer: Composer, modifier: T): T = modifier
    }
}

/** A pointer input on a modifier: the handler that its presses go to, restarted when key changes. */
class PointerInput(@JvmField val key: Any?, @JvmField val handler: PointerInputEventHandler)

object PointerModifiers {
    @JvmStatic
    fun pointerInput(modifier: LayoutModifier, key: Any?, handler: PointerInputEventHandler) = modifier.with(PointerInput(key, handler))
}
