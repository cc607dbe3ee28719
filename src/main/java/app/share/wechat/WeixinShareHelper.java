/*
 * Singleton bridge to the WeChat open SDK. register loads saved credentials from the "weixinfull"
 * preferences, creates the API object for the configured app id, and re-registers the id whenever
 * the refresh broadcast arrives. eventHandler receives SDK responses: an auth response updates and
 * persists authInfo, while any other response is treated as a message-send result. Send results go
 * through handleErrorCode to the weakly held callback, and the share manager's listener and
 * context are released afterwards. Each auth outcome clears both the WeChat and Weibo share
 * callbacks.
 */
package app.share.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torveria.duapp.modules.imagepicker.PickerGlobals;
import com.torveria.duapp.modules.share.ShareManager;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.log2.AppLogger;
import app.share.callback.ShareCallback;
import app.share2.WeiboShareHandler;
import share.config.ShareConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class WeixinShareHelper {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed helper.
     */
    public static volatile WeixinShareHelper instance;
    public IWXAPI api;
    public String appId = "";
    public WeixinAuthInfo authInfo;
    public SHARE_MEDIA shareMedia;
    /**
     * Held weakly so the long-lived singleton does not keep the caller alive; getCallback returns
     * null once it is collected.
     */
    public WeakReference<ShareCallback> callbackRef;
    public final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {

        @Override
        public final void onReq(BaseReq req) {
            AppLogger.info("req", req.toString());
        }

        @Override
        public final void onResp(BaseResp resp) {
            String s = "weixin auth error (";

            // Type 1 is handled as an auth response. Every other type is cast as a message-send
            // response.
            if (resp.getType() == 1) {
                SendAuth.Resp resp2 = (SendAuth.Resp) resp;

                // On success, both share callbacks are dropped before the credentials are stored,
                // so no stale callback outlives the auth flow.
                if (resp2.errCode == 0) {
                    String code = resp2.code;

                    HashMap authCodeMap = new HashMap();
                    authCodeMap.put("authCode", code);

                    WeixinShareHelper helper = WeixinShareHelper.getInstance();
                    WeixinShareHelper.getInstance().callbackRef = null;
                    WeiboShareHandler.getInstance().shareCallback = null;

                    Bundle bundle = new Bundle();
                    // refresh token lifetime in seconds (seven days)
                    bundle.putLong("refresh_token_expires", 604800L);
                    bundle.putString("access_token", bundle.getString("access_token"));
                    bundle.putString("expires_in", bundle.getString("expires_in"));
                    bundle.putString("refresh_token", bundle.getString("refresh_token"));
                    bundle.putString("unionid", bundle.getString("unionid"));
                    bundle.putString("openid", bundle.getString("openid"));

                    // authInfo is assigned only in register, so register must run before an auth
                    // success response is handled.
                    WeixinAuthInfo info = helper.authInfo;
                    // unionId and openId keep their old values when the new one is empty, but both
                    // tokens are overwritten even with null.
                    if (!TextUtils.isEmpty(bundle.getString("unionid"))) {
                        info.unionId = bundle.getString("unionid");
                    }
                    if (!TextUtils.isEmpty(bundle.getString("openid"))) {
                        info.openId = bundle.getString("openid");
                    }
                    info.accessToken = bundle.getString("access_token");
                    info.refreshToken = bundle.getString("refresh_token");
                    String expiresIn = bundle.getString("expires_in");
                    if (!TextUtils.isEmpty(expiresIn)) {
                        // expires_in is in seconds and becomes an absolute time: "7200" gives now
                        // plus 7,200,000 ms. Non-numeric text makes Long.valueOf throw
                        // NumberFormatException.
                        long expiresMillis = Long.valueOf(expiresIn) * 1000L;
                        info.expiresAt = System.currentTimeMillis() + expiresMillis;
                    }
                    long refreshExpires = bundle.getLong("refresh_token_expires");
                    if (refreshExpires != 0L) {
                        // With 604800 seconds, the refresh expiry becomes now plus 604,800,000 ms.
                        info.refreshExpiresAt = System.currentTimeMillis() + refreshExpires * 1000L;
                    }
                    // commit writes synchronously under the same keys register reads back. Both
                    // expiry keys hold absolute milliseconds, not durations.
                    info.prefs.edit().putString("unionid", info.unionId).putString("openid", info.openId)
                            .putString("access_token", info.accessToken)
                            .putString("refresh_token", info.refreshToken)
                            .putLong("rt_expires_in", info.refreshExpiresAt)
                            .putLong("expires_in", info.expiresAt).commit();
                } else if (resp2.errCode == -2) {
                    // This code only drops both callbacks and reports nothing.
                    WeixinShareHelper.getInstance().callbackRef = null;
                    WeiboShareHandler.getInstance().shareCallback = null;
                } else {
                    String errMsg = resp2.errStr;
                    TextUtils.concat(s, String.valueOf(resp2.errCode), "):", errMsg);
                    WeixinShareHelper.getInstance().callbackRef = null;
                    WeiboShareHandler.getInstance().shareCallback = null;
                }
            } else {
                SendMessageToWX.Resp resp3 = (SendMessageToWX.Resp) resp;

                // Results are reported only while a callback is still reachable; handleErrorCode
                // checks this again itself.
                if (WeixinShareHelper.this.getCallback() != null) {
                    WeixinShareHelper.this.handleErrorCode(resp3.errCode, resp3.errStr);
                }
                // Whatever the result, the share manager's listener is cleared and its context
                // reference released.
                ShareManager manager = ShareManager.getInstance(PickerGlobals.appContext);
                manager.listener = null;

                Reference ref = manager.contextRef;
                if (ref != null) {
                    ref.clear();
                }

            }

        }
    };


    public WeixinShareHelper() {
        super();
        this.shareMedia = SHARE_MEDIA.WEIXIN;
        // The WeChat app id is read from the configured WEIXIN handler's getUrl value.
        this.appId = ((ShareConfig.ShareHandler) ShareConfig.handlers.get(this.shareMedia)).getUrl();

    }


    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from both creating one.
     */
    public static WeixinShareHelper getInstance() {
        if (instance == null) {
            synchronized (WeixinShareHelper.class) {
                if (instance == null) {
                    instance = new WeixinShareHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null when no callback was set or it has been collected.
     */
    public final ShareCallback getCallback() {
        if (this.callbackRef == null)
            return null;
        return this.callbackRef.get();
    }

    //处理错误码
    public final void handleErrorCode(int errCode, String msgStr) {
        // Returns early without a live callback. -6 and -5 report fixed messages, -3 and -1 pass
        // the SDK message through, and unlisted codes join code and message, so code 7 with "x"
        // becomes "code:7msg:x".
        ShareCallback callback = this.getCallback();
        if (callback == null) return;

        switch (errCode) {
            case -6: {

                callback.onShareError(this.shareMedia, new Throwable("权限验证失败，请检查你的签名以及该平台Appkey权限."));
                break;
            }
            case -5: {
                callback.onShareError(this.shareMedia, new Throwable("分享内容有误，请查看log或当前使用的客户端版本不支持分享或授权"));
                break;
            }
            case -4:
            case -2: {
                callback.onShareStart(this.shareMedia);
                break;
            }
            case -3:
            case -1: {
                callback.onShareError(this.shareMedia, new Throwable(msgStr));
                break;
            }

            case 0: {
                callback.onShareCancel(this.shareMedia);
                break;
            }
            default: {
                callback.onShareError(this.shareMedia, new Throwable("code:" + errCode + "msg:" + msgStr));
                break;
            }
        }
    }

    public final void register(Context context, ShareConfig.ShareHandler configHandler) {
        // Returns early once an API object and app id exist, so repeated calls do not create
        // another API object or add more receivers.
        if (this.api != null && !TextUtils.isEmpty(this.appId)) {
            return;
        }

        Context appContext = context.getApplicationContext();
        WeixinAuthInfo authInfo = new WeixinAuthInfo();
        // Mode 0 is private mode. Missing keys load as null strings and 0 expiry times.
        SharedPreferences prefs = appContext.getSharedPreferences("weixinfull", 0);
        authInfo.prefs = prefs;
        authInfo.unionId = prefs.getString("unionid", null);
        authInfo.openId = prefs.getString("openid", null);
        authInfo.accessToken = prefs.getString("access_token", null);
        authInfo.expiresAt = prefs.getLong("expires_in", 0);
        authInfo.refreshToken = prefs.getString("refresh_token", null);
        authInfo.refreshExpiresAt = prefs.getLong("rt_expires_in", 0);
        this.authInfo = authInfo;
        // Falls back to the configured id when the constructor left appId empty.
        if (TextUtils.isEmpty(this.appId)) {
            this.appId = ((ShareConfig.ShareHandler) ShareConfig.handlers.get(SHARE_MEDIA.WEIXIN)).getUrl();
        }
        // Built on the application context so the API object does not hold an Activity. The true
        // argument asks the SDK to check the app signature.
        this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), this.appId, true);

        this.api.registerApp(this.appId);

        // From API 33 the export flag can be passed. RECEIVER_EXPORTED lets the broadcast sent by
        // the WeChat app reach this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new BroadcastReceiver() {

                @Override
                public final void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // Re-registers the same app id on the existing API object each time the
                    // refresh broadcast arrives.
                    WeixinShareHelper.this.api.registerApp(WeixinShareHelper.this.appId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BroadcastReceiver() {

                @Override
                public final void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    WeixinShareHelper.this.api.registerApp(WeixinShareHelper.this.appId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }
}
