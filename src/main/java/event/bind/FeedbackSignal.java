package event.bind;

import app.livebus.LiveEvent2;

/**
 * A non-value notification.
 */
public final class FeedbackSignal implements LiveEvent2 {
}
