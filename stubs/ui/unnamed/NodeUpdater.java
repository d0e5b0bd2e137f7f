// Stand-in for the UI toolkit's node updater: applies a setter or callback to the layout node that
// the composer has just created or reused.
package unnamed;

public class NodeUpdater {
    public static void set(Composer composer, NodeSetter setter, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static void setKeyHash(Composer composer, Integer keyHash, NodeSetter setter) {
        set(composer, setter, keyHash);
    }

    public static void attach(Composer composer, NodeCallback callback) {
        callback.apply(composer.currentNode());
    }
}
