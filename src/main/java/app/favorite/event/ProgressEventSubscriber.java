/*
 * Marker type implementing LiveEvent2, with nothing declared of its own.
 */
package app.favorite.event;

import app.livebus.LiveEvent2;

public final class ProgressEventSubscriber implements LiveEvent2 {
}
