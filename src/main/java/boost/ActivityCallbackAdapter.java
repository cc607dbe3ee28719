package boost;

/**
 * No-op implementation of {@link ActivityCallbacks}.
 */
public class ActivityCallbackAdapter implements ActivityCallbacks {
}
