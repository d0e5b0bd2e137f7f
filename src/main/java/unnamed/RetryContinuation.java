/*
 * Continuation frame for RetryTask.run: resuming stores the result, sets the sign bit of label,
 * and reenters run with 0L and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final RetryTask owner;
    public Object lastArg;
    public int label;
    public RetryState result;

    public RetryContinuation(RetryTask task, ContinuationImpl continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastArg = obj;
        // Setting the sign bit follows Kotlin's state-machine convention for telling run it is
        // being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(0L, this);
    }
}
