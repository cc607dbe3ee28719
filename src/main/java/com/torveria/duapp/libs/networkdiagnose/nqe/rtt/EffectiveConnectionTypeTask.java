/*
 * Runnable that recomputes the estimator's result with estimate(), stores it in the estimator's
 * lastResult field, and logs the connection type, HTTP RTT, kbps and how long the computation
 * took. Any Throwable from estimating or logging is caught and logged, so lastResult keeps its
 * previous value when estimate() throws.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger;

public final class EffectiveConnectionTypeTask implements Runnable {
   public final NetworkQualityEstimator estimator;

   public EffectiveConnectionTypeTask(NetworkQualityEstimator estimator) {
      this.estimator = estimator;
   }

   @Override
   public final void run() {
      NetworkQualityEstimator it = this.estimator;

      try {
         long t1 = System.nanoTime();
         it.lastResult = it.estimate();
         long t2 = System.nanoTime();
         // The cost divides the nanosecond difference by 1,000,000, so 2,500,000 ns is logged as
         // 2.5.
         NetworkDiagnoseLogger.info("NQE", "computeEffectiveConnectionType, type: " + it.lastResult.getConnectionType() + " , httpRtt:" + it.lastResult.getNetworkQuality().getHttpRtt() + " , kbps:" + it.lastResult.getNetworkQuality().getKbps() + " , cost:" + ((double)(t2 - t1) / (double)1000000.0F));
      } catch (Throwable e) {
         NetworkDiagnoseLogger.error("NetworkQualityEstimator", "maybeComputeEffectiveConnectionType", e);
      }

   }
}
