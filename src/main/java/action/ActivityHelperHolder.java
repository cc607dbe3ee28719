/*
 * Mutable static slot for the shared ActivityHelper; null until assigned.
 */
package action;

import org.jetbrains.annotations.Nullable;

public final class ActivityHelperHolder {

    public static @Nullable ActivityHelper helper;
}
