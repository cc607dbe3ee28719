/*
 * Fetches A/B test settings for one user and writes them into two MMKV stores: a value store named
 * by AbTestConfig.getStoreId() and a detail store holding expVersion, groupId and uploadProtect
 * entries per key. call() POSTs {"userId": ...} to the URL in abTestConfig.appId. When the JSON
 * reply carries code 200, it passes "data" and then "end_data" to applyConfig. applyConfig picks
 * its rules from AbTestConfig.debugEnabled and the shared abTestConfig.cachePolicy, which call()
 * sets to 1 after a successful pull. Keys it writes are also removed from AbTestCache.cache.
 */
package app.abtest2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.abtest.AbTestCache;
import app.abtest.AbTestConfig;
import app.abtest.ConfigApplier;
import app.abtest.PullDebugReporter;
import app.log2.AppLogger;

public final class AbTestApplyTask implements Callable {

  public static final MediaType jsonMediaType = MediaType
      .parse("application/json; charset=utf-8");

  /**
   * Sent as the only field of the request body; a null or empty value makes call() return before
   * any request is made.
   */
  public final String userId;

  public AbTestApplyTask(String userId) {
    this.userId = userId;
  }

  @Override
  public Object call() throws Exception {
    String result = "";
    AbTestConfig abTestConfig = AbTestConfig.getInstance();
    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
    JSONObject body = new JSONObject();
    body.put("userId", userId);
    RequestBody requestBody = RequestBody.create(jsonMediaType, body.toString());
    Request request = builder
        .url(abTestConfig.appId)
        .post(requestBody).build();
    // startTime is the base for pullTime, parseTime and applyTime, so each one is cumulative from
    // here: a 120 ms request, a 5 ms parse and a 30 ms apply report 120, 125 and 155. A phase that
    // is never reached stays at -1.
    long startTime = System.currentTimeMillis();

    boolean pullResult = false;
    int pullCode = 0;
    //拉取接口耗时
    long pullTime = -1;
    //解析耗时
    long parseTime = -1;
    //应用耗时
    long applyTime = -1;
    // This return sits before the try, so no report is sent and cachePolicy is left unchanged.
    if (TextUtils.isEmpty(userId)) {
      result = "userId empty";
      AppLogger.tag("abtest_v2").warn("userId empty");
      return result;
    }
    try {
      // The client is created once on the shared config and reused by later tasks, including
      // AbTestUpgradeTask.
      if (abTestConfig.httpClient == null) {
        abTestConfig.httpClient = new OkHttpClient();
      }
      Response response = abTestConfig.httpClient.newCall(request).execute();
      if (response.code() == 200) {
        pullTime = System.currentTimeMillis() - startTime;
        result = response.body().string();
      } else {
        // Non-200 bodies are read and discarded, so result stays empty and nothing below is parsed
        // or applied.
        if (response.body() != null) {
          response.body().string();
        }
      }
      AppLogger.tag("abtest_v2").info("url %s,code %s,result %s", request.url().toString(), response.code(), result);
      if (!TextUtils.isEmpty(result)) {
        // Malformed JSON throws to the catch with pullResult still false, and call() then returns
        // the raw body it read.
        JSONObject jsonObject = new JSONObject(result);
        parseTime = System.currentTimeMillis() - startTime;
        pullCode = jsonObject.optInt("code");
        // An HTTP 200 reply whose JSON code is not 200 applies nothing and leaves pullResult
        // false.
        if (pullCode == 200) {
          pullResult = true;
          JSONObject jsonData = jsonObject.optJSONObject("data");
          JSONObject endData = jsonObject.optJSONObject("end_data");
          // Under policy 0 each apply replaces what earlier applies stored, so end_data is merged
          // into data and both are applied together.
          if (abTestConfig.cachePolicy == 0 && jsonData != null && endData != null) {
            // Keys from end_data overwrite same-named keys in data: data {"a": X} merged with
            // end_data {"a": Y, "b": Z} becomes {"a": Y, "b": Z}.
            Iterator<String> endKeys = endData.keys();
            while (endKeys.hasNext()) {
              String endKey = endKeys.next();
              jsonData.put(endKey, endData.get(endKey));
            }
            // Nulling endData makes the second applyConfig return at once instead of running a
            // second policy-0 pass over the stores.
            endData = null;
          }
          // Under policies 1 and 2, end_data is written second, so its values win for shared keys.
          // Under policy 0, when only one of the two objects is present, that one is applied
          // alone.
          applyConfig(jsonData, abTestConfig);
          applyConfig(endData, abTestConfig);
          applyTime = System.currentTimeMillis() - startTime;
          // Seconds since the epoch, set only after a code-200 reply was applied without throwing.
          abTestConfig.lastPullTime = System.currentTimeMillis() / 1000;
        }
      }
    } catch (Exception e) {
      // Network, parse and store errors are logged and swallowed, and call() still returns
      // whatever result holds.
      AppLogger.tag("abtest_v2").error(e);
    } finally {
      // The report carries the cachePolicy that governed this apply, because the switch below runs
      // after it.
      if (abTestConfig.reportEnabled) {
        PullDebugReporter.reportPull(System.currentTimeMillis() - startTime, pullResult, pullCode, abTestConfig.appId, result, abTestConfig.cachePolicy,
            pullTime, parseTime, applyTime);
      } else {
        PullDebugReporter.reportPull(System.currentTimeMillis() - startTime, pullResult, pullCode, abTestConfig.appId, result, abTestConfig.cachePolicy,
                pullTime, parseTime, applyTime);
      }

      // Later applies on this config then follow the policy-1 rules unless cachePolicy is set
      // again.
      if (pullResult && abTestConfig.cachePolicy != 1) {
        abTestConfig.cachePolicy = 1;
      }
    }
    return result;
  }

