// Stand-in for the runtime's one-argument function type under the name its callers use: kotlin's
// Function1.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback extends Function1<Object, Object> {
}
