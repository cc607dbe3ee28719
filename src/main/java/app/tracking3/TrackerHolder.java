/*
 * Library-internal holder of a Tracker set; the field stays null until it is assigned.
 */
package app.tracking3;

import androidx.annotation.RestrictTo;

import java.util.HashSet;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class TrackerHolder {
    public HashSet<Tracker> trackers;
}
