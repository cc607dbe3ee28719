// Stand-in for the Weibo share SDK (com.sina.weibo.sdk, which no registry serves). The Weibo client
// and its servers are not rebuilt: the API keeps the registration, and a result intent carries no
// share result, since no Weibo client can answer here.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo registered;

            @Override
            public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
                registered = authInfo;
            }

            @Override
            public void doResultIntent(Intent intent, WbShareCallback callback) {
            }
        };
    }
}
