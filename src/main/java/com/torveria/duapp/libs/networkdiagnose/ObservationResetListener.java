/*
 * On each network change, discards the samples the estimator has collected, so later estimates use
 * nothing observed before the change. Both network info arguments are ignored.
 */
package com.torveria.duapp.libs.networkdiagnose;

import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.NetworkQualityEstimator;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class ObservationResetListener implements INetInfoManager.NetworkChangeListener {
    @Override
    public final void onNetworkChanged(@Nullable INetInfoManager.NetworkInfo networkInfo, @Nullable INetInfoManager.NetworkInfo networkInfo2) {
        NetworkQualityEstimator networkQualityEstimator = NQEManager.instance;
        // Nothing to reset until NQEManager.init has created the estimator.
        if (networkQualityEstimator == null) {
            return;
        }
        // The two observation lists are cleared one after the other, each under its own monitor
        // rather than under one shared lock.
        synchronized (networkQualityEstimator.rttObservations) {
            networkQualityEstimator.rttObservations.clear();
            Unit unit = Unit.INSTANCE;
        }
        synchronized (networkQualityEstimator.throughputObservations) {
            networkQualityEstimator.throughputObservations.clear();
        }
        // The last-observation time restarts at now, and in-flight requests are dropped along with
        // the stored samples.
        networkQualityEstimator.lastObservationTime = System.currentTimeMillis();
        networkQualityEstimator.sampler.inFlightRequests.clear();
    }
}
