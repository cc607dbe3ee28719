/*
 * Ties a channel observer to a view's window attachment: attaching runs the supplied runnable,
 * which adds the observer, and detaching removes that same observer from the channel's live data,
 * so every attach and detach cycle adds and removes it.
 */
package app.livebus;

import android.view.View;

import androidx.lifecycle.Observer;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final LiveBusChannel channel;
    public final Observer observer;
    public final Runnable runnable;

    public AttachListener(LiveBusChannel liveBusChannel, AttachObserveRunnable attachObserveRunnable, Observer observer) {
        this.channel = liveBusChannel;
        this.runnable = attachObserveRunnable;
        this.observer = observer;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.runnable.run();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.channel.liveData.removeObserver(this.observer);
    }
}
