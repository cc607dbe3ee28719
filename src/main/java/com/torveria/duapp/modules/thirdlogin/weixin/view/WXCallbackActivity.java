/*
 * Base activity for WeChat SDK callbacks. It hands its launch and new intents to the shared WeChat
 * share helper's API, which calls back onReq or onResp. Creation goes through a timing wrapper
 * that calls handleCreate, which runs the platform onCreate and binds the helper singleton to
 * shareHolder. handleCreate then registers the helper's API with the application context if not
 * yet done and handles the intent. Each callback routes its message, then posts an
 * ActivityTaskRunnable for this activity to the main thread. The activity also supplies page
 * properties for screen tracking.
 */
package com.torveria.duapp.modules.thirdlogin.weixin.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ActivityTaskRunnable;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.model.event.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

import share.config.ShareConfig;

import app.share.wechat.WeixinShareHelper;
import events.EventDispatcher;

public abstract class WXCallbackActivity extends AppCompatActivity implements IWXAPIEventHandler, ScreenAutoTracker {
    /**
     * Set in handleCreate; while it is null, onReq and onResp skip routing but still post their
     * task.
     */
    public WeixinShareHelper shareHolder = null;

    @Override
    public void onReq(BaseReq req) {
        if (shareHolder != null) {
            shareHolder.eventHandler.onReq(req);
        }
        // Posted rather than run, so it runs later on the main thread and not inside the SDK
        // callback.
        DuThreadPool.mainHandler.post(new ActivityTaskRunnable(this, 1));
    }

    @Override
    public void onResp(BaseResp resp) {
        if (shareHolder != null) {
            try {
                // A null response is skipped. Handler exceptions are caught so the task below is
                // posted whatever happens. Sign-in and share answers go to the share helper; the
                // others (a mini-program's, type 19) go on the event bus to their waiters (the cashier).
                if (resp != null && resp.getType() != 1 && !(resp instanceof SendMessageToWX.Resp)) {
                    MessageEvent event = new MessageEvent("MSG_WEIXIN_SHARE_CALL_BACK");
                    event.setResult(resp);
                    EventDispatcher.getDefault().post(event);
                } else if (resp != null) {
                    shareHolder.eventHandler.onResp(resp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DuThreadPool.mainHandler.post(new ActivityTaskRunnable(this, 1));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current, which getTrackProperties reads.
        setIntent(intent);

        try {
            // Exceptions from routing the new intent are printed and swallowed so the activity
            // keeps running.
            shareHolder.api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getScreenUrl() {
        return "";
    }

    @Override
    public final JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Builds one string, e.g. "activity hashcode:42 activity intent:Intent { ... }activity
        // extra:Bundle[...]"; no separator precedes the extras part.
        StringBuilder sb = new StringBuilder();
        sb.append("activity hashcode:").append(hashCode()).append(" ");
        Intent intent = getIntent();
        if (intent != null) {
            sb.append("activity intent:").append(intent.toString());
            if (intent.getExtras() != null) {
                sb.append("activity extra:").append(intent.getExtras().toString());
            }
        }
        jsonObject.put("page_properties", sb.toString());
        return jsonObject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lifecycle calls go through the timing wrapper, which calls back into handleCreate or the
        // super bridges.
        WXCallbackActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        WXCallbackActivityBoostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        WXCallbackActivityBoostWeave.ActivityMethodWeaver_onStart(this);
    }

    public static void handleCreate(WXCallbackActivity activity, Bundle savedInstanceState) {
        // The platform onCreate must run before the activity does any other work.
        activity.superOnCreate(savedInstanceState);

        WeixinShareHelper shareHelper = activity.shareHolder = WeixinShareHelper.getInstance();
        try {
            // Registers only once, with the application context and the WeChat handler taken from
            // the share config.
            if (shareHelper.api == null) {
                WeixinShareHelper.getInstance().register(activity.getApplicationContext(),
                        (ShareConfig.ShareHandler) ShareConfig.handlers.get(SHARE_MEDIA.WEIXIN));
            }
            // Lets the SDK parse the launch intent and call onReq or onResp on this activity.
            activity.shareHolder.api.handleIntent(activity.getIntent(), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridges let the wrapper class reach super calls, which Java allows only inside this
     * class's own instance methods.
     */
    public static void callSuperOnStart(WXCallbackActivity activity) {
        activity.superOnStart();
    }

    public static void callSuperOnResume(WXCallbackActivity activity) {
        activity.superOnResume();
    }

    // Bridges to the superclass lifecycle methods for the timing weave.
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnResume() {
        super.onResume();
    }
}
