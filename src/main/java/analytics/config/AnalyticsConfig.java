/*
 * Mutable bag of analytics SDK settings: every field is public and written directly, with no
 * constructor, defaults or checks, so ints start at 0, booleans at false and references, including
 * the @NotNull projectName and serverUrl, at null until assigned.
 */
package analytics.config;

import com.sensorsdata.analytics.android.sdk.listener.SAEventStateListener;
import com.sensorsdata.analytics.android.sdk.listener.SALogImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsConfig {
   @NotNull
   public String projectName;
   @NotNull
   public String serverUrl;
   public boolean debugMode;
   public boolean enableLog;
   public boolean encrypted;
   public boolean networkOnly;
   public int retryCount;
   @Nullable
   public String[] disabledEvents;
   @Nullable
   public String channel;
   @Nullable
   public kotlin.collections.ArrayDeque<String> ignoredPages;
   @Nullable
   public SALogImpl logger;
   public int maxCacheSize;
   public int sessionTimeout;
   public int flushInterval;
   @Nullable
   public SAEventStateListener eventListener;
   public long uploadTimeout;
   public boolean enableAutoTrack;
   public float sampleRate;
}
