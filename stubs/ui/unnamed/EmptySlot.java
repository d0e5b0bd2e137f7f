// Stand-in for the UI toolkit composer's empty-slot marker under its second name: the class of the
// one marker that rememberedValue() returns where nothing is stored yet.
package unnamed;

public final class EmptySlot extends EmptyMarker {
}
