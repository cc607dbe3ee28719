/*
 * Orders InetAddress values by the integer stored in the database's MMKV, smallest first. The
 * value is read under the failure key built from the key and each address's host address.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.utils.DnsAddressUtils;
import com.tencent.mmkv.MMKV;

import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IpLatencyComparator<T> implements Comparator {
    public final IPDateBase dateBase;
    public final String key;

    @Override
    public final int compare(Object first, Object second) {
        InetAddress firstAddress = (InetAddress) first;
        IPDateBase dateBase = this.dateBase;
        MMKV mmkv = dateBase.getMmkv();
        String firstHost = DnsAddressUtils.toHostAddress(firstAddress);
        String key = this.key;
        // Addresses with nothing stored read as -1, so they sort before any address whose stored
        // value is zero or more; for example, values -1, 0 and 3 stay in that order.
        Integer firstValue = mmkv.decodeInt(IPDateBase.buildFailedKey(dateBase, key, firstHost), -1);
        InetAddress secondAddress = (InetAddress) second;
        return ComparisonsKt.compareValues(firstValue,
                dateBase.getMmkv().decodeInt(IPDateBase.buildFailedKey(dateBase, key, DnsAddressUtils.toHostAddress(secondAddress)), -1));
    }

    public IpLatencyComparator(IPDateBase iPDateBase, String key) {
        this.dateBase = iPDateBase;
        this.key = key;
    }
}
