// Stand-ins for the toolkit's content slots and the composables that take them: the three-pane
// layout, list headers and items, the decorated text field, a lazy list's item content and the icon.
// Each emits one element with what it received and runs its slots under it.
package unnamed

/** A composable content slot: a function of the composer and the changed flags. render shows it. */
interface ComposableBlock : Function2<Any?, Any?, Any?> {
    fun render(arg1: Any?, flag: Boolean?, arg2: Any?, arg3: Any?, arg4: Any?, composer: Composer, changed: Int) {
        invoke(composer, changed)
    }
}

class ListItemStyle
class TrailingAction
class ItemColors
class ItemBorder
class FieldState(@JvmField val text: String)
class FieldStyle
class FieldPadding

private fun Composer.element(kind: String, text: String?, vararg slots: Function2<Any?, Any?, Any?>?) =
    emit(UiElement(kind).also { it.text = text }) { slots.forEach { it?.invoke(this, 0) } }

object PaneLayouts {
    @JvmStatic
    fun threePane(
        list: ComposableBlock, detail: ComposableBlock, extra: ComposableBlock, content: Function2<Any?, Any?, Any?>,
        onBack: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int,
    ) = composer.element("Panes", null, list, detail, extra, content)
}

object ListItems {
    @JvmStatic
    fun header(
        content: ComposableBlock, title: String, style: ListItemStyle?, leading: Function2<Any?, Any?, Any?>?, trailing: TrailingAction?,
        extra: ComposableBlock?, composer: Composer, changed: Int,
    ) = composer.element("Header", title, leading, content, extra)

    @JvmStatic
    fun item(
        text: String, modifier: UiModifier?, colors: ItemColors?, border: ItemBorder?, leading: Function2<Any?, Any?, Any?>?,
        content: ComposableBlock, composer: Composer, changed: Int,
    ) = composer.element("Item", text, leading, content)
}

object TextFields {
    @JvmStatic
    fun decorated(
        modifier: UiModifier?, state: FieldState, style: FieldStyle?, padding: FieldPadding?, shape: CornerShape?,
        focusedShape: CornerShape?, composer: Composer, changed: Int,
    ) = composer.element("TextField", state.text)
}

object GroupIcons {
    /** The cached group-add icon. */
    @JvmField var b: ImageVector? = null

    /** A lazy list's item: the content block shown for the value at its index. */
    @JvmStatic
    fun itemContent(value: Any?, index: Int, scope: ItemScope?, content: ComposableBlock, composer: Composer, changed: Int) =
        composer.element("Item", value.toString(), content)
}

object Icon {
    /** An icon: its description as text and the vector's name as label. */
    @JvmStatic
    fun icon(icon: ImageVector, description: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.emit(UiElement("Icon").also { it.text = description; it.label = icon.name }, null)
}
