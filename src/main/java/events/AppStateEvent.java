package events;

/**
 * A change of the app's state posted on the event bus; shouldClose asks the open login screen to
 * close.
 */
public final class AppStateEvent {
    public final boolean shouldClose;

    public AppStateEvent(boolean shouldClose) {
        this.shouldClose = shouldClose;
    }
}
