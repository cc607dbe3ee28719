/*
 * Receives Douyin SDK callbacks. On creation it makes sure the share handler singleton exists and
 * builds an open-API client for this activity. It then passes the launch intent to that client
 * with this activity as the event handler, or finishes at once if no client could be built.
 */
package com.torveria.duapp.modules.thirdlogin.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the side effect matters: the shared handler is created before any callback is
        // handled.
        DouYinHandler.getInstance();
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        if (douYinOpenApi != null) {
            douYinOpenApi.handleIntent(getIntent(), this);
        } else {
            // The hook is told about the finish before it happens.
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.thirdlogin.douyin.DouYinEntryActivity",
                    "onCreate");
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
