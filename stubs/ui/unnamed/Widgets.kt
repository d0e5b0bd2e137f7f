// Stand-in for the UI toolkit's widgets: each call emits one element into the composer's tree
// (text, button, chip, switch, text field, progress bar, card, surface, dialog, image) with what it
// received, and runs its content lambdas under it. A bit of defaults set means that parameter was
// left out.
package unnamed

import android.graphics.Bitmap

private fun Composer.add(kind: String, text: String? = null, onClick: (() -> Any?)? = null, content: () -> Unit = {}) =
    UiElement(kind).also {
        it.text = text
        it.onClick = onClick
        emit(it) { content() }
    }

open class Texts {
    companion object {
        @JvmStatic
        fun text(
            text: String, modifier: LayoutModifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
            decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
            style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
        ) {
            // Only the text and colour are kept; size, style, spacing, decoration, overflow,
            // wrapping and line limits change nothing, unlike Compose's Text, which lays the text
            // out with them.
            composer.add("Text", text).color = color
        }
    }
}

/** Texts under a second name. */
class TextLabels : Texts()

/** Texts under a third name. */
class TextComponents : Texts()

/** The filled button, and the app's intro text. */
object Widgets {
    @JvmStatic
    fun button(
        onClick: () -> Any?, modifier: LayoutModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, padding: Any?, content: (Any?, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.add("Button", onClick = onClick) { content(ButtonScope(), composer, 0) }.enabled = enabled || defaults and 4 != 0
    }

    @JvmStatic
    fun introText(text: String, composer: Composer, changed: Int) = AppPieces.introText(text, composer)
}

object Buttons {
    @JvmStatic
    fun outlined(
        onClick: () -> Any?, modifier: LayoutModifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        padding: Any?, content: (Any?, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.add("OutlinedButton", onClick = onClick) { content(ButtonScope(), composer, 0) }.enabled = enabled || defaults and 4 != 0
    }

    /** A dialog's text button. */
    @JvmStatic
    fun textButton(label: String, onClick: () -> Any?, composer: Composer) {
        composer.add("TextButton", label, onClick)
    }
}

object Chips {
    /** value: whether it is selected. */
    @JvmStatic
    fun filterChip(
        selected: Boolean, onClick: () -> Any?, label: (Composer, Int) -> Any?, modifier: LayoutModifier?, elevated: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int,
    ) {
        composer.add("Chip", onClick = onClick) { label(composer, 0) }.value = selected
    }
}

/** A shape, named by what it is. */
class CornerShape(private val name: String) {
    override fun toString() = name
}

object CornerShapes {
    @JvmField
    val circle = CornerShape("circle")

