/*
 * Process-wide sets of session and tracker factories, backed by ConcurrentHashMap so they can be
 * added to and iterated concurrently; TrackerSet reads trackerFactories.
 */
package app.tracking3;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    public final static Set<SessionFactory> sessionFactories = Collections.newSetFromMap(new ConcurrentHashMap<SessionFactory, Boolean>());
    public final static Set<TrackerFactory> trackerFactories = Collections.newSetFromMap(new ConcurrentHashMap<TrackerFactory, Boolean>());
}
