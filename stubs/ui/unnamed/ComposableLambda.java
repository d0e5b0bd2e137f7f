// Stand-in for the toolkit's composable and suspend lambda type: a two-argument function.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableLambda extends Function2<Object, Object, Object> {
}
