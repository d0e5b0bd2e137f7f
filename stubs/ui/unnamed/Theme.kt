// Stand-in for the UI toolkit's theme and resources: text styles and the type scale, the colour
// scheme (both provided by the host), and strings read through the composition's Context.
package unnamed

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

open class TextStyleSpec(@JvmField val size: Float)

/** A text style under its second name. */
class TextStyling(size: Float) : TextStyleSpec(size)

class TypeScale {
    @JvmField val heading = TextStyling(24f)
    @JvmField val title = TextStyling(20f)
    @JvmField val subheading = TextStyling(16f)
    @JvmField val body = TextStyling(14f)
    @JvmField val label = TextStyling(14f)
    @JvmField val caption = TextStyling(12f)
}

object TypeScaleLocal {
    @JvmField val LOCAL = LocalKey("TypeScale")
    @JvmField val current = LOCAL
}

/** The colours, as ARGB. */
open class Palette {
    @JvmField val primary = 0xFF2E7D32
    @JvmField val surface = 0xFFFFFFFF
    @JvmField val outline = 0xFF79747E
    @JvmField val muted = 0xFF757575
    @JvmField val error = 0xFFB3261E
}

/** The colours under their second name. */
class ColorScheme : Palette()

object PaletteLocal {
    @JvmField val LOCAL = LocalKey("Colors")
}

object ColorSchemeKey {
    @JvmField val current = PaletteLocal.LOCAL
}

/**
 * Reads only LocalContext; Compose's string resources also read LocalConfiguration, so a changed
 * configuration recomposes them.
 */
internal fun Composer.context() = consume(AndroidCompositionLocals_androidKt.LocalContext) as Context

object Strings {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = composer.context().getString(id)

    @JvmStatic
    fun format(id: Int, args: Array<Any?>, composer: Composer): String = composer.context().getString(id, *args)
}

/** Strings under a third name. */
object StringResources {
    @JvmStatic
    fun getString(id: Int, composer: Composer) = Strings.get(id, composer)

    @JvmStatic
    fun formatString(id: Int, args: Array<Any?>, composer: Composer) = Strings.format(id, args, composer)
}

/** Strings under a second name, and plurals. */
object ResourceStrings {
    @JvmStatic
    fun string(id: Int, composer: Composer) = Strings.get(id, composer)

    @JvmStatic
    fun plural(id: Int, count: Int, args: Array<Any?>, composer: Composer): String =
        composer.context().resources.getQuantityString(id, count, *args)
}
