/*
 * Posted runnable that unregisters the owner's activity lifecycle callbacks after
 * onActivityDestroyed has returned.
 */
package ralvitix;

public final class ListenerCleanupTask implements Runnable {

    public final ViewDrawListener.ActivityCleanupCallback owner;

    public ListenerCleanupTask(ViewDrawListener.ActivityCleanupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.unregisterActivityCallbacks();
    }
}
