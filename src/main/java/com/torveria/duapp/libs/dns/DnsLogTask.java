/*
 * Runs one of two deferred jobs chosen by type, taking the payload first in its constructor. Type
 * 0 logs a DnsRecord. It serialises the record with the shared Gson and reads the current
 * network's info from DuDns.networkState. It then passes five things to
 * OkHttpLogger.eventCollector: the event name, the JSON, a string map of proxy, vpn, traceId,
 * code, cost, source and cache, a map holding the DNS server addresses, and false. Any other type
 * dismisses a QsnDetailBaseDialog.
 */
package com.torveria.duapp.libs.dns;

import com.google.gson.Gson;
import com.torveria.duapp.libs.dns.network.NetworkMonitor;
import com.torveria.duapp.libs.dns.utils.DnsAddressUtils;
import com.torveria.duapp.libs.dns.utils.JsonHelper;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;
import com.torveria.duapp.modules.qsn_common.ui.QsnDetailBaseDialog;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function5;

public final class DnsLogTask implements Runnable {
    public final int type;
    public final Object payload;

    public DnsLogTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object obj = payload;
        switch (type) {
            case 0:
                DnsRecord dnsRecord = (DnsRecord) obj;
                NetworkMonitor networkMonitor = DuDns.networkState;
                if (networkMonitor == null) {
                    networkMonitor = null;
                }
                // Network info is read when the task runs, not when the record was produced.
                NetworkMonitor.NetworkInfo2 networkInfo = networkMonitor.getNetworkInfo(networkMonitor.getCurrentNetwork());
                String str;
                try {
                    str = ((Gson) JsonHelper.gson.getValue()).toJson(dnsRecord);
                } catch (Exception e) {
                    // A serialisation failure becomes a message string, so the record is still
                    // logged with all its tags.
                    str = "to json error, " + e;
                }
                ((Function5) OkHttpLogger.eventCollector).invoke("DnsRecord", str, MapsKt.mapOf(TuplesKt.to("proxy", String.valueOf(networkInfo.getProxyHost())), TuplesKt.to("vpn", String.valueOf(networkInfo.getVpn())), TuplesKt.to("traceId", dnsRecord.getId()), TuplesKt.to("code", String.valueOf(dnsRecord.getCode())), TuplesKt.to("cost", String.valueOf(dnsRecord.getCost())), TuplesKt.to("source", dnsRecord.getProcessor().toString()), TuplesKt.to("cache", dnsRecord.getCacheType().toString())), MapsKt.mapOf(TuplesKt.to("dnsServer", DnsAddressUtils.toHostAddressStrings(networkInfo.getDnsServers()))), Boolean.FALSE);
                break;
            default:
                int i = QsnDetailBaseDialog.defaultValue;
                QsnDetailBaseDialog qsnDetailBaseDialog = (QsnDetailBaseDialog) obj;
                qsnDetailBaseDialog.dismiss();
                return;
        }
    }
}
