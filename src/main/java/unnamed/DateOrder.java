/*
 * Gives PetData's sorts a date key, chosen by the selector. Any selector other than 26 treats the
 * item as a Pet.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A date sort key for PetData's lists; the selector picks it. 26: a due task's due day. 29: the day
 * a pet is kept until, so pets without one (null sorts first) lead.
 */
public final class DateOrder implements Function1<Object, Comparable<?>> {
    public final byte selector;

    public DateOrder(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Comparable<?> invoke(Object item) {
        if (this.selector == 26) {
            // Here the item must be a DueCare, and the key is its task's due day.
            return ((DueCare) item).task.dueOn;
        }
        // Every other selector casts the item to Pet, so any other item type throws
        // ClassCastException.
        return ((Pet) item).until;
    }
}
