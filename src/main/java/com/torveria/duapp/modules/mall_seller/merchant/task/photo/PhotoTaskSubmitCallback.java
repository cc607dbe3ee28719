/*
 * Handles the photo-task submit result. After the inherited success handling, it opens the
 * merchant photo-task result page through ARouter, passing the prompt text as resultDesc. It then
 * reports the finish to ActivityAop and finishes the task activity. Navigation runs before
 * finish(), so the result page is started from the still-running activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.SubmitPhotoTaskResultModel;

public final class PhotoTaskSubmitCallback extends ProgressDialogCallback {
    public final MerchantPhotoTaskActivity activity;

    public PhotoTaskSubmitCallback(MerchantPhotoTaskActivity merchantPhotoTaskActivity) {
        super(merchantPhotoTaskActivity, false);
        this.activity = merchantPhotoTaskActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str;
        // The raw parent type delivers Object, so the cast expects a SubmitPhotoTaskResultModel or
        // null.
        SubmitPhotoTaskResultModel submitPhotoTaskResultModel = (SubmitPhotoTaskResultModel) obj;
        super.onSuccess(submitPhotoTaskResultModel);
        MerchantPhotoTaskActivity merchantPhotoTaskActivity = this.activity;
        if (submitPhotoTaskResultModel != null) {
            str = submitPhotoTaskResultModel.getPromptText();
        } else {
            str = null;
        }
        // A null model or null prompt both become "", so the result page always receives a string.
        if (str == null) {
            str = "";
        }
        ARouter.getInstance().build("/seller/merchantPhotoTaskResultPage").withString("resultDesc", str).navigation(merchantPhotoTaskActivity);
        // ActivityAop gets the caller tag and method name just before finish().
        ActivityAop.onPreFinish(merchantPhotoTaskActivity,
                "com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity$applyImage$1",
                "onSuccess");
        merchantPhotoTaskActivity.finish();
    }
}
