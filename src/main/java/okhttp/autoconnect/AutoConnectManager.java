/*
 * Keeps warm connections to configured hosts on an OkHttpClient. start resets the per-host probe
 * counts and schedules checkTask on a single scheduler thread shared by all managers.
 * isConnectable compares running calls and pool counts with a host's limits. probeHost sends a
 * HEAD request to a host, with a cap per host that lasts until the next start. AutoConnectCanceler
 * cancels the scheduled task under the same lock that start holds.
 */
package okhttp.autoconnect;

import com.torveria.duapp.libs.animation.vap.VapDispatchRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpLog;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

public final class AutoConnectManager {

    /**
     * One thread shared by every manager, so checks for different clients run one after another.
     */
    public static final ShadowScheduledExecutor scheduler = new ShadowScheduledExecutor(1,
            new AutoOkHttpThreadFactory(),
            "\u200bcom.torveria.duapp.libs.okhttp.connection.AutoOkHttpConnection"
    );

    public static void log(String format, Object... args) {
        // The caller's format gets the prefix, so args must match its placeholders.
        String message = String.format("AutoConnect ".concat(format), args);
        OkHttpLog.log(4, message, null);
    }

    public final OkHttpClient client;

    public final ConnectionCounter counter = new ConnectionCounter();

    /** The hosts to keep warm, each with its probe path and connection limits. */
    public final ArrayList<AutoConnectConfig> configs = new ArrayList<>();

    /**
     * The task that start schedules; its future is kept in checkFuture.
     */
    public final VapDispatchRunnable checkTask = new VapDispatchRunnable(this, 3);

    public ScheduledFuture<?> checkFuture;

    public AutoConnectManager(OkHttpClient client, ArrayList<AutoConnectConfig> configs) {
        this.client = client;
        this.configs.addAll(configs);
    }

    /**
     * 检查自动续连的数量是否需要触发
     *
     * @return 是否需要使用自动续连机制
     */
    public boolean isConnectable(int keepIdle, int maxStream, String host) {
        int activeCount = 0;
        for (Call call : client.dispatcher().runningCalls()) {
            if (Objects.equals(host, call.request().url().host())) {
                activeCount++;
            }
        }
        // This counts calls in flight to the host, not connections: with maxStream 4, five running
        // calls give false, while four go on to the pool check.
        if (activeCount > maxStream) {
            return false;
        }

        // E.g. maxStream 4, keepIdle 2: 3 connections with 1 idle gives true. The served OkHttp
        // 4.12 counts the pool's connections over all hosts and has no count of connections still
        // being set up, so the pool's counts stand for the host's.
        int connect = client.connectionPool().connectionCount();
        int idleCount = client.connectionPool().idleConnectionCount();
        return connect < maxStream && idleCount < keepIdle;
    }

    /**
     * 探测目标 host 是否正常, 返回是否可用
     *
     * @return 是否可用
     */
    public boolean probeHost(String host, String path) {
        boolean dispatch;
        // The map is guarded by counter's lock, which clear also takes. A host's first probe
        // stores 1 and call n raises the count to n, so calls 1 to 127 are sent and the 128th
        // onward are rejected until start clears the counts.
        synchronized (counter) {
            AtomicInteger atomic = counter.map.get(host);
            if (null == atomic) {
                counter.map.put(host, new AtomicInteger(1));
                dispatch = true;
            } else {
                dispatch = atomic.incrementAndGet() < 128;
            }
        }
        if (!dispatch) {
            log("check %s reject ", host);
            return false;
        }
        try {
            // 以 HEAD 请求探测目标 host
            String url = "https://" + host + (null == path ? "" : path);
            Request request = new Request.Builder().url(url).head().build();
            Call newCall = client.newCall(request);
            // Blocks the calling thread until the response arrives.
            Response response = newCall.execute();
            // The status code stays readable after close, so the body can be released before
            // logging.
            Util.closeQuietly(response);

            log("keep %s/%s result %s ", Integer.toHexString(newCall.hashCode()), host, response.code());

            // True only for a 2xx status.
            return response.isSuccessful();
        } catch (IOException e) {
            log("keep %s error , %s ", host, e);
            return false;
        }
    }

    /** 开启任务 */
    public synchronized void start(int interval) {
        log("start!");
        counter.clear();

        // A running future is left alone, so a second start only resets the counts.
        if (null == checkFuture || checkFuture.isCancelled()) {
            checkFuture = scheduler.scheduleWithFixedDelay(checkTask, 0, interval, TimeUnit.SECONDS);
        }
    }

    /**
     * 按域名统计探测次数
     */
    public static final class ConnectionCounter {
        /** 计数汇总表 */
        public final HashMap<String, AtomicInteger> map = new HashMap<>();

        /** 清空计数 */
        public synchronized void clear() {
            map.clear();
        }
    }
}
