/*
 * Holds the measurements of one HTTP call as plain mutable fields that a network event listener
 * fills in as the call's events arrive. The constructor sets text fields to empty strings, headers
 * to empty Headers, and status, port, queue time and byte counts to -1, which marks a value not
 * yet measured; timing fields stay 0 until stamped. success starts true. ConnectionAttempt records
 * each socket connect try with its address, proxy, start and end times and any error.
 */
package net.syrovel;

import com.torveria.duapp.libs.networkdiagnose.net.info.INetInfoManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;

import org.json.JSONObject;

public final class NetMetrics {
   /**
    * Gets one Location value per response that carried a non-empty one, so its size always matches
    * redirectCount.
    */
   public final ArrayList<String> redirectUrls = new ArrayList();
   public String fullUrl;
   public int redirectCount;
   public String originMode;
   public String clientTag;
   public long statusCode;
   public String method;
   public JSONObject extraJson;
   public boolean reused;
   public String url;
   public String hostAndPath;
   public long httpRtt;
   public long requestHeaderBytes;
   public long requestBodyBytes;
   public long responseHeaderBytes;
   public long responseBodyBytes;
   public String ipVersion;
   public String remoteAddress;
   public long connectEndTime;
   public String host;
   public String urlHost;
   public String scheme;
   public String protocol;
   public String tlsVersion;
   public long dnsEndTime;
   public long secureConnectEndTime;
   public long secureConnectStartTime;
   public String remoteIp;
   public long port;
   public long connectStartTime;
   public String encodedPath;
   public Headers requestHeaders;
   public String requestTag;
   public Headers responseHeaders;
   public String sessionTag;
   public String errorMessage;
   public long queueTime;
   public boolean success;
   /**
    * Final and created in the constructor, so DNS results can be appended without a null check;
    * the copy-on-write list lets a reader iterate while another thread appends.
    */
   public final CopyOnWriteArrayList dnsAddresses;
   public long dnsStartTime;
   public long kbps;
   public String networkTypeName;
   public INetInfoManager.NetworkInfo networkInfo;
   public long callStartTime;
   public long requestHeadersStartTime;
   public long requestHeadersEndTime;
   public long requestBodyStartTime;
   public long requestBodyEndTime;
   public long responseHeadersStartTime;
   public long responseHeadersEndTime;
   public long responseBodyStartTime;
   public long responseBodyEndTime;
   public long connectionAcquiredTime;
   public long connectionReleasedTime;
   public String effectiveConnectionType;
   public long callEndTime;
   public long callFailedTime;
   public long requestFailedTime;
   public long responseFailedTime;
   public long callStartUptime;
   public String userAgent;
   public IOException exception;
   public String traceId;
   /**
    * Stays null until the first connect attempt creates it, so readers must check for null.
    */
   public CopyOnWriteArrayList connectionAttempts;
   public boolean fastFallback;
   public boolean canceled;
   /**
    * Both maps stay null until finishMetrics assigns them.
    */
   public LinkedHashMap<String, Object> extras;
   public LinkedHashMap<String, Object> props;
   public String proxyName;
   public String stackTrace;
   public String pageName;

   public NetMetrics() {
      this.statusCode = -1L;
      this.url = "";
      this.hostAndPath = "";
      this.requestHeaderBytes = -1L;
      this.requestBodyBytes = -1L;
      this.responseHeaderBytes = -1L;
      this.responseBodyBytes = -1L;
      this.ipVersion = "";
      this.remoteAddress = "";
      this.host = "";
      this.urlHost = "";
      this.scheme = "";
      this.protocol = "";
      this.tlsVersion = "";
      this.remoteIp = "";
      this.port = -1L;
      this.encodedPath = "";
      this.method = "";
      this.requestHeaders = Headers.of();
      this.requestTag = "";
      this.responseHeaders = Headers.of();
      this.sessionTag = "";
      this.errorMessage = "";
      this.queueTime = -1L;
      // Starts true; the listener sets it false when the call fails.
      this.success = true;
      this.exception = null;
      this.traceId = "";
      this.fastFallback = false;
      this.dnsAddresses = new CopyOnWriteArrayList();
      this.connectionAttempts = null;
      this.networkInfo = null;
      this.stackTrace = "";
      this.pageName = "";
      this.fullUrl = "";
      this.originMode = "";
      this.redirectCount = 0;
      this.clientTag = "";
   }

   /**
    * One socket connect try; startTime and endTime stay -1 until the listener stamps them with
    * wall-clock milliseconds.
    */
   public static final class ConnectionAttempt {
      public final InetSocketAddress address;
      public final Proxy proxy;
      public IOException error;
      public long endTime;
      public long startTime;

      public ConnectionAttempt(InetSocketAddress address, Proxy proxy) {
         this.endTime = -1L;
         this.startTime = -1L;
         this.address = address;
         this.proxy = proxy;
      }

      @Override
      public final String toString() {
         // Example: an attempt that never ended prints endTime=-1 and ioe=null.
         return "Connection{server=" + this.address + ", proxy=" + this.proxy + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", ioe=" + this.error + "}";
      }
   }
}
