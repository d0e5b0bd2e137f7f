// Stand-in for the continuation frame that a compiled suspend function keeps its state in: kotlin's
// own ContinuationImpl, so that it resumes and intercepts as kotlin does.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
