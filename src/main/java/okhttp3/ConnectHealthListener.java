package okhttp3;

/**
 * Watches the health of the api client's connections: an EventListener whose connect events
 * (connectFailed above all) it receives for every call of that client (RestClient sets it).
 */
public abstract class ConnectHealthListener extends EventListener {
    public interface Factory {
        ConnectHealthListener create(Call call);
    }

    /** The one listener serves every call. */
    public static ConnectHealthListener a(ConnectHealthListener listener, Call call) {
        return listener;
    }
}
