/*
 * Sets up a native media caching proxy and sits in front of it. The constructor reads two JSON
 * config strings and many static PlayerConfig flags, pushes them into the MediaManager singleton
 * as global properties and event values, starts the proxy on the app cache directory and registers
 * the preload, log and play-state callbacks. After that, callers use getInstance, and transformUrl
 * or getProxyUrl filter out non-cacheable URLs, rewrite them through UrlResourceManager and hand
 * them to the proxy. The cache queries take the same filter-and-rewrite path. Preload completions
 * go to listeners held in pendingListeners under listenerLock, and the domain-to-CDN map is shared
 * between config parsing and transformUrl under urlMapLock.
 */
package app.bratavo;

import android.content.Context;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.netcontrol.HttpDnsResolver;
import player.stats.PlayerRegistry;

import com.danikula.videocache.ThreadUtils;
import com.danikula.videocache.UrlResourceManager;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.mediacache.MediaManager;
import com.torveria.mediacache.PreloadCallbackInfo;
import com.torveria.mediacache.VideoCacheLogCallback;
import com.torveria.mediacache.VideoCachePreloadingCallback;
import com.torveria.mediacache.VideoCacheQueryPlayStateCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig;
import tcking.poizon.com.dupoizonplayer.cache.PreloadListener;
import tcking.poizon.com.dupoizonplayer.cache.PreloadManagerBase;
import tcking.poizon.com.dupoizonplayer.cache.TaskInfo;

/**
 * A single instance is created lazily by getInstance, and every method forwards to the one
 * MediaManager fetched in the constructor.
 */
public final class BrataVoManager extends PreloadManagerBase {
    /**
     * Static and shared by all instances. transformUrl and getProxyUrl take it and release it
     * straight away, so they block while any other holder owns it.
     */
    public static final ReentrantLock sharedLock = new ReentrantLock();
    public final Context context;
    /**
     * Absolute path of the app cache directory. It is passed to ProxyStart both here and in
     * restartProxy, so a restart reuses the same storage.
     */
    public final String cacheDir;
    public final MediaManager mediaManager;

