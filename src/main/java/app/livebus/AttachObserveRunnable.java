/*
 * Adds the observer to the channel's live data with a forever registration, which follows no
 * lifecycle, so removing it is left to AttachListener on detach.
 */
package app.livebus;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.utils.livebus.BusLiveData;

public final class AttachObserveRunnable implements Runnable {
    public final Observer observer;
    public final LiveBusChannel owner;
    public final boolean sticky;

    public AttachObserveRunnable(LiveBusChannel liveBusChannel, Observer observer) {
        this.owner = liveBusChannel;
        // Fixed to false, so run takes the observeForever branch.
        this.sticky = false;
        this.observer = observer;
    }

    @Override
    public final void run() {
        BusLiveData liveData = this.owner.liveData;
        boolean isSticky = this.sticky;
        Observer observer = this.observer;
        if (isSticky) {
            liveData.observeStickyForever(observer);
        } else {
            liveData.observeForever(observer);
        }
    }
}
