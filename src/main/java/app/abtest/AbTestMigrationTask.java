/*
 * When migration is enabled, resets the upload-protect and fetch-with times in the detail store to
 * 0 for every key in the value store, so each key's next throttled exposure is reported at once.
 */
package app.abtest;

import com.tencent.mmkv.MMKV;

public final class AbTestMigrationTask implements Runnable {

  public AbTestMigrationTask() {
  }

  @Override
  public final void run() {
    if (AbTestConfig.getInstance().migrationEnabled) {
      MMKV v1Store = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), 2);
      MMKV v2Detail = MMKV.mmkvWithID("duapp-abtest-android-v2-detail", 2);
      String[] allKeys = v1Store.allKeys();
      if (allKeys != null) {
        for (String key : allKeys) {
          v2Detail.putLong("uploadProtect#mmkv#" + key, 0L);
          v2Detail.putLong("fetchWithKey#mmkv#" + key, 0L);
        }
      }
    }
  }
}
