// Stand-in for Alibaba Cloud's HTTPDNS entry point (com.aliyun.ams:alicloud-android-httpdns, not
// served by the registry): one service per account, here the LocalHttpDnsService stand-in.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new LocalHttpDnsService(context.getApplicationContext(), accountId);
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
