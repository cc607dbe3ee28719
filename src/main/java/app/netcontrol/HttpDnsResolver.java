/*
 * Resolves a host for the video cache through the shared HttpDNS lookup and returns its addresses
 * as two comma-joined strings under the keys "ipv4" and "ipv6". NetManager installs it as the
 * cache's DNS callback. A failed lookup is logged and produces an empty result rather than an
 * exception.
 */
package app.netcontrol;

import android.content.Context;

import com.torveria.duapp.libs.httpdns.DuHttpDns;
import com.torveria.mediacache.VideoCacheDnsResolveCallback;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.log2.AppLogger;
import maps.MapBuilder2;

public final class HttpDnsResolver implements VideoCacheDnsResolveCallback {

    public final Context context;

    public HttpDnsResolver(Context context) {
        this.context = context;
    }

    @Override
    public final HashMap<String, String> doResolve(String str) {
        List lookup;
        try {
            lookup = DuHttpDns.INSTANCE.lookup(str);
        } catch (UnknownHostException e) {
            AppLogger.error("httpDnsResolver failed, current host:%s", str);
            HashMap hashMap = new HashMap();
            hashMap.put("httpDns", e.getMessage());
            NetManager.getInstance(context.getApplicationContext());
            lookup = Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = lookup.iterator();
        while (it.hasNext()) {
            InetAddress inetAddress = (InetAddress) it.next();
            // Addresses are split by raw byte length: 4 bytes is IPv4 and 16 bytes is IPv6. An
            // address of any other length is dropped.
            if (inetAddress.getAddress().length == 4) {
                arrayList.add(inetAddress.getHostAddress());
            } else if (inetAddress.getAddress().length == 16) {
                arrayList2.add(inetAddress.getHostAddress());
            }
        }
        StringBuilder sb = new StringBuilder();
        Iterator it2 = arrayList.iterator();
        if (it2.hasNext()) {
            while (true) {
                sb.append((String) it2.next());
                if (!it2.hasNext()) {
                    break;
                }
                sb.append(",");
            }
        }
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        Iterator it3 = arrayList2.iterator();
        if (it3.hasNext()) {
            while (true) {
                sb3.append((String) it3.next());
                if (!it3.hasNext()) {
                    break;
                }
                sb3.append(",");
            }
        }
        String sb4 = sb3.toString();
        // Both keys are always present, even when one address family has no entries.
        return MapBuilder2.hashMapOf("ipv4", sb2, "ipv6", sb4);
    }
}
