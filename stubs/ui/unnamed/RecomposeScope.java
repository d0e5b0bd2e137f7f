// Stand-in for the UI toolkit's restart scope: endRestartGroup() returns one, and the caller puts in
// it the block that re-runs the function with a composer and changed flags.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeScope {
    public Function2<? super Composer, ? super Integer, ?> updateBlock;
}
