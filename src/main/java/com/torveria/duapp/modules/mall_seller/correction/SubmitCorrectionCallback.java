/*
 * Network callback for submitting a product correction. Each override calls super first. onStart
 * then runs the caller-supplied action, and onFinish calls the activity's onShow. On success it
 * closes ProductCorrectionActivity and routes to the result page with the returned number.
 */
package com.torveria.duapp.modules.mall_seller.correction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitCorrectionCallback extends ToastErrorCallback<String> {
    public final ProductCorrectionActivity activity;
    public final Function0<Unit> onStartAction;

    public SubmitCorrectionCallback(ProductCorrectionActivity activity, final Function0<Unit> onStartAction) {
        super(activity);
        this.activity = activity;
        this.onStartAction = onStartAction;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        activity.onShow();
    }

    @Override
    public final void onStart() {
        super.onStart();
        onStartAction.invoke();
    }

    @Override
    public final void onSuccess(String resultNumber) {
        super.onSuccess(resultNumber);
        // The ActivityAop hook is called just before finish(). The finishing activity can still
        // serve as the navigation context, because finish() does not destroy it immediately.
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.mall_seller.correction.ProductCorrectionActivity$submitCorrection$2",
                "onSuccess");
        activity.finish();
        ARouter.getInstance()
                .build("/seller/ProductCorrectionResult")
                .withString("resultNumber", resultNumber)
                .navigation(activity);
    }
}
