/*
 * Immutable pair of a nullable text label and a nullable integer count.
 */
package event.bind;

import org.jetbrains.annotations.Nullable;

/**
 * A label-count pair.
 */
public final class LabeledCount {

    @Nullable
    public final String label;
    @Nullable
    public final Integer count;

    public LabeledCount(@Nullable String label, @Nullable Integer count) {
        this.label = label;
        this.count = count;
    }
}
