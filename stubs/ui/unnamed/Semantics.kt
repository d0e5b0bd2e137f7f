// Stand-ins for the toolkit's modifier nodes and semantics: an element that creates and updates its
// node and builds its semantics config, and the toggle node that a ToggleNodeElement keeps.
package unnamed

class SemanticsConfig {
    @JvmField var mergeDescendants = false
}

open class ModifierNode

interface InspectableElement

abstract class NodeElement {
    abstract fun create(): ModifierNode

    abstract fun update(node: ModifierNode)

    abstract fun buildConfig(): SemanticsConfig
}

class ToggleModifierNode(@JvmField var checked: Boolean, @JvmField var clearsDescendants: Boolean, @JvmField var onToggle: Function1<Any?, Any?>) :
    ModifierNode()

/** A composition local whose value, where nothing provides one, comes from its default factory. */
open class LocalProvider(private val factory: () -> Any?, kind: Byte) : LocalKey("Local") {
    fun defaultValue() = factory()
}

/** The default factories of locals: kind 6 gives a default Configuration. */
class DefaultFactory(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = android.content.res.Configuration()
}

/** A composition local with a default under the name DefaultValues uses. */
class LambdaHolder(factory: () -> Any?, kind: Byte) : LocalProvider(factory, kind)

/** The default of a local by kind: 7 is the default padding, 16. */
class IndexedFunction(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = 16f
}

object Dimens {
    /** The default spacing, 8. */
    @JvmField val spacing: () -> Any? = { 8f }
}

/** A semantics description, as text. */
class Description(private val text: String) {
    override fun toString() = text
}
