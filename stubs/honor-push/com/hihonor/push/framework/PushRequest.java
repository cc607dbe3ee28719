// Stand-in for the Honor push SDK's client core (com.hihonor.push.framework, not served). No
// Honor push service runs here, so every token request fails with the failure code that the app
// uses for a failure that carries no push status.
package com.hihonor.push.framework;

/** Runs one task on the dispatcher and hands its result or failure to the callback. */
public final class PushRequest implements Runnable {
    /** The failure code of a failure that carries no push status. */
    public static final int UNKNOWN_FAILURE = 8003003;

    public final PushDispatcher dispatcher;
    public final TokenTask task;
    public final PushCallback callback;

    public PushRequest(PushDispatcher dispatcher, TokenTask task, PushCallback callback) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = task.call();
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(UNKNOWN_FAILURE, e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
