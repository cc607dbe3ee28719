/*
 * Creates Tracker objects; TrackerSet calls create once per registered factory.
 */
package app.tracking3;

public interface TrackerFactory {
    Tracker create();
}
