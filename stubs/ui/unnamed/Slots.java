// Stand-in for the UI toolkit composer's holder of the empty-slot marker.
package unnamed;

public final class Slots {
    public static final EmptySlot empty = new EmptySlot();
}
