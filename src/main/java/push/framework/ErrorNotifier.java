/*
 * Carries a failure code and message to a result callback and passes them to onFailure when run;
 * CallableTask posts it to an executor, and a null callback makes run() do nothing.
 */
package push.framework;

import app.push2.HonorRegisterCallback;

public final class ErrorNotifier implements Runnable {
    public final TaskResultCallback callback;
    public final int errorCode;
    public final String errorMessage;

    public ErrorNotifier(HonorRegisterCallback callback, int errorCode, String errorMessage) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        if (this.callback != null)
            this.callback.onFailure(this.errorCode, this.errorMessage);
    }
}
