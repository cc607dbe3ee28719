/*
 * Turns a task-coupon reply into an IMCTaskCouponDialog on the activity that hosts the progress
 * view. On success it stamps the model with the task id from the view's current data and with the
 * view's selectedIndex. It then passes the model as the task_coupon_model argument and shows the
 * dialog with no tag. On a business error it shows the error's msg as a toast.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import com.torveria.duapp.common.dialog.BaseDialogFragment;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentExtensionsKt;
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.IMCTaskCouponDialog;
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCTaskCouponDialogModel;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AppTaskProgressModResponse;

import kotlin.TuplesKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.utils.ToastUtils;

public final class IMCTaskCouponCallback extends ToastErrorCallback<IMCTaskCouponDialogModel> {
    public final IMCNewTaskProgressView progressView;

    public IMCTaskCouponCallback(IMCNewTaskProgressView iMCNewTaskProgressView) {
        super();
        this.progressView = iMCNewTaskProgressView;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // A null error passes null as the toast text.
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public final void onSuccess(IMCTaskCouponDialogModel iMCTaskCouponDialogModel) {
        IMCTaskCouponDialogModel iMCTaskCouponDialogModel2 = iMCTaskCouponDialogModel;
        super.onSuccess(iMCTaskCouponDialogModel2);
        IMCNewTaskProgressView iMCNewTaskProgressView = this.progressView;
        // Stamping is skipped for a null model, but the dialog is still shown with a null
        // argument.
        if (iMCTaskCouponDialogModel2 != null) {
            int defaultIndex = IMCNewTaskProgressView.DEFAULT_INDEX;
            AppTaskProgressModResponse data = iMCNewTaskProgressView.getData();
            // The task id stays null when the view has no data yet.
            iMCTaskCouponDialogModel2.setTaskId(data != null ? data.getTaskId() : null);
        }
        if (iMCTaskCouponDialogModel2 != null) {
            iMCTaskCouponDialogModel2.setIndex(iMCNewTaskProgressView.selectedIndex);
        }
        BaseDialogFragment iMCTaskCouponDialog = new IMCTaskCouponDialog();
        FragmentArgumentExtensionsKt.addArguments(iMCTaskCouponDialog, TuplesKt.to("task_coupon_model", iMCTaskCouponDialogModel2));
        // The fragment manager comes from the activity hosting the view, so the view must have one
        // when the reply arrives.
        iMCTaskCouponDialog.show(ViewExtensionKt.requireActivity(iMCNewTaskProgressView).getSupportFragmentManager(), (String) null);
    }
}
