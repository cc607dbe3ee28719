/*
 * Handles the result of a sensitive-word check for the remark dialog. The dialog closes only when
 * the returned grade is 1. A business error, a null model, a null grade or any other grade shows
 * the same string-resource toast and leaves the dialog open.
 */
package com.torveria.duapp.modules.du_mall_common.remark_float;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.SensitiveWordVerifyModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class RemarkVerifyCallback extends ProgressDialogCallback<SensitiveWordVerifyModel> {
    public final RemarkFloatLayerDialog dialog;

    public RemarkVerifyCallback(RemarkFloatLayerDialog remarkFloatLayerDialog, String str, FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.dialog = remarkFloatLayerDialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756299));
    }

    @Override
    public final void onSuccess(SensitiveWordVerifyModel sensitiveWordVerifyModel) {
        super.onSuccess(sensitiveWordVerifyModel);
        if (sensitiveWordVerifyModel != null) {
            Integer grade = sensitiveWordVerifyModel.getGrade();
            // A null grade fails this test and falls through to the toast, and so does any other
            // value; for example, grade 2 shows the toast and keeps the dialog.
            if (grade != null && grade.intValue() == 1) {
                this.dialog.dismiss();
                return;
            }
        }
        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756299));
    }
}
