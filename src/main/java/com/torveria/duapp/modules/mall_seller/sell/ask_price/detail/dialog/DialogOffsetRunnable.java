package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Lifts the dialog content by the given offset.
 */
public final class DialogOffsetRunnable implements Runnable {
    public final APDEditPhoneDialog dialog;
    public final int offset;

    public DialogOffsetRunnable(APDEditPhoneDialog aPDEditPhoneDialog, int i) {
        this.dialog = aPDEditPhoneDialog;
        this.offset = i;
    }

    @Override
    public final void run() {
        // A positive offset moves the content up because the translation is negative; the value
        // of 19dp, in pixels, is added on top.
        this.dialog.binding.actionShapeLayout.setTranslationY(((float) (-this.offset)) + ((float) SizeUtils.dp2px(19)));
    }
}
