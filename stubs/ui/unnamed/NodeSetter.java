// Stand-in for the UI toolkit's node property setter (measure policy, modifier, locals, key hash).
package unnamed;

public interface NodeSetter {
    void set(UiNode node, Object value);
}
