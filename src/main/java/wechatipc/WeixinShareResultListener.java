package wechatipc;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.share.wechat.WeixinShareHelper;

import com.torveria.duapp.common.ipc.RemoteCallback;

/**
 * Receives, in a process other than the main one, WeChat's answer to a share that this process
 * started: the main process gets the answer and sends it back with the WeChat response's error
 * code ("errCode") and message ("errStr"), which go to the helper as if WeChat had answered here.
 */
public final class WeixinShareResultListener implements RemoteCallback.ResultCallback {
    public static final String KEY_ERR_CODE = "errCode";
    public static final String KEY_ERR_STR = "errStr";

    public final WeixinShareHelper helper;

    public WeixinShareResultListener(WeixinShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(@Nullable Bundle result) {
        if (result == null) {
            return;
        }
        helper.handleErrorCode(result.getInt(KEY_ERR_CODE), result.getString(KEY_ERR_STR));
    }
}
