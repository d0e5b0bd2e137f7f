package unnamed;

public interface ComposeContent extends FunctionMarker {
    /**
     * All three arguments are untyped. Implementations cast them, so a wrong type fails with
     * ClassCastException.
     */
    Object invoke(Object first, Object second, Object third);
}
