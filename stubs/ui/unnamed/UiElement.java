// Stand-in for what the UI toolkit's widgets put on screen: one element of the tree that the host
// returns (a text, button, text field, chip, switch, icon, dialog, card, progress bar, ...), with
// what the widget call received and the children that its content emitted.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class UiElement {
    /** What it is: "Text", "Button", "TextField", "Chip", "Switch", "Icon", "Dialog", "Card", "Progress", ... */
    public final String kind;
    public String text;
    public String label;
    public Object value;
    public boolean enabled = true;
    public long color;
    public Function0<?> onClick;
    /** Called with the new value: the typed text of a field, for example. */
    public Function1 onChange;
    public final List<UiElement> children = new ArrayList<>();
    UiElement parent;

    public UiElement(String kind) {
        this.kind = kind;
    }

    /** The first element here or below whose text or label is the given text, or null. */
    public UiElement find(String text) {
        if (text.equals(this.text) || text.equals(label)) {
            return this;
        }
        for (UiElement child : children) {
            UiElement found = child.find(text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses this element, or the nearest one above it that can be pressed (the button around a text). */
    public void click() {
        UiElement target = this;
        while (target != null && target.onClick == null) {
            target = target.parent;
        }
        actionable(target).onClick.invoke();
    }

    /** Types the text into this element, or into the nearest one above it that takes input. */
    @SuppressWarnings("unchecked")
    public void type(String text) {
        UiElement target = this;
        while (target != null && target.onChange == null) {
            target = target.parent;
        }
        actionable(target).onChange.invoke(text);
    }

    private UiElement actionable(UiElement target) {
        if (target == null || !target.enabled) {
            throw new IllegalStateException("Nothing enabled to act on at " + line(text));
        }
        return target;
    }

    /** One line: kind, [enabled] or [disabled] when it has a handler, then text, label and value. */
    private String line(String text) {
        StringBuilder line = new StringBuilder(kind);
        if (onClick != null || onChange != null) {
            line.append(enabled ? "[enabled]" : "[disabled]");
        }
        List<String> parts = new ArrayList<>();
        if (text != null) {
            parts.add(text);
        }
        if (label != null) {
            parts.add("label=" + label);
        }
        if (value != null) {
            parts.add("value=" + value);
        }
        if (!parts.isEmpty()) {
            line.append(": ").append(String.join(" ", parts));
        }
        return line.toString();
    }

    /** An element without text whose only child is a plain Text shows that text on its own line. */
    void print(StringBuilder out, String indent) {
        List<UiElement> shown = children;
        String shownText = text;
        if (text == null && children.size() == 1 && children.get(0).kind.equals("Text") && children.get(0).children.isEmpty()) {
            shownText = children.get(0).text;
            shown = List.of();
        }
        out.append(indent).append(line(shownText)).append('\n');
        for (UiElement child : shown) {
            child.print(out, indent + "  ");
        }
    }

    /** This element and its children, one line each, children indented two spaces. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        print(out, "");
        return out.toString();
    }
}
