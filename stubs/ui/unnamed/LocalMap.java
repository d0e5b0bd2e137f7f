// Stand-in for the UI toolkit's map of composition local values under its second name; the
// composer's map is a LocalMap, so it serves both currentLocals() and currentLocalMap().
package unnamed;

public final class LocalMap extends LocalValues {
}
