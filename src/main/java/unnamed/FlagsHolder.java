/*
 * Turns an int mask into two flags, each true only when its bit is clear: bit 1 sets dismissible
 * and bit 2 sets scrollable, so a mask of 2 gives dismissible true and scrollable false.
 */
package unnamed;

public abstract class FlagsHolder {
    public final boolean dismissible;
    public final boolean scrollable;

    public FlagsHolder(int i) {
        this.dismissible = (i & 1) == 0;
        this.scrollable = (i & 2) == 0;
    }
}
