package event.bind;

import app.livebus.LiveEvent2;

/**
 * A neutral signaling event.
 */
public final class FeedbackAction implements LiveEvent2 {
}
