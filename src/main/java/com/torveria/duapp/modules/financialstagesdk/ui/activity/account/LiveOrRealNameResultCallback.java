package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.dupush.DuPushManager;

/**
 * Result handler for LiveOrRealNameActivity that always finishes it, passing a verification number
 * back only on success. As a subscribe source it emits the push token of its context.
 */
public final class LiveOrRealNameResultCallback implements ActivityResultCallback<ActivityResult>, ObservableOnSubscribe {
    public final Context context;

    @Override // reactive.OnSubscribeSource
    public void subscribe(ObservableEmitter resultEmitter) {
        // The push token of this context, as MessagingFacade.setToken reads it: an empty token is
        // an error.
        String pushToken = DuPushManager.getPushToken(this.context);
        if (pushToken.isEmpty()) {
            resultEmitter.onError(new RuntimeException());
        } else {
            resultEmitter.onNext(pushToken);
            resultEmitter.onComplete();
        }
    }

    public LiveOrRealNameResultCallback(Context context) {
        this.context = context;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        // The context must be a LiveOrRealNameActivity, or this cast throws ClassCastException.
        Activity activity = (LiveOrRealNameActivity) this.context;
        // Any result other than RESULT_OK finishes without calling setResult here.
        if (resultCode != -1) {
            // onPreFinish runs before every finish, keyed by the activity class name and lambda
            // name.
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity",
                    "registerActivityResult$lambda$1");
            activity.finish();
        } else {
            Intent data = result.getData();
            String bizNo = data != null ? data.getStringExtra("bizNo") : null;
            if (bizNo == null) {
                bizNo = "";
            }
            // hand the verification number back to the caller as certifyId
            Intent intent = new Intent();
            // The callee returns bizNo while callers read certifyId; an absent bizNo is sent as an
            // empty string.
            intent.putExtra("certifyId", bizNo);
            activity.setResult(-1, intent);
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity",
                    "registerActivityResult$lambda$1");
            activity.finish();
        }
    }
}
