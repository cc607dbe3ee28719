/*
 * Writes one host's resolved addresses to the disk store off the lookup thread; any exception from
 * the save is logged through ErrorLogger instead of escaping into the executor.
 */
package com.torveria.duapp.libs.ndns;

import java.net.InetAddress;
import java.util.List;

public final class DiskSaveTask implements Runnable {

    public final DiskDns diskDns;
    public final String host;
    public final List<InetAddress> result;

    public DiskSaveTask(DiskDns diskDns, String host, List<InetAddress> result) {
        this.diskDns = diskDns;
        this.host = host;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            diskDns.save(host, result);
        } catch (Exception e) {
            ErrorLogger.logError("disk save cache", e);
        }
    }

}
