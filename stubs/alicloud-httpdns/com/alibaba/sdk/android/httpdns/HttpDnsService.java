// Stand-in for Alibaba Cloud's HTTPDNS client service (com.aliyun.ams:alicloud-android-httpdns, not
// served by the registry): the one call the app makes. Nothing in the app creates a service yet, so
// DuHttpDns falls back to its own resolvers.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
    /** Returns the addresses known for host right now (a lookup that does not wait on the network). */
    HTTPDNSResult getAllByHostAsync(String host);
}
