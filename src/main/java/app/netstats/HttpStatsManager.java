/*
 * Keeps network statistics for an app-wide singleton that Companion.initialize must create before
 * getInstance, which otherwise throws. It holds a history of HTTP transactions used to compute
 * average download speed, rolling deltas of two downlink counters, and an active check of
 * configured domains. The constructor starts ThroughputSampleTask on the sample handler, which
 * fills the two delta deques. HttpStatsUpdater calls probeDomains and records the outcome in
 * probeState, lastProbeAt, pendingProbes and probing.
 */
package app.netstats;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;

import app.apm.ApmLogs;
import app.apm.NetworkUtils2;
import app.apm.core.ApmThreads;

import com.torveria.duapp.libs.duapm2.network.DomainTestRecord;
import com.torveria.duapp.libs.duapm2.network.model.HttpTransactionStats;
import com.torveria.duapp.libs.xlogger.LogLevel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.JvmStatic;

import logger.LogInfoBuilder;

import org.jetbrains.annotations.NotNull;

import timing.window.TimedBuffer;

/**
 * Traffic statistics collection manager.
 */
public final class HttpStatsManager {

  @SuppressLint("StaticFieldLeak") public static HttpStatsManager instance;
  @NotNull public static final Companion companion = new Companion();

  /**
   * Companion holding the one-time initializer.
   */
  public static final class Companion {

    /**
     * Only the first call builds the instance; later calls return at once and their config is
     * ignored. Synchronized on the companion, so concurrent first calls build one manager.
     */
    @JvmStatic public final synchronized void initialize(@NotNull HttpStatsManagerConfig config) {
      if (HttpStatsManager.initialized) {
        return;
      }
      HttpStatsManager.instance = new HttpStatsManager(config);
      HttpStatsManager.initialized = true;
    }
  }

  @JvmStatic public static final @NotNull
  HttpStatsManager getInstance() {
    if (!initialized) {
      throw new IllegalStateException("未初始化");
    }
    HttpStatsManager httpStatsManager = HttpStatsManager.instance;
    if (httpStatsManager == null) {
      return null;
    } else {
      return httpStatsManager;
    }
  }

  public static boolean initialized;

  public final HttpStatsManagerConfig config;
  /**
   * Holds per-interval differences of downlinkBytes; downlinkTimeDeltas holds those of
   * downlinkTime. ThroughputSampleTask appends one of each per tick and keeps at most maxSamples +
   * 1 entries.
   */
  public final @NotNull ConcurrentLinkedDeque<Long> downlinkDeltas;
  /**
   * Built from the configured recent-call count and time span; averageSpeed reads its timestamps
   * and values while holding the buffer's monitor.
   */
  public final @NotNull TimedBuffer<HttpTransactionStats> history;
  public final @NotNull ConcurrentLinkedDeque<Long> downlinkTimeDeltas;
  public final long sampleIntervalMs;
  public final int maxSamples;
  public long lastProbeAt;
  public final @NotNull AtomicLong downlinkBytes;
  public final @NotNull AtomicLong downlinkTime;
  public final @NotNull AtomicInteger pendingProbes;
  public final @NotNull TrafficCounter probeState;
  public final @NotNull AtomicBoolean probing;
  /**
   * Counter values read on the previous sampling tick; zero until then, which suppresses the first
   * delta.
   */
  public long lastBytes;
  public long lastTime;
  public final ScheduledExecutorService executor;

  public HttpStatsManager(HttpStatsManagerConfig config) {
    this.config = config;
    this.executor = ApmThreads.getApmExecutor();
    HttpStatsManagerConfig calcConfig = this.config;
    int recentCount = calcConfig.calcAvgThroughputInRecentCallCount;
    long aliveTimeInMs = calcConfig.calcAvgThroughputInMs;
    this.history = new TimedBuffer(recentCount, aliveTimeInMs, 0);
    this.downlinkDeltas = new ConcurrentLinkedDeque();
    this.downlinkTimeDeltas = new ConcurrentLinkedDeque();
    this.sampleIntervalMs = 1000L;
    this.maxSamples = 5;
    this.pendingProbes = new AtomicInteger(0);
    this.probeState = new TrafficCounter();
    this.probing = new AtomicBoolean(false);
    this.downlinkBytes = new AtomicLong(0L);
    this.downlinkTime = new AtomicLong(0L);

    // schedule the periodic throughput sampling
    Runnable sampleTask = new ThroughputSampleTask(this);
    Handler sampler = ApmThreads.getSampleHandler();
    sampler.postDelayed(sampleTask, 1000L);
  }

  /**
   * Returns the average download rate over the k most recent transactions, or 0 when fewer than k
   * are held. Only successful transactions add size and time, and the ratio is multiplied by 1000,
   * giving a per-second rate when cost times are milliseconds. Example with k = 3 and one failure:
   * 3000 + 2000 over 100 + 150 gives 5000 * 1000 / 250 = 20000. With no successes the time sum is
   * 0 and so is the result.
   */
  public final float averageSpeed(int k) {
    TimedBuffer<HttpTransactionStats> buffer = this.history;
    List<HttpTransactionStats> availItems;
    synchronized (buffer) {
      if (buffer.timestamps.size() == 0) {
        availItems = new ArrayList(0);
      } else {
        availItems = new ArrayList();
        // Copies up to k items from the newest end while locked; the sums below run unlocked.
        Iterator<HttpTransactionStats> itr = buffer.values.descendingIterator();
        int id = 0;
        while (itr.hasNext() && (id < k)) {
          availItems.add(itr.next());
          id++;
        }
      }
    }
    boolean isEnough = availItems.size() == k;
    long timePassed = 0L, dataVolume = 0;
    if (isEnough) {
      for (HttpTransactionStats stats : availItems) {
        if (stats.isSuccess()) {
          dataVolume += stats.getDownlinkDataSize();
          timePassed += stats.getDownlinkCostTime();
        }
      }
      float speed = 0.0f;
      if (timePassed != 0L) {
        speed = (float) dataVolume * 1000.0f / (float) timePassed;
      }
      return speed;
    }
    return 0.0f;
  }

