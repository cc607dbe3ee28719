/*
 * Holds the process-wide A/B test settings in one lazily created singleton whose public fields the
 * other classes set and read directly; getStoreId falls back to a default store name when none is
 * set.
 */
package app.abtest;

import android.text.TextUtils;

import com.torveria.duapp.common.helper.AbTestLogReporter;

import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

public final class AbTestConfig {
  public String storeId;
  public String appId;
  public String deviceId;
  /**
   * 0 makes ConfigApplier write every key from a pull; 1 writes only eligible keys; other values
   * write nothing.
   */
  public volatile int pullMode;
  public OkHttpClient httpClient;
  public ExecutorService executor;
  public AbTestLogReporter reporter;
  /**
   * 0 lets getValue keep looked-up values in the memory cache.
   */
  public volatile int cachePolicy;
  public boolean reportEnabled;
  public boolean migrationEnabled;
  public static boolean debugEnabled;
  public static AbTestConfig instance;
  public long startTime;
  public long lastUpdateTime;
  public long lastPullTime;
  public long lastFetchTime;
  /** Set once the A/B test store is set up; until then no fetch starts. */
  public boolean initialized;
  /** Seconds between fetches (and between upgrade checks); 0 or less means 300. */
  public long interval;
  public long lastUpgradeCheckTime;

  public AbTestConfig() {
  }

  public final String getStoreId() {
    if (TextUtils.isEmpty(this.storeId)) {
      this.storeId = "duapp-abtest-android-v2";
    }

    return this.storeId;
  }

  public static AbTestConfig getInstance() {
    synchronized(AbTestConfig.class) {
      if (instance == null) {
        instance = new AbTestConfig();
      }

      return instance;
    }
  }
}
