/*
 * Combines per-player playback statistics into one verdict, good (0) or poor (1), and switches the
 * player's weak-network mode to match. getInstance creates the singleton lazily and stores the
 * application context before the constructor reads it. The constructor schedules RefreshTask,
 * whose message 0 reaches MainHandler and then controlNetRate. It also creates the shared HttpDNS
 * service if none exists and installs HttpDnsResolver. Players report through onPrepare,
 * onPrepared, onBufferStart and onBufferEnd, which update their PlayNetworkState under lock.
 * controlNetRate sums those states into netState, applies the report-rule thresholds and notifies
 * listeners.
 */
package app.netcontrol;

import android.content.Context;
import android.os.Looper;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.torveria.duapp.libs.httpdns.DuHttpDns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.log2.AppLogger;
import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig;
import app.thread.ClassUtils;
import timer.TickTimer;

public final class NetManager {

    public static NetManager netManager;
    public static Context appContext;

    /**
     * Counts good-network rounds toward the next listener notification. Only controlNetRate
     * changes it, and it drops back to 0 as soon as it reaches 2.
     */
    public int retryCount = 0;
    public static ArrayList<Listener> listeners;
    /**
     * Per-player statistics keyed by player id, guarded by lock. The on* methods ignore any id
     * that has no entry.
     */
    public static HashMap<Integer, PlayNetworkState> instances;
    /**
     * Holds totals that controlNetRate zeroes and rebuilds from instances on every call.
     */
    public static PlayNetworkState netState;
    public static int networkType = 0;//1 when playback statistics indicate a poor network, else 0
    public static int instanceCount = 0;//player instance count
    /** Players created so far; each VodPlayer takes the next number as its task id. */
    public static int taskCounter = 0;
    public static NetStatsReportRule netStatsReportRule;

    public static boolean httpDnsEnabled = false;
    public static boolean httpDnsStarted = false;
    public final static FfpInstanceCounts instanceCountNums = new FfpInstanceCounts();

    /**
     * Bound to the main looper, so every timer-driven controlNetRate call runs on the main thread.
     */
    public static final MainHandler handler = new MainHandler(Looper.getMainLooper());

    /**
     * True while this manager has enabled weak-network mode. It lets controlNetRate call disable
     * only on the switch from poor back to good.
     */
    public boolean turnOn;

    public NetManager() {
        instances = new HashMap<>();
        netState = new PlayNetworkState();
        netStatsReportRule = new NetStatsReportRule();
        listeners = new ArrayList<>();
        TickTimer tickTimer = new TickTimer("\u200btcking.peldalio.com.dupoizonplayer.netcontrol.NetManager");
        tickTimer.schedule(new RefreshTask(), 2000, 5000);

        AppLogger.tag("NetManager").error("init httpdns service");
        Context context = appContext;
        java.util.concurrent.ThreadFactory namedFactory = ClassUtils.newNamedFactory("\u200btcking.peldalio.com.dupoizonplayer.netcontrol.HttpDnsUtils");
        // the shared HttpDNS service is created only once
        synchronized (DuHttpDns.class) {
            if (DuHttpDns.httpDnsService == null) {
                DuHttpDns.namedFactory = namedFactory;
                HttpDnsService service = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
                // Lets the service answer from expired and cached IPs.
                service.setExpiredIPEnabled(true);
                service.setCachedIPEnabled(true);
                DuHttpDns.httpDnsService = service;
                DuHttpDns.log("init success", false);
            }
        }
        // Routes video-cache DNS lookups through HttpDnsResolver.
        PlayerConfig.getInstance(context).setDnsResolveCallback(new HttpDnsResolver(context));
    }

    /**
     * Double-checked lazy singleton. A context passed on any later call is ignored, and appContext
     * must be set before construction because the constructor reads it.
     */
    public static NetManager getInstance(Context context) {
        if (netManager == null) {
            synchronized (NetManager.class) {
                if (netManager == null) {
                    appContext = context.getApplicationContext();
                    netManager = new NetManager();
                }
            }
        }
        return netManager;
    }

    public interface Listener {
        void onNetworkChanged();
    }

    /**
     * Guards instances and the state objects inside it. controlNetRate takes this lock while
     * already holding the monitor on this.
     */
    public final Object lock = new Object();

    /**
     * Counts one prepare attempt for player i, then runs a rate check at once. The check runs
     * after lock is released.
     */
    public void onPrepare(int i) {
        synchronized (lock) {
            PlayNetworkState playNetworkState = instances.get(Integer.valueOf(i));
            if (playNetworkState == null) {
                return;
            }
            playNetworkState.prepareCount += 1;
            instances.put(Integer.valueOf(i), playNetworkState);
        }
        controlNetRate();
    }

    /**
     * j replaces rather than adds to the stored prepare duration, so controlNetRate judges only
     * the latest value against longDurationMs.
     */
    public void onPrepared(final int i, final long j) {
        synchronized (lock) {
            PlayNetworkState playNetworkState = instances.get(Integer.valueOf(i));
            if (playNetworkState == null) {
                return;
            }
            playNetworkState.hasPreparedCount += 1;
            playNetworkState.prepareDuration = j;
            instances.put(Integer.valueOf(i), playNetworkState);
        }
    }

