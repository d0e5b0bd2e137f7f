// Stand-in for the UI toolkit's node callback under its second name (UiNodeSetters.keyHashUpdater).
package unnamed;

public interface KeyHashUpdater extends NodeCallback {
}
