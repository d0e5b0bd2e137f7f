/*
 * Suspend lambda, run in a scroll scope, that moves a scroll state to item index; kind picks the
 * branch. Kind 0 resets a list state's position directly, and any other kind hands the index to a
 * grid state's scrollToIndex. invoke copies the lambda through create with the new continuation,
 * runs invokeSuspend on the copy, and returns Unit without looking at that call's result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CacheResetSuspend extends SuspendLambda implements Function2 {
    public final int index;
    public final ScrollableState source;
    /**
     * 0 selects the list branch; every other value selects the grid branch, in both create and
     * invokeSuspend.
     */
    public final byte kind;

    public CacheResetSuspend(ScrollableState state, int i, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = state;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ScrollScope scope = (ScrollScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                ((CacheResetSuspend) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((CacheResetSuspend) create(continuation, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (kind) {
            case 0:
                // Because of these casts, a kind-0 instance must hold a ListState and any other
                // kind a GridState, or create throws ClassCastException.
                return new CacheResetSuspend((ListState) this.source, this.index, continuation, (byte) 0);
            default:
                return new CacheResetSuspend((GridState) this.source, this.index, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        ScrollableState state = this.source;
        switch (b) {
            case 0:
                // Rethrows when the resumed value is a failed Result, before any state is touched.
                ResultKt.throwOnFailure(obj);
                ListState listState = (ListState) state;
                ScrollPosition position = listState.position;
                // Drop pending prefetches when the target differs from the current position
                if (position.indexState.getIntValue() != i || position.offsetState.getIntValue() != 0) {
                    PrefetchState prefetch = listState.prefetch;
                    prefetch.cancel();
                    prefetch.pending = null;
                }
                // The new position is exactly index i at offset 0, and the stored key is cleared
                // along with it.
                position.update(i, 0);
                position.lastKey = null;
                Remeasurement remeasurement = listState.remeasurement;
                // Remeasurement may be absent; then only the stored position changes and no
                // remeasure is forced.
                if (remeasurement != null) {
                    remeasurement.forceRemeasure();
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((GridState) state).scrollToIndex(i);
                return unit;
        }
    }
}
