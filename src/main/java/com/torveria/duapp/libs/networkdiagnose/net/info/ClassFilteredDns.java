/*
 * An OkHttp Dns that resolves through the config's Dns and keeps only the addresses of one
 * InetAddress subclass, in their original order. PublicIpFetchTask installs it so that a request
 * connects over a single address family: a lookup giving an IPv6 and an IPv4 address, filtered for
 * Inet4Address, returns only the IPv4 one.
 */
package com.torveria.duapp.libs.networkdiagnose.net.info;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;

public final class ClassFilteredDns implements Dns {
    public final PublicIpFetchConfig config;
    public final Class addressType;

    @Override
    @NotNull
    public List<InetAddress> lookup(@NotNull String hostname) throws UnknownHostException {
        Iterable addresses = (Iterable) this.config.dns.lookup(hostname);
        Collection filtered = new ArrayList();
        Iterator iterator = addresses.iterator();

        while (true) {
            Object element;
            do {
                if (!iterator.hasNext()) {
                    List result = (List) filtered;
                    // With no match it throws UnknownHostException naming the wanted class, so the
                    // call fails at resolution rather than connecting over another family.
                    if (result.isEmpty()) {
                        throw new UnknownHostException("no address of " + this.addressType.getSimpleName());
                    }

                    return result;
                }

                element = iterator.next();
            } while (!this.addressType.isInstance((InetAddress) element));

            filtered.add(element);
        }
    }

    public ClassFilteredDns(PublicIpFetchConfig config, Class addressType) {
        this.config = config;
        this.addressType = addressType;
    }
}
