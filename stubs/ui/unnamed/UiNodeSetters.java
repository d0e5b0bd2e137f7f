// Stand-in for the UI toolkit's layout node operations under their second names; the rest
// (setMeasurePolicy, setModifier, setCompositeKeyHash) are inherited from UiNodeOps.
package unnamed;

public final class UiNodeSetters extends UiNodeOps {
    public static final NodeFactory factory = nodeConstructor;
    public static final NodeSetter setLocalMap = setLocals;
    public static final KeyHashUpdater keyHashUpdater = onAttach;
}
