// Stand-in for the UI toolkit's text styling of spans: a span style's font fields, the font
// resolver and its results, and the span that sets a resolved typeface (Android's TypefaceSpan).
package unnamed

import android.graphics.Typeface
import android.text.style.TypefaceSpan

class FontFamilySpec

class FontWeightSpec(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val NORMAL = FontWeightSpec(400)
    }
}

class FontStyleSpec(@JvmField val value: Int)

class FontSynthesisSpec(@JvmField val value: Int)

/** The font fields of a span style; null where the style leaves them out. */
class SpanStyleSpec(
    @JvmField val fontFamily: FontFamilySpec?,
    @JvmField val fontWeight: FontWeightSpec?,
    @JvmField val fontStyle: FontStyleSpec?,
    @JvmField val fontSynthesis: FontSynthesisSpec?,
)

/** A typeface that the resolver found. */
class ResolvedTypeface(@JvmField val typeface: Any?)

/** A result of resolving, chained to the one before it. */
class TypefaceResult(@JvmField val resolved: ResolvedTypeface?, @JvmField val previous: TypefaceResult?) {
    @JvmField
    val value = resolved?.typeface
}

interface FontResolver {
    fun resolve(family: FontFamilySpec?, weight: FontWeightSpec, style: Int, synthesis: Int): ResolvedTypeface?
}

/** The resolver of a text layout, with its last result. */
class FontState(@JvmField val resolver: Any, @JvmField var lastResult: TypefaceResult?)

/** A text being laid out with spans, and its fonts. */
class AnnotatedTextLayout(@JvmField val fontState: Any)

class TypefaceStyleSpan(typeface: Typeface, selector: Byte) : TypefaceSpan(typeface)
