// Stand-in for the UI toolkit's layout node operations: the node constructor and the setters that
// NodeUpdater applies to the current node.
package unnamed;

public class UiNodeOps {
    public static final NodeFactory nodeConstructor = UiNodeFactory.companion;
    public static final NodeSetter setMeasurePolicy = (node, policy) -> node.measurePolicy = policy;
    public static final NodeSetter setModifier = (node, modifier) -> node.modifier = modifier;
    public static final NodeSetter setLocals = (node, locals) -> node.locals = (LocalValues) locals;
    public static final NodeSetter setCompositeKeyHash = (node, hash) -> node.keyHash = (Integer) hash;
    /** Nothing to do: a node joins its parent when createNode() or useNode() makes it. */
    public static final KeyHashUpdater onAttach = node -> { };
}
