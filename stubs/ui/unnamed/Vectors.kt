// Stand-ins for the toolkit's vector images: the builder that collects filled paths into a named
// image, the solid fill, the black colour, and the caches that keep each icon once it is built. The
// two icons that the callers take ready-made (notifications, remove) are plain placeholders: one
// square.
package unnamed

/** A named vector image: its size, whether it mirrors right to left, and its filled paths. */
class ImageVector(
    @JvmField val name: String,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val autoMirror: Boolean,
    @JvmField val paths: List<Pair<List<PathNode>, SolidFill>>,
)

class SolidFill(@JvmField val color: Long)

object ColorValues {
    /** Black, as an ARGB colour in the high 32 bits. */
    @JvmField val b = 0xFF000000L shl 32
}

/**
 * The viewport size, tint, blend mode and mask are taken and dropped, while Compose's ImageVector
 * keeps its viewport size, tint colour and tint blend mode.
 */
class ImageVectorBuilder(
    private val name: String,
    private val width: Float,
    private val height: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tint: Long,
    blendMode: Int,
    private val autoMirror: Boolean,
    mask: Int,
) {
    private val paths = mutableListOf<Pair<List<PathNode>, SolidFill>>()

    fun b() = ImageVector(name, width, height, autoMirror, paths.toList())

    companion object {
        /** Adds a path of these nodes, filled. */
        @JvmStatic
        fun a(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: SolidFill) {
            builder.paths += nodes to fill
        }
    }
}

private fun placeholder(name: String) = ImageVectorBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96).apply {
    val square = PathCommandBuilder(22).apply { u(4f, 4f); o(16f); G(16f); o(-16f); g() }
    ImageVectorBuilder.a(this, square.g, SolidFill(ColorValues.b))
}.b()

object CalendarIcons {
    @JvmField var a: ImageVector? = null
    private val notifications by lazy { placeholder("Outlined.Notifications") }

    @JvmStatic fun D() = notifications
}

object MoreIcons {
    @JvmField var h: ImageVector? = null
    private val remove by lazy { placeholder("Outlined.Delete") }

    @JvmStatic fun B() = remove
}

object AutoMirroredIcons {
    @JvmField var L0: ImageVector? = null
}

object AddIcons {
    @JvmField var W: ImageVector? = null
}

object CloseIcons {
    @JvmField var F0: ImageVector? = null
}
