// Stand-in for the UI toolkit's combined node step: set the key hash, then run the node callback.
package unnamed;

public class NodeSteps {
    public static void setKeyHashAndAttach(int keyHash, Composer composer, NodeSetter setKeyHash, Composer attachComposer, NodeCallback onAttach) {
        NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
        NodeUpdater.attach(attachComposer, onAttach);
    }
}
