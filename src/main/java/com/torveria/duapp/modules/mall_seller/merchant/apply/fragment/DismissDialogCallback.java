/*
 * Dismisses the dialog a button was pressed in. A static helper appends an exception's message to
 * the given builder and logs the builder's text as an error under the tag.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.tencent.mm.opensdk.utils.Log;

public final class DismissDialogCallback implements CommonDialog2.CommonDialogButtonListener {
    public DismissDialogCallback() {
    }

    /**
     * The builder is changed in place, so the caller's builder still holds the appended message
     * afterwards.
     */
    public static void logError(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    @Override // com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogButtonListener
    public void onButtonClick(CommonDialog2 commonDialog2) {
        commonDialog2.dismiss();
    }
}
