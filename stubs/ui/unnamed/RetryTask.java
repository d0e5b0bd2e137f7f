// Stand-in for the toolkit's retried task: run waits the given delay, then counts a run and gives
// its state. RetryContinuation is its frame; a frame that resumes goes on after the wait.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.DelayKt;

public final class RetryTask {
    public int runs;

    public Object run(long delayMillis, Continuation continuation) {
        RetryContinuation frame;
        if (continuation instanceof RetryContinuation && (((RetryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RetryContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RetryContinuation(this, (ContinuationImpl) continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            if (DelayKt.delay(delayMillis, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.lastArg);
        }
        frame.result = new RetryState(++runs);
        return frame.result;
    }
}
