/*
 * Narrows Kotlin's three-argument function type to a single invoke that takes and returns Object
 * values.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposeContent extends Function3<Object, Object, Object, Object> {
    Object invoke(Object first, Object second, Object third);
}
