// Stand-in for the runtime's no-argument function type under the name its callers use: kotlin's
// Function0.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action0 extends Function0<Object> {
}
