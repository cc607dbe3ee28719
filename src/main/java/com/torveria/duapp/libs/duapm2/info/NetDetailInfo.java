/*
 * Holds the timings, sizes, status and environment details of one network call in public fields
 * that callers fill directly, and flattens them into a string map with toMap. Numeric fields
 * mostly start at -1 and strings at "", so an unset value still appears in the map as "-1" or
 * empty text. toMap writes the fixed keys first, then copies properties and collectedHeaders,
 * which can replace any earlier entry with the same key, and last adds httpRtt and networkQuality.
 * redirect_count, httpRtt and networkQuality are written only when they are zero or greater.
 */
package com.torveria.duapp.libs.duapm2.info;

import androidx.annotation.Keep;

import com.torveria.duapp.modules.du_mall_account.ui.CommonDialogNoOpCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Keep
public class NetDetailInfo extends MainThreadInfo {
    /**
     * Kept in insertion order, but its entries go into a HashMap in toMap, so the output keeps no
     * order; on a key shared with properties the header value wins because it is copied later.
     */
    public Map<String, String> collectedHeaders;
    public long callStartWallTime;
    public boolean fastFallback;
    public long fetchStartTs;
    public boolean isForeground;
    public boolean isSpecialSample;
    /**
     * Sent under moduleId; as with every field here, a caller can overwrite it.
     */
    public String moduleId = "network";
    public String moduleCode = "";
    public String originHost = "";
    /**
     * -1 marks a value that was never set; the map then holds "-1" rather than leaving the key
     * out.
     */
    public long code = -1;
    public String url = "";
    public String pureUrl = "";
    public long tookMs = -1;
    public long tookMs2 = -1;

    /**
     * Cost and size fields start at -1 and are all sent through the nested chain in toMap, unset
     * ones as "-1".
     */
    public long req_resp_cost = -1;
    public long request_cost = -1;
    public long requestHeadSize = -1;
    public long requestBodySize = -1;
    public long response_cost = -1;
    public long responseHeadSize = -1;
    public long responseBodySize = -1;
    public long prepare_cost = -1;
    public long dns_cost = -1;
    public long tcp_cost = -1;
    public long secure_connect_cost = -1;
    public long preRequestCost = -1;
    public long request_headers_cost = -1;
    public long request_body_cost = -1;
    public long http_cost = -1;
    public long network_cost = -1;
    public long response_headers_cost = -1;
    public long response_body_cost = -1;

    /**
     * Event marks also start at -1; each travels through the same nested chain and is sent as "-1"
     * if never set.
     */
    public long dnsS = -1;
    public long dnsE = -1;
    public long connS = -1;
    public long sslConnS = -1;
    public long sslConnE = -1;
    public long connE = -1;
    public long reqHS = -1;
    public long reqHE = -1;
    public long reqBS = -1;
    public long reqBE = -1;
    public long reqFail = -1;
    public long respHS = -1;
    public long respHE = -1;
    public long respBS = -1;
    public long respBE = -1;
    public long respFail = -1;
    public long connAcq = -1;
    public long connRelease = -1;
    public long tcpReuse = -1;
    public long dns_succ = -1;
    public long tcp_succ = -1;
    public long secure_succ = -1;
    public long http_succ = -1;
    public long request_succ = -1;
    public long response_succ = -1;
    public long call_succ = -1;
    public String host = "";
    public long port = -1;
    public String protocol = "";
    public String http_protocol = "";
    public String tlsVersion = "";
    public String ip = "";
    public String path = "";
    public String reqContentType = "";
    public String respContentType = "";
    public long error_code = -1;
    public long callCost = -1;
    /**
     * aCallFailed and aCallEnd start at 0, not -1, so an unset one is reported as "0".
     */
    public long aCallFailed;
    public long aCallFailedCost = -1;
    public long aCallEnd;
    public long aCallEndCost = -1;
    public String method = "";

    /**
     * status is a string, so its "-1" default is text and is sent unchanged.
     */
    public String status = "-1";
    public String requestHeaders = "";
    public String requestBody = "";
    public String responseHeaders = "";
    public String responseBody = "";
    public String stack = "";

    /**
     * Left out of the map while negative, so with the -1 default the key is absent.
     */
    public long httpRtt = -1;
    /**
     * Same rule as httpRtt, applied through the int overload of putIfIsPositive.
     */
    public int networkQuality = -1;
    public String sampleType = "";
    public String shadowerTraceId = "";
    public String mnc = "";
    public String mnm = "";
    public long coldStartTimeStamp = -1;
    public long hotStartTimeStamp = -1;
    /**
     * Defaults to true, so an unset value reports "1".
     */
    public boolean hasInternet = true;
    public String ipV4 = "";
    public String ipV6 = "";
    public String publicIPv4 = "";
    public String publicIPv6 = "";

