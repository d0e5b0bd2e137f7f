// Stand-in for the UI toolkit composer's holder of the empty-slot marker, under a second name.
package unnamed;

public final class SlotDefaults {
    public static final EmptySlot EMPTY = Slots.empty;
}
