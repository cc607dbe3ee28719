/*
 * Tracks an image upload for the photo task. Progress writes a whole percent into a text view.
 * Failure toasts the error message, dismisses the dialog if there is one and calls the activity's
 * onShow. Success dismisses the dialog, shows a submitting progress dialog, and sends the uploaded
 * list with the view model's spu id to SellerFacade, whose reply goes to PhotoTaskSubmitCallback.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo;

import android.widget.TextView;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import upload.UploadListener;

public final class PhotoUploadListener implements UploadListener {
    /**
     * This may be null; both end handlers check it before dismissing.
     */
    public final CommonDialog dialog;
    public final TextView progressText;
    public final MerchantPhotoTaskActivity activity;

    public PhotoUploadListener(CommonDialog commonDialog, MerchantPhotoTaskActivity merchantPhotoTaskActivity, TextView textView) {
        this.dialog = commonDialog;
        this.activity = merchantPhotoTaskActivity;
        this.progressText = textView;
    }

    @Override
    public final void onFailed(@NotNull Throwable th) {
        String str;
        // A Throwable without a message still shows a toast, with empty text.
        String message = th.getMessage();
        if (message != null) {
            str = message;
        } else {
            str = "";
        }
        ToastUtils.show(str);
        CommonDialog commonDialog2 = this.dialog;
        if (commonDialog2 != null) {
            commonDialog2.dismissAllowingStateLoss();
        }
        this.activity.onShow();
    }

    @Override
    public final void onProgress(float f) {
        // f is a fraction. For example, 0.456 becomes 45 because the int cast truncates, so the
        // text ends in "45%".
        this.progressText.setText("当前进度:" + ((int) (f * 100)) + '%');
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(@NotNull List<String> list) {
        CommonDialog commonDialog = this.dialog;
        if (commonDialog != null) {
            commonDialog.dismissAllowingStateLoss();
        }
        MerchantPhotoTaskActivity merchantPhotoTaskActivity = this.activity;
        merchantPhotoTaskActivity.showProgressDialog("图片上传完成,正在提交...");
        // The list from the upload is passed on unchanged, together with the spu id read from the
        // activity's view model at this moment.
        SellerFacade.INSTANCE.sellerImageShotSubmit(merchantPhotoTaskActivity.getViewModel().getSpuId(), list, new PhotoTaskSubmitCallback(merchantPhotoTaskActivity));
    }
}
