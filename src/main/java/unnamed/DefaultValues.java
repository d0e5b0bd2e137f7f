/*
 * Holds two shared LambdaHolder constants: one wraps an IndexedFunction, one Dimens.spacing.
 */
package unnamed;

public abstract class DefaultValues {
    public static final LambdaHolder DefaultPadding = new LambdaHolder(new IndexedFunction((byte) 7), (byte) 0);
    public static final LambdaHolder DefaultSpacing = new LambdaHolder(Dimens.spacing, (byte) 0);
}