  /**
   * Each payload key maps to a JSON object with value, startType, intervalTime, expVersion and
   * groupId fields; entries that are not objects are skipped in every loop. A null obj returns
   * without touching either store.
   */
  public static void applyConfig(JSONObject obj, AbTestConfig abTestConfig) {
    if (!AbTestConfig.debugEnabled) {
      if (obj == null) {
        return;
      }
      Iterator<String> it = obj.keys();
      MMKV mmkv2 = MMKV.mmkvWithID(abTestConfig.getStoreId(), MMKV.MULTI_PROCESS_MODE);
      MMKV mmkv2d = MMKV
          .mmkvWithID("duapp-abtest-android-v2-detail", MMKV.MULTI_PROCESS_MODE);

      // Policy 0 clears both stores before writing. Any call with non-null obj therefore replaces
      // everything earlier calls stored.
      if (abTestConfig.cachePolicy == 0) {
        // Both stores are cleared even when the payload holds no usable entry, so an empty object
        // wipes every stored value.
        mmkv2.clearAll();
        mmkv2d.clearAll();
        while (it.hasNext()) {
          String key = it.next();
          JSONObject jsonObject = obj.optJSONObject(key);
          if (jsonObject == null) {
            continue;
          }
          String value = jsonObject.optString("value");
          int stype = jsonObject.optInt("startType");
          String expVersion = jsonObject.optString("expVersion", "-1");
          String expGroup = jsonObject.optString("groupId", "");
          // Under policy 0 every object entry is written, including empty values and startType 0.
          // Only startTypes 1 to 3 also drop the cached value.
          if (stype == 1 || stype == 2 || stype == 3) {
            AbTestCache.cache.remove(key);
          }
          mmkv2d.putString("expVersion#mmkv#" + key, expVersion);
          mmkv2d.putString("groupId#mmkv#" + key, expGroup);
          mmkv2.putString(key, value);
        }
        return;
      }

      // timeElapsed is only meaningful if startTime was taken from SystemClock.uptimeMillis. A
      // startTime of 0 blocks every policy-1 write below.
      long startTime = abTestConfig.startTime;
      long now = SystemClock.uptimeMillis();
      long timeElapsed = now - startTime;
      while (it.hasNext()) {
        String key = it.next();
        JSONObject jsonObject = obj.optJSONObject(key);
        if (jsonObject == null) {
          continue;
        }
        String value = jsonObject.optString("value");
        int stype = jsonObject.optInt("startType");
        long intervalTime = jsonObject.optLong("intervalTime");
        String expVersion = jsonObject.optString("expVersion", "-1");

        // Under policy 2, each object entry gets its upload protection reset to 0, even when the
        // checks below skip writing its value.
        if (abTestConfig.cachePolicy == 2) {
          //清除其上报保护
          mmkv2d.putLong("uploadProtect#mmkv#" + key, 0L);
        }
        String expGroup = jsonObject.optString("groupId", "");

        // A missing startType reads as 0, so such entries, like empty keys or empty values, are
        // never written under policies 1 and 2. A cachePolicy other than 0, 1 or 2 writes nothing.
        // Policy 2 writes startTypes 1 and 3 at once.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key) && stype != 0) {
          if (abTestConfig.cachePolicy == 2 &&
              (stype == 1 || stype == 3)) {
            AbTestCache.cache.remove(key);
            mmkv2d.putString("expVersion#mmkv#" + key, expVersion);
            mmkv2d.putString("groupId#mmkv#" + key, expGroup);
            mmkv2.putString(key, value);
          } else if (abTestConfig.cachePolicy == 1) {
            // Policy 1 writes only once the uptime since startTime exceeds max(intervalTime
            // seconds, 60 s). For example, intervalTime 30 gives a 60000 ms threshold and 120
            // gives 120000 ms. A missing intervalTime reads as 0 and gives 60000 ms, and a
            // negative one is never written.
            if ((stype == 1 || stype == 3) && intervalTime >= 0) {
              long intervalTimeMillis = intervalTime * 1000L;
              if (timeElapsed > Math.max(intervalTimeMillis, 60000L) &&
                  startTime > 0) {
                AbTestCache.cache.remove(key);
                mmkv2d.putString("expVersion#mmkv#" + key, expVersion);
                mmkv2d.putString("groupId#mmkv#" + key, expGroup);
                mmkv2.putString(key, value);
                //缓存后，清除其上报保护
                mmkv2d.putLong("uploadProtect#mmkv#" + key, 0L);
              }
            }
          }
        }
      }
      return;
    }
    // Debug branch with the same payload format, but policy 0 keeps stored keys that have a
    // deviceId detail entry instead of clearing both stores.
    if (obj == null) {
      return;
    }
    Iterator<String> it = obj.keys();
    MMKV mmkv2 = MMKV.mmkvWithID(abTestConfig.getStoreId(), MMKV.MULTI_PROCESS_MODE);
    MMKV mmkv2d = MMKV
        .mmkvWithID("duapp-abtest-android-v2-detail", MMKV.MULTI_PROCESS_MODE);
    //本次拉取到的key
    Set<String> remoteKeySet = new HashSet<>();