    @JvmStatic
    fun rounded(radius: Float) = CornerShape("rounded($radius)")
}

object Switches {
    /** value: whether it is on; pressing it calls back with the other value. The style flag shows nothing here. */
    @JvmStatic
    fun toggle(
        checked: Boolean, onCheckedChange: ((Any?) -> Any?)?, modifier: LayoutModifier?, thumbIcon: Boolean, colors: Any?,
        composer: Composer, changed: Int,
    ) {
        composer.add("Switch", onClick = onCheckedChange?.let { change -> { change(!checked) } }).value = checked
    }
}

object ProgressComponents {
    /** value: what progress gives. */
    @JvmStatic
    fun linearProgress(
        progress: () -> Any?, modifier: LayoutModifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        stopIndicator: Any?, composer: Composer, changed: Int,
    ) {
        // Calls progress once, while composing; Compose's LinearProgressIndicator reads it when
        // drawing, so there a changed value shows without recomposing, while here it shows only
        // after another render.
        composer.add("Progress").value = progress()
    }
}

object FlowLayouts {
    /** A row that wraps its children; nothing is laid out here, so they go where it stands. */
    @JvmStatic
    fun flowRow(
        modifier: LayoutModifier?, horizontalArrangement: Any?, verticalArrangement: Any?, itemAlignment: Any?, maxItemsInRow: Int,
        maxLines: Int, content: (Any?, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        content(ButtonScope(), composer, 0)
    }
}

object Cards {
    /** A card, pressable when it has onClick; its content gets a CardContentScope. */
    @JvmStatic
    fun clickableCard(
        onClick: (() -> Any?)?, modifier: UiModifier?, enabled: Boolean, shape: CornerShape?, color: Long, contentColor: Long,
        elevation: Float, pressedElevation: Float, border: Any?, interactionSource: Any?, content: (Any?, Composer, Int) -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.add("Card", onClick = onClick) { content(CardContentScope(), composer, 0) }.also {
            it.enabled = enabled || defaults and 4 != 0
            it.color = color
        }
    }
}

/** The outlined text field and a pair of contents; materialize is ModifierMaterializer's. */
class UiHelpers : ModifierMaterializer() {
    companion object {
        /** value: its text; typing calls back with the new text. Its label and placeholder are its children. */
        @JvmStatic
        fun outlinedTextField(
            value: String, onValueChange: (Any?) -> Any?, modifier: LayoutModifier?, enabled: Boolean, textStyle: Any?,
            label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?, isError: Boolean, leadingIcon: Any?,
            trailingIcon: Any?, keyboardOptions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, transformation: Any?,
            shape: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
        ) {
            composer.add("TextField") {
                label?.invoke(composer, 0)
                // The placeholder is always emitted; Material's text field shows it only while the
                // text is empty.
                placeholder?.invoke(composer, 0)
            }.also {
                it.value = value
                it.onChange = onValueChange
                it.enabled = enabled || defaults and 8 != 0
            }
        }

        /** A leading content and its trailing content, one after the other. */
        @JvmStatic
        fun layoutPair(leading: (Composer, Int) -> Any?, trailing: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
            leading(composer, 0)
            trailing(composer, 0)
        }
    }
}

object Surfaces {
    /** label: its shape; value: its modifier. */
    @JvmStatic
    fun surface(
        modifier: LayoutModifier, shape: CornerShape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.add("Surface") { content(composer, 0) }.also {
            it.label = shape?.toString()
            it.value = modifier
            it.color = color
        }
    }
}

object CardDefaults {
    /** An alert dialog: its title, text, confirm button and dismiss button, in that order. */
    @JvmStatic
    fun dialog(
        onDismiss: () -> Any?, confirm: (Composer, Int) -> Any?, modifier: LayoutModifier?, dismiss: ((Composer, Int) -> Any?)?,
        title: ((Composer, Int) -> Any?)?, text: ((Composer, Int) -> Any?)?, shape: Any?, containerColor: Long, iconColor: Long,
        titleColor: Long, textColor: Long, properties: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // onDismiss is never called here, so nothing closes the dialog but its own buttons;
        // Compose's AlertDialog calls onDismissRequest on the back button or a tap outside it.
        composer.add("Dialog") {
            for (slot in listOf(title, text, confirm, dismiss)) slot?.invoke(composer, 0)
        }
    }
}

object DateDialogs {
    /** A date picker dialog: its content, confirm button and dismiss button, in that order. */
    @JvmStatic
    fun show(
        onDismiss: () -> Any?, confirm: (Composer, Int) -> Any?, modifier: LayoutModifier?, dismiss: ((Composer, Int) -> Any?)?,
        shape: Any?, elevation: Any?, colors: Any?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) {
        // As with the alert dialog, onDismiss is never called; Compose's DatePickerDialog calls it
        // on the back button or a tap outside.
        composer.add("DateDialog") {
            for (slot in listOf(content, confirm, dismiss)) slot?.invoke(composer, 0)
        }
    }

    /** The picker shows its selected day (ISO); typing a day (ISO) selects it. */
    @JvmStatic
    fun picker(state: PickerState, composer: Composer) {
        composer.add("DatePicker", state.selectedDate()?.toString()).onChange = { day: Any? -> state.select(java.time.LocalDate.parse(day as String)) }
    }
}

object Images {
    /** label: its description; value: the bitmap. */
    @JvmStatic
    fun image(bitmap: Bitmap, description: String?, composer: Composer) {
        composer.add("Image").also {
            it.label = description
            it.value = bitmap
        }
    }
}
