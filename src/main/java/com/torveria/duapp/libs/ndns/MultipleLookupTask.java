/*
 * Runs the race's primary resolver for one host on an executor thread; raceLookup submits it
 * first, before any delay, and its result or exception reaches the race through the completion
 * service.
 */
package com.torveria.duapp.libs.ndns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

public final class MultipleLookupTask implements Callable<List<InetAddress>> {
    public final MultipleDns multipleDns;
    public final String host;

    public MultipleLookupTask(MultipleDns multipleDns, String host) {
        this.multipleDns = multipleDns;
        this.host = host;
    }

    @Override
    public List<InetAddress> call() throws UnknownHostException {
        return multipleDns.dns.lookup(host);
    }
}