    if (abTestConfig.cachePolicy == 0) {
      // Without cleanupAfterApply, every stored key that has no deviceId entry is dropped before
      // writing, together with its five detail entries.
      if (!ConfigApplier.cleanupAfterApply) {
        //清除本地没有deviceId的值
        MMKV localMmkv = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), MMKV.MULTI_PROCESS_MODE);
        MMKV localMmkvDetail = MMKV
            .mmkvWithID("duapp-abtest-android-v2-detail", MMKV.MULTI_PROCESS_MODE);
        String[] mmkvKeyArray = localMmkv.allKeys();
        if (mmkvKeyArray != null && mmkvKeyArray.length > 0) {
          for (String s : mmkvKeyArray) {
            String deviceId = localMmkvDetail
                .getString("deviceId#mmkv#" + s, "");
            // Only keys with a non-empty deviceId detail entry survive this cleanup.
            if (TextUtils.isEmpty(deviceId)) {
              localMmkv.remove(s);
              localMmkvDetail.remove("expVersion#mmkv#" + s);
              localMmkvDetail.remove("uploadProtect#mmkv#" + s);
              localMmkvDetail.remove("groupId#mmkv#" + s);
              localMmkvDetail.remove("deviceId#mmkv#" + s);
              localMmkvDetail.remove("fetchWithKey#mmkv#" + s);
            }
          }
        }
      }
      while (it.hasNext()) {
        String key = it.next();
        // The key is recorded before the object check, so a key whose entry is not an object still
        // protects its stored value from the later cleanup.
        remoteKeySet.add(key);
        JSONObject jsonObject = obj.optJSONObject(key);
        if (jsonObject == null) {
          continue;
        }
        String value = jsonObject.optString("value");
        int stype = jsonObject.optInt("startType");
        String expVersion = jsonObject.optString("expVersion", "-1");
        String expGroup = jsonObject.optString("groupId", "");
        if (stype == 1 || stype == 2 || stype == 3) {
          AbTestCache.cache.remove(key);
        }
        mmkv2d.putString("expVersion#mmkv#" + key, expVersion);
        mmkv2d.putString("groupId#mmkv#" + key, expGroup);
        mmkv2.putString(key, value);
      }
      // With cleanupAfterApply, the same removal runs after writing but spares keys present in this
      // payload.
      if (ConfigApplier.cleanupAfterApply) {
        //清除本地有，远端没有的值
        MMKV localMmkv = MMKV.mmkvWithID(AbTestConfig.getInstance().getStoreId(), MMKV.MULTI_PROCESS_MODE);
        MMKV localMmkvDetail = MMKV
            .mmkvWithID("duapp-abtest-android-v2-detail", MMKV.MULTI_PROCESS_MODE);
        String[] mmkvKeyArray = localMmkv.allKeys();
        if (mmkvKeyArray != null && mmkvKeyArray.length > 0) {
          for (String s : mmkvKeyArray) {
            String deviceId = localMmkvDetail
                .getString("deviceId#mmkv#" + s, "");
            // For example, with stored keys a and b lacking deviceId entries and a payload of
            // {"a": ...}, a is kept with its new value while b and its detail entries are removed.
            if (TextUtils.isEmpty(deviceId) && !remoteKeySet.contains(s)) {
              localMmkv.remove(s);
              localMmkvDetail.remove("expVersion#mmkv#" + s);
              localMmkvDetail.remove("uploadProtect#mmkv#" + s);
              localMmkvDetail.remove("groupId#mmkv#" + s);
              localMmkvDetail.remove("deviceId#mmkv#" + s);
              localMmkvDetail.remove("fetchWithKey#mmkv#" + s);
            }
          }
        }
      }
    } else {
      // Policy 2 here resets upload protection for every stored key, not only the ones in the
      // payload, before the per-key loop.
      if (abTestConfig.cachePolicy == 2) {
        String[] mmkvKeyArray = mmkv2.allKeys();
        if (mmkvKeyArray != null) {
          for (String s : mmkvKeyArray) {
            //所有key上报保护过期
            mmkv2d.putLong("uploadProtect#mmkv#" + s, 0L);
          }
        }
      }
      long startTime = abTestConfig.startTime;
      long now = SystemClock.uptimeMillis();
      long timeElapsed = now - startTime;
      // Same per-key rules as the non-debug loop: policy 2 writes startTypes 1 and 3 at once, and
      // policy 1 waits for the uptime threshold.
      while (it.hasNext()) {
        String key = it.next();
        JSONObject jsonObject = obj.optJSONObject(key);
        if (jsonObject == null) {
          continue;
        }
        String value = jsonObject.optString("value");
        int stype = jsonObject.optInt("startType");
        long intervalTime = jsonObject.optLong("intervalTime");
        String expVersion = jsonObject.optString("expVersion", "-1");

        if (abTestConfig.cachePolicy == 2) {
          //清除其上报保护
          mmkv2d.putLong("uploadProtect#mmkv#" + key, 0L);
        }
        String expGroup = jsonObject.optString("groupId", "");

        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key) && stype != 0) {
          if (abTestConfig.cachePolicy == 2 &&
              (stype == 1 || stype == 3)) {
            AbTestCache.cache.remove(key);
            mmkv2d.putString("expVersion#mmkv#" + key, expVersion);
            mmkv2d.putString("groupId#mmkv#" + key, expGroup);
            mmkv2.putString(key, value);
          } else if (abTestConfig.cachePolicy == 1) {
            if ((stype == 1 || stype == 3) && intervalTime >= 0) {
              long intervalTimeMillis = intervalTime * 1000L;
              if (timeElapsed > Math.max(intervalTimeMillis, 60000L) &&
                  startTime > 0) {
                AbTestCache.cache.remove(key);

                mmkv2d.putString("expVersion#mmkv#" + key, expVersion);
                mmkv2d.putString("groupId#mmkv#" + key, expGroup);
                mmkv2.putString(key, value);
                //缓存后，清除其上报保护
                mmkv2d.putLong("uploadProtect#mmkv#" + key, 0L);
              }
            }
          }
        }
      }
    }
  }
}
