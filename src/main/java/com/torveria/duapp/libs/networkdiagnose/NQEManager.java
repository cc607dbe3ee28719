/*
 * Holds the process-wide NetworkQualityEstimator and its NQEConfig. init creates the estimator
 * once under the NetworkDiagnosis.class lock, attaches the connection-type listener and registers
 * a reset on network change. getQualityResult returns the estimator's last result, or an unknown
 * placeholder before init. updateConfig swaps the configuration and recomputes the decay factor;
 * calls made before init only change the static config, which init then replaces.
 */
package com.torveria.duapp.libs.networkdiagnose;

import com.torveria.duapp.common.helper.ConnectionExecutorHolder;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.EffectiveConnectionType;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.NetworkQuality;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.NetworkQualityEstimator;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.NetworkQualityResult;

import app.thread.NamedThreadPoolExecutor;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;

public final class NQEManager {
    /**
     * Null until the first init. ObservationResetListener and updateConfig read it without taking
     * a lock.
     */
    public static NetworkQualityEstimator instance;
    @NotNull
    public static NQEConfig config;

    static {
        new NamedThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), "\u200bcom.torveria.duapp.libs.networkdiagnose.NQEManager");
        config = new NQEConfig();
    }

    @NotNull
    public static NetworkQualityResult getQualityResult() {
        // Before init no estimator exists, so each call returns a new TYPE_UNKNOWN result with an
        // empty NetworkQuality and the current time.
        if (instance == null) {
            synchronized (NetworkDiagnosis.class) {
                if (instance == null) {
                    return new NetworkQualityResult(EffectiveConnectionType.TYPE_UNKNOWN, new NetworkQuality(), System.currentTimeMillis());
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        NetworkQualityEstimator networkQualityEstimator = instance;
        return (networkQualityEstimator == null ? null : networkQualityEstimator).lastResult;
    }

    public static void init(@NotNull ConnectionExecutorHolder executorHolder, @NotNull NQEConfig config2, @NotNull NetworkRttListener rttListener) {
        synchronized (NetworkDiagnosis.class) {
            // Only the first init takes effect; a later call returns here, keeping the first
            // config and registering no second reset listener.
            if (instance != null) {
                return;
            }
            config = config2;
            instance = new NetworkQualityEstimator(executorHolder, config2, rttListener);
            Function5 eventCollector = NetworkDiagnoseLogger.eventCollector;
            NetworkDiagnoseLogger.info("NQEManager", "init " + config2);
            NetworkQualityEstimator networkQualityEstimator = instance;
            if (networkQualityEstimator != null) {
                networkQualityEstimator.callback = NQEManagerEctChangeListener.Companion.getInstance();
                Unit unit = Unit.INSTANCE;
            }
        }
        // Registered outside the lock, once for the successful init, so every later network change
        // clears the estimator's samples.
        NetworkInfoManager.INSTANCE.registerListener(new ObservationResetListener());
    }

    public static void updateConfig(@NotNull NQEConfig nQEConfig) {
        Function5 eventCollector = NetworkDiagnoseLogger.eventCollector;
        NetworkDiagnoseLogger.info("NQEManager", "updateConfig " + nQEConfig);
        // Stored even before init, but init overwrites it with its own argument.
        config = nQEConfig;
        NetworkQualityEstimator networkQualityEstimator = instance;
        if (networkQualityEstimator == null) {
            return;
        }
        // Holding the estimator's monitor makes its config, decay factor and sampler config change
        // as one step for code that also locks it.
        synchronized (networkQualityEstimator) {
            networkQualityEstimator.config = nQEConfig;
            // The factor f satisfies f^halfLife = 0.5. A half-life of 60 gives 0.5^(1/60) ≈
            // 0.9885, and 0.9885^60 ≈ 0.5. A half-life of 0 makes 1/0 infinite, so the factor
            // becomes 0.
            networkQualityEstimator.timeDecayFactor = Math.pow(0.5d, 1.0d / nQEConfig.getHalfLifeSecond());
            networkQualityEstimator.sampler.config = nQEConfig;
            Unit unit = Unit.INSTANCE;
        }
    }
}
