// Stand-in for Alibaba Cloud's HTTPDNS lookup result (com.aliyun.ams:alicloud-android-httpdns): the
// host's IPv4 and IPv6 addresses as text.
package com.alibaba.sdk.android.httpdns;

public class HTTPDNSResult {
    private final String host;
    private final String[] ips;
    private final String[] ipv6s;

    public HTTPDNSResult(String host, String[] ips, String[] ipv6s) {
        this.host = host;
        this.ips = ips != null ? ips : new String[0];
        this.ipv6s = ipv6s != null ? ipv6s : new String[0];
    }

    public String getHost() {
        return host;
    }

    public String[] getIps() {
        return ips;
    }

    public String[] getIpv6s() {
        return ipv6s;
    }
}
