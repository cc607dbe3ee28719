package callback;

/**
 * A list item view's hook that its host calls back on (the ask-price record items).
 */
public interface ItemCallback {
    void onCallback();
}
