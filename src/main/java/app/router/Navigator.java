/*
 * Builds NavRequest objects from raw URLs and starts navigation through RouterHelper. toWebRequest
 * wraps any URL in the in-app browser route, and toRouteRequest turns a bare path into a full
 * router URL. Both return an empty request for blank input, and navigate then refuses it by
 * returning false.
 */
package app.router;

import static util.check.EmptyChecks.isBlank;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Navigator {
    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public static Navigator instance;

    public static NavRequest toWebRequest(String url) {
        NavRequest request = new NavRequest();
        if (isBlank(url)) {
            return request;
        }
        url = URLEncoder.encode(url, StandardCharsets.UTF_8);
        request.url = RouterHelper.routerPath + "/web/BrowserPage?loadUrl=" + url;
        return request;
    }

    public static NavRequest toRouteRequest(String url) {
        NavRequest request = new NavRequest();
        if (isBlank(url)) {
            return request;
        }
        Uri uri = Uri.parse(url);
        // A scheme-less input such as "/mall/detail" gets routerPath prefixed, while URLs that
        // already have a scheme are used unchanged.
        if (uri.getScheme() == null) {
            url = RouterHelper.routerPath + url;
        }
        request.url = url;
        return request;
    }

    /**
     * 导航请求
     */
    public static final class NavRequest {
        public String url;
        public Bundle extras = new Bundle();
        /**
         * -1 is the default for both requestCode and flags until a caller sets them.
         */
        public int requestCode = -1;
        public int flags = -1;
        public final int defaultFlags = -1;

        public NavRequest() {
        }

        /** 使用当前请求开启导航 */
        public final boolean navigate(Context context) {
            // Requests built from blank input keep a null url, so they end here without opening
            // anything.
            if (isBlank(this.url)) {
                return false;
            }
            String routerPath = RouterHelper.routerPath;
            // The result is whatever openUrl reports, and this request is passed along as well.
            return RouterHelper.openUrl(
                    context,
                    this.url,
                    this.extras,
                    -1,
                    this,
                    null);
        }
    }
}
