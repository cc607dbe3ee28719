/*
 * Runs the background setup of network diagnostics for OkHttpCore. It first installs the log and
 * event collectors into NetworkDiagnoseLogger. It then initializes NetworkInfoManager with the
 * default client's DNS and the network-info config, and starts NQEManager with the quality config
 * and OkHttpCore's RTT listener. Next it sets NetworkDiagnosis's shared context, client, executor
 * and DNS under the class lock, and finally applies the diagnose config. A Throwable at any step
 * skips the remaining steps and is logged rather than thrown.
 */
package com.torveria.duapp.libs.okhttp;

import android.content.Context;

import com.torveria.duapp.common.helper.ConnectionExecutorHolder;
import com.torveria.duapp.libs.networkdiagnose.Config;
import com.torveria.duapp.libs.networkdiagnose.NQEConfig;
import com.torveria.duapp.libs.networkdiagnose.NQEManager;
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger;
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnosis;
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;
import com.torveria.duapp.libs.networkdiagnose.NetworkRttListener;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;
import com.torveria.duapp.libs.okhttp.internal.LocalRange;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.concurrent.ExecutorService;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class OkHttpCoreAsyncInit implements Runnable {
   public final Context context;
   public final ExecutorService executor;

   public OkHttpCoreAsyncInit(Context context, ConnectionExecutorHolder executor) {
      this.context = context;
      this.executor = executor;
   }

   @Override
   public final void run() {
      Context context = this.context;
      ExecutorService executor = this.executor;
      try {
         // The collectors are installed first, so log and event calls made in the later steps
         // reach them.
         NetworkDiagnoseLogger.logCollector = OkHttpCoreLogListener.Companion.getInstance();
         NetworkDiagnoseLogger.eventCollector = (kotlin.jvm.functions.Function5) OkHttpCoreEventListener.Companion.getInstance();
         Dns dns = OkHttpCore.defaultClient.dns();
         NetworkInfoManager.Config networkInfo = OkHttpCore.configs.getNetworkInfo();
         // The cast holds because the final field is only set by the constructor, which accepts a
         // ConnectionExecutorHolder.
         ConnectionExecutorHolder connectionExecutor = (ConnectionExecutorHolder) executor;
         NetworkInfoManager.initialize(context, connectionExecutor, dns, networkInfo);
         NetworkRttListener rttListener = OkHttpCore.netDiagnoseListener;
         NQEConfig networkQuality = OkHttpCore.configs.getNetworkQuality();
         NQEManager.init((ConnectionExecutorHolder) executor, networkQuality, rttListener);
         NetworkDiagnosis diagnosis = NetworkDiagnosis.INSTANCE;
         Dns diagnosisDns = OkHttpCore.defaultClient.dns();
         OkHttpClient client = NetworkDiagnosis.defaultOkHttpClient;
         // Code that synchronizes on the same class object sees all four fields written together.
         synchronized (NetworkDiagnosis.class) {
            NetworkDiagnosis.context = context;
            NetworkDiagnosis.defaultClient = client;
            NetworkDiagnosis.executor = executor;
            // Falls back to the diagnosis client's own DNS when the default client returns none.
            NetworkDiagnosis.dns = diagnosisDns == null ? client.dns() : diagnosisDns;
         }
         Config networkDiagnose = OkHttpCore.configs.getNetworkDiagnose();
         // The random value from LocalRange for the key NetworkDiagnosis is narrowed to float
         // before it is passed.
         diagnosis.updateConfig(networkDiagnose, (float) LocalRange.getOrCreateRandomValue("NetworkDiagnosis"));
         OkHttpLogger.logInfo("OkHttpCore", "init core async done.");
      } catch (Throwable e) {
         OkHttpLogger.logError("OkHttpCore", "init core async error", e);
      }

   }
}
