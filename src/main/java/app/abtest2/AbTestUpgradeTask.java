/*
 * Pulls device-level A/B settings and hands the reply's "data" object, together with this task's
 * deviceId field, to ConfigApplier.applyConfig. On success it records lastFetchTime in epoch
 * seconds and switches abTestConfig.pullMode to 1. It reuses the OkHttpClient stored on
 * AbTestConfig, which AbTestApplyTask also creates and shares. The body of a failed HTTP status is
 * reported as the error text.
 */
package app.abtest2;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.abtest.AbTestConfig;
import app.abtest.ConfigApplier;
import app.abtest.PullDebugReporter;
import app.log2.AppLogger;

/**
 * POSTs an empty JSON body to the URL built from abTestConfig.deviceId and the upgrade
 * path.
 */
public final class AbTestUpgradeTask implements Callable {
  /**
   * This deviceId is passed to ConfigApplier and stays null unless assigned before call(). It is
   * separate from abTestConfig.deviceId, which supplies the URL prefix.
   */
  public String deviceId;
  public AbTestUpgradeTask() {
  }

  /**
   * Returns true after a successful apply. Returns false when the HTTP status or the JSON code
   * is not 200, or after any exception. The report in finally runs on every path.
   */
  @Override
  public Object call() throws Exception {
    AbTestConfig abTestConfig = AbTestConfig.getInstance();
    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
    JSONObject body = new JSONObject();
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    String url = abTestConfig.deviceId + "api/v1/app/abtestsdk/upgrade/newVersion/client/device";
    // The path is appended without a separator, so abTestConfig.deviceId must end with a slash. An
    // invalid URL throws here, before the try, so call() fails without any report.
    Request request = builder.url(url).post(requestBody).build();
    long startTime = System.currentTimeMillis();

    boolean pullResult = false;
    int pullCode = 0;
    String result = "";
    String error = "";
    try {
      if (abTestConfig.httpClient == null) {
        abTestConfig.httpClient = new OkHttpClient();
      }
      Response response = abTestConfig.httpClient.newCall(request).execute();
      if (response.code() == 200) {
        result = response.body().string();
      } else {
        if (response.body() != null) {
          error = response.body().string();
        }
      }
      AppLogger.tag("c").info("url %s,code %s,result %s", request.url().toString(), response.code(), result);
      if (!TextUtils.isEmpty(result)) {
        JSONObject jsonObject = new JSONObject(result);
        pullCode = jsonObject.optInt("code");
        if (pullCode == 200) {
          pullResult = true;
          JSONObject jsonData = jsonObject.optJSONObject("data");
          ConfigApplier.applyConfig(jsonData, abTestConfig, deviceId);
          abTestConfig.lastFetchTime = System.currentTimeMillis() / 1000;
          // Returning from inside the try still runs finally, which reports and then sets
          // pullMode.
          return true;
        }
      }
    } catch (Exception e) {
      AppLogger.tag("c").error(e);
      return false;
    } finally {
      PullDebugReporter.reportPullError(System.currentTimeMillis() - startTime, pullResult, pullCode, url, result, abTestConfig.cachePolicy, error);

      // pullMode, not cachePolicy, is switched here; cachePolicy is only reported.
      if (pullResult && abTestConfig.pullMode != 1) {
        abTestConfig.pullMode = 1;
      }
    }
    return false;
  }

}
