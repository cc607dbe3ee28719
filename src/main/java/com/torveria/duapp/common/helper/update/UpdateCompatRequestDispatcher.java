/*
 * Network hook that passes finished request and response pairs to DuUpdateCompatClient when the
 * URL targets one of the app's API hosts. It checks the URL against the Java host and a PHP host,
 * logs and drops anything else, and moves to the main thread first, so
 * DuUpdateCompatClient.handleResponse always runs on the main looper.
 */
package com.torveria.duapp.common.helper.update;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import api.model.RestClient;
import app.debug.HostManager;
import app.log2.AppLogger;
import prefs.AppPreferences;
import com.torveria.duapp.common.helper.NetworkLogAspect;

import okhttp3.Request;

/**
 * <p>
 * 在网络请求完成后, 判断请求地址是否命中 Java 或 PHP 服务域名;
 * 如果命中, 则在主线程交给 {@link DuUpdateCompatClient} 处理响应数据
 */
public final class UpdateCompatRequestDispatcher implements NetworkLogAspect.AspectMarker {

    public void dispatch(Request request, String raw) {
        final String host = RestClient.getInstance().getJavaHost();
        final String phpHost = AppPreferences.preferences.getString("serverUrl", "");
        // Release builds, or an empty stored serverUrl, use HostManager's PHP host. A non-release
        // build with serverUrl set matches against that stored value instead.
        final String hostMatcher = HostManager.isRelease() || TextUtils.isEmpty(phpHost) ? HostManager.getPhpHost() : phpHost;
        final String reqUrl = request.url().toString();
        // Substring match: the URL passes if either host string appears anywhere in it. Otherwise
        // it is logged with the tag and ignored.
        if (!reqUrl.contains(host) && !reqUrl.contains(hostMatcher)) {
            AppLogger.tag("DuUpdateCompatClient").i("url 不匹配 %s", reqUrl);
            return;
        }
        // Off the main thread the work is posted to a new main-looper Handler and runs later. On
        // the main thread it runs inline before dispatch returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper())
                    .post(new UpdateCompatRequestTask(request, raw));
        } else {
            DuUpdateCompatClient.handleResponse(request, raw);
        }
    }

    /**
     * Runnable that carries the request and raw body across to the main thread.
     */
    public static final class UpdateCompatRequestTask implements Runnable {

        public final Request request;
        public final String response;

        public UpdateCompatRequestTask(Request request, String response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public void run() {
            DuUpdateCompatClient.handleResponse(request, response);
        }

    }

}
