// Stand-in for the runtime's holder of Unit under the name its callers use: kotlin's Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
