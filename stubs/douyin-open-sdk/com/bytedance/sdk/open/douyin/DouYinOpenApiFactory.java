// Stand-in for the Douyin open SDK (com.bytedance.sdk.open, not served by the registry): the
// share request and its API with the members the project calls. No Douyin app is reachable
// here, so a share request is refused and no result intent ever arrives.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }

    /** The API for one activity; null until init has given a client key. */
    public static DouYinOpenApi create(Activity activity) {
        return config == null ? null : new DouYinOpenApi(activity, config);
    }
}