    public void onBufferStart(final int i) {
        synchronized (lock) {
            PlayNetworkState playNetworkState = instances.get(Integer.valueOf(i));
            if (playNetworkState != null) {
                playNetworkState.bufferStartCount += 1;
                instances.put(Integer.valueOf(i), playNetworkState);
                return;
            }
        }
    }

    public void onBufferEnd(final int i, final long j) {
        synchronized (lock) {
            PlayNetworkState playNetworkState = instances.get(Integer.valueOf(i));
            if (playNetworkState != null) {
                playNetworkState.bufferEndCount += 1;
                // As with prepareDuration, only the most recent buffer duration is kept.
                playNetworkState.bufferDuration = j;
                instances.put(Integer.valueOf(i), playNetworkState);
                return;
            }
        }
    }

    public void removeInstance(int i) {
        synchronized (lock) {
            if (instances.containsKey(i)) {
                instances.remove(Integer.valueOf(i));
                // instanceCount changes only when an entry is actually removed. MainHandler reads
                // it to decide whether to run the periodic check.
                instanceCount = instances.size();
            }
        }
    }

    /**
     * Recomputes the verdict from scratch each call: it zeroes netState, sums every instance, then
     * marks the network poor if any one threshold is reached.
     */
    public synchronized void controlNetRate() {
        AppLogger.tag("NetManager").debug("controlNetRate");
        netState.prepareCount = 0;
        netState.hasPreparedCount = 0;
        netState.playErrorCount = 0;
        netState.bufferStartCount = 0;
        netState.bufferEndCount = 0;
        netState.instanceCount = 0;
        netState.prepareDuration = 0L;
        netState.bufferDuration = 0L;
        netState.longBufferingCount = 0;
        synchronized (lock) {
            for (Map.Entry<Integer, PlayNetworkState> entry : instances.entrySet()) {
                PlayNetworkState value = entry.getValue();
                netState.prepareCount += value.prepareCount;
                netState.hasPreparedCount += value.hasPreparedCount;
                netState.bufferStartCount += value.bufferStartCount;
                netState.bufferEndCount += value.bufferEndCount;
                netState.playErrorCount += value.playErrorCount;
                netState.instanceCount++;
                // An instance counts as long buffering when either stored duration is strictly
                // above longDurationMs, and a single such instance is enough to mark the network
                // poor below.
                if (value.bufferDuration > netStatsReportRule.longDurationMs || value.prepareDuration > netStatsReportRule.longDurationMs) {
                    netState.longBufferingCount++;
                }
                AppLogger.tag("NetManager").debug("bufferDuration:" + value.bufferDuration + "\n");
                AppLogger.tag("NetManager").debug("prepareDuration:" + value.prepareDuration + "\n");
            }
        }
        AppLogger.tag("NetManager").debug(netState.toString());
        // Prepares not yet finished and buffers not yet ended count as failures. For example,
        // prepareCount 5, hasPreparedCount 3, bufferStartCount 4, bufferEndCount 4 and
        // playErrorCount 1 give prepareFail 2, bufferFail 0 and unstableCount 3.
        int prepareFail = netState.prepareCount - netState.hasPreparedCount;
        int bufferFail = netState.bufferStartCount - netState.bufferEndCount;
        int unstableCount = (prepareFail + netState.playErrorCount + bufferFail);
        int networkType = 0;
        // thresholds of the report rule
        if (netState.longBufferingCount >= 1 ||
            netState.playErrorCount > netStatsReportRule.maxPlayErrors ||
            prepareFail >= netStatsReportRule.prepareFailLimit ||
            unstableCount >= netStatsReportRule.unstableLimit ||
            bufferFail >= netStatsReportRule.bufferFailLimit) {
            networkType = 1;
        }
        // The local shadows the static field, so this assignment is what publishes the verdict.
        this.networkType = networkType;

        // Weak-network mode is disabled only on the switch from poor to good.
        if (turnOn && networkType == 0) {
            turnOn = false;
            PlayerConfig.getInstance(appContext).disableWeakNetworkMode();
        }

        // Two good rounds notify listeners on the second and reset retryCount to 0. A poor round
        // notifies immediately and leaves retryCount unchanged.
        if (networkType == 0) {
            if (retryCount < 2) {
                // listeners are notified only after two stable rounds in a row
                retryCount += 1;
                if (retryCount >= 2) {
                    if (listeners != null) {
                        for (Listener listener : listeners) {
                            listener.onNetworkChanged();
                        }
                    }
                    retryCount = 0;
                }
            }
        } else {
            // Every poor round enables weak-network mode again and notifies listeners, not only
            // the first.
            turnOn = true;
            PlayerConfig.getInstance(appContext).enableWeakNetworkMode();

            if (listeners != null) {
                for (Listener listener : listeners) {
                    listener.onNetworkChanged();
                }
            }
            AppLogger.tag("NetManager").debug("网络类型：" + networkType);
        }
    }

    /**
     * Plain holder for four instance counters; toString prints them under the all…Cnt labels.
     */
    public static final class FfpInstanceCounts {
        public int iPlayerCount;
        public int nativeCount;
        public int ffpCount;
        public int codecCount;

        @Override
        public String toString() {
            return "FFPManagerInstance{" +
                "allIPlayerInstanceCnt=" + iPlayerCount +
                ", allNativeInstanceCnt=" + nativeCount +
                ", allFFPInstanceCnt=" + ffpCount +
                ", allCodecInstanceCnt=" + codecCount +
                '}';
        }
    }

}
