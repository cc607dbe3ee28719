/*
 * Final class implementing LiveEvent2 that declares no members of its own.
 */
package app.emptymarker;

import app.livebus.LiveEvent2;

public final class NoOpObserver implements LiveEvent2 {
}
