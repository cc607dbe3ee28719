/*
 * Converts between host strings and InetAddress objects for the DNS code. Names are resolved in
 * bulk with failures dropped, and addresses are turned back into text.
 */
package com.torveria.duapp.libs.dns.utils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DnsAddressUtils {
    @NotNull
    public static final String toHostAddress(@NotNull InetAddress inetAddress) {
        String hostAddress = inetAddress.getHostAddress();
        // A null getHostAddress becomes an empty string, so the non-null return contract holds.
        return hostAddress == null ? "" : hostAddress;
    }

    @NotNull
    public static final List<InetAddress> resolveAddresses(@NotNull Collection<String> collection) {
        // Empty input returns Kotlin's shared read-only empty list, not a new ArrayList.
        if (collection.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        ArrayList<InetAddress> arrayList = new ArrayList<>(collection.size());
        for (String str : collection) {
            // Each name resolves on its own, and one that throws is dropped. The result can be
            // shorter than the input, but it keeps the input's order.
            try {
                arrayList.add(InetAddress.getByName(str));
            } catch (Exception unused) {
                // hosts that cannot be resolved are skipped
            }
        }
        return arrayList;
    }

    @NotNull
    public static final ArrayList<String> toHostAddressStrings(@NotNull List<InetAddress> list) {
        ArrayList<String> arrayList = new ArrayList<>(list.size());
        for (InetAddress address : list) {
            String hostAddress = address.getHostAddress();
            if (hostAddress != null) {
                arrayList.add(hostAddress);
            }
        }
        return arrayList;
    }
}
