/*
 * Holds the outcome of one asynchronous operation under a single lock: a completion flag, a result
 * or exception, and the listeners waiting for it. TaskCompletionSource sets the outcome once and
 * then calls notifyListeners, which runs each queued listener in order and then drops the list. A
 * listener added after completion is called at once instead of being queued.
 */
package push.framework;

import java.util.ArrayList;
import java.util.Iterator;

public final class PushTask {
    public final Object lock = new Object();
    public ArrayList listeners = new ArrayList<>();

    public boolean completed;

    public Exception exception;

    public Object result;

    public final void notifyListeners() {
        synchronized (this.lock) {
            Iterator<BankCardVerifyCodeListener> iterator = this.listeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // The list is null from here on, so addListener depends on completed already
                    // being true, which TaskCompletionSource sets before calling this.
                    this.listeners = null;
                    return;
                }
                // A listener that throws ends the loop: later listeners are not called and the
                // list stays non-null.
                try {
                    BankCardVerifyCodeListener bankCardVerifyCodeListener = iterator.next();
                    bankCardVerifyCodeListener.onTaskComplete(this);
                } catch (RuntimeException runtimeException) {
                    throw runtimeException;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
    }

    public final void addListener(BankCardVerifyCodeListener listener) {
        synchronized (this.lock) {
            if (!this.completed) {
                this.listeners.add(listener);
            } else {
                listener.onTaskComplete(this);
            }
            return;
        }
    }

    public final Object getResult() {
        synchronized (this.lock) {
            // Does not wait; before completion it returns null rather than blocking.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public final boolean isSuccessful() {
        boolean bool;
        synchronized (this.lock) {
            bool = false;
            if (this.completed) {
                synchronized (this.lock) {
                    if (this.exception == null)
                        bool = true;
                }
            }
            return bool;
        }
    }
}
