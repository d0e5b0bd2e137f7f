/*
 * Describes a toggle modifier node by its checked flag and callback, creating or updating a
 * ToggleModifierNode and building its semantics configuration.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleNodeElement extends NodeElement implements InspectableElement {
    public final boolean checked;
    public final Function1 onToggle;

    public ToggleNodeElement(Function1 callback, boolean checked) {
        this.checked = checked;
        this.onToggle = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The callback is compared by identity, so an element holding an equivalent but distinct
        // function instance counts as different.
        return (obj instanceof ToggleNodeElement) && this.checked == ((ToggleNodeElement) obj).checked && this.onToggle == ((ToggleNodeElement) obj).onToggle;
    }

    @Override
    public final SemanticsConfig buildConfig() {
        SemanticsConfig config = new SemanticsConfig();
        // checked becomes mergeDescendants, and onToggle then receives the config to fill in or
        // override.
        config.mergeDescendants = this.checked;
        this.onToggle.invoke(config);
        return config;
    }

    @Override
    public final ModifierNode create() {
        return new ToggleModifierNode(this.checked, false, this.onToggle);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // Reuses the existing node and overwrites both fields instead of building a new one.
        ToggleModifierNode node = (ToggleModifierNode) modifierNode;
        node.checked = this.checked;
        node.onToggle = this.onToggle;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal elements produce equal hashes.
        return this.onToggle.hashCode() + (Boolean.hashCode(this.checked) * 31);
    }
}
