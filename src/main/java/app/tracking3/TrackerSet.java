/*
 * On construction, calls create once on each factory currently in Registry.trackerFactories;
 * factories added later do not affect a set already built.
 */
package app.tracking3;

import androidx.annotation.RestrictTo;

import java.util.HashSet;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class TrackerSet {
    public final HashSet<Tracker> trackers = new HashSet<>();

    public TrackerSet() {
        for (TrackerFactory trackerFactory : Registry.trackerFactories) {
            trackers.add(trackerFactory.create());
        }
    }
}
