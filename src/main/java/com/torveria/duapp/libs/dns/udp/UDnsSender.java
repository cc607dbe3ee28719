/*
 * Worker loop that drives UDnsCore: it calls processQueue, sleeps on the pending map's monitor for
 * the returned delay, and loops while running, so a notify from completeLookup cuts the sleep
 * short. When nothing is pending it waits up to 3000 ms once; if the queue is still empty on the
 * next pass, it shuts the core down normally. Any exception ends the loop through shutdown with
 * that exception.
 */
package com.torveria.duapp.libs.dns.udp;

public final class UDnsSender implements Runnable {
    public final UDnsCore core;

    public UDnsSender(UDnsCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        UDnsCore.log("Sender start");
        boolean closed = false;
        try {
            while (core.running) {
                long delay = core.processQueue(System.currentTimeMillis());
                UDnsCore.log("next time " + delay);
                // Nothing pending: wait once more before exiting
                if (delay == -1 && !closed) {
                    closed = true;
                    UDnsCore.log("closeDelay 3000");
                    synchronized (core.pending) {
                        try {
                            core.pending.wait(3000L);
                        } catch (InterruptedException ignored) {
                        }
                    }
                    continue;
                }
                if (delay == -1) {
                    core.shutdown(null, null);
                    break;
                }
                if (delay > 0) {
                    synchronized (core.pending) {
                        try {
                            core.pending.wait(delay);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
                // Reset after any pass with work, so a later empty queue gets a fresh 3000 ms wait
                // before shutdown.
                closed = false;
            }

        } catch (Exception e) {
            core.shutdown(e, null);
        }
        UDnsCore.log("Sender End");
    }
}
