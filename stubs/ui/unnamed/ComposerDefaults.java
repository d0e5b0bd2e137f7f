// Stand-in for the UI toolkit composer's holder of the empty-slot marker, under a third name.
package unnamed;

public final class ComposerDefaults {
    public static final EmptySlot EMPTY = Slots.empty;
}
