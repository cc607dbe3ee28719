package update2;

import app.update.UpdateRequestTask;

/**
 * Request stub that always returns an empty string without any network call.
 */
public final class EmptyUpdateParser extends UpdateRequestTask {
    @Override
    public final String request() throws Exception {
        return "";
    }
}
