/*
 * Holds a volatile static instance slot and an initialized flag, both visible across threads
 * without locking; construction allocates two ConcurrentLinkedQueue objects.
 */
package app.netstats;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ThreadSafeQueues {
    public static volatile ThreadSafeQueues instance = null;
    public static volatile boolean initialized = false;


    public ThreadSafeQueues() {
        new ConcurrentLinkedQueue<>();
        new ConcurrentLinkedQueue<>();
    }


}
