/*
 * Resolves short service keys to host names from a static map filled once at class load, and
 * builds https URLs from them. For an unknown key, getHost throws when strictMode is set.
 * Otherwise it reports the miss through errorReporter and falls back to the same host the static
 * block stores for "apk". The map, the flag and the reporter are public static, so callers can add
 * hosts or swap the reporter before lookups; nothing here synchronizes them.
 */
package app.host;

import java.util.HashMap;

import app.report3.ErrorReporter;

import org.jetbrains.annotations.NotNull;

public final class HostConfig {

    /**
     * Maps each key to a bare host name with no scheme or trailing slash; the URL helpers add
     * those.
     */
    public static final HashMap<String,String> hosts = new HashMap<>();

    /**
     * When true, an unknown key throws instead of falling back; false by default.
     */
    public static boolean strictMode = false;

    /**
     * The default reporter ignores both warnings and exceptions, so fallback lookups stay silent
     * until a real reporter is assigned.
     */
    public static ErrorReporter errorReporter = new ErrorReporter() {

        @Override
        public void w(String message) {

        }

        @Override
        public void reportException(Throwable throwable, HashMap params) {

        }
    };

    static {
        hosts.put("apk", "apk.shop.example");
        hosts.put("gitlab" ,"gitlab.shop.example");
        hosts.put("cdn" ,"cdn.shop.example");
        hosts.put("m" ,"m.shop.example");
        hosts.put("pkg" ,"pkg.shop.example");
        hosts.put("videocdn" ,"video-cdn.shop.example");
        hosts.put("client-log" ,"client-log.shop.example");
        hosts.put("image-cdn" ,"image-cdn.shop.example");
        hosts.put("app" ,"app.shop.example");
        hosts.put("npm" ,"npm.shop.example");
        hosts.put("china-product" ,"china-product.shop.example");
        hosts.put("imagex-cdn" ,"imagex-cdn.shop.example");
        hosts.put("pull-stream-cn" ,"pull-stream-cn.shop.example");
        hosts.put("sensors" ,"sensors.shop.example");
        hosts.put("sentry" ,"sentry.shop.example");
        hosts.put("video" ,"video.shop.example");
        hosts.put("fengkong-proxy" ,"fengkong-proxy.shop.example");
        hosts.put("authgw" ,"authgw.shop.example");
        hosts.put("push-stream-abroad" ,"push-stream-abroad.shop.example");
        hosts.put("washcdn" ,"washcdn.shop.example");
        hosts.put("push-stream-cn" ,"push-stream-cn.shop.example");
        hosts.put("luna-public" ,"luna-public.shop.example");
        hosts.put("agreement" ,"agreement.shop.example");
        hosts.put("fast" ,"fast.shop.example");
        hosts.put("pre-fast" ,"pre-fast.shop.example");
        hosts.put("t1-fast" ,"t1-fast.shop-test.example");
        hosts.put("cdn-fast" ,"cdn-fast.shop.example");
        hosts.put("qiniu" ,"qiniu.shop.example");
        hosts.put("du-hupucdn" ,"media.partnercdn.example");
        hosts.put("qiniu-dewucdn" ,"qiniu.shopcdn.example");
        hosts.put("live-dewucdn" ,"live.shopcdn.example");
        hosts.put("live-vod-dewucdn" ,"live-vod.shopcdn.example");
        hosts.put("cdn-m" ,"cdn-m.shop.example");
        hosts.put("pre-m" ,"pre-m.shop.example");
        hosts.put("t1-m" ,"t1-m.shop-test.example");
        hosts.put("dav" ,"dav.shop.example");
        hosts.put("davstatic" ,"davstatic.shop.example");
        hosts.put("app-log" ,"app-log.shop.example");
        hosts.put("t1-app-log" ,"t1-app-log.shop-test.example");
        hosts.put("jiawu" ,"jiawu.shop.example");
        hosts.put("elves-wss" ,"elves-wss.shop.example");
        hosts.put("ws" ,"ws.shop.example");
        hosts.put("dr-ws" ,"dr-ws.shop.example");
        hosts.put("spider" ,"spider.shop.example");
        hosts.put("im-gateway-tcp" ,"im-gateway-tcp.shop.example");
        hosts.put("t1-im-gateway-tcp" ,"t1-im-gateway-tcp.corp.example");
        hosts.put("ipv4" ,"ipv4.shop.example");
        hosts.put("community", "community.shop.example");
        hosts.put("spucdn", "spucdn.shop.example");
        hosts.put("t1-app", "t1-app.shop.example");
        hosts.put("d1-app", "d1-app.shop.example");
        hosts.put("d2-app", "d2-app.shop.example");
        hosts.put("cdn-dewucdn", "cdn.shopcdn.example");
        hosts.put("im-gateway", "im-gateway.shop.example");
    }

    public static String getHost(@NotNull String key) {
        // Strict mode is checked first, so while it is on an unknown key never reaches the
        // reporting fallback.
        if (strictMode && !hosts.containsKey(key)) {
            throw new RuntimeException(key.concat("错误,请使用对应key"));
        }else {
            if (hosts.containsKey(key)) {
                return hosts.get(key);
            } else {
                // The report carries a fresh Throwable, whose stack trace shows the caller, plus a
                // single "String1" entry naming the missing key.
                HashMap<String, String> extra = new HashMap<>();
                extra.put("String1", key.concat("not found in hostMap , use defaultapk.shop.example"));
                errorReporter.reportException(new Throwable(), extra);
                // This is a literal rather than hosts.get("apk"), so later changes to that map
                // entry do not affect the fallback.
                return "apk.shop.example";
            }
        }
    }

    public static String getHttpsUrl(@NotNull String key) {
        return "https://" + getHost(key);
    }

    public static String getHttpsBaseUrl(@NotNull String key) {
        return "https://" + getHost(key) + "/";
    }
}
