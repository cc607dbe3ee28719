/*
 * Long-press handler that copies an express waybill number to the system clipboard and confirms
 * with a toast.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ExpressInfoModel;

import app.log2.AppLogger;

public final class ExpressNoCopyListener implements View.OnLongClickListener {
    public final ExpressInfoModel expressInfo;
    public final MFSRetrieveDetailExpressView view;

    public ExpressNoCopyListener(MFSRetrieveDetailExpressView view, ExpressInfoModel expressInfo) {
        this.view = view;
        this.expressInfo = expressInfo;
    }

    @Override
    public final boolean onLongClick(View v) {
        int defaultFlag = MFSRetrieveDetailExpressView.defaultFlag;
        Context context = this.view.getContext();
        // A missing number is copied as an empty string, so newPlainText always gets non-null
        // text.
        String expressNo = this.expressInfo.getExpressNo();
        if (expressNo == null) {
            expressNo = "";
        }
        // Clipboard errors are caught and logged under the ClipboardHelper tag with the text, so
        // they do not escape the handler. The toast below still appears even when copying failed.
        try {
            ClipboardManager systemService = (ClipboardManager) context.getSystemService("clipboard");
            ClipData newPlainText = ClipData.newPlainText(null, expressNo);
            systemService.setPrimaryClip(newPlainText);
        } catch (Exception e) {
            AppLogger.tag("ClipboardHelper").error("copy text: " + expressNo, e);
        }
        this.view.getContext();
        ToastUtils.showToast("运单号已复制");
        // Returning true marks the long click as handled.
        return true;
    }
}
