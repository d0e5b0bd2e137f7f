// Stand-in for the runtime's result check that compiled coroutine bodies call on resuming: a
// failed result (kotlin's Result failure) is thrown. failure makes one, as the lambdas receive it.
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
