// Stand-in for the Weibo share SDK (com.sina.weibo.sdk, which no registry serves): the SDK's entry
// point. Only the members the app calls.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo, SdkListener listener);

    void doResultIntent(Intent intent, WbShareCallback callback);
}
