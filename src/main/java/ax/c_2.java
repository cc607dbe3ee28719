package ax;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus (greenrobot's default EventBus) under the short names its callers use:
 * b() the bus, e isRegistered, f post, i postSticky, k register, m unregister.
 */
public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    public static c_2 b() {
        return DEFAULT;
    }

    public boolean e(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }

    public void i(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void k(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void m(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
