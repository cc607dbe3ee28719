/*
 * Mutable static slot for the shared EventTracker; null until assigned.
 */
package action;

import org.jetbrains.annotations.Nullable;

public final class EventTrackerHolder {
    public static @Nullable EventTracker tracker;
}
