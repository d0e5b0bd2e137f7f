// Stand-in for the UI toolkit's node updater under its second name; set and setKeyHash are
// inherited from NodeUpdater.
package unnamed;

public final class NodeUpdates extends NodeUpdater {
    public static void applyKeyHash(Composer composer, KeyHashUpdater updater) {
        attach(composer, updater);
    }
}
