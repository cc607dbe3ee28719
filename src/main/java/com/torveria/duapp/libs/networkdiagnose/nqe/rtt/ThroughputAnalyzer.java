/*
 * Measures download throughput over windows of received traffic, counted with TrafficStats. A
 * window opens once enough calls are in flight, recording the start time and the received-bit
 * counter. When a call finishes, maybeGetThroughput compares the current clock and counter with
 * that start and returns kilobits per second or -1. It then resets or keeps the window. The window
 * fields are guarded by this object's monitor, while the in-flight list is a copy-on-write list
 * shared with the per-call listeners.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import android.net.TrafficStats;
import android.os.Build;

import com.torveria.duapp.libs.networkdiagnose.NQEConfig;
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger;
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public final class ThroughputAnalyzer {
   @NotNull
   public final NetworkQualityEstimator estimator;
   @NotNull
   public NQEConfig config;
   public long windowStartTime;
   public long windowStartBits;
   @NotNull
   public final CopyOnWriteArrayList<Call> inFlightRequests;

   public ThroughputAnalyzer(@NotNull NetworkQualityEstimator estimator, @NotNull NQEConfig config) {
      this.estimator = estimator;
      this.config = config;
      this.windowStartTime = -1L;
      this.windowStartBits = -1L;
      this.inFlightRequests = new CopyOnWriteArrayList<>();
   }

   public static long getTotalRxBits() {
      long rxBytes;
      // From API 31, the counter of the active interface is used when its name is known; an empty
      // name falls back to the all-interface total.
      if (Build.VERSION.SDK_INT >= 31) {
         String iface = NetworkInfoManager.INSTANCE.networkInfo().getInterfaceName();
         if (iface.length() > 0) {
            rxBytes = TrafficStats.getRxBytes(iface);
         } else {
            rxBytes = TrafficStats.getTotalRxBytes();
         }
      } else {
         rxBytes = TrafficStats.getTotalRxBytes();
      }

      return rxBytes * 8L;
   }

   public final void resetWindow() {
      synchronized (this) {
         this.windowStartTime = -1L;
         // Only the start time decides whether a window is open, so the start bits value does not
         // matter here.
         this.windowStartBits = 0L;
      }
   }

   public final long maybeGetThroughput(long now) {
      Pair<Long, Long> window;
      synchronized (this) {
         long startTime = this.windowStartTime;
         // Returns -1 when no window is open, or when no time has passed, which would otherwise
         // divide by zero below.
         if (startTime < 0L || now == startTime) {
            return -1L;
         }

         window = new Pair<>(this.windowStartBits, this.windowStartTime);
      }

      // The start values were copied under the lock, but the counter is read outside it.
      long bits = getTotalRxBits() - window.getFirst().longValue();
      long ms = now - window.getSecond().longValue();
      // For example, 800,000 bits over 400 ms gives 800,000,000 / 400 / 1000 = 2,000.
      long tp = bits * 1000L / ms / 1000L;
      // A window that received too little returns -1 and stays open to collect more. For example,
      // a 10 KB minimum needs 80,000 bits.
      if (bits < this.config.getMinTransferSizeKB() * 8000) {
         return -1L;
      } else {
         boolean isHanging = false;
         if (this.config.getThroughputHangingRequestsCwndSizeMultiplier() > 0) {
            // The window counts as hanging when the bits received per RTT fall below 120,000 times
            // the multiplier. For example, 400,000 bits in 2,000 ms with an RTT of 100 gives
            // 20,000, which is hanging at multiplier 1.
            double cwnd = 15.0 * 1000.0 * 8.0;
            long rtt = this.estimator.lastResult.getNetworkQuality().getHttpRtt();
            if (rtt == -1L) {
               // An unknown RTT is treated as 10,000 ms.
               rtt = 10000L;
            }

            long bitsOverRTT = bits * rtt / ms;
            if ((double)bitsOverRTT < cwnd * this.config.getThroughputHangingRequestsCwndSizeMultiplier()) {
               isHanging = true;
            }

            if (isHanging) {
               NetworkDiagnoseLogger.debug("ThroughputAnalyzer",
                     new StringBuilder("HangingWindow bitsRx:").append(bits).append(", RTT:").append(rtt).append(", bitsOverRTT:").append(bitsOverRTT)
                     .toString());
            }
         }

         if (!isHanging) {
            // A good window is closed and a new one is attempted at once, while calls may still be
            // in flight.
            this.resetWindow();
            this.maybeStartWindow();
            return tp;
         } else {
            // A hanging window also forgets all in-flight calls, so a new window needs newly
            // started calls to reach the minimum.
            this.inFlightRequests.clear();
            this.resetWindow();
            return -1L;
         }
      }
   }

   public final void maybeStartWindow() {
      synchronized (this) {
         // A start time above zero means a window is already open, and it is kept.
         if (this.windowStartTime > 0L) {
            return;
         }

         if (this.inFlightRequests.size() < this.config.getThroughputMinRequestsInFlight()) {
            return;
         }

         this.windowStartTime = System.currentTimeMillis();
         this.windowStartBits = getTotalRxBits();
      }
   }
}