  /**
   * Resolves and pings each configured domain, filling one DomainTestRecord per domain, and
   * returns the totals. An empty list returns empty stats without calling the listener.
   */
  public final TrafficStats2 probeDomains() {
    List<String> netCheckDomainList = config.netCheckDomainList;

    int maxPingTime = config.pingWeakCostTime;

    boolean hasChecksum = netCheckDomainList.isEmpty();
    if (hasChecksum) {
      return new TrafficStats2();
    } else {
      TrafficStats2 trafficStats = new TrafficStats2();
      int pingFail = 0, domainFail = 0, reqFail = 0;
      for (String host : netCheckDomainList) {
        DomainTestRecord record = new DomainTestRecord();
        trafficStats.samples.add(record);
        record.setDomain(host);

        //domain resolvation check
        boolean domainOk = false;
        String dnsErrorMsg = "";
        long dnsConsumption = 0L, timeAt = 0L;
        try {
          timeAt = SystemClock.elapsedRealtime();
          record.setDnsStartTime(System.currentTimeMillis());
          try {
            InetAddress.getByName(host);
          } catch (NullPointerException e) {
            // an NPE from the lookup is treated as an unknown host
            UnknownHostException unknownHost = new UnknownHostException(
                "Broken system behaviour for dns lookup of " + host);
            unknownHost.initCause(e);
            throw unknownHost;
          }
          dnsConsumption = SystemClock.elapsedRealtime() - timeAt;
          // A lookup that succeeds but takes dnsWeakCostTime ms or more counts as failed, with an
          // empty error message and no cost time recorded.
          boolean query_ok = dnsConsumption < config.dnsWeakCostTime;
          if (query_ok) {
            domainOk = true;
          } else {
            //domain resolvation no errors, but waiting for too long
            domainOk = false;
          }
        } catch (UnknownHostException e) {
          domainOk = false;
          dnsErrorMsg = "UnknownHostException";
        } catch (Exception e) {
          //others
          domainOk = false;
          // Falls back to toString when the exception carries no message.
          dnsErrorMsg = e.getMessage();
          if (dnsErrorMsg == null) {
            dnsErrorMsg = e.toString();
          }
        }
        record.setDnsSuccess(domainOk);
        if (domainOk) {
          record.setDnsCostTime(dnsConsumption);
        }
        record.setDnsErrorMsg(dnsErrorMsg);

        //ping check
        boolean pingOk = false;
        long pingConsumption = 0L;
        String rtString = "";
        try {
          long timeAt2 = SystemClock.elapsedRealtime();
          NetworkUtils2.pingHost(maxPingTime, host);
          pingConsumption = SystemClock.elapsedRealtime() - timeAt2;
          // A ping taking pingWeakCostTime or longer fails with an empty error message and no cost
          // time, like a slow lookup.
          boolean ping_ok = pingConsumption < maxPingTime;
          if (ping_ok) {
            pingOk = true;
          }
        } catch (UnknownHostException e) {
          //Domain unknown
          String s2 = "UnknownHostException";
          rtString = s2;
          pingOk = false;
        } catch (IOException e2) {
          //Connection failed
          String s3 = "ioException:" + e2.getMessage();
          rtString = s3;
          pingOk = false;
        } catch (Exception e3) {
          //others, reported as InetAddressNPE
          rtString = new StringBuilder("unExpectedException:").append(e3.getMessage()).toString();
          LogInfoBuilder builder = ApmLogs.getLogger().newBuilder("InetAddressNPE");
          String simpleName = HttpStatsManager.class.getSimpleName();
          builder.addProperty("from", simpleName);
          builder.level = LogLevel.ERROR;
          builder.build();
          pingOk = false;
        }
        record.setPingErrorMsg(rtString);
        record.setPingSuccess(pingOk);
        // Each domain adds at most one to each failure count; reqFail counts domains where either
        // check failed.
        if (domainOk == false) domainFail++;
        if (pingOk) {
          record.setPingCostTime(pingConsumption);
        } else {
          pingFail++;
        }
        boolean ok = pingOk && domainOk;
        if (ok == false) reqFail++;
      }
      // errorCount receives the domain count, downloadBytes the ping failures, uploadBytes the DNS
      // failures and connectCount the domains failing either check. Example: three domains, one
      // failing both checks and one pinging too slowly, give 3, 2, 1 and 2.
      trafficStats.errorCount = netCheckDomainList.size();
      trafficStats.downloadBytes = pingFail;
      trafficStats.uploadBytes = domainFail;
      trafficStats.connectCount = reqFail;
      config.diagnoseListener.onStatsUpdated(trafficStats);
      return trafficStats;
    }
  }
}
