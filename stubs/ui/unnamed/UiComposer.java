// Stand-in for the UI toolkit's composer under its second name. The host always makes a UiComposer,
// so a composer passes both the (Composer) and the (UiComposer) casts of the callers, and a
// UiComposer can go wherever a Composer is asked for.
package unnamed;

public final class UiComposer extends Composer {
    UiComposer(LocalMap locals) {
        super(locals);
    }
}
