/*
 * Carries a result to a callback and passes it to onSuccess when run; a null callback makes run()
 * do nothing.
 */
package push.framework;

import app.push2.HonorRegisterCallback;

public final class SuccessNotifier implements Runnable {
    public final TaskResultCallback callback;
    public final Object result;

    public SuccessNotifier(HonorRegisterCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.callback != null)
            this.callback.onSuccess(this.result);
    }
}
