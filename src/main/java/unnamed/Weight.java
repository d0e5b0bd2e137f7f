/*
 * Immutable weight record: an id, the day the weight was taken, a mass in kilograms and an
 * optional note, with value-based equals and hashCode and a readable toString.
 */
package unnamed;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class Weight {
    public final int id;
    public final LocalDate onDay;
    public final double kg;
    public final String note;

    /**
     * onDay must be non-null, because equals and hashCode call methods on it.
     */
    public Weight(int id, LocalDate localDate, double kg, String note) {
        super();
        this.id = id;
        this.onDay = localDate;
        this.kg = kg;
        this.note = note;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Weight)) return false;
        Weight weight = (Weight) other;
        if (this.id != weight.id) return false;
        if (!this.onDay.equals(weight.onDay)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.kg, weight.kg) != 0) return false;
        return Intrinsics.areEqual(this.note, weight.note);
    }

    @Override
    public int hashCode() {
        // Combines the four fields compared by equals with multiplier 31. A null note contributes
        // 0.
        return (((((Integer.hashCode(this.id) * 31) + this.onDay.hashCode()) * 31)
                + Double.hashCode(this.kg)) * 31) + (this.note == null ? 0 : this.note.hashCode());
    }

    @Override
    public String toString() {
        int id = this.id;
        LocalDate date = this.onDay;
        double kg = this.kg;
        String note = this.note;
        StringBuilder sb = new StringBuilder();
        sb.append("Weight(id=");
        sb.append(id);
        sb.append(", onDay=");
        sb.append(date);
        sb.append(", kg=");
        sb.append(kg);
        sb.append(", note=");
        // A null note prints as "null".
        return sb.append(note).append(")").toString();
    }
}
