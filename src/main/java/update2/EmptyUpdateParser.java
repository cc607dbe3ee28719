package update2;

import app.update.UpdateRequestTask;

/**
 * Request stub that always returns an empty string without any network call.
 */
public final class EmptyUpdateParser extends UpdateRequestTask {
    @Override
    public final boolean isRetryable() {
        return false;
    }

    /** Hands request()'s body to the base's parsing, as fetchUpdateInfo's contract says. */
    @Override
    public final void fetchUpdateInfo() {
        try {
            handleResponse(request());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final String request() throws Exception {
        return "";
    }
}
