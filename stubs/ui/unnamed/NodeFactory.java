// Stand-in for the UI toolkit's node constructor that composer.createNode() calls.
package unnamed;

public interface NodeFactory {
    UiNode create();
}
