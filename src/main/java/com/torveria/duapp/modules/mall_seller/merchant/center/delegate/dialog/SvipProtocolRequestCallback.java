/*
 * Request callback shown with a progress dialog that, after the base success handling, closes the
 * SVIP protocol dialog held by the delegate.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.BaseDialogFragment;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class SvipProtocolRequestCallback extends ProgressDialogCallback<String> {
    public final IMCSVIPProtocolDialogDelegate delegate;

    public SvipProtocolRequestCallback(IMCSVIPProtocolDialogDelegate iMCSVIPProtocolDialogDelegate, FragmentActivity fragmentActivity) {
        super(fragmentActivity, true);
        this.delegate = iMCSVIPProtocolDialogDelegate;
    }

    @Override
    public final void onSuccess(String str) {
        // The base onSuccess runs first, then the dialog is dismissed; a null dialog is skipped.
        super.onSuccess(str);
        BaseDialogFragment baseDialogFragment = this.delegate.dialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismiss();
        }
    }
}
