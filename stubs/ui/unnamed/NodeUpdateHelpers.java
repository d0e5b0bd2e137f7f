// Stand-in for the UI toolkit's combined node step under its second name.
package unnamed;

public final class NodeUpdateHelpers extends NodeSteps {
    public static void updateKeyHash(int keyHash, Composer composer, NodeSetter setKeyHash, Composer attachComposer, KeyHashUpdater updater) {
        setKeyHashAndAttach(keyHash, composer, setKeyHash, attachComposer, updater);
    }
}
