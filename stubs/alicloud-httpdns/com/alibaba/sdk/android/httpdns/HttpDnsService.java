// Stand-in for Alibaba Cloud's HTTPDNS client service (com.aliyun.ams:alicloud-android-httpdns, not
// served by the registry): the calls the app makes. HttpDns.getService hands out one that answers from
// the system resolver (Alibaba's HTTPDNS servers are not reachable here).
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** Returns the addresses known for host right now (a lookup that does not wait on the network). */
    HTTPDNSResult getAllByHostAsync(String host);

    /** Whether an expired cached address may answer while a fresh lookup runs. */
    void setExpiredIPEnabled(boolean enabled);

    /** Whether answers are kept and reused. */
    void setCachedIPEnabled(boolean enabled);
}
