/*
 * Restart lambda for composables: kind picks one of five calls, and invoke forwards the stored
 * owner and five arguments, cast to that call's parameter types, plus the Composer it receives as
 * its first parameter. The second parameter is ignored. The changed flags go through
 * ComposeRuntime.updateChangedFlags with force bit 1 added; kind 0 ORs the bit after the update,
 * the other kinds before it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Changed bits of the original call, replayed on each restart.
     */
    public final int changedFlags;
    public final Object arg5;
    public final byte kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Kind-0 form for ComposableBlock.render; arg5 is the Boolean that render takes second.
     */
    public ComposeLambdaWrapper(ComposableBlock owner, Object arg1, Boolean arg5, Object arg2, Object arg3, Object arg4, int changedFlags) {
        this.kind = (byte) 0;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        int i = this.changedFlags;
        switch (this.kind) {
            case 0:
                ((ComposableBlock) owner).render(this.arg1, (Boolean) arg5, this.arg2, this.arg3, this.arg4, (Composer) obj, ComposeRuntime.updateChangedFlags(i) | 1);
                break;
            case 1:
                PaneLayouts.threePane((ComposableBlock) owner, (ComposableBlock) arg1, (ComposableBlock) arg2, (Function2) arg3, (Function0) arg4, (Function0) arg5, (Composer) obj, ComposeRuntime.updateChangedFlags(i | 1));
                break;
            case 2:
                ListItems.header((ComposableBlock) owner, (String) arg1, (ListItemStyle) arg2, (Function2) arg3, (TrailingAction) arg4, (ComposableBlock) arg5, (Composer) obj, ComposeRuntime.updateChangedFlags(i | 1));
                break;
            case 3:
                // Kind 3 passes owner last, matching the order in which its constructor receives
                // it.
                ListItems.item((String) arg1, (UiModifier) arg2, (ItemColors) arg3, (ItemBorder) arg4, (Function2) arg5, (ComposableBlock) owner, (Composer) obj, ComposeRuntime.updateChangedFlags(i | 1));
                break;
            default:
                TextFields.decorated((UiModifier) owner, (FieldState) arg1, (FieldStyle) arg2, (FieldPadding) arg3, (CornerShape) arg4, (CornerShape) arg5, (Composer) obj, ComposeRuntime.updateChangedFlags(i | 1));
        }
        return unit;
    }

    /**
     * Generic form: the caller supplies kind, and each argument must already have the type that
     * kind's branch casts it to, or invoke throws ClassCastException.
     */
    public ComposeLambdaWrapper(Object owner, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changedFlags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind-3 form for ListItems.item, taking its arguments in that call's order.
     */
    public ComposeLambdaWrapper(String arg1, UiModifier arg2, ItemColors arg3, ItemBorder arg4, Function2 arg5, ComposableBlock owner, int changedFlags) {
        this.kind = (byte) 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.owner = owner;
        this.changedFlags = changedFlags;
    }
}
