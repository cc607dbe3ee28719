/*
 * Java front end over a native media cache and proxy library. getInstance loads the library once
 * through ProxySdk.load, stores the outcome in sLibraryLoad, then builds the shared instance,
 * whose constructor obtains the native handle passed to nearly every native call. Most public
 * methods check sLibraryLoad first and otherwise return a fixed fallback (the input URL, an empty
 * string, 0, -1, false or nothing). Most callback setters store a Java handler and then call a
 * native registration function. The native side later calls the private dispatch methods, which
 * forward to the stored handler when one is set. Many operations reuse generic event-key getters
 * and setters with fixed int keys.
 */
package com.torveria.mediacache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaManager {

    /**
     * Handle from native_GetInstance, passed first to the natives. It stays 0 if the library was
     * not loaded when this object was built, and every guarded method then returns before using
     * it.
     */
    private long instanceId;

    /**
     * Lazily created shared instance. It is volatile so that the unlocked read in getInstance sees
     * a fully built object published by another thread.
     */
    private static volatile MediaManager sProxyManager;

    /**
     * Set only inside the lock in getInstance, to the result of ProxySdk.load(). It is false until
     * the first getInstance call and is read at the start of most methods to choose between the
     * native call and a fallback value.
     */
    private static volatile boolean sLibraryLoad = false;

    /**
     * Handlers for calls coming back from the native library. Each is assigned only while the
     * library is loaded, so without it they all stay null and the matching dispatch method does
     * nothing or returns an empty map.
     */
    private VideoCacheQueryPlayStateCallback cacheQueryPlayStateCallback;
    private VideoCacheCdnQualityCallback cdnQualityCallback;
    private VideoCacheDnsResolveCallback dnsResolveCallback;
    private VideoCacheEventCallback eventCallback;
    private VideoCacheLogCallback cacheLogCallback;
    private VideoCachePreloadingCallback preloadingCallback;
    private VideoCacheQosDataCallback qosDataCallback;
    private VideoCacheRequestInfoCallback requestInfoCallback;
    private VideoCacheSwitchLinkCallback switchLink403Callback;
    private VideoCacheTrafficCallback trafficCallback;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner one stops two racing threads from both building it. ProxySdk.load must run before
     * the constructor, because the constructor reads sLibraryLoad to decide whether to ask native
     * code for a handle.
     */
    public static MediaManager getInstance() {
        if (sProxyManager == null) {
            synchronized (MediaManager.class) {
                if (sProxyManager == null) {
                    sLibraryLoad = ProxySdk.load();
                    sProxyManager = new MediaManager();
                }
            }
        }
        return sProxyManager;
    }

    /**
     * Public, so extra instances can be built. One built while the library is loaded gets its own
     * handle. One built before getInstance has run, or after a failed load, keeps instanceId at 0.
     */
    public MediaManager() {
        if (!sLibraryLoad) {
            return;
        }

        instanceId = native_GetInstance();
    }

    public void SetLogLevel(int log_level) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetLogLevel(instanceId, log_level);
    }

    /**
     * Goes through the generic int64 setter with event key 1000, widening the int level to long.
     */
    public void PcdnSetEnableLog(int log_level) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetInt64ValueByEventKey(instanceId, 1000, log_level);
    }

    /**
     * Not gated by sLibraryLoad, but eventCallback can only be assigned while the library is
     * loaded, so without the library this is a no-op.
     */
    public void CallPlayerEvent(int what, Map<String, String> info) {
        if (eventCallback != null) {
            eventCallback.callEvent(what, info);
        }
    }

    public void ProxyStart(String app_ver) {
        if (!sLibraryLoad) {
            return;
        }

        native_ProxyStart(instanceId, app_ver);
    }

    public void ProxyStop() {
        if (!sLibraryLoad) {
            return;
        }

        native_ProxyStop(instanceId);
    }

    /**
     * Without the library the input URL comes back unchanged, so the caller still holds a URL to
     * use.
     */
    public String ProxyURLWithOriginURL(String origin_url) {
        if (!sLibraryLoad) {
            return origin_url;
        }
        return native_ProxyURLWithOriginURL(instanceId, origin_url);
    }

    public boolean ProxyIsRunning() {
        if (!sLibraryLoad) {
            return false;
        }
        return native_ProxyIsRunning(instanceId);
    }

    /**
     * Reverse of ProxyURLWithOriginURL. Without the library the given proxy URL is returned as is.
     */
    public String OriginURLWithProxyURL(String proxy_url) {
        if (!sLibraryLoad) {
            return proxy_url;
        }
        return native_OriginURLWithProxyURL(instanceId, proxy_url);
    }

    /**
     * Same fallback as OriginURLWithProxyURL. video_info is handed to native code as the caller's
     * own HashMap, not a copy.
     */
    public String OriginURLWithProxyURLAndVideoInfo(String proxy_url, HashMap<String,String> video_info) {
        if (!sLibraryLoad) {
            return proxy_url;
        }
        return native_OriginURLWithProxyURLAndVideoInfo(instanceId, proxy_url, video_info);
    }

    /**
     * Returns 0 when the library is not loaded. GetCacheLength below uses the same fallback.
     */
    public long GetTotalLength(String url) {
        if (!sLibraryLoad) {
            return 0;
        }
        return native_GetTotalLength(instanceId, url);
    }

    public long GetCacheLength(String url) {
        if (!sLibraryLoad) {
            return 0;
        }
        return native_GetCacheLength(instanceId, url);
    }

    public void DeleteCacheWithURL(String url) {
        if (!sLibraryLoad) {
            return;
        }

        native_DeleteCacheWithURL(instanceId, url);
    }

    public String GetCacheDirectoryWithURL(String url) {
        if (!sLibraryLoad) {
            return "";
        }
        return native_GetCacheDirectoryWithURL(instanceId, url);
    }

    public void DeleteAllCache() {
        if (!sLibraryLoad) {
            return;
        }

        native_DeleteAllCache(instanceId);
    }

    public void DeleteDirtyCache() {
        if (!sLibraryLoad) {
            return;
        }

        native_DeleteDirtyCache(instanceId);
    }

    /**
     * The int is widened to the long that native_SetMaxCacheLength takes, so this method cannot
     * pass values above Integer.MAX_VALUE.
     */
    public void SetMaxCacheLength(int length) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetMaxCacheLength(instanceId, length);
    }

    public void SetMaxCacheCount(int count) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetMaxCacheCount(instanceId, count);
    }

    public void SetDownloadSpeedLimit(String url, long download_speed) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetDownloadSpeedLimit(instanceId, url, download_speed);
    }

    public void CancelDownloadSpeedLimit(String url) {
        if (!sLibraryLoad) {
            return;
        }

        native_CancelDownloadSpeedLimit(instanceId, url);
    }

    /**
     * Uses the generic string getter with key 6 and the input as value1. Returns an empty string
     * without the library.
     */
    public String GetMD5KeyWithString(String string) {
        if (!sLibraryLoad) {
            return "";
        }
        return native_GetStringValueByEventKey(instanceId, 6, 0, 0, string, "");
    }

    public boolean GetMapExternalFileType(String url) {
        if (!sLibraryLoad) {
            return false;
        }
        return native_GetMapExternalFileType(instanceId, url);
    }

    /**
     * The only wrapper whose native call takes no instanceId. It still returns false when the
     * library is not loaded.
     */
    public boolean MapLocalFileToVideoCache(String local_file, String url) {
        if (!sLibraryLoad) {
            return false;
        }
        return native_MapLocalFileToVideoCache(local_file, url);
    }

    /**
     * Generic int64 getter with key 8 and the URL as value1. The fallback is -1, unlike the 0 used
     * by the length queries.
     */
    public long GetCacheUseCount(String url) {
        if (!sLibraryLoad) {
            return -1;
        }
        return native_GetInt64ValueByEventKey(instanceId, 8, 0, 0, url, "");
    }

    public void SetCacheFileProtected(String url) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetCacheFileProtected(instanceId, url);
    }

    /**
     * This overload calls the delayed native variant, which names the duration argument
     * close_time_s.
     */
    public void SetCacheFileProtected(String url, int duration) {
        if (!sLibraryLoad) {
            return;
        }

        native_SetCacheFileProtected_Delay(instanceId, url, duration);
    }

    public void CancelCacheFileProtected(String url) {
        if (!sLibraryLoad) {
            return;
        }

        native_CancelCacheFileProtected(instanceId, url);
    }

    public String GetAllProtectedCacheMap() {
        if (!sLibraryLoad) {
            return "";
        }
        return native_GetAllProtectedCacheMap(instanceId);
    }

    /**
     * A fresh HashMap is always passed, so native code never gets null. A non-empty
     * customVideoInfo is shallow-copied, so any Map implementation is accepted and the caller's
     * map itself is not handed over. A null map and an empty map both become an empty HashMap.
     */
    public void Preloading(String url, long preload_offset, long preload_length,
                           Map<String, String> customVideoInfo) {
        if (!sLibraryLoad) {
            return;
        }

        HashMap<String, String> param = new HashMap<String, String>();
        if (customVideoInfo != null && !customVideoInfo.isEmpty()) {
            param = new HashMap<String, String>(customVideoInfo);
        }
        native_Preloading(instanceId, url, preload_offset, preload_length, param);
    }

    public void RemovePreloading(String url) {
        if (!sLibraryLoad) {
            return;
        }
        native_RemovePreloading(instanceId, url);
    }

    public void RemoveAllPreloading() {
        if (!sLibraryLoad) {
            return;
        }
        native_RemoveAllPreloading(instanceId);
    }

    public void SuspendPreloading() {
        if (!sLibraryLoad) {
            return;
        }
        native_SuspendPreloading(instanceId);
    }

    public void ResumePreloading() {
        if (!sLibraryLoad) {
            return;
        }
        native_ResumePreloading(instanceId);
    }

    /**
     * Same map handling as Preloading, applied to a list of URLs in one native call. The urls list
     * itself is passed through uncopied.
     */
    public void PreloadingUrls(ArrayList<String> urls, long preload_offset,
                               long preload_length, Map<String, String> customVideoInfo) {
        if (!sLibraryLoad) {
            return;
        }

        HashMap<String, String> param = new HashMap<String, String>();
        if (customVideoInfo != null && !customVideoInfo.isEmpty()) {
            param = new HashMap<String, String>(customVideoInfo);
        }
        native_PreloadingUrls(instanceId, urls, preload_offset, preload_length, param);
    }

    public int GetPreloadType(String url) {
        if (!sLibraryLoad) {
            return 0;
        }
        return native_GetPreloadType(instanceId, url);
    }

    public long GetPreloadingNetworkTrafficStat() {
        if (!sLibraryLoad) {
            return 0;
        }
        return native_GetPreloadingNetworkTrafficStat(instanceId);
    }

    public long GetVideoCacheNetworkTrafficStat() {
        if (!sLibraryLoad) {
            return 0;
        }
        return native_GetVideoCacheNetworkTrafficStat(instanceId);
    }

    /**
     * Generic string getter with key 1001 and the URL as value1. PcdnGetVersion below uses key
     * 1005 with both strings empty.
     */
    public String PcdnGetInfo(String url) {
        if (!sLibraryLoad) {
            return "";
        }
        return native_GetStringValueByEventKey(instanceId, 1001, 0, 0, url, "");
    }

    /**
     * Signals through the generic int64 setter with key 1002 and data 0.
     */
    public void PcdnNetworkChanged() {
        if (!sLibraryLoad) {
            return;
        }
        native_SetInt64ValueByEventKey(instanceId, 1002, 0);
    }

    public boolean PcdnSdkInit(String config_file, boolean pcdnSwitch) {
        if (!sLibraryLoad) {
            return false;
        }
        return native_PcdnSdkInit(instanceId, config_file, pcdnSwitch);
    }

    public String PcdnGetVersion() {
        if (!sLibraryLoad) {
            return "";
        }
        return native_GetStringValueByEventKey(instanceId, 1005, 0, 0, "", "");
    }

    /**
     * Key 5001 through the generic int64 getter. Returns -1 without the library.
     */
    public long GetNetworkSpeed() {
        if (!sLibraryLoad) {
            return -1;
        }
        return native_GetInt64ValueByEventKey(instanceId, 5001, 0, 0, "", "");
    }

    /**
     * The order of checks matters. A null or empty array yields "" even when the library is
     * loaded, and only after that does an unloaded library fall back to the first URL. A
     * caller-supplied map gets "is_pure_p2p"="1" written into it in place, so the entry remains
     * after the call. A null map is replaced by a new one.
     */
    public String PcdnProxyUrlWithUrlArray(String[] urls, HashMap<String, String> customVideoInfo) {
        if (urls == null || urls.length == 0) {
            return "";
        }
        if (!sLibraryLoad) {
            return urls[0];
        }
        if (customVideoInfo == null) {
            customVideoInfo = new HashMap<>();
        }
        customVideoInfo.put("is_pure_p2p", "1");
        return native_PcdnProxyUrlWithUrlArray(instanceId, urls, customVideoInfo);
    }

    /**
     * Reads keys 5004, 5003 and 5002 into loss_rate, rtt and net_state, narrowing each long to
     * int, which keeps only the low 32 bits. For example, a native value of 4294967297 becomes 1.
     * Without the library the map comes back empty, not filled with defaults.
     */
    public Map<String,Integer> GetNetworkInfoWithMap() {
        HashMap<String, Integer> result = new HashMap<>();
        if (!sLibraryLoad) {
            return result;
        }
        int lost_rate = (int) native_GetInt64ValueByEventKey(instanceId, 5004, 0, 0, "", "");
        int network_rtt = (int) native_GetInt64ValueByEventKey(instanceId, 5003, 0, 0, "", "");
        int network_state = (int) native_GetInt64ValueByEventKey(instanceId, 5002, 0, 0, "", "");
        result.put("loss_rate", lost_rate);
        result.put("rtt", network_rtt);
        result.put("net_state", network_state);
        return result;
    }

    /**
     * Delegates with a timeout of 0.
     */
    public void SuspendDownloadTask(int task_id) {
        SuspendDownloadTask(task_id, 0);
    }

    public void SuspendDownloadTask(int task_id, int timeout) {
        if (!sLibraryLoad) {
            return;
        }
        native_SuspendDownloadTask(instanceId, task_id, timeout);
    }

    public void ResumeDownloadTask(int task_id) {
        if (!sLibraryLoad) {
            return;
        }
        native_ResumeDownloadTask(instanceId, task_id);
    }

    /**
     * Forwards the numeric property id and value with no range check here.
     */
    public void setCustomProperty(int property_id,int value) {
        if (!sLibraryLoad) {
            return;
        }
        native_SetCustomProperty(instanceId, property_id, value);
    }

    /**
     * Unlike the other callback setters, this one only stores the handler and makes no native
     * registration call. videoCacheRequest reads the stored handler.
     */
    public void setVideoCacheRequestInfoCallback(VideoCacheRequestInfoCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        requestInfoCallback = callback;
    }

    /**
     * The field is assigned before the native registration call, so a dispatch arriving right
     * after registration already finds the handler. Every setter below uses the same order.
     * Passing null stores null and still registers, so later dispatches become no-ops.
     */
    public void setVideoCacheDnsResolveCallbackFunction(VideoCacheDnsResolveCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        dnsResolveCallback = callback;
        native_SetVideoCacheDnsResolveCallback(instanceId);
    }

    public void setVideoCacheQueryPlayStateCallbackFunction(VideoCacheQueryPlayStateCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        cacheQueryPlayStateCallback = callback;
        native_SetVideoCacheQueryPlayStateCallback(instanceId);
    }

    public void tt_SetVideoCacheEventCallbackFunction(VideoCacheEventCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        eventCallback = callback;
        native_SetVideoCacheEventCallbackFunction(instanceId);
    }

    public void tt_SetVideoCacheLogCallbackFunction(VideoCacheLogCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        cacheLogCallback = callback;
        native_SetVideoCacheLogCallbackFunction(instanceId);
    }

    public void tt_SetVideoCacheTrafficCallbackFunction(VideoCacheTrafficCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        trafficCallback = callback;
        native_SetVideoCacheTrafficCallbackFuction(instanceId);
    }

    public void tt_SetVideoCacheQosDataCallbackFunction(VideoCacheQosDataCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        qosDataCallback = callback;
        native_SetVideoCacheQosDataCallbackFunction(instanceId);
    }

    public void tt_SetPreloadCallbackFunction(VideoCachePreloadingCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        preloadingCallback = callback;
        native_SetPreloadCallbackFunction(instanceId);
    }


    public void tt_SetVideoCacheSwitchLink403CallbackFunction(VideoCacheSwitchLinkCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        switchLink403Callback = callback;
        native_SetVideoCacheSwitchLink403CallbackFunction(instanceId);
    }

    /**
     * String-keyed property, unlike setCustomProperty, which takes an int id.
     */
    public void SetVideoCacheGlobalPropertyValue(String key, int value) {
        if (!sLibraryLoad) {
            return;
        }
        native_SetVideoCacheGlobalPropertyValue(instanceId, key, value);
    }

    /**
     * Public access to the generic int64 setter that PcdnSetEnableLog and PcdnNetworkChanged use
     * with fixed keys.
     */
    public void SetInt64ValueByEventKey(int event, long data) {
        if (!sLibraryLoad) {
            return;
        }
        native_SetInt64ValueByEventKey(instanceId, event, data);
    }

    public void SetStringValueByEventKey(int event, String data) {
        if (!sLibraryLoad) {
            return;
        }
        native_SetStringValueByEventKey(instanceId, event, data);
    }

    /**
     * Key 7 of the generic string getter. The caller's key is passed as param1 rather than as a
     * string.
     */
    public String GetTaskTrackerInfo(int key) {
        if (!sLibraryLoad) {
            return "";
        }
        return native_GetStringValueByEventKey(instanceId, 7, key, 0, "", "");
    }

    public void cancelAllCacheFileProtected() {
        if (!sLibraryLoad) {
            return;
        }
        native_cancelAllCacheFileProtected(instanceId);
    }

    public void setNewSwitchLinkInfo(ArrayList<String> items, long size) {
        if (!sLibraryLoad) {
            return;
        }
        native_setNewSwitchLinkInfo(instanceId, items, size);
    }

    /**
     * Static and unguarded. It returns false until getInstance has run once, and stays false if
     * that load failed, since the flag is never set again.
     */
    public static boolean isLibraryLoaded() {
        return sLibraryLoad;
    }

    public void setVideoCacheCdnQualityCallback(VideoCacheCdnQualityCallback callback) {
        if (!sLibraryLoad) {
            return;
        }
        cdnQualityCallback = callback;
        native_SetVideoCacheCdnQualityCallback(instanceId);
    }

    // Callbacks, invoked from native code
    @SuppressWarnings("unused")
    private void callEvent(int event_type, Map<String, String> info) {
        // Same dispatch as CallPlayerEvent, but reached from the native side instead of from Java
        // callers.
        if (eventCallback != null) {
            eventCallback.callEvent(event_type, info);
        }
    }

    @SuppressWarnings("unused")
    private void callPrintLog(String log) {
        if (cacheLogCallback != null) {
            cacheLogCallback.callPrintLog(log);
        }
    }

    @SuppressWarnings("unused")
    private void callPreloadInfoFinish(PreloadCallbackInfo info) {
        // The info object is handed to the handler as received, not copied.
        if (preloadingCallback != null) {
            preloadingCallback.callPreloadInfoFinish(info);
        }
    }

    @SuppressWarnings("unused")
    private void callQosDataEvent(Map<String, String> info) {
        if (qosDataCallback != null) {
            qosDataCallback.callEvent(info);
        }
    }

    @SuppressWarnings("unused")
    private void trafficCall(Map<String, String> info) {
        if (trafficCallback != null) {
            trafficCallback.trafficCall(info);
        }
    }

    @SuppressWarnings("unused")
    private void cdnQuality(int state, String message) {
        if (cdnQualityCallback != null) {
            cdnQualityCallback.OnSdkCdnRequestInfo(state, message);
        }
    }

    @SuppressWarnings("unused")
    private void switchLink403Call(ArrayList<String> links, long delay) {
        if (switchLink403Callback != null) {
            switchLink403Callback.switchLinkCall(links, delay);
        }
    }

    @SuppressWarnings("unused")
    private HashMap<String, String> queryPlayState(int key1, int key2) {
        // Starts from an empty map so native code gets a map back when no handler is set. A
        // handler's return value replaces it unchanged; dnsResolve below does the same.
        HashMap<String, String> result = new HashMap<>();
        if (cacheQueryPlayStateCallback != null) {
            result = cacheQueryPlayStateCallback.queryPlayState(key1, key2);
        }
        return result;
    }

    @SuppressWarnings("unused")
    private HashMap<String, String> dnsResolve(String url) {
        HashMap<String, String> result = new HashMap<>();
        if (dnsResolveCallback != null) {
            result = dnsResolveCallback.doResolve(url);
        }
        return result;
    }

    @SuppressWarnings("unused")
    private void videoCacheRequest(boolean network_is_ok, long duration_ms,
                                   long cache_bytes, long download_bytes, long tasks,
                                   String player_state) {
        // Forwards the six request figures to the handler stored by
        // setVideoCacheRequestInfoCallback, in the same order.
        if (requestInfoCallback != null) {
            requestInfoCallback.videoCacheRequestInfo(network_is_ok, duration_ms,
                    cache_bytes, download_bytes, tasks, player_state);
        }
    }


    // Native functions -- Start
    private native long native_GetInstance();
    /**
     * Every native below except native_MapLocalFileToVideoCache takes the handle from
     * native_GetInstance as its first argument.
     */
    private native void native_SetLogLevel(long instanceId, int log_level);
    private native void native_ProxyStart(long instanceId, String app_ver);
    private native void native_ProxyStop(long instanceId);
    private native String native_ProxyURLWithOriginURL(long instanceId, String origin_url);
    private native boolean native_ProxyIsRunning(long instanceId);
    private native String native_OriginURLWithProxyURL(long instanceId, String proxy_url);
    private native String native_OriginURLWithProxyURLAndVideoInfo(long instanceId, String proxy_url, HashMap<String, String> custom_info);
    private native long native_GetTotalLength(long instanceId, String url);
    private native long native_GetCacheLength(long instanceId, String url);
    private native void native_DeleteCacheWithURL(long instanceId, String url);
    private native String native_GetCacheDirectoryWithURL(long instanceId, String url);
    private native void native_DeleteAllCache(long instanceId);
    private native long native_GetTotalCacheLength(long instanceId);
    private native long native_GetMaxCacheLength(long instanceId);
    private native void native_SetMaxCacheLength(long instanceId, long max_cache_length);
    private native void native_SetMaxCacheCount(long instanceId, int count);
    private native void native_SetDownloadSpeedLimit(long instanceId, String url, long download_speed);
    private native void native_CancelDownloadSpeedLimit(long instanceId, String url);
    private native boolean native_GetMapExternalFileType(long instanceId, String url);
    private native boolean native_MapLocalFileToVideoCache(String local_file, String url);
    private native void native_SetCacheFileProtected(long instanceId, String url);
    private native void native_SetCacheFileProtected_Delay(long instanceId, String url, int close_time_s);
    private native void native_CancelCacheFileProtected(long instanceId, String url);
    private native String native_GetAllProtectedCacheMap(long instanceId);
    private native void native_DeleteDirtyCache(long instanceId);
    private native void native_setNewSwitchLinkInfo(long instanceId, ArrayList<String> urls, long time);
    private native void native_Preloading(long instanceId, String url, long pre_offset, long pre_size, HashMap<String, String> custom_info);
    private native void native_RemovePreloading(long instanceId, String url);
    private native void native_RemoveAllPreloading(long instanceId);
    private native void native_SetCustomProperty(long instanceId, int key, int value);
    private native void native_SuspendDownloadTask(long instanceId, int task_id, int timeout);
    private native void native_ResumeDownloadTask(long instanceId, int task_id);
    private native void native_SuspendPreloading(long instanceId);
    private native void native_ResumePreloading(long instanceId);
    private native void native_PreloadingUrls(long instanceId, ArrayList<String> urls, long pre_offset, long pre_size, HashMap<String, String> custom_info);
    private native int native_GetPreloadType(long instanceId, String url);
    private native long native_GetPreloadingNetworkTrafficStat(long instanceId);
    private native void native_SetVideoCacheDnsResolveCallback(long instanceId);
    private native void native_SetVideoCacheSwitchLink403CallbackFunction(long instanceId);
    private native void native_SetVideoCacheQueryPlayStateCallback(long instanceId);
    private native long native_GetVideoCacheNetworkTrafficStat(long instanceId);
    private native void native_SetVideoCacheCdnQualityCallback(long instanceId);
    /**
     * Generic string getter. Wrappers pick an int key and mostly pass 0 for both longs and empty
     * strings, putting a URL or caller value into param1 or value1 when the key needs one.
     */
    private native String native_GetStringValueByEventKey(long instanceId, int key, long param1, long param2, String value1, String value2);
    private native void native_SetVideoCacheGlobalPropertyValue(long instanceId, String key, int value);
    private native void native_SetInt64ValueByEventKey(long instanceId, int type, long data);
    private native void native_SetStringValueByEventKey(long instanceId, int type, String data);
    private native void native_cancelAllCacheFileProtected(long instanceId);
    private native void native_SetVideoCacheEventCallbackFunction(long instanceId);
    private native void native_SetVideoCacheLogCallbackFunction(long instanceId);
    private native void native_SetVideoCacheTrafficCallbackFuction(long instanceId);
    private native void native_SetVideoCacheQosDataCallbackFunction(long instanceId);
    private native void native_SetPreloadCallbackFunction(long instanceId);
    private native boolean native_PcdnSdkInit(long instanceId, String config_file, boolean pcdnSwitch);
    /**
     * int64 counterpart of the generic string getter, with the same argument layout.
     */
    private native long native_GetInt64ValueByEventKey(long instanceId, int type, long param1, long param2, String value1, String value2);
    private native String native_PcdnProxyUrlWithUrlArray(long instanceId, String[] urls, HashMap<String, String> customVideoInfo);
    // Native functions -- End
}
