/*
 * Filter on long values whose default accept passes every value.
 */
package unnamed;

public interface LongFilter {
    default boolean accept(long value) {
        return true;
    }
}
