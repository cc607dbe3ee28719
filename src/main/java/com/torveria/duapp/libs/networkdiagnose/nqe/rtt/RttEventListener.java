/*
 * Per-call OkHttp listener that feeds the estimator with RTT and throughput samples. When request
 * headers are written, it stamps the time, registers the call with the ThroughputAnalyzer and lets
 * it open a measuring window. When response headers arrive, the gap since that stamp goes into the
 * estimator's bounded RTT buffer and a recomputation is scheduled. The first of request-body end,
 * call end or call failure after the headers were sent removes the call from the in-flight list,
 * turns the window into a throughput sample if the value is positive, and lets a new window start.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class RttEventListener extends EventListener {
   /**
    * Stays -1 until requestHeadersEnd runs; responseHeadersEnd subtracts it from the current time.
    */
   public long requestHeadersEndTime;
   public boolean requestHeadersSent;
   /**
    * Set on the first finishing event, so the call is removed and the window is read at most once,
    * even though requestBodyEnd, callEnd and callFailed can all fire for one call.
    */
   public boolean callFinished;
   @NotNull
   public final NetworkQualityEstimator estimator;
   @NotNull
   public final ThroughputAnalyzer throughputAnalyzer;

   public RttEventListener(@NotNull NetworkQualityEstimator estimator, @NotNull ThroughputAnalyzer throughputAnalyzer) {
      this.estimator = estimator;
      this.throughputAnalyzer = throughputAnalyzer;
      this.requestHeadersEndTime = -1L;
   }

   public final void maybeRecordThroughput(Call call) {
      if (this.requestHeadersSent && !this.callFinished) {
         this.callFinished = true;
         ThroughputAnalyzer analyzer = this.throughputAnalyzer;
         analyzer.inFlightRequests.remove(call);
         try {
            long currentTimeMillis = System.currentTimeMillis();
            long throughput = analyzer.maybeGetThroughput(currentTimeMillis);
            if (throughput > 0L) {
               // Mask 4 sets neither bit 1 nor bit 2, so the measured throughput and the timestamp
               // are kept.
               analyzer.estimator.addThroughputSample(new RttSample(throughput, currentTimeMillis, 4));
            }
         } catch (Throwable e) {
            NetworkDiagnoseLogger.error("ThroughputAnalyzer", "maybeGetThroughput", e);
         }
         // Runs even when reading the throughput threw, so a new window can open if enough other
         // calls are still in flight.
         analyzer.maybeStartWindow();
      }

   }

   @Override
   public final void callEnd(@NotNull Call call) {
      this.maybeRecordThroughput(call);
   }

   @Override
   public final void callFailed(@NotNull Call call, @NotNull IOException ioe) {
      this.maybeRecordThroughput(call);
   }

   @Override
   public final void requestBodyEnd(@NotNull Call call, long byteCount) {
      this.maybeRecordThroughput(call);
   }

   @Override
   public final void requestHeadersEnd(@NotNull Call call, @NotNull Request request) {
      this.requestHeadersEndTime = System.currentTimeMillis();
      this.requestHeadersSent = true;
      ThroughputAnalyzer analyzer = this.throughputAnalyzer;
      analyzer.inFlightRequests.add(call);
      analyzer.maybeStartWindow();
   }

   @Override
   public final void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
      long currentTimeMillis = System.currentTimeMillis();
      NetworkQualityEstimator estimator = this.estimator;
      // For example, headers written at 1,000 and response headers at 1,180 give a sample of 180
      // with timestamp 1,180.
      RttSample sample = new RttSample(currentTimeMillis - this.requestHeadersEndTime, currentTimeMillis, 4);
      // Bounded buffer: drop the oldest sample once the configured size is reached.
      synchronized (estimator.rttObservations) {
         if (estimator.rttObservations.size() >= estimator.config.getSampleBufferSize()) {
            estimator.rttObservations.removeFirst();
         }
         estimator.rttObservations.addLast(sample);
         // The counter goes up under the same lock as the buffer, so it stays in step with the
         // samples added.
         estimator.setNewRttObservations(estimator.getNewRttObservations() + 1);
      }
      // Called after the lock is released, so the computation it schedules is not triggered while
      // the buffer is held.
      estimator.scheduleComputation();
   }
}
