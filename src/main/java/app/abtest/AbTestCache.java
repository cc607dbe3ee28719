/*
 * Looks up A/B test values by key, first in the in-memory cache map and then in the MMKV value
 * store named by AbTestConfig, reading version and group id from a separate detail store under
 * prefixed keys. Lookups report exposures through the configured reporter, either on every call
 * or, when immediateReport is set, at most once per day, hour or minute per key as cycleType
 * chooses, using a next-allowed time kept in the detail store.
 */
package app.abtest;

import com.tencent.mmkv.MMKV;

import app.abtest2.AbTestItem;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description:  AB测试缓存和上报逻辑
 */
public final class AbTestCache {
  /**
   * Filled by getValue only when a reporter is set and cachePolicy is 0; ConfigApplier removes
   * entries so the next lookup rereads the store.
   */
  public static final ConcurrentHashMap<String, AbTestItem> cache = new ConcurrentHashMap();
  /**
   * False reports each exposure straight to the reporter; true throttles reports per key.
   */
  public static boolean immediateReport = false;
  public static int cycleType = 0;
  public static boolean enabled;

  public AbTestCache() {
  }

  /**
   * disableCache only suppresses exposure reporting; cache reads and writes still happen.
   */
  public static String getValue(final String key, final String defaultValue, boolean disableCache) {
    MMKV store = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), 2);
    MMKV detail = MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
    AbTestItem item = (AbTestItem)cache.get(key);
    if (item != null) {
      // On a cache hit, only entries that were found in the store (fromCache true) are reported
      // again.
      if (item.fromCache && AbTestConfig.getInstance().reporter != null && !disableCache) {
        reportExposure(key, item.key, item.value, item.version);
      }

      return item.key;
    } else {
      String value = store.getString(key, defaultValue);
      String version = detail.getString("expVersion#mmkv#" + key, "-1");
      String groupId = detail.getString("groupId#mmkv#" + key, "");
      if (AbTestConfig.getInstance().reporter != null) {
        if (store.containsKey(key)) {
          if (!disableCache) {
            reportExposure(key, value, version, groupId);
          }

          if (AbTestConfig.getInstance().cachePolicy == 0) {
            cache.put(key, new AbTestItem(value, version, true, groupId));
          }
        } else if (AbTestConfig.getInstance().cachePolicy == 0) {
          cache.put(key, new AbTestItem(value, version, false, groupId));
        }
      }

      return value;
    }
  }

  public static void reportExposure(String key, String value, String version, String groupId) {
    if (!immediateReport) {
      AbTestConfig.getInstance().reporter.logGroupAssignment(key, value, version, "0", groupId, "0");
    } else {
      MMKV detail = MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
      String protectKey = "uploadProtect#mmkv#" + key;
      long uploadProtect = detail.getLong(protectKey, 0L);
      long fetchWith = detail.getLong("fetchWithKey#mmkv#" + key, 0L);
      long nowTime = System.currentTimeMillis();
      // uploadProtect starts at 0, so a key's first report always goes out; the old value is
      // passed along to the reporter.
      if (nowTime > uploadProtect) {
        AbTestConfig.getInstance().reporter.logGroupAssignment(key, value, version, uploadProtect + "", groupId, fetchWith + "");
        String updateKey = "uploadProtect#mmkv#" + key;
        long nextUploadTime = 0L;
        Calendar calendar;
        // Calendar fields 11, 12, 13, 5 and 10 are HOUR_OF_DAY, MINUTE, SECOND, DATE and HOUR; at
        // 14:25:40 type 0 gives the next midnight, type 1 gives 15:00:00 and type 2 gives
        // 14:26:00, each keeping the current milliseconds.
        if (cycleType == 0) {
          calendar = Calendar.getInstance();
          calendar.set(11, 0);
          calendar.set(12, 0);
          calendar.set(13, 0);
          calendar.add(5, 1);
          nextUploadTime = calendar.getTimeInMillis();
        } else if (cycleType == 1) {
          calendar = Calendar.getInstance();
          calendar.set(12, 0);
          calendar.set(13, 0);
          calendar.add(10, 1);
          nextUploadTime = calendar.getTimeInMillis();
        } else if (cycleType == 2) {
          calendar = Calendar.getInstance();
          calendar.set(13, 0);
          calendar.add(12, 1);
          nextUploadTime = calendar.getTimeInMillis();
        }

        // Any other cycleType stores 0, so every later call reports again.
        detail.putLong(updateKey, nextUploadTime);
      }
    }

  }
}
