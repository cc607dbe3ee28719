/*
 * One object serves two roles, and what target holds decides which. As an activity-result
 * callback, target is a CashierFQLSupplementFaceViewCallback and a successful face-verification
 * result is passed to CcViewModel. As a ShowCallback, target is a WebViewModel and its live-event
 * listeners are invoked on dismiss. If target's type does not match the role in use, the cast
 * throws ClassCastException.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.log2.AppLogger;
import app.callbacks.ShowCallback;
import app.refresh2.RefreshContainer;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.web.component.WebEvent;
import com.torveria.duapp.modules.web.component.WebViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 分期乐腾讯云刷脸结果回调.
 * <p>
 * 作为ActivityResult回调处理刷脸完成后的结果；作为ShowCallback时通知WebViewModel的事件监听者。
 * </p>
 */
public final class FaceVerifyResultCallback implements ActivityResultCallback, ShowCallback {
    /**
     * Typed as Object because its real type depends on the callback role this instance is
     * registered for.
     */
    public final Object target;

    public FaceVerifyResultCallback(final Object target) {
        this.target = target;
    }

    @Override
    public void onDismiss(final RefreshContainer it) {
        final WebEvent.Empty event = WebEvent.Empty.EMPTY;
        final WebViewModel viewModel = (WebViewModel) this.target;
        // Always true for WebEvent.Empty.EMPTY, so every registered callback is called with
        // Unit.
        if (event instanceof WebEvent.Empty) {
            final Unit unit = Unit.INSTANCE;
            for (Function1 function : (ArrayList<Function1>) viewModel.liveEvent.items) {
                function.invoke(unit);
            }
        }
        it.getRefreshLayout();
    }

    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK. Any other code, such as a cancel, leaves waitingForResult and
        // the view model untouched.
        if (result.getResultCode() == -1) {
            // 人脸识别成功，获取识别结果数据
            AppLogger.info("CashierTrackLog: 分期乐的腾讯云刷脸完毕");
            final CashierFQLSupplementFaceViewCallback callback = (CashierFQLSupplementFaceViewCallback) this.target;
            // Cleared before handleFaceResult runs, so the flag is already false while the result
            // is processed.
            callback.getViewModel().waitingForResult = false;
            final CcViewModel viewModel = callback.getViewModel();
            final Intent data = result.getData();
            viewModel.handleFaceResult(callback.activity, data, 101, false);
        }
    }
}
