package app.callback;

/**
 * Told when an operation that answers true/false failed with an exception; CallbackDispatcher then
 * hands false to its Function1 target and reports the error.
 */
public interface BooleanCallback {
    void onFailure(Exception exception);
}
