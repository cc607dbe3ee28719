/*
 * Fetches update information from the app's update endpoint with a blocking GET and passes the raw
 * response text to the base task's handleResponse. The task declares itself retryable. Any failure
 * in building, sending or reading the request is printed and rethrown as IllegalArgumentException.
 */
package com.torveria.duapp.common.helper.update;

import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import api.model.RestClient;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.update.UpdateRequestTask;

public final class UpdateInfoRequestTask extends UpdateRequestTask {
    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public void fetchUpdateInfo() {
        try {

            String javaHost = RestClient.getInstance().getJavaHost();
            // A host without a trailing slash gets one, so the fixed path is joined with exactly
            // one separator; a host already ending in a slash is left as is.
            if (javaHost != null && !javaHost.endsWith("/")) {
                javaHost += "/";
            }

            OkHttpClient client = RestClient.getInstance().getApiClient();
            String url = javaHost + "api/v1/app/wireless-platform/app/update";
            HttpUrl httpUrl = HttpUrl.parse(url);
            // updateType comes from the owner's config store and is sent empty when it was never
            // stored.
            httpUrl = httpUrl.newBuilder()
                    .addQueryParameter("version", "" + AppVersionInfo.getVersionCode(DuDCGlobal.getContext()))
                    .addQueryParameter("buildNumber", AppVersionInfo.getBuildNumber(DuDCGlobal.getContext()))
                    .addQueryParameter("os", "android")
                    .addQueryParameter("updateType", this.owner.getConfigStore().get("updateType", ""))
                    .addQueryParameter("appKey", getAppKey())
                    .build();
            Request request = new Request.Builder()
                    .url(httpUrl).get().build();
            // execute blocks until the response arrives, so this method must run off the main
            // thread.
            Response execute = client.newCall(request).execute();
            String string = execute.body().string();
            handleResponse(string);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /** The app key of the update service: this app's package name. */
    public static String getAppKey() {
        return DuDCGlobal.getContext().getPackageName();
    }
}
