/*
 * Carries one event to the main thread for LiveBusChannel.post and sets it on the channel's live
 * data when the main-looper Handler runs it.
 */
package app.livebus;

public final class PostValueRunnable implements Runnable {
    public final LiveBusChannel channel;
    public final LiveEvent2 value;

    public PostValueRunnable(LiveBusChannel liveBusChannel, LiveEvent2 liveEvent2) {
        this.channel = liveBusChannel;
        this.value = liveEvent2;
    }

    @Override
    public final void run() {
        this.channel.liveData.setValue(this.value);
    }
}