    /**
     * Instance field initializers run before this body, so the callbacks, listenerLock and
     * pendingListeners declared further down are already non-null when they are registered below.
     * Most global properties are sent before ProxyStart, and the background-clean and 403
     * properties are sent after it.
     */
    public BrataVoManager(Context context) {
        this.context = context;
        mediaManager = MediaManager.getInstance();
        boolean hasConfig = false;
        String configValue = PlayerConfig.configJson;
        // The length test means a two-character string such as "{}" counts as no config and takes
        // the else branch.
        if (configValue != null && !configValue.isEmpty() && configValue.length() > 2) {
            hasConfig = true;
            // The log callback is registered here only when config v1 exists. Otherwise it is
            // registered after ProxyStart, and hasConfig ensures it is registered exactly once
            // either way.
            mediaManager.tt_SetVideoCacheLogCallbackFunction(logCallback);
            try {
                AppLogger.tag("BrataVoManger").info("player config: " + configValue);
                JSONObject jsonObject = new JSONObject(configValue);
                if (jsonObject.has("domain_to_cdn_type")) {
                    // Fills domainCdnTypes, which transformUrl reads when a forced CDN type is
                    // set.
                    parseDomainCdnConfig(jsonObject.getJSONObject("domain_to_cdn_type"));
                }
            } catch (Exception e) {
                // A parse failure is only logged. The v2 config and the static flags below are
                // still applied.
                AppLogger.tag("BrataVoManger").errorWithThrowable("player config parse err. " + e.getMessage(), null);
            }
        } else {
            AppLogger.tag("BrataVoManger").info("player config is null or empty");
        }
        configValue = PlayerConfig.configJsonV2;
        if (configValue != null && !configValue.isEmpty() && configValue.length() > 2) {
            try {
                AppLogger.tag("BrataVoManger").info("player config v2: " + configValue);
                JSONObject jsonObject = new JSONObject(configValue);
                // The default of -1 leaves the property unset when the key is absent, while 0 is
                // still sent. The long is cast to int for the native call.
                long rangeErrorFix = jsonObject.optLong("fix_response_range_error_v569", -1L);
                if (rangeErrorFix >= 0L) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_fix_response_range_error", (int) rangeErrorFix);
                }
                // Only positive values are forwarded, so 0 and a missing key both leave the proxy
                // property alone.
                int tempValue = jsonObject.optInt("v566_domain_sort_num_opt_config", -1);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_domain_sort_num_opt", tempValue);
                }
                // Keeps the current static value when the key is missing. preloadCallback reads it
                // to choose between raw URL and MD5 listener keys.
                PlayerConfig.updateUrlListenerMap = jsonObject.optInt("v569_update_url_listener_map", PlayerConfig.updateUrlListenerMap);
                tempValue = jsonObject.optInt("v569_dltask_speed_up_size_mb", 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_dltask_speed_up_size_mb", tempValue);
                }
                // With a default of 0 and a >= 0 test, this property is always sent whenever the
                // v2 string parses: 0 when the key is absent, and the config value otherwise
                // unless it is negative.
                tempValue = jsonObject.optInt("v570_fix_p2p_first_pending", 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_fix_p2p_first_pending", tempValue);
                }
                tempValue = jsonObject.optInt("v570_forbid_unsafe_tls", 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_forbid_unsafe_tls", tempValue);
                }
                tempValue = jsonObject.optInt("v571_prtask_wait_p2p_timeout_ms", 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_prtask_wait_p2p_timeout_ms", tempValue);
                }
                tempValue = jsonObject.optInt("v571_fix_dltask_type_err", 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_fix_dltask_type_err", tempValue);
                }
                // The > 0 test here means a missing or zero key sends nothing. Compare the >= 0
                // keys above, which send 0 by default.
                tempValue = jsonObject.optInt("v573_hd_cdn1_expand_range_ms", 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_hd_cdn1_expand_range_ms", tempValue);
                }
                tempValue = jsonObject.optInt("v573_hd_p2p_expand_range_ms", 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_hd_p2p_expand_range_ms", tempValue);
                }
                tempValue = jsonObject.optInt("v573_check_conn_break_loop_without_cb", 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_check_conn_break_without_cb", tempValue);
                }
                tempValue = jsonObject.optInt("v573_enable_speed_tracker_v2", 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_speed_tracker_v2", tempValue);
                }
                // The default depends on EnvFlags.enabled. When enabled, a missing key yields 1
                // and the property is sent. When disabled, the default is 0 and the > 0 test skips
                // it.
                tempValue = jsonObject.optInt("v574_enable_network_loss_rate", EnvFlags.enabled ? 1 : 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_network_loss_rate", tempValue);
                }
                tempValue = jsonObject.optInt("v574_enable_network_ev_base_except", EnvFlags.enabled ? 1 : 0);
                if (tempValue > 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_network_ev_base_except", tempValue);
                }
                // The >= 0 test combined with the EnvFlags default means this is sent as 1 or 0
                // when the key is missing. Only a negative config value suppresses it. The three
                // keys below follow the same rule.
                tempValue = jsonObject.optInt("v576_enable_backup_url", EnvFlags.enabled ? 1 : 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_backup_url", tempValue);
                }
                tempValue = jsonObject.optInt("v578_enable_point_log_use_random", EnvFlags.enabled ? 1 : 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_point_log_use_random", tempValue);
                }
                tempValue = jsonObject.optInt("v581_enable_fix_conn_crash", EnvFlags.enabled ? 1 : 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_fix_conn_crash", tempValue);
                }
                tempValue = jsonObject.optInt("v584_fix_sharedptr_set_null", EnvFlags.enabled ? 1 : 0);
                if (tempValue >= 0) {
                    mediaManager.SetVideoCacheGlobalPropertyValue("g_fix_shareptr_set_null", tempValue);
                }
            } catch (Exception e) {
                // If the string isn't valid JSON, the JSONObject constructor throws before any v2
                // property is sent. The static flags below are still applied.
                AppLogger.tag("BrataVoManger").errorWithThrowable("player config v2 parse err. " + e.getMessage(), null);
            }
        } else {
            AppLogger.tag("BrataVoManger").info("player config v2 is null or empty");
        }
        // Overwrites five static flags before they are read below. The writes stay in
        // PlayerConfig, so preMode also changes how resolveCdnUrl, resolveCdnUrlForPlay and
        // transformUrl rewrite URLs.
        if(EnvFlags.enabled) {
            PlayerConfig.enableLibeventLog = 1;
            PlayerConfig.enableLibeventLogFd = 1;
            PlayerConfig.preMode = 1;
            PlayerConfig.enableAsyncLog = 1;
            PlayerConfig.fixUrlConnectionCrash = 1;
        }
        // Each static flag is forwarded only when it passes its own threshold, and the thresholds
        // differ: > 0, > -1, >= 0, or != 1 for the fixed port.
        if(PlayerConfig.enableLibeventLog > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_enable_libevent_log", PlayerConfig.enableLibeventLog);
        }
        if(PlayerConfig.enableLibeventLogFd > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_enable_libevent_log_fd", PlayerConfig.enableLibeventLogFd);
        }
        // A value of 1 is never sent, and any other value, including 0, is.
        if(PlayerConfig.enableFixedPort != 1) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_enable_fixed_port", PlayerConfig.enableFixedPort);
        }
        if(PlayerConfig.fixUrlConnectionCrash > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_fix_urlconnection_crash", PlayerConfig.fixUrlConnectionCrash);
        }
        if(PlayerConfig.enableAsyncLog > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_enable_async_log", PlayerConfig.enableAsyncLog);
        }
        if(PlayerConfig.enableAllHeaders > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_enable_all_headers", PlayerConfig.enableAllHeaders);
        }
        if(PlayerConfig.enableHttpsWhen302 > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_enable_https_when_302", PlayerConfig.enableHttpsWhen302);
        }
        if(PlayerConfig.enableGrowthPreloadRetry > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_growth_preload_retry", PlayerConfig.enableGrowthPreloadRetry);
        }
        if(PlayerConfig.enableNetworkStateMonitor > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_network_state_monitor", PlayerConfig.enableNetworkStateMonitor);
        }
        if(PlayerConfig.weakNetworkOptAbValue > -1) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_weak_network_opt_abvalue", PlayerConfig.weakNetworkOptAbValue);
        }
        // Sent as 0 unconditionally, whatever the config says, as are the idle strategy and file
        // check type properties below.
        mediaManager.SetVideoCacheGlobalPropertyValue("g_weaknet_cache_inc_abvalue", 0);
        if(PlayerConfig.goodNetworkOptAbValue > -1) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_good_network_opt_abvalue", PlayerConfig.goodNetworkOptAbValue);
        }
        if(PlayerConfig.goodNetworkPcSwitchAbValue > -1) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_good_network_pc_switch_abvalue", PlayerConfig.goodNetworkPcSwitchAbValue);
        }
        if(PlayerConfig.eventInt1004 >= 0) {
            // Sent as an int64 event value when non-negative.
            mediaManager.SetInt64ValueByEventKey(1004, PlayerConfig.eventInt1004);
        }
        if(PlayerConfig.eventString1003 != null && !PlayerConfig.eventString1003.isEmpty()) {
            mediaManager.SetStringValueByEventKey(1003, PlayerConfig.eventString1003);
        }
        if(PlayerConfig.useNewQosPoint > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_use_new_qos_point", PlayerConfig.useNewQosPoint);
        }
        mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_idle_strategy", 0);
        if(PlayerConfig.fixContentTypeError > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_fix_content_type_error", PlayerConfig.fixContentTypeError);
        }
        if(PlayerConfig.dnsPrefetch > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_dns_prefetch", PlayerConfig.dnsPrefetch);
        }
        mediaManager.SetVideoCacheGlobalPropertyValue("g_file_check_type", 0);
        if(PlayerConfig.calculateSliceSizeWithBitrate >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_calculate_slice_size_with_bitrate", PlayerConfig.calculateSliceSizeWithBitrate);
        }
        if(PlayerConfig.hdPreloadSize >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_hd_preload_size", PlayerConfig.hdPreloadSize);
        }
        // forceCdnType is an AtomicInteger and is read twice here. transformUrl reorders URLs only
        // when it is > 0, whereas here 0 is also forwarded.
        if(PlayerConfig.forceCdnType.get() >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_force_cdn_type", PlayerConfig.forceCdnType.get());
        }
        if(PlayerConfig.enableDltaskUseHttpDns >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_dltask_use_httpdns", PlayerConfig.enableDltaskUseHttpDns);
        }
        if(PlayerConfig.enableIpv6First >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_ipv6_first", PlayerConfig.enableIpv6First);
        }
        if(PlayerConfig.hdDisableP2p >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_hd_disable_p2p", PlayerConfig.hdDisableP2p);
        }
        String eventStr = PlayerConfig.eventString9;
        // Sent under event key 9 only when non-empty.
        if(!eventStr.isEmpty()) {
            mediaManager.SetStringValueByEventKey(9, eventStr);
        }
        if(PlayerConfig.enableFixSwitchCdn2 >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_fix_switch_cdn2", PlayerConfig.enableFixSwitchCdn2);
        }
        if(PlayerConfig.hdIdleAndWeaknetOptimize >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_hd_idle_and_weaknet_optimize", PlayerConfig.hdIdleAndWeaknetOptimize);
        }
        if(PlayerConfig.dnsUseMode >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_dns_use_mode", PlayerConfig.dnsUseMode);
        }
        if(PlayerConfig.enablePreconnectCdn >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_preconnect_cdn", PlayerConfig.enablePreconnectCdn);
        }
        if(PlayerConfig.enablePreconnectCdnCommunity >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_preconnect_cdn_community", PlayerConfig.enablePreconnectCdnCommunity);
        }
        if(PlayerConfig.preconnectConnectionNum > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_preconnect_connection_num", PlayerConfig.preconnectConnectionNum);
        }
        if(PlayerConfig.preconnectIdleOnEmpty >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_preconnect_idle_on_empty", PlayerConfig.preconnectIdleOnEmpty);
        }
        if(PlayerConfig.preconnectPreferDifferentIp >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_preconnect_prefer_different_ip", PlayerConfig.preconnectPreferDifferentIp);
        }
        if(PlayerConfig.changeDomainPlay512kRange >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_change_domain_play_512k_range", PlayerConfig.changeDomainPlay512kRange);
        }
        if(PlayerConfig.enableSocketGetPeerIp >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_socket_get_peer_ip", PlayerConfig.enableSocketGetPeerIp);
        }
        if(PlayerConfig.preconnectIpv6First >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_preconnect_ipv6_first", PlayerConfig.preconnectIpv6First);
        }
        if(PlayerConfig.fixDispatchCallbackUaf >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_fix_dispatch_callback_uaf", PlayerConfig.fixDispatchCallbackUaf);
        }
        if(PlayerConfig.enableIpChoose >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_ip_choose", PlayerConfig.enableIpChoose);
        }
        if(PlayerConfig.hdAbGroup >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_hd_ab_group", PlayerConfig.hdAbGroup);
        }
        if(PlayerConfig.enableHdIdleOptimize >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_hd_idle_optimize", PlayerConfig.enableHdIdleOptimize);
        }
        if(PlayerConfig.enableHdNoCacheOptimize >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_enable_hd_no_cache_optimize", PlayerConfig.enableHdNoCacheOptimize);
        }
        if(PlayerConfig.closeConnBeforeDestruct >= 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_close_conn_before_destruct", PlayerConfig.closeConnBeforeDestruct);
        }
        cacheDir = context.getCacheDir().getAbsolutePath();
        // Starts the proxy after the properties above are set. restartProxy repeats this call with
        // the same directory.
        mediaManager.ProxyStart(cacheDir);
        mediaManager.tt_SetPreloadCallbackFunction(preloadCallback);
        if(!hasConfig) {
            mediaManager.tt_SetVideoCacheLogCallbackFunction(logCallback);
        }
        mediaManager.setVideoCacheQueryPlayStateCallbackFunction(playStateCallback);
        // bgCleanMode gates the whole group. When it is positive, the remain count and both
        // low-space thresholds are sent whatever their values.
        if(PlayerConfig.bgCleanMode > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_bg_clean_mode", PlayerConfig.bgCleanMode);
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_bg_clean_remain_num", PlayerConfig.bgCleanRemainNum);
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_bg_clean_low_space_thres_mb", PlayerConfig.bgCleanLowSpaceThresMb);
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_bg_clean_low_space_thres_rt", PlayerConfig.bgCleanLowSpaceThresRt);
        }
        if(PlayerConfig.switchUrlOn403Error > 0) {
            mediaManager.SetVideoCacheGlobalPropertyValue("g_video_cache_switch_url_on_403_error", PlayerConfig.switchUrlOn403Error);
        }
        String version = AppVersionInfo.getVersionName(context);
        if (version != null && !version.isEmpty()) {
            // The app version name is sent under event key 2 only when it can be read and is
            // non-empty.
            mediaManager.SetStringValueByEventKey(2, version);
        }
        // Event key 3 gets "mPre" or "mVod" according to preMode, which EnvFlags may have forced
        // to 1 above.
        if(PlayerConfig.preMode > 0) {
            mediaManager.SetStringValueByEventKey(3, "mPre");
        } else {
            mediaManager.SetStringValueByEventKey(3, "mVod");
        }
    }

    /**
     * Called when a preload finishes. It finds the listeners for that URL, builds a TaskInfo from
     * the timing values in the task map, logs each one and calls onPreloadFinish on every listener
     * found.
     */
    public final VideoCachePreloadingCallback preloadCallback = new VideoCachePreloadingCallback() {
        @Override
        public final void callPreloadInfoFinish(PreloadCallbackInfo info) {
            String cacheUrl = info.getUrl();
            info.getOffset();
            info.getRangelength();
            info.isSuccess();
            info.isExist();
            boolean isCancelled = info.isCancle();
            info.getFilelength();
            int errorCode = info.getErrorCode();
            info.getErrorMsg();
            Map customInfo = info.getCustomInfo();
            Map taskInfo = info.getTaskInfo();
            List tempList = null;
            // Only the key computation and the map read happen under listenerLock. The list that
            // comes back is iterated after the lock is released.
            synchronized (listenerLock) {
                String key = cacheUrl;
                // With updateUrlListenerMap > 0 the lookup key is the MD5 string of the URL,
                // otherwise the raw URL. Listeners must be stored under the same scheme or they
                // are never found.
                if(mediaManager != null && PlayerConfig.updateUrlListenerMap > 0) {
                    key = mediaManager.GetMD5KeyWithString(cacheUrl);
                }
                if(pendingListeners.containsKey(key)) {
                    tempList = (List) pendingListeners.get(key);
                }
            }
            if (tempList != null) {
                for (Iterator iterator = tempList.iterator(); iterator.hasNext(); ) {
                    PreloadListener listener = (PreloadListener) iterator.next();
                    long addTaskTime = 0;
                    long endTaskTime = 0;
                    long startTaskTime = 0;
                    int waitTaskCount = 0;
                    boolean isExistFlag = false;
                    try {
                        // Each value is stored as a string and parsed. An empty map or a missing
                        // key gives 0. For example, a map holding only addTaskTime "1500" yields
                        // addTaskTime 1500 and zeros for the rest.
                        addTaskTime = !taskInfo.isEmpty() ? taskInfo.containsKey("addTaskTime") ? Long.parseLong((String) taskInfo.get("addTaskTime")) : 0 : 0;
                        endTaskTime = !taskInfo.isEmpty() ? taskInfo.containsKey("endTaskTime") ? Long.parseLong((String) taskInfo.get("endTaskTime")) : 0 : 0;
                        startTaskTime = !taskInfo.isEmpty() ? taskInfo.containsKey("startTaskTime") ? Long.parseLong((String) taskInfo.get("startTaskTime")) : 0 : 0;
                        waitTaskCount = !taskInfo.isEmpty() ? taskInfo.containsKey("waitTaskCount") ? Integer.parseInt((String) taskInfo.get("waitTaskCount")) : 0 : 0;
                        if (!taskInfo.isEmpty()) {
                            isExistFlag = taskInfo.containsKey("isExist") ? Boolean.parseBoolean((String) taskInfo.get("isExist")) : false;
                        }
                    } catch (Exception ex) {
                        // Values after the first one that fails to parse keep their defaults.
                    }
                    // Only when customInfo has sourcePage equal to
                    // "growth_share_order_alphaPlayer" does the TaskInfo also receive the raw task
                    // map.
                    if (customInfo == null || !customInfo.containsKey("sourcePage") || !"growth_share_order_alphaPlayer".equals(customInfo.get("sourcePage"))) {
                        new TaskInfo(isExistFlag, addTaskTime, startTaskTime, endTaskTime, waitTaskCount, isCancelled);
                    } else {
                        new TaskInfo(isExistFlag, addTaskTime, startTaskTime, endTaskTime, waitTaskCount, isCancelled, taskInfo);
                    }
                    AppLogger.tag("BrataVoManger").info("url:" + cacheUrl + ", customInfo:" + customInfo + ", error_code:" + errorCode);
                    listener.onPreloadFinish();
                }
            }
            // Logs the full info at error level for every completion, whether or not any listener
            // matched.
            AppLogger.tag("BrataVoManger").errorWithThrowable(info.toString(), null);
        }
    };
    /**
     * Forwards each native log line to the app logger at info level.
     */
    public final VideoCacheLogCallback logCallback = new VideoCacheLogCallback() {
        @Override
        public final void callPrintLog(String log) {
            AppLogger.tag("BrataVoManger").info(log);
        }
    };
    public final VideoCacheQueryPlayStateCallback playStateCallback = new VideoCacheQueryPlayStateCallback() {
        @Override
        public final HashMap<String, String> queryPlayState(int curIndex, int preloadSize) {
            HashMap<String, String> temp = null;
            try {
                temp = PlayerRegistry.getInstance().buildStats(curIndex, preloadSize);
            } catch (Exception e){
                AppLogger.tag("BrataVoManger").errorWithThrowable("getPlayerCurInfo failed!", null);
            }
            if(temp == null) {
                temp = new HashMap<String, String>();
            }
            return temp;
        }
    };

    /**
     * Millisecond time of the last completed restart. Starting at 0 lets the first restartProxy
     * pass the interval check.
     */
    public long lastRebootTime = 0L;
    /**
     * Accepts a URL only if it is non-null, non-empty and contains "http" (case-sensitive), and
     * has no ".m3u8" in any letter case. For example, a URL ending in ".M3U8" fails the lowercase
     * check, and one without "http" fails the first test.
     */
    public static boolean isCacheableUrl(String url) {
        if (url == null || url.length() < 1 || !url.contains("http")) {
            return false;
        }
        return (url.contains(".m3u8") ? false : (url.toLowerCase().contains(".m3u8") ? false : true));
    }

    /**
     * In preMode this passes mode 1 to changeUrl, otherwise it uses the single-argument form.
     * transformUrl, getProxyUrl and the speed-limit methods use it.
     */
    public static String resolveCdnUrl(String url) {
        if(PlayerConfig.preMode > 0) {
            return UrlResourceManager.getInstance().changeUrl(url, 1);
        }
        return UrlResourceManager.getInstance().changeUrl(url);
    }

    /**
     * Like resolveCdnUrl but with mode 4 in preMode. hasCacheLength, getCacheLength and
     * getPreloadType use it.
     */
    public static String resolveCdnUrlForPlay(String url) {
        if(PlayerConfig.preMode > 0) {
            return UrlResourceManager.getInstance().changeUrl(url, 4);
        }
        return UrlResourceManager.getInstance().changeUrl(url);
    }

    @Override
    public void setInt64Value(int type, int value) {
        // Passes the value straight to the native event key with no filtering.
        mediaManager.SetInt64ValueByEventKey(type, value);
    }

    public static BrataVoManager instance;

    /**
     * Lazy singleton with a double check inside the class lock. Only the application context is
     * kept, and later calls ignore their context argument once the instance exists.
     */
    public static BrataVoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BrataVoManager.class) {
                if (instance == null) {
                    instance = new BrataVoManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Guards the MD5 key computation and the pendingListeners read in preloadCallback.
     */
    public final Object listenerLock = new Object();
    /**
     * Maps a raw URL or its MD5 key to a List of PreloadListener objects, depending on
     * updateUrlListenerMap.
     */
    public final ConcurrentHashMap pendingListeners = new ConcurrentHashMap();
    public final HashSet<Long> taskIds = new HashSet<Long>();

    @Override
    public synchronized void restartProxy() {
        long currentTimeMillis = System.currentTimeMillis();

        MediaManager mediaManager = this.mediaManager;
        if (mediaManager == null) {
            return;
        }
        if (currentTimeMillis - this.lastRebootTime < 300000) {
            AppLogger.tag("BrataVoManger").errorWithThrowable("cache reboot interval is short", null);
            return;
        }
        mediaManager.ProxyStop();
        this.mediaManager.ProxyStart(cacheDir);
        // Taken after ProxyStart returns, so the interval is measured from the end of the restart.
        lastRebootTime = System.currentTimeMillis();
    }

    @Override
    public void suspendDownload(final int taskId) {
        // Uses type 0 and, like suspendDownloadTask, runs asynchronously.
        suspendDownloadTask(taskId, 0);
    }

    @Override
    public void resumeDownloadTask(final int taskId) {
        // Posted to the ThreadUtils executor, so this returns before the native resume runs.
        ThreadUtils.addExecuteTask(new Runnable() {
            @Override
            public final void run() {
                AppLogger.tag("BrataVoManger").info("ResumeDownloadTask " + taskId);
                mediaManager.ResumeDownloadTask(taskId);
            }
        });
    }

    @Override
    public void pausePreloading() {
        AppLogger.tag("BrataVoManger").info("pausePreloadAllTask");
        mediaManager.SuspendPreloading();
    }

    @Override
    public void resumePreloading() {
        AppLogger.tag("BrataVoManger").info("resumePreloadAllTask");
        mediaManager.ResumePreloading();
    }

    @Override
    public void updateSpeedLimit(int type, long limit, String url) {
        if (!isCacheableUrl(url)) {
            return;
        }
        String cdnUrl = resolveCdnUrl(url);
        AppLogger.tag("BrataVoManger").logObject("processDownload:" + cdnUrl);
        if (null == cdnUrl) {
            return;
        }
        if(type == 0) {
            mediaManager.CancelDownloadSpeedLimit(cdnUrl);
        } else if(type == 1) {
            mediaManager.SetDownloadSpeedLimit(cdnUrl, limit);
        }
    }

    @Override
    public void limitDownloadSpeed(String url, int type) {
        if (!isCacheableUrl(url)) {
            return;
        }
        String cdnUrl = resolveCdnUrl(url);

        if(type == 0) {
            mediaManager.CancelDownloadSpeedLimit(cdnUrl);
        } else if(type == 1) {
            mediaManager.SetDownloadSpeedLimit(cdnUrl, 1024 * 100);
        }
    }

    @Override
    public void setDnsResolveCallback(HttpDnsResolver dnsResolver) {
        mediaManager.setVideoCacheDnsResolveCallbackFunction(dnsResolver);
    }

    @Override
    public String resolveLocalPath(String url) {
        isCacheableUrl(url);
        return null;
    }

    @Override
    public boolean hasCacheLength(int length, String url) {
        if(-9 == length) {
            return isFullyCache(url);
        }
        if(!isCacheableUrl(url)) {
            return false;
        }

        String cdnUrl = resolveCdnUrlForPlay(url);
        if(!isCacheableUrl(cdnUrl)) {
            return false;
        }

        long cacheLength = mediaManager.GetCacheLength(cdnUrl);
        return cacheLength >= (long) length;
    }

    @Override
    public boolean hasEnoughCache(String url) {
        long cacheLength = mediaManager.GetCacheLength(url);
        return cacheLength >= 204800;
    }

    @Override
    public long getCacheLength(String url) {
        if(!isCacheableUrl(url)) {
            return 0;
        }
        String cdnUrl = resolveCdnUrlForPlay(url);
        if(!isCacheableUrl(cdnUrl)) {
            return 0;
        }
        return mediaManager.GetCacheLength(cdnUrl);
    }

    @Override
    public int getPreloadType(String url) {
        if(!isCacheableUrl(url)) {
            return 0;
        }
        String cdnUrl = resolveCdnUrlForPlay(url);
        if(!isCacheableUrl(cdnUrl)) {
            return 0;
        }

        return mediaManager.GetPreloadType(cdnUrl);
    }

    @Override
    public void suspendDownloadTask(final int taskId, final int type) {
        // Posted to the ThreadUtils executor, so the native suspend happens after this returns.
        ThreadUtils.addExecuteTask(new Runnable() {
            @Override
            public void run() {
                mediaManager.SuspendDownloadTask(taskId, type);
            }
        });
    }

    @Override
    public String transformUrl(Context context, ArrayList urls, HashMap extraParams) {
        if(urls.isEmpty()) {
            return "";
        }
        if(!isCacheableUrl((String) urls.get(0))) {
            return (String) urls.get(0);
        }

        AtomicInteger forceCdnType = PlayerConfig.forceCdnType;
        // Only a positive forced type reorders anything. 0 or negative leaves the list as it is.
        if(forceCdnType.get() > 0) {
            int cdnType = forceCdnType.get();
            if(!urls.isEmpty() && cdnType > 0) {
                // Held while reading domainCdnTypes, because parseDomainCdnConfig replaces the map
                // under the same lock.
                urlMapLock.lock();
                try {
                    if(this.domainCdnTypes != null && !this.domainCdnTypes.isEmpty()) {
                        // URLs whose host maps to the forced CDN type go first; a malformed URL leaves the order untouched.
                        ArrayList<String> matchedUrls = new ArrayList<String>();
                        ArrayList<String> unmatchedUrls = new ArrayList<String>();
                        boolean allParsed = true;

                        // A stable partition. With a forced type 2 and URLs A (type 2), B (type
                        // 1), C (type 2), the list becomes A, C, B. Hosts missing from the map
                        // count as unmatched.
                        for(Iterator iterator = urls.iterator(); iterator.hasNext(); ) {
                            String url = (String) iterator.next();
                            try {
                                String host = new URL(url).getHost();
                                Integer domainType = this.domainCdnTypes.get(host);
                                if(domainType != null && domainType.intValue() == cdnType) {
                                    matchedUrls.add(url);
                                } else {
                                    unmatchedUrls.add(url);
                                }
                            } catch (Exception ex) {
                                // The first URL that fails to parse stops the loop. Leaving
                                // allParsed false keeps the caller's list unchanged.
                                allParsed = false;
                                break;
                            }
                        }

                        if(allParsed) {
                            // The caller's list is changed in place, so from here on both the
                            // caller and the code below see the reordered order.
                            urls.clear();
                            urls.addAll(matchedUrls);
                            urls.addAll(unmatchedUrls);
                        }
                    }
                } finally {
                    urlMapLock.unlock();
                }
            }
        }

        // Waits until no other thread holds the shared lock.
        sharedLock.lock();
        sharedLock.unlock();
        int sliceSize = 0;
        if(extraParams.containsKey("slice_size")) {
            // A missing slice_size gives 0. A non-numeric value makes parseInt throw
            // NumberFormatException out of this method.
            sliceSize = Integer.parseInt((String) extraParams.get("slice_size"));
        }
        String url = null;
        String originUrl = (String) urls.get(0);
        // Below 204800 the normal rewrite is used. At or above it, changeUrl gets mode 1 in
        // preMode and mode 2 otherwise. For example, "102400" goes through resolveCdnUrl, and
        // "262144" outside preMode uses mode 2.
        if(sliceSize < 204800) {
            url = resolveCdnUrl(originUrl);
        } else {
            PlayerConfig.getInstance(this.context);
            if(PlayerConfig.preMode > 0) {
                url = UrlResourceManager.getInstance().changeUrl(originUrl, 1);
                AppLogger.tag("BrataVoManger").info("changeUrl: cdn_size->" + sliceSize);
            } else {
                url = UrlResourceManager.getInstance().changeUrl(originUrl, 2);
                AppLogger.tag("BrataVoManger").info("changeUrl: cdn_size->" + sliceSize);
            }
        }
        // If the rewritten URL is null or otherwise fails the filter, the first URL of the
        // possibly reordered list is returned without a proxy.
        if(!isCacheableUrl(url)) {
            return (String) urls.get(0);
        }
        return mediaManager.OriginURLWithProxyURLAndVideoInfo(url, extraParams);
    }

    /**
     * Maps host to CDN type. It is null until config v1 supplies a map, and null again after a
     * failed parse. It is always replaced whole under urlMapLock.
     */
    public HashMap<String, Integer> domainCdnTypes;
    public static final ReentrantLock urlMapLock = new ReentrantLock();

    /**
     * Called from the constructor with the domain_to_cdn_type object. A single value that getInt
     * can't read as an int discards the whole map, so transformUrl then skips reordering.
     */
    public void parseDomainCdnConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        urlMapLock.lock();
        try {
            // Assigned before it is filled. transformUrl takes the same lock, so it never sees a
            // half-built map.
            domainCdnTypes = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String domain = keys.next();
                if (domain != null && !domain.isEmpty()) {
                    int cdnType = json.getInt(domain);
                    domainCdnTypes.put(domain, cdnType);
                }
            }
        } catch (Exception ex) {
            domainCdnTypes = null;
        } finally {
            urlMapLock.unlock();
        }
    }

    @Override
    public String getProxyUrl(Context context, String originUrl) {
        if(!isCacheableUrl(originUrl)) {
            return originUrl;
        }
        sharedLock.lock();
        sharedLock.unlock();
        String cdnUrl = resolveCdnUrl(originUrl);
        if(!isCacheableUrl(cdnUrl)) {
            return originUrl;
        }

        return mediaManager.ProxyURLWithOriginURL(cdnUrl);
    }

    @Override
    public boolean isFullyCache(String url) {
        if(!isCacheableUrl(url)) {
            return false;
        }
        long cacheLength = mediaManager.GetCacheLength(url);
        long totalLength = this.mediaManager.GetTotalLength(url);
        return totalLength > 0 && cacheLength >= totalLength;
    }

    @Override
    public boolean isExternalFileType(String url) {
        if(!isCacheableUrl(url)) {
            return false;
        }
        return this.mediaManager.GetMapExternalFileType(url);
    }
}
