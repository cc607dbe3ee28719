// Stand-in for Alibaba Cloud's HTTPDNS client service (com.aliyun.ams:alicloud-android-httpdns, not
// served by the registry): the calls the app makes. HttpDns.getService hands out the stand-in
// implementation, which resolves through the system resolver (LocalHttpDnsService).
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** Returns the addresses known for host right now (a lookup that does not wait on the network). */
    HTTPDNSResult getAllByHostAsync(String host);

    /** Whether an address whose time to live has run out may still answer (while it is refreshed). */
    void setExpiredIPEnabled(boolean enabled);

    /** Whether resolved addresses are kept on disk and answer again after a restart (as expired ones). */
    void setCachedIPEnabled(boolean enabled);
}
