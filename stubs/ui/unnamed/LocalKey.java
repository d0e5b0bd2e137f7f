// Stand-in for the UI toolkit's composition local: a key whose value the host provides and
// composer.consume(key) reads.
package unnamed;

public class LocalKey {
    public final String name;

    public LocalKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
