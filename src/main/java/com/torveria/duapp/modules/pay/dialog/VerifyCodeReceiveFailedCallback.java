/*
 * Loads a list of description lines for the DeWuFenQi verification-code dialog and shows them
 * joined in one message dialog with a title and confirm label. The dialog is marked busy from
 * onStart until onFinish. A missing or empty list is tracked as an error under
 * requestReceiveFailedHint and nothing is shown.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.model.VerifyCodeReceiveFailedDesModel;

import kotlin.collections.ArraysKt;

public final class VerifyCodeReceiveFailedCallback extends ToastErrorCallback<VerifyCodeReceiveFailedDesModel> {
    public final DeWuFenQiBottomVerCodeDialog dialog;

    public VerifyCodeReceiveFailedCallback(DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog) {
        super(deWuFenQiBottomVerCodeDialog);
        this.dialog = deWuFenQiBottomVerCodeDialog;
    }

    @Override
    public void onSuccess(VerifyCodeReceiveFailedDesModel verifyCodeReceiveFailedDesModel) {
        super.onSuccess(verifyCodeReceiveFailedDesModel);
        String[] descList = verifyCodeReceiveFailedDesModel != null ? verifyCodeReceiveFailedDesModel.getDescList() : null;
        // Both null and zero-length lists stop here, so the join below always has at least one
        // line.
        if (descList == null || descList.length == 0) {
            CcUtils.trackCashierActivityErrorDefault("DeWuFenQiBottomVerCodeDialog", "requestReceiveFailedHint", "pay/verifyCode/description接口返回空数据", this.dialog.ccViewModel);
            return;
        }
        StringBuilder sb = new StringBuilder();
        String[] descList2 = verifyCodeReceiveFailedDesModel.getDescList();
        // Lines are separated by newlines with none after the last, because i is checked against
        // the list's last index on each pass: ["A", "B", "C"] gives "A\nB\nC", and a single line
        // gets no newline.
        int i = 0;
        for (String str : descList2) {
            int i2 = i + 1;
            sb.append(str);
            if (i != ArraysKt.getLastIndex(verifyCodeReceiveFailedDesModel.getDescList())) {
                sb.append("\n");
            }
            i = i2;
        }
        Context context = this.dialog.getContext();
        // A detached dialog has no context; the text is then built but never shown.
        if (context != null) {
            String title = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_141);
            String content = sb.toString();
            String confirmText = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_142);
            Boolean bool = Boolean.TRUE;
            MallDialogFactory.showDialog(context, PayDialogModels.payDialogModel(title, content, 8388611, null, null, confirmText, null, bool, false));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dialog.onVisibilityChanged(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Clears the busy state set in onStart.
        this.dialog.onVisibilityChanged(false);
    }
}
