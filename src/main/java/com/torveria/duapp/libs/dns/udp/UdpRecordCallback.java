/*
 * Turns a finished UDP lookup into a DnsRecord. onResult converts the response with
 * convertResponseV2 or convertResponse, chosen by the UdpDns udp-rcode config flag and given the
 * stored deadline. It then saves the result to the cache and passes it to the callback. If
 * conversion throws, the error is logged and the original record is saved and delivered.
 */
package com.torveria.duapp.libs.dns.udp;

import com.torveria.duapp.libs.dns.DnsRecord;
import com.torveria.duapp.libs.dns.utils.DuDnsLogger;

import kotlin.jvm.functions.Function1;

public final class UdpRecordCallback implements UDnsCore.LookupCallback {
    public final UdpDns dns;
    public final DnsRecord record;
    public final long deadline;
    public final Function1 callback;

    public UdpRecordCallback(UdpDns dns, DnsRecord record, long deadlineMills, Function1 callback) {
        this.dns = dns;
        this.record = record;
        this.deadline = deadlineMills;
        this.callback = callback;
    }

    @Override
    public final void onResult(UDnsCore.LookupResponse response) {
        DnsRecord record = this.record;
        try {
            if (this.dns.configs.getUdpRcode()) {
                record = this.dns.convertResponseV2(record, response, this.deadline);
            } else {
                record = this.dns.convertResponse(record, response, this.deadline);
            }
        } catch (Exception e) {
            DuDnsLogger.logError("Udns", "UdnsRawQuery", e);
        }
        this.dns.cache.save(record);
        this.callback.invoke(record);
    }

}
