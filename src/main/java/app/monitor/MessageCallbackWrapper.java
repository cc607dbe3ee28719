/*
 * A Handler callback that brackets the wrapped handler's own message handling with beforeMessage
 * and afterMessage calls to every MessageHooks listener, in list order.
 */
package app.monitor;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class MessageCallbackWrapper implements Handler.Callback {
    public final Handler delegate;

    @Override
    public boolean handleMessage(Message msg) {
        Iterator iterator = MessageHooks.listeners.iterator();

        while(iterator.hasNext()) {
            MessageHooks.MessageListener listener = (MessageHooks.MessageListener)iterator.next();
            listener.beforeMessage(msg);
        }

        // Calls handleMessage directly, which doesn't pass through the callback again, so there is
        // no recursion.
        this.delegate.handleMessage(msg);
        iterator = MessageHooks.listeners.iterator();

        while(iterator.hasNext()) {
            MessageHooks.MessageListener listener = (MessageHooks.MessageListener)iterator.next();
            listener.afterMessage(msg);
        }

        // Returning true tells Handler the message is handled, so dispatchMessage doesn't run
        // handleMessage a second time.
        return true;
    }

    public MessageCallbackWrapper(Handler delegate) {
        this.delegate = delegate;
    }
}
