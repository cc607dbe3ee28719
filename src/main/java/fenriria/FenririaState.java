/*
 * Static state shared by the Fenriria bootstrap and loaders: identity values set by init,
 * pluggable adapters, CDN config URLs, and caches of pending keys, tasks and entries.
 */
package fenriria;

import android.app.Application;

import app.download2.DownloadTask;
import app.host.HostConfig;

import com.torveria.duapp.libs.fenriria.adapter.ConfigCenterAdapter;
import com.torveria.duapp.libs.fenriria.adapter.LogAdapter;
import com.torveria.duapp.libs.fenriria.adapter.OkhttpAdapter;
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;
import com.torveria.duapp.libs.fenriria.adapter.ThreadAdapter;
import com.torveria.duapp.libs.fenriria.adapter.UiAdapter;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>描述：保存状态</p>
 */
public final class FenririaState {

    public static final HashSet<String> pendingKeys = new HashSet<>();

    public static String channel;

    public static String appId;

    public static Application application;

    /**
     * Defaults to the HostConfig CDN host until init replaces it from the config center.
     */
    public static String fenririaHost = HostConfig.getHost("cdn");

    public static boolean loggable;

    public static boolean debugEnabled;

    public static LogAdapter logAdapter;

    public static SpAdapter spAdapter;

    public static UiAdapter uiAdapter;

    public static ThreadAdapter threadAdapter;

    public static OkhttpAdapter okhttpAdapter;

    public static ConfigCenterAdapter configCenterAdapter;

    /**
     * Built once when the class loads, from the value fenririaHost had then; a later change to
     * fenririaHost does not alter this URL. A version suffix follows the trailing "version_".
     */
    public static final String configUrl = "https://" + fenririaHost + "/exampleApp/Android_Config/fenriria/source/version_";

    /**
     * Takes its host from HostConfig directly, not from fenririaHost.
     */
    public static final String configUrlFallback = HostConfig.getHttpsUrl("cdn") + "/exampleApp/Android_Config/fenriria/source/version_";

    public static final String altConfigUrl = "https://" + fenririaHost + "/exampleX/Android_Config/fenriria/source/version_";

    public static final String sellerConfigUrl = "https://" + fenririaHost + "/seller/Android_Config/fenriria/source/version_";

    public static volatile String cachedVersion;

    /**
     * Each single call on the list is synchronized, but iterating over it still needs a manual
     * lock on the list.
     */
    public static volatile List<DownloadTask> callbacks = Collections.synchronizedList(new LinkedList<>());

    /**
     * Volatile covers only the reference; the list itself has no locking.
     */
    public static volatile ArrayList<String> cachedEntries = new ArrayList<>();

    public static float sampleRate = 0.001f;

    /**
     * Atomic, so threads can increment it without a lock.
     */
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static boolean is64Bit;

    public static long initTime;

}
