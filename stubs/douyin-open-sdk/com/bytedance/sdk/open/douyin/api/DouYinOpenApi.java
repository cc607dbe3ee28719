// Stand-in for the Douyin open SDK (com.bytedance.sdk.open, not served by the registry): the
// share request and its API with the members the project calls. No Douyin app is reachable
// here, so a share request is refused and no result intent ever arrives.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

public class DouYinOpenApi {
    private final Activity activity;
    /** The client key the app registered with; the Douyin app would check it. */
    private final DouYinOpenConfig config;

    public DouYinOpenApi(Activity activity, DouYinOpenConfig config) {
        this.activity = activity;
        this.config = config;
    }

    /** Content URIs are understood from the Douyin app's versions that take them, none here. */
    public boolean isShareSupportFileProvider() {
        return false;
    }

    /** Hands the first image to the Douyin app; without that app the request is refused. */
    public boolean share(Share.Request request) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");
        if (request == null || !request.checkArgs() || launch == null) {
            return false;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage("com.ss.android.ugc.aweme").setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(request.mMediaContent.mMediaObject.mImagePaths.get(0)));
        activity.startActivity(send);
        return true;
    }

    /** Reads a Douyin answer from the intent; there is none without the app. */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        return false;
    }
}
