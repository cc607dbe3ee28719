/*
 * Runs one delayed resolver's lookup on an executor thread; MultipleDns submits it once that
 * resolver's launch delay has passed, and its answer or exception reaches the race through the
 * completion service.
 */
package com.torveria.duapp.libs.ndns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

public final class DelayedLookupTask implements Callable<List<InetAddress>> {
    public final MultipleDns.DelayedDns lunch;
    public final String host;

    public DelayedLookupTask(MultipleDns.DelayedDns lunch, String host) {
        this.lunch = lunch;
        this.host = host;
    }

    @Override
    public List<InetAddress> call() throws UnknownHostException {
        return lunch.dns.lookup(host);
    }
}
