package com.torveria.duapp.libs.ndns;

import com.tencent.mmkv.MMKV;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The addresses that lookups found, kept on disk (MMKV "ndns_disk", one host a key, the addresses
 * comma-separated), so that a later lookup has an answer when the network's resolvers are slow.
 * Saves run on its own executor (DiskCachingDns hands them over).
 */
public final class DiskDns implements ClearableDns {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MMKV store = MMKV.mmkvWithID("ndns_disk");

    public void save(String host, List<InetAddress> result) {
        StringBuilder ips = new StringBuilder();
        for (InetAddress address : result) {
            if (ips.length() > 0) {
                ips.append(',');
            }
            ips.append(address.getHostAddress());
        }
        store.encode(host, ips.toString());
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        String ips = store.decodeString(host, "");
        if (ips == null || ips.isEmpty()) {
            throw new UnknownHostException("no saved address for " + host);
        }
        List<InetAddress> addresses = new ArrayList<>();
        for (String ip : ips.split(",")) {
            // literal addresses: no resolver is asked
            addresses.add(InetAddress.getByAddress(host, InetAddress.getByName(ip).getAddress()));
        }
        return addresses;
    }

    @Override
    public void clearHost(String host) {
        store.removeValueForKey(host);
    }
}
