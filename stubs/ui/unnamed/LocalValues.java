// Stand-in for the UI toolkit's map of composition local values: what the host provides, read by
// composer.consume() and set on layout nodes. A local with a default factory that nothing provides
// gives its default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LocalValues {
    private final Map<LocalKey, Object> values = new HashMap<>();

    public void put(LocalKey key, Object value) {
        values.put(key, value);
    }

    public Object get(LocalKey key) {
        if (!values.containsKey(key) && key instanceof LocalProvider) {
            return ((LocalProvider) key).defaultValue();
        }
        if (!values.containsKey(key)) {
            throw new IllegalStateException("The host provides no value for " + key);
        }
        return values.get(key);
    }
}
