// Stand-in for the UI toolkit composer's empty-slot marker type (see EmptySlot, its one instance).
package unnamed;

public class EmptyMarker {
}
