/*
 * Positions a child horizontally inside the width packed into the upper 32 bits of a long.
 * Narrower children are placed by the wrapped HorizontalBias and clamped to stay inside; wider
 * ones are centred. Equality, hashing and text depend only on that alignment.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class HorizontalAlignment implements HorizontalArrangement {
    public final HorizontalBias alignment;

    public HorizontalAlignment(HorizontalBias horizontal) {
        this.alignment = horizontal;
    }

    @Override
    public final int calculateOffset(PositionScope scope, long availableSpace, int childWidth, LayoutDirection layoutDirection) {
        // Content at least as wide as the available space is centred.
        if (childWidth >= ((int) (availableSpace >> 32))) {
            // Width 100 and child 120 give -10; the direction term is 0 or -0, so direction never
            // changes the result.
            return Math.round((1.0F + (layoutDirection == LayoutDirection.Ltr ? 0.0F : -0.0F)) * ((((int) (availableSpace >> 32)) - childWidth) / 2.0F));
        }
        int arrangementLeft = this.alignment.align(childWidth, (int) (availableSpace >> 32), layoutDirection);
        // For width 100 and child 40 the range is 0 to 60, so a bias offset of 75 becomes 60.
        return RangesKt.coerceIn(arrangementLeft, 0, ((int) (availableSpace >> 32)) - childWidth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalAlignment)) {
            return false;
        }
        HorizontalAlignment horizontalAlignment = (HorizontalAlignment) other;
        return this.alignment.equals(horizontalAlignment.alignment);
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.alignment.bias) * 31) + Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Horizontal(alignment=" + this.alignment + ", margin=0)";
    }
}