    public String dnsServer = "";
    public String dnsResult = "";
    public String connections = "";
    public long connectCost = -1;
    public String connectionType = "";
    public String throughputType = "";
    public long nqeHttpRTT = -1;
    public long nqeKbps = -1;

    public String extras = "";
    public String userAgent = "";
    public String proxy = "";
    public String isVpn = "";
    /**
     * Starts as Collections.emptyMap(), which cannot be modified, so callers replace the whole
     * map. Its entries are copied over the fixed keys in toMap, so a property named like a fixed
     * key replaces that value.
     */
    public Map<String, String> properties;
    public String page = "";
    public String caller = "";
    public String originUrl = "";
    /**
     * Starts at 0, which passes the zero-or-greater check, so "0" is written by default.
     */
    public int redirect_count = 0;
    public String redirect_urls = "";

    /**
     * properties and collectedHeaders must stay non-null, since toMap copies from both without a
     * null check.
     */
    public NetDetailInfo() {
        Map<String, String> emptyMap = Collections.emptyMap();
        this.properties = emptyMap;
        this.collectedHeaders = new LinkedHashMap<>();
    }

    @Override
    public Map<String, String> toMap() {
        // A HashMap, so a later put with the same key replaces the earlier value, and key order is
        // not kept.
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", this.moduleId);
        map.put("proxy", this.proxy);
        // Java evaluates the innermost putIntoMap first, so here isVpn is handed over before
        // callStartWallTime, and in the next statement url goes first while call_succ is stored
        // last by the outer put. Each level passes the map and one key, and its result with the
        // next field appended becomes the value argument of the level above.
        map.put("code",
                CommonDialogNoOpCallback.putIntoMap("callStartWallTime",
                CommonDialogNoOpCallback.putIntoMap("isVpn", this.isVpn, map)
                .append(this.callStartWallTime).append("").toString(), map)
                .append(this.code).append("").toString());
        // each nested call stores the previous value under its key and starts the next value
        map.put("call_succ",
                CommonDialogNoOpCallback.putIntoMap("response_succ",
                CommonDialogNoOpCallback.putIntoMap("http_succ",
                CommonDialogNoOpCallback.putIntoMap("request_succ",
                CommonDialogNoOpCallback.putIntoMap("secure_succ",
                CommonDialogNoOpCallback.putIntoMap("tcp_succ",
                CommonDialogNoOpCallback.putIntoMap("dns_succ",
                CommonDialogNoOpCallback.putIntoMap("tcpReuse",
                CommonDialogNoOpCallback.putIntoMap("connRelease",
                CommonDialogNoOpCallback.putIntoMap("connAcq",
                CommonDialogNoOpCallback.putIntoMap("respFail",
                CommonDialogNoOpCallback.putIntoMap("respBE",
                CommonDialogNoOpCallback.putIntoMap("respBS",
                CommonDialogNoOpCallback.putIntoMap("respHE",
                CommonDialogNoOpCallback.putIntoMap("respHS",
                CommonDialogNoOpCallback.putIntoMap("reqFail",
                CommonDialogNoOpCallback.putIntoMap("reqBE",
                CommonDialogNoOpCallback.putIntoMap("reqBS",
                CommonDialogNoOpCallback.putIntoMap("reqHE",
                CommonDialogNoOpCallback.putIntoMap("reqHS",
                CommonDialogNoOpCallback.putIntoMap("connE",
                CommonDialogNoOpCallback.putIntoMap("sslConnE",
                CommonDialogNoOpCallback.putIntoMap("sslConnS",
                CommonDialogNoOpCallback.putIntoMap("connS",
                CommonDialogNoOpCallback.putIntoMap("dnsE",
                CommonDialogNoOpCallback.putIntoMap("dnsS",
                CommonDialogNoOpCallback.putIntoMap("response_body_cost",
                CommonDialogNoOpCallback.putIntoMap("response_headers_cost",
                CommonDialogNoOpCallback.putIntoMap("network_cost",
                CommonDialogNoOpCallback.putIntoMap("http_cost",
                CommonDialogNoOpCallback.putIntoMap("request_body_cost",
                CommonDialogNoOpCallback.putIntoMap("request_headers_cost",
                CommonDialogNoOpCallback.putIntoMap("preRequestCost",
                CommonDialogNoOpCallback.putIntoMap("secure_connect_cost",
                CommonDialogNoOpCallback.putIntoMap("tcp_cost",
                CommonDialogNoOpCallback.putIntoMap("dns_cost",
                CommonDialogNoOpCallback.putIntoMap("prepare_cost",
                CommonDialogNoOpCallback.putIntoMap("responseBodySize",
                CommonDialogNoOpCallback.putIntoMap("responseHeadSize",
                CommonDialogNoOpCallback.putIntoMap("response_cost",
                CommonDialogNoOpCallback.putIntoMap("requestBodySize",
                CommonDialogNoOpCallback.putIntoMap("requestHeadSize",
                CommonDialogNoOpCallback.putIntoMap("request_cost",
                CommonDialogNoOpCallback.putIntoMap("req_resp_cost",
                CommonDialogNoOpCallback.putIntoMap("tookMs2",
                CommonDialogNoOpCallback.putIntoMap("tookMs",
                CommonDialogNoOpCallback.putIntoMap("url", this.url, map).append(this.tookMs).append("").toString(), map)
                .append(this.tookMs2).append("").toString(), map)
                .append(this.req_resp_cost).append("").toString(), map)
                .append(this.request_cost).append("").toString(), map)
                .append(this.requestHeadSize).append("").toString(), map)
                .append(this.requestBodySize).append("").toString(), map)
                .append(this.response_cost).append("").toString(), map)
                .append(this.responseHeadSize).append("").toString(), map)
                .append(this.responseBodySize).append("").toString(), map)
                .append(this.prepare_cost).append("").toString(), map)
                .append(this.dns_cost).append("").toString(), map)
                .append(this.tcp_cost).append("").toString(), map)
                .append(this.secure_connect_cost).append("").toString(), map)
                .append(this.preRequestCost).append("").toString(), map)
                .append(this.request_headers_cost).append("").toString(), map)
                .append(this.request_body_cost).append("").toString(), map)
                .append(this.http_cost).append("").toString(), map)
                .append(this.network_cost).append("").toString(), map)
                .append(this.response_headers_cost).append("").toString(), map)
                .append(this.response_body_cost).append("").toString(), map)
                .append(this.dnsS).append("").toString(), map)
                .append(this.dnsE).append("").toString(), map)
                .append(this.connS).append("").toString(), map)
                .append(this.sslConnS).append("").toString(), map)
                .append(this.sslConnE).append("").toString(), map)
                .append(this.connE).append("").toString(), map)
                .append(this.reqHS).append("").toString(), map)
                .append(this.reqHE).append("").toString(), map)
                .append(this.reqBS).append("").toString(), map)
                .append(this.reqBE).append("").toString(), map)
                .append(this.reqFail).append("").toString(), map)
                .append(this.respHS).append("").toString(), map)
                .append(this.respHE).append("").toString(), map)
                .append(this.respBS).append("").toString(), map)
                .append(this.respBE).append("").toString(), map)
                .append(this.respFail).append("").toString(), map)
                .append(this.connAcq).append("").toString(), map)
                .append(this.connRelease).append("").toString(), map)
                .append(this.tcpReuse).append("").toString(), map)
                .append(this.dns_succ).append("").toString(), map)
                .append(this.tcp_succ).append("").toString(), map)
                .append(this.secure_succ).append("").toString(), map)
                .append(this.request_succ).append("").toString(), map)
                .append(this.http_succ).append("").toString(), map)
                .append(this.response_succ).append("").toString(), map)
                .append(this.call_succ).append("").toString());
        map.put("host", this.host);

        map.put("originHost", this.originHost);

        // Connection details are copied as plain strings; a null set by a caller is stored as
        // null, which HashMap accepts.
        map.put("protocol", this.protocol);
        map.put("http_protocol", this.http_protocol);
        map.put("tlsVersion", this.tlsVersion);
        map.put("ip", this.ip);
        // path goes to putIntoMap, and port is appended to its result to form the value under
        // port; the default -1 is sent as "-1".
        map.put("port", CommonDialogNoOpCallback.putIntoMap("path", this.path, map)
                .append(this.port).toString());
        // reqContentType is handed to putIntoMap, and respContentType forms the value under
        // respContentType.
        map.put(
                "respContentType",
                CommonDialogNoOpCallback.putIntoMap("reqContentType", this.reqContentType, map)
                        .append(this.respContentType)
                        .append("")
                        .toString());
        // Six levels deep: callCost is converted first, e.g. -1 becomes "-1", then aCallFailed,
        // aCallFailedCost, aCallEnd, aCallEndCost and fetchStartTs follow, and error_code is
        // stored last by the outer put.
        map.put("error_code", CommonDialogNoOpCallback.putIntoMap("fetchStartTs", CommonDialogNoOpCallback.putIntoMap("aCallEndCost", CommonDialogNoOpCallback.putIntoMap("aCallEnd", CommonDialogNoOpCallback.putIntoMap("aCallFailedCost", CommonDialogNoOpCallback.putIntoMap("aCallFailed", CommonDialogNoOpCallback.putIntoMap("callCost", this.callCost + "", map)
                        .append(this.aCallFailed)
                        .append("")
                        .toString(), map)
                        .append(this.aCallFailedCost)
                        .append("")
                        .toString(), map)
                        .append(this.aCallEnd)
                        .append("")
                        .toString(), map)
                        .append(this.aCallEndCost)
                        .append("")
                        .toString(), map)
                .append(this.fetchStartTs)
                .append("")
                .toString(), map)
                .append(this.error_code)
                .append("")
                .toString());
        // Request and response headers and bodies are sent exactly as held, with no size limit
        // applied here.
        map.put("method", this.method);
        map.put("status", this.status);
        map.put("requestHeaders", this.requestHeaders);
        map.put("requestBody", this.requestBody);
        map.put("responseHeaders", this.responseHeaders);
        map.put("responseBody", this.responseBody);
        map.put("stack", this.stack);
        // A fixed value, the same for every call whatever the fields hold.
        map.put("sdkVersion", "2.8.4");
        map.put("moduleCode", this.moduleCode);
        // Booleans are sent as "1" or "0" rather than true or false; isSpecialSample goes through
        // putIntoMap and mnc forms the value under mnc.
        map.put("mnc",
                CommonDialogNoOpCallback.putIntoMap("isSpecialSample", this.isSpecialSample ? "1" : "0", map).
                        append(mnc).append("").toString());
        // Concatenation turns a null mnm into the text "null".
        map.put("mnm", mnm + "");
        // coldStartTimeStamp is converted first, then hotStartTimeStamp is appended, and
        // shadowerTraceId forms the value stored under its own key.
        map.put("shadowerTraceId", CommonDialogNoOpCallback.putIntoMap("hotStartTimeStamp", CommonDialogNoOpCallback.putIntoMap("coldStartTimeStamp", coldStartTimeStamp + "", map).append(hotStartTimeStamp).append("").toString(), map).append(shadowerTraceId).append("").toString());
        map.put("isForeground", this.isForeground ? "1" : "0");
        map.put("fastFallback", this.fastFallback ? "1" : "0");
        map.put("hasInternet", this.hasInternet ? "1" : "0");
        map.put("ipV4", this.ipV4);
        map.put("ipV6", this.ipV6);
        map.put("dnsServer", this.dnsServer);
        map.put("dnsResult", this.dnsResult);
        map.put("connectCost",
                CommonDialogNoOpCallback.putIntoMap("connections", this.connections, map).
                        append(this.connectCost).append("").toString());
        // The key is nqeFlag but its value is connectionType; no connectionType key is written.
        map.put("nqeFlag", this.connectionType);
        // throughputType is handed over first, then nqeHttpRTT, and nqeKbps forms the value under
        // nqeKbps.
        map.put("nqeKbps",
                CommonDialogNoOpCallback.putIntoMap("nqeHttpRTT", CommonDialogNoOpCallback.putIntoMap("throughputType", this.throughputType, map).
                        append(this.nqeHttpRTT).append("").toString(), map).
                        append(this.nqeKbps).append("").toString());
        map.put("sampleType", this.sampleType);
        map.put("publicIPv4", this.publicIPv4);
        map.put("publicIPv6", this.publicIPv6);
        // The key starts with a capital U, unlike the field name.
        map.put("UserAgent", this.userAgent);
        map.put("page", this.page);
        map.put("caller", this.caller);
        map.put("extras", this.extras);
        map.put("originUrl", this.originUrl);
        map.put("redirect_urls", this.redirect_urls);
        // Written after all fixed keys but before properties, so a property of the same name
        // replaces it.
        putIfIsPositive(map, "redirect_count", this.redirect_count);
        // Copied after every fixed key, so a property such as host replaces the value written
        // above.
        map.putAll(this.properties);
        // Copied after properties, so a header key that matches a property or a fixed key wins.
        if (!this.collectedHeaders.isEmpty()) {
            map.putAll(this.collectedHeaders);
        }
        // Added after properties and headers, so a non-negative httpRtt, e.g. 120 stored as "120",
        // replaces any same-named entry from them; at -1 theirs remains.
        putIfIsPositive(map, "httpRtt", this.httpRtt);
        putIfIsPositive(map, "networkQuality", this.networkQuality);
        return map;
    }

    /**
     * Writes the value as decimal text when it is zero or greater; negative values, such as the -1
     * default, leave the map unchanged.
     */
    private void putIfIsPositive(Map<String, String> map, String key, long value) {
        if (value >= 0) {
            map.put(key, value + "");
        }
    }

    /**
     * The int overload applies the same rule to int fields such as networkQuality and
     * redirect_count.
     */
    private void putIfIsPositive(Map<String, String> map, String key, int value) {
        if (value >= 0) {
            map.put(key, value + "");
        }
    }
}
