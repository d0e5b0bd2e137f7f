/*
 * Gives PetData's sorts a text, number or time key, chosen by the selector. Each case casts the
 * item to the type its selector belongs to. Any selector not listed falls through to the rota
 * title.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A field sort key for PetData's lists; the selector picks it. Pets: 0 name, 2 species, 3 id. Due
 * care: 1 pet name, 6 task title. A day's rota: 12 time, 13 title. Names and titles sort without
 * regard to case.
 */
public final class FieldOrder implements Function1<Object, Comparable<?>> {
    public final byte selector;

    public FieldOrder(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Comparable<?> invoke(Object item) {
        switch (this.selector) {
            case 0:
                // Locale.ROOT lower-cases the same way under every device language, so the order
                // does not change with the locale.
                return ((Pet) item).name.toLowerCase(Locale.ROOT);
            case 1:
                return ((DueCare) item).pet.name.toLowerCase(Locale.ROOT);
            case 2:
                // Species are compared as stored, with case taken into account.
                return ((Pet) item).species;
            case 3:
                return ((Pet) item).id;
            case 6:
                return ((DueCare) item).task.title.toLowerCase(Locale.ROOT);
            case 12:
                // The key is a LocalTime, so earlier times sort first.
                return ((RotaTask) item).time;
            default:
                // Selector 13, and every other value not listed, lands here and casts the item to
                // RotaTask.
                return ((RotaTask) item).title.toLowerCase(Locale.ROOT);
        }
    }
}
