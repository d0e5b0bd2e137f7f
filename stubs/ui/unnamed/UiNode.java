// Stand-in for the UI toolkit's layout node (a column, row or box that createNode() makes): it
// holds the measure policy, modifier, locals and key hash that the node setters put on it. It
// prints no line of its own; its children print at its depth.
package unnamed;

public final class UiNode extends UiElement {
    public static final UiNodeFactory COMPANION = UiNodeFactory.companion;

    /**
     * Only stored; Compose's LayoutNode measures and places its children with these.
     */
    public Object measurePolicy;
    public Object modifier;
    public LocalValues locals;
    public int keyHash;

    public UiNode() {
        super("Layout");
    }

    @Override
    void print(StringBuilder out, String indent) {
        for (UiElement child : children) {
            child.print(out, indent);
        }
    }
}
