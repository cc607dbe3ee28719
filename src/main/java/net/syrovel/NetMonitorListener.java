/*
 * Collects a NetMetrics record for each OkHttp call by listening to that call's events.
 * NetMetricsFactory builds one listener per call, stores it in the call's tag map and sets the
 * page name; the event callbacks then write timings, addresses, headers and sizes into that
 * listener's own record. When the call ends or fails, finishMetrics adds data taken from the
 * call's tags and hands the record to the static detailCallback sink. While no sink is set, it
 * keeps up to 256 records in a soft-referenced buffer that the first finishing call after a sink
 * appears flushes.
 */
package net.syrovel;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import app.apm.ApmErrors;
import app.appstate.AppStateMonitor;

import com.torveria.duapp.libs.duapm2.task.NetDetailTask;
import com.torveria.duapp.libs.networkdiagnose.NQEManager;
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.EffectiveConnectionType;
import com.torveria.duapp.libs.networkdiagnose.nqe.rtt.NetworkQualityResult;
import com.torveria.duapp.libs.okhttp.events.CallEventTags;
import com.torveria.duapp.libs.okhttptag.CurPage;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class NetMonitorListener extends EventListener {
   /**
    * One shared factory; each call it is asked about gets a fresh listener and record.
    */
   public static final NetMonitorListener.NetMetricsFactory factory = new NetMonitorListener.NetMetricsFactory();
   /**
    * Volatile so a sink set on one thread is seen by calls finishing on others; while null,
    * finished records are buffered.
    */
   public static volatile DetailSink detailCallback = null;
   /**
    * Soft, so the buffer can be reclaimed under memory pressure; set to null by the first flush,
    * after which nothing is buffered.
    */
   public static volatile SoftReference<List<NetMetrics>> pendingCalls = new SoftReference<>(new ArrayList());
   /**
    * One record per listener and one listener per call, so every callback of a call writes to the
    * same object.
    */
   public final NetMetrics metrics = new NetMetrics();

   /**
    * Fills derived fields, then delivers to the sink or buffers.
    */
   public static void finishMetrics(NetMetrics metrics, Call call) {
      // Example: host "h" and path "/p" give "h/p"; host is whichever value callStart, dnsStart or
      // requestHeadersEnd wrote last.
      metrics.hostAndPath = metrics.host + metrics.encodedPath;
      // The served OkHttp 4.12 has no fast fallback (happy eyeballs) to report.
      metrics.fastFallback = false;
      // Read at finish time, so it reflects a cancel made at any point before.
      metrics.canceled = call.isCanceled();

      // Tag parsing is guarded: if it throws, the error is reported, extras and props keep their
      // old values, and the record is still delivered.
      try {
         Map<String, Object> extras = new LinkedHashMap();
         Map<String, Object> props = new LinkedHashMap();
         Map<String, Object> tagMap = CallEventTags.extras(call);
         Object originMode = tagMap.get("x-du-origin-mode");
         if (originMode != null) {
            metrics.originMode = String.valueOf(originMode);
         }

         Set<String> keys = tagMap.keySet();

         // Keys with the apmExt- prefix go to extras and apmProp- keys go to props, with the
         // prefix cut off; e.g. apmExt-biz becomes extras key biz. Other keys are ignored.
         for(String key : keys) {
            if (key.startsWith("apmExt-")) {
               extras.put(key.substring("apmExt-".length()), tagMap.get(key));
            } else if (key.startsWith("apmProp-")) {
               props.put(key.substring("apmProp-".length()), tagMap.get(key));
            }
         }

         // A LinkedHashMap attached as a request tag is merged last, so its entries overwrite
         // prefixed tag entries with the same key.
         Object taggedMap = call.request().tag(LinkedHashMap.class);
         if (taggedMap instanceof Map && !((Map)taggedMap).isEmpty()) {
            extras.putAll((Map)taggedMap);
         }

         metrics.extras = (LinkedHashMap<String, Object>)extras;
         metrics.props = (LinkedHashMap<String, Object>)props;
      } catch (Throwable t) {
         ApmErrors.reportException("MonitorEventListener", t);
      }

      // The volatile sink is read once, so the null check and the delivery use the same sink.
      DetailSink sink = detailCallback;
      if (sink != null) {
         // Flush the calls buffered before the sink was set, then stop buffering
         SoftReference<List<NetMetrics>> ref = pendingCalls;
         // Cleared before the flush so other finishing calls stop buffering: a sink-branch call
         // then skips the flush, and a buffering call notices it under the lock.
         pendingCalls = null;
         if (ref != null) {
            // The list may already have been reclaimed; then the buffered records are lost and
            // only the current one is delivered.
            List<NetMetrics> pending = ref.get();
            if (pending != null) {
               // Locked against calls still adding, and emptied so each entry is delivered once.
               synchronized(pending) {
                  for(NetMetrics metric : pending) {
                     try {
                        if (metric.extras == null) {
                           metric.extras = new LinkedHashMap();
                        }

                        // Marks records that reached the sink late, from the buffer.
                        metric.extras.put("pending", "1");
                        ((NetDetailTask.MetricsSink)sink).onMetrics(metric);
                     } catch (Exception e) {
                        // A failing record is reported and the loop goes on with the rest.
                        ApmErrors.reportException("MonitorEventListener", e);
                     }
                  }

                  pending.clear();
               }
            }
         }

         ((NetDetailTask.MetricsSink)sink).onMetrics(metrics);
      } else {
         // No sink yet: this record is buffered unless the buffer was flushed, reclaimed or is
         // full.
         SoftReference<List<NetMetrics>> ref = pendingCalls;
         if (ref != null) {
            List<NetMetrics> pending = ref.get();
            if (pending != null) {
               boolean flushed;
               synchronized(pending) {
                  // If the buffer was flushed meanwhile, deliver directly instead.
                  flushed = pendingCalls == null;
                  // At most 256 records are held; e.g. the 257th call to finish before any sink
                  // exists is dropped.
                  if (!flushed && pending.size() < 256) {
                     pending.add(metrics);
                  }
               }

               // Delivery happens outside the lock, so the sink is never called while holding the
               // buffer's monitor.
               DetailSink lateSink = detailCallback;
               if (flushed && lateSink != null) {
                  ((NetDetailTask.MetricsSink)lateSink).onMetrics(metrics);
               }
            }
         }

      }
   }

   @Override
   public final void callEnd(Call call) {
      // Stamped on the same uptime clock as callStartUptime, so the two subtract to the call's
      // duration.
      this.metrics.callEndTime = SystemClock.uptimeMillis();
      this.metrics.success = true;
      finishMetrics(this.metrics, call);
   }

   @Override
   public final void callFailed(Call call, IOException ioe) {
      this.metrics.success = false;
      this.metrics.callFailedTime = SystemClock.uptimeMillis();
      // Builds a multi-line text: the exception and its cause, then each suppressed exception and
      // its cause, each suppressed entry after a semicolon and newline.
      StringBuilder builder = new StringBuilder(ioe.toString());
      if (ioe.getCause() != null) {
         builder.append("\nCaused by: ").append(ioe.getCause().toString());
      }

      Throwable[] throwables = ioe.getSuppressed();

      for(Throwable throwable : throwables) {
         builder.append(";\n").append(throwable.toString());
         if (throwable.getCause() != null) {
            builder.append("\nCaused by: ").append(throwable.getCause().toString());
         }
      }

      // Replaces any shorter message written earlier by requestFailed or responseFailed, and keeps
      // the exception itself too.
      this.metrics.errorMessage = builder.toString();
      this.metrics.exception = ioe;
      finishMetrics(this.metrics, call);
   }

   @Override
   public final void callStart(Call call) {
      // Both wall-clock and uptime starts are kept; the later event stamps use uptime.
      this.metrics.callStartTime = System.currentTimeMillis();
      this.metrics.callStartUptime = SystemClock.uptimeMillis();
      Request request = call.request();
      this.metrics.url = request.url().toString();
      this.metrics.urlHost = request.url().host();
      // host may later be replaced by dnsStart's domain name or the host seen at
      // requestHeadersEnd; urlHost keeps the value from here.
      this.metrics.host = request.url().host();
      this.metrics.port = request.url().port();
      this.metrics.scheme = request.url().scheme();
      this.metrics.encodedPath = request.url().encodedPath();
      this.metrics.method = request.method();
      this.metrics.networkInfo = NetworkInfoManager.INSTANCE.networkInfo();
      NetworkQualityResult networkQualityResult = NQEManager.getQualityResult();
      long kbps = networkQualityResult.getNetworkQuality().getKbps();
      EffectiveConnectionType effectiveConnectionType;
      // Speed class from estimated throughput: zero or less is unknown, at or above the 4G
      // threshold is 4G, at or above the 3G threshold is 3G, else 2G. E.g. with thresholds 1000
      // and 300, 500 kbps gives 3G.
      if (kbps <= 0L) {
         effectiveConnectionType = EffectiveConnectionType.TYPE_UNKNOWN;
      } else if (kbps >= NQEManager.config.getKbps4G()) {
         effectiveConnectionType = EffectiveConnectionType.TYPE_4G;
      } else if (kbps >= NQEManager.config.getKbps3G()) {
         effectiveConnectionType = EffectiveConnectionType.TYPE_3G;
      } else {
         effectiveConnectionType = EffectiveConnectionType.TYPE_2G;
      }

      this.metrics.networkTypeName = networkQualityResult.getConnectionType().name();
      this.metrics.effectiveConnectionType = effectiveConnectionType.name();
      this.metrics.httpRtt = networkQualityResult.getNetworkQuality().getHttpRtt();
      this.metrics.kbps = networkQualityResult.getNetworkQuality().getKbps();
      // fullUrl keeps the URL as first requested, while url is rewritten at requestHeadersEnd.
      this.metrics.fullUrl = request.url().toString();
   }

   @Override
   public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
      // The call-level field gets uptime, while the matching attempt gets wall-clock time like its
      // start.
      long endUptime = SystemClock.uptimeMillis();
      this.metrics.connectEndTime = endUptime;
      CopyOnWriteArrayList connectionAttempts = this.metrics.connectionAttempts;
      if (connectionAttempts != null && !connectionAttempts.isEmpty()) {
         // Newest attempt for the same address object wins
         for(int i = this.metrics.connectionAttempts.size() - 1; i >= 0; --i) {
            NetMetrics.ConnectionAttempt connectionAttempt = (NetMetrics.ConnectionAttempt)this.metrics.connectionAttempts.get(i);
            // If no attempt matches, only connectEndTime is recorded.
            if (connectionAttempt.address == inetSocketAddress) {
               connectionAttempt.endTime = System.currentTimeMillis();
               return;
            }
         }
      }
   }

   @Override
   public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
      SystemClock.uptimeMillis();
      CopyOnWriteArrayList connectionAttempts = this.metrics.connectionAttempts;
      if (connectionAttempts != null && !connectionAttempts.isEmpty()) {
         // Same newest-first search as connectEnd; the matching attempt also keeps the error,
         // while connectEndTime is left unchanged.
         for(int i = this.metrics.connectionAttempts.size() - 1; i >= 0; --i) {
            NetMetrics.ConnectionAttempt connectionAttempt = (NetMetrics.ConnectionAttempt)this.metrics.connectionAttempts.get(i);
            if (connectionAttempt.address == inetSocketAddress) {
               connectionAttempt.endTime = System.currentTimeMillis();
               connectionAttempt.error = ioe;
               return;
            }
         }
      }
   }

   @Override
   public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
      long startTime = SystemClock.uptimeMillis();
      this.metrics.connectStartTime = startTime;
      // Created lazily, so the list stays null for calls that reuse a pooled connection and never
      // connect.
      if (this.metrics.connectionAttempts == null) {
         this.metrics.connectionAttempts = new CopyOnWriteArrayList();
      }

      // A direct connection is stored with a null proxy, so it prints proxy=null.
      NetMetrics.ConnectionAttempt connectionAttempt = new NetMetrics.ConnectionAttempt(inetSocketAddress, proxy == Proxy.NO_PROXY ? null : proxy);
      connectionAttempt.startTime = System.currentTimeMillis();
      this.metrics.connectionAttempts.add(connectionAttempt);
   }

   @Override
   public final void connectionAcquired(Call call, Connection connection) {
      // For a direct route the proxy prints as DIRECT.
      String proxyName = connection.route().proxy().toString();
      this.metrics.proxyName = proxyName;
      this.metrics.connectionAcquiredTime = SystemClock.uptimeMillis();
      this.metrics.protocol = connection.protocol().toString();
      Handshake handshake = connection.handshake();
      // Handshake is null on plain HTTP, so tlsVersion then keeps its empty default.
      if (handshake != null) {
         this.metrics.tlsVersion = handshake.tlsVersion().javaName();
      }

      InetAddress inetAddress = connection.socket().getInetAddress();
      if (inetAddress != null) {
         this.metrics.remoteIp = inetAddress.getHostAddress();
      }

   }

   @Override
   public final void connectionReleased(Call call, Connection connection) {
      this.metrics.connectionReleasedTime = SystemClock.uptimeMillis();
   }

   @Override
   public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
      // Only the first lookup's end time is kept, while addresses from every lookup are appended.
      if (this.metrics.dnsEndTime == 0L) {
         this.metrics.dnsEndTime = SystemClock.uptimeMillis();
      }

      this.metrics.dnsAddresses.addAll(inetAddressList);
   }

   @Override
   public final void dnsStart(Call call, String domainName) {
      // Only the first lookup's start time is kept, while host always takes the latest domain
      // name.
      if (this.metrics.dnsStartTime == 0L) {
         this.metrics.dnsStartTime = SystemClock.uptimeMillis();
      }

      this.metrics.host = domainName;
   }

   @Override
   public final void requestBodyEnd(Call call, long byteCount) {
      long requestBodyEndTime = SystemClock.uptimeMillis();
      this.metrics.requestBodyEndTime = requestBodyEndTime;
      // byteCount replaces the -1 default, which otherwise means no request body was measured.
      this.metrics.requestBodyBytes = byteCount;
   }

   @Override
   public final void requestBodyStart(Call call) {
      this.metrics.requestBodyStartTime = SystemClock.uptimeMillis();
   }

   @Override
   public final void requestFailed(Call call, IOException ioe) {
      this.metrics.requestFailedTime = SystemClock.uptimeMillis();
      // Only the exception text is kept here; callFailed, if it follows, replaces it with the
      // fuller message.
      this.metrics.errorMessage = ioe.toString();
   }

   @Override
   public final void requestHeadersEnd(Call call, Request request) {
      NetMetrics metrics = this.metrics;
      long uptime = SystemClock.uptimeMillis();
      metrics.requestHeadersEndTime = uptime;
      metrics.userAgent = request.header("User-Agent");
      metrics.requestHeaders = request.headers();
      metrics.requestHeaderBytes = metrics.requestHeaders.byteCount();
      // URL parts are read again from the request handed to this event, which may differ from the
      // one seen at callStart.
      metrics.url = request.url().toString();
      metrics.host = request.url().host();
      metrics.port = request.url().port();
      metrics.scheme = request.url().scheme();
      metrics.encodedPath = request.url().encodedPath();
      metrics.method = request.method();
   }

   @Override
   public final void requestHeadersStart(Call call) {
      this.metrics.requestHeadersStartTime = SystemClock.uptimeMillis();
   }

   @Override
   public final void responseBodyEnd(Call call, long byteCount) {
      long responseBodyEndTime = SystemClock.uptimeMillis();
      this.metrics.responseBodyEndTime = responseBodyEndTime;
      this.metrics.responseBodyBytes = byteCount;
   }

   @Override
   public final void responseBodyStart(Call call) {
      this.metrics.responseBodyStartTime = SystemClock.uptimeMillis();
   }

   @Override
   public final void responseFailed(Call call, IOException ioe) {
      this.metrics.responseFailedTime = SystemClock.uptimeMillis();
      this.metrics.errorMessage = ioe.toString();
   }

   @Override
   public final void responseHeadersEnd(Call call, Response response) {
      long uptime = SystemClock.uptimeMillis();
      this.metrics.responseHeadersEndTime = uptime;
      this.metrics.statusCode = response.code();
      Headers headers = response.headers();
      this.metrics.responseHeaders = headers;
      this.metrics.responseHeaderBytes = headers.byteCount();
      // Any response with a non-empty Location header counts as a redirect, whatever its status;
      // e.g. two such responses give redirectCount 2 and two URLs.
      String value = headers.get("Location");
      if (value != null && !value.isEmpty()) {
         ++this.metrics.redirectCount;
         this.metrics.redirectUrls.add(value);
      }

      String traceId = headers.get("Shadower-Trace-ID");
      // Without this header, traceId keeps its empty default.
      if (traceId != null) {
         this.metrics.traceId = traceId;
      }

   }

   @Override
   public final void responseHeadersStart(Call call) {
      this.metrics.responseHeadersStartTime = SystemClock.uptimeMillis();
   }

   @Override
   public final void secureConnectEnd(Call call, Handshake handshake) {
      this.metrics.secureConnectEndTime = SystemClock.uptimeMillis();
   }

   @Override
   public final void secureConnectStart(Call call) {
      this.metrics.secureConnectStartTime = SystemClock.uptimeMillis();
   }

   /**
    * Runs when the call gets its listener, before any event callback, so the fields set here are
    * in place before callStart.
    */
   public static final class NetMetricsFactory implements EventListener.Factory {
      @Override
      public final EventListener create(Call call) {
         NetMonitorListener listener = new NetMonitorListener();
         Map<String, Object> tagMap = CallEventTags.extras(call);
         // Stores the listener in the call's tag map under a fixed key, so code holding only the
         // call can reach its metrics.
         tagMap.put("apm_net_event_x_x", listener);
         // The served OkHttp 4.12 gives a client no tag, so no client counts as "default".
         String clientTag = null;
         boolean isDefaultClient = "default".equals(clientTag);
         NetMetrics metrics = listener.metrics;
         if (isDefaultClient) {
            // The throwable is only made to capture the current stack and is never thrown; e.g. 20
            // captured frames leave the last 16.
            Throwable t = new Throwable();
            StackTraceElement[] elements = t.getStackTrace();
            // Drop the listener-creation frames so the trace starts at the caller
            t.setStackTrace(Arrays.copyOfRange(elements, 4, elements.length));
            metrics.stackTrace = Log.getStackTraceString(t);
         }

         if (clientTag != null) {
            metrics.clientTag = clientTag;
         }

         // Page name comes from a CurPage request tag first, then the class name of the current
         // activity, else the literal unknown.
         CurPage curPage = call.request().tag(CurPage.class);
         if (curPage != null) {
            metrics.pageName = curPage.page;
         } else {
            AppStateMonitor monitor = AppStateMonitor.INSTANCE;
            Activity activity = AppStateMonitor.currentActivity.get();
            if (activity != null) {
               metrics.pageName = activity.getClass().getName();
            } else {
               metrics.pageName = "unknown";
            }
         }

         return listener;
      }
   }
}
