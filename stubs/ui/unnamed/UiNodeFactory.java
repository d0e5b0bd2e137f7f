// Stand-in for the UI toolkit layout node's companion, which makes new layout nodes
// (UiNode.COMPANION, UiNodeOps.nodeConstructor).
package unnamed;

public final class UiNodeFactory implements NodeFactory {
    public static final UiNodeFactory companion = new UiNodeFactory();

    private UiNodeFactory() {
    }

    @Override
    public UiNode create() {
        return new UiNode();
    }
}
