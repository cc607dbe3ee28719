package okhttp3;

/**
 * Makes a ConnectEventListener; as an EventListener.Factory it gives one to each call.
 */
public abstract class ConnectEventListenerFactory implements EventListener.Factory {
    public abstract ConnectEventListener create();

    @Override
    public EventListener create(Call call) {
        return create();
    }
}
