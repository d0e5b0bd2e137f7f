/*
 * Builds one static LocalProvider at class load from a kind-6 DefaultFactory.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final LocalProvider local;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 6);
        local = new LocalProvider(factory, (byte) 0);
    }
}
