/*
 * Creates the OkHttp EventListener for each call. It returns the no-op listener when measurement
 * is disabled in the estimator's config or when the call's host, encoded path or method is listed
 * in the request filter. Otherwise it returns a new RttEventListener bound to the estimator and
 * its sampler.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import com.torveria.duapp.libs.networkdiagnose.RequestFilter;

import okhttp3.Call;
import okhttp3.EventListener;

public final class EventListenerFactory implements EventListener.Factory {
   public final NetworkQualityEstimator estimator;

   public EventListenerFactory(NetworkQualityEstimator estimator) {
      this.estimator = estimator;
   }

   @Override
   public final EventListener create(Call it) {
      NetworkQualityEstimator estimator = this.estimator;
      EventListener listener;
      // The enable flag and the filter are read again each time a call is created.
      if (!estimator.config.getEnable()) {
         listener = EventListener.NONE;
      } else {
         // Requests matching the filter by host, path or method are not measured.
         RequestFilter requestFilter = estimator.config.getRequestFilter();
         // Checks run host, then path, then method, and the first match wins. Each measured call
         // gets a fresh listener because the listener keeps per-call state.
         listener = requestFilter.getHosts().contains(it.request().url().host()) ? EventListener.NONE
               : requestFilter.getPaths().contains(it.request().url().encodedPath()) ? EventListener.NONE
               : requestFilter.getMethods().contains(it.request().method()) ? EventListener.NONE
               : new RttEventListener(estimator, estimator.sampler);
      }
      return listener;
   }
}
