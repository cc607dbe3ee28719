/*
 * Runs one domain probe for HttpStatsManager and sets probeState.count to 2 when at least half the
 * probed domains fail a check, e.g. 2 of 4 since 2 >= 2.0. It then stamps lastProbeAt and clears
 * pendingProbes. Exceptions are reported instead, and probing is always cleared.
 */
package app.netstats;

import android.os.SystemClock;

import app.apm.ApmErrors;

import java.util.List;

public final class HttpStatsUpdater implements Runnable {

  public final HttpStatsManager owner;

  public HttpStatsUpdater(HttpStatsManager owner) {
    this.owner = owner;
  }

  @Override public void run() {
    HttpStatsManager instance = owner;
    try {
      TrafficStats2 trafficStats2 = instance.probeDomains();
      List list = trafficStats2.samples;
      int size = list.size();
      if (size > 0 && trafficStats2.connectCount >= size / 2.0f) {
        TrafficCounter trafficCounter = instance.probeState;
        if (trafficCounter.count != 2) {
          SystemClock.elapsedRealtime();
        }
        trafficCounter.count = 2;
      }
      instance.lastProbeAt = System.currentTimeMillis();
      instance.pendingProbes.set(0);
    } catch (Exception e) {
      ApmErrors.reportException("HttpStatsManager", e);
    } finally {
      instance.probing.set(false);
    }
  }
}
