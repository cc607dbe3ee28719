package boost;

/**
 * No-op implementation of {@link FragmentCallbacks}.
 */
public class FragmentCallbackAdapter implements FragmentCallbacks {
}
