/*
 * Decides which API calls to prefetch for a web page by matching the page URL against a list of
 * per-page configs. The list comes from a remote config manager, both at construction and on every
 * later update. applyConfig writes webConfigs, getApiList reads it, and both hold lock while they
 * do. urlMatches compares a configured URL, which may contain *, with a real one. Wildcard rules
 * compare host+path as a regex plus exact query values, and plain rules compare host+path only.
 */
package prefetch;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.hybrid.WebPreFetchConfigManager;
import com.torveria.duapp.hybrid.model.prerequest.PreFetchApiInfo;
import com.torveria.duapp.hybrid.model.prerequest.PreFetchModuleConfig;
import com.torveria.duapp.hybrid.model.prerequest.PreFetchWebConfig;

import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import api.model.RestClient;

import logging.Logger2;

@SuppressLint("DuLogCheck")
public final class H5PreFetchManager {

    public static H5PreFetchManager instance;

    /**
     * Lazily creates the shared instance on first call, checking again inside the class lock so
     * two racing callers build it only once.
     */
    public static H5PreFetchManager getInstance() {
        if (instance == null) {
            synchronized (H5PreFetchManager.class) {
                if (instance == null) {
                    instance = new H5PreFetchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set only by applyConfig. It is true when the latest config's rate is exactly 1.
     */
    public volatile boolean enabled;
    public final Object lock = new Object();
    public final @NonNull OkHttpClient client;
    /**
     * Guarded by lock. Because a disabling config leaves it unchanged, the previous list stays
     * matchable.
     */
    public List<PreFetchWebConfig> webConfigs;

    /**
     * The current config is applied first. The listener is registered next, so every later update
     * runs applyConfig on this instance too.
     */
    public H5PreFetchManager() {
        this.client = RestClient.getInstance().getWebClient();

        PreFetchModuleConfig moduleConfig = WebPreFetchConfigManager.getInstance().getConfig();
        if (moduleConfig != null) {
            applyConfig(moduleConfig);
        }

        WebPreFetchConfigManager.getInstance().addConfigUpdateListener(this::applyConfig);
    }

    /**
     * 匹配请求与通配规则，除路径外，其它参数需要完全一致
     *
     * @param wildUrl 配置的url，可包含通配符 *，其 query 参数需与实际请求一致。
     * @param realUrl 实际请求的url。
     * @return 是否匹配。
     */
    public static boolean urlMatches(String wildUrl, String realUrl) {
        // A null on either side never matches.
        if (wildUrl == null || realUrl == null) {
            return false;
        }
        boolean result = false;

        // 含通配符时按正则匹配 host+path，并比对 query 参数
        if (wildUrl.contains("*")) {
            try {
                // 仅 http 开头的完整 url 参与通配匹配
                String wildUrlClean = wildUrl.startsWith("http") ? normalizeUrl(wildUrl) : null;
                String realUrlClean = realUrl.startsWith("http") ? normalizeUrl(realUrl) : null;
                if (wildUrlClean != null && realUrlClean != null) {
                    String regex = wildUrlClean.replace(".", "\\.")
                            .replace("*", ".*");
                    if (realUrlClean.matches(regex))  {
                        // Every query parameter named in the wild URL must have the same value
                        // list in the real URL. Extra parameters in the real URL are ignored, so
                        // ?id=1 matches ?id=1&x=2 but not ?id=2.
                        HttpUrl enhancedUrl = HttpUrl.parse(wildUrl);
                        if (enhancedUrl != null) {
                            Set<String> queryParams = enhancedUrl.queryParameterNames();
                            if (!queryParams.isEmpty()) {
                                HttpUrl targetHttpUrl = HttpUrl.parse(realUrl);
                                if (targetHttpUrl != null) {
                                    result = true;
                                    for (String name : queryParams) {
                                        List<String> stringList = targetHttpUrl.queryParameterValues(name);
                                        if (!stringList.equals(enhancedUrl.queryParameterValues(name))) {
                                            result = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                result = true;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any parse or regex failure is logged and counted as no match, so it never
                // reaches the caller.
                Logger2.error("接口预请求 通配符匹配异常", e);
                // 匹配出错，视为不匹配
                result = false;
            }

            Logger2.tag("H5ApiPreFetchManager").log(realUrl + " matches result ::: " + result);

            return result;
        } else {
            // 没有 * 时，http 开头的 url 去掉 query 后再比对
            if (wildUrl.startsWith("http")) {
                wildUrl = normalizeUrl(wildUrl);
            }
            if (realUrl.startsWith("http")) {
                realUrl = normalizeUrl(realUrl);
            }
            // normalizeUrl returns null for an unparsable wild URL, and that case yields false.
            result = wildUrl != null && wildUrl.equals(realUrl);
        }

        return result;
    }

    @Nullable
    public static String normalizeUrl(String urlStr) {
        String result = null;
        if (urlStr != null) {
            HttpUrl httpUrl = HttpUrl.parse(urlStr);
            if (httpUrl != null) {
                String host = httpUrl.host();
                String path = httpUrl.encodedPath();
                result = host + path;
            }
        }
        return result;
    }

    /**
     * The configs are scanned in list order under lock, and the first match wins. The method
     * returns null when nothing matches or no list has been applied.
     */
    public final List<PreFetchApiInfo> getApiList(String url) {
        PreFetchWebConfig targetConfig = null;
        synchronized (lock) {
            if (webConfigs != null) {
                for (PreFetchWebConfig config : webConfigs) {
                    if (config.getUrl() != null && urlMatches(config.getUrl(), url)) {
                        targetConfig = config;
                        break;
                    }
                }
            }
        }
        if (targetConfig != null) {
            return targetConfig.getPreFetchApiList();
        } else {
            return null;
        }
    }

    /**
     * Only a non-null config with rate == 1 replaces the list. Any other rate, or a null config,
     * only clears enabled.
     */
    public final void applyConfig(PreFetchModuleConfig config) {
        synchronized (lock) {
            if (config != null && config.getRate() == 1) {
                enabled = true;
                webConfigs = config.getPreFetchWebList();
            } else {
                enabled = false;
            }
        }
    }

}
