// Stand-in for the UI toolkit's callback run on a layout node after its key hash is set.
package unnamed;

public interface NodeCallback {
    void apply(UiNode node);
}
