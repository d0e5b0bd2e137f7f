/*
 * Function2 adapter that replays GroupIcons.itemContent with its captured value, flags, item scope
 * and owner, using the Composer passed first and ignoring the second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final Object value;
    public final int flags;
    public final ItemScope holder;
    public final ComposableBlock owner;
    public final int changed;

    public RenderLambda(Object value, int flags, ItemScope holder, ComposableBlock owner, int changed) {
        this.value = value;
        this.flags = flags;
        this.holder = holder;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        Composer composer2 = (Composer) composer;
        // Force bit 1 is added before updateChangedFlags, as for the other restart lambdas here.
        int updated = ComposeRuntime.updateChangedFlags(changed | 1);
        GroupIcons.itemContent(value, flags, holder, owner, composer2, updated);
        return Unit.INSTANCE;
    }
}
