/*
 * Follows the same pattern as AddressWrapper: one captured object serves three callbacks, and its
 * required type depends on the callback invoked. It must be a String for onViewCreated, a
 * BaseScanCodeActivity for onClick and an ArtistApplyResultActivity for onResult.
 * CommonDialogs.showMessageDialog builds it with the message text.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnetec.seller.R;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ApplyStatusCallback;
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyResultActivity;
import com.torveria.duapp.modules.router.service.IPayService;

public final class AgreeClickListener implements CommonDialog2.OnViewCreatedListener, MaterialDialog.SingleButtonCallback, IPayService.ResultCallback {

    // Message text or host activity, depending on which callback is in use.
    public final Object target;

    public AgreeClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onViewCreated(CommonDialog2 dialog, View v) {
        String msg = (String) target;
        TextView message = v.findViewById(R.id.tv_message);
        // A null or empty message hides the TextView instead of showing it empty.
        if (!TextUtils.isEmpty(msg)) {
            message.setText(msg);
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        BaseScanCodeActivity thiz = (BaseScanCodeActivity) target;
        // The pending finish is reported to ActivityAop with a class name and method label before
        // finish() runs, so the hook sees the activity before it starts finishing.
        ActivityAop.onPreFinish(thiz, "com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity",
                "lambda$requestPermission$4");
        thiz.finish();
    }

    @Override
    public void onResult(boolean result) {
        // A false result does nothing. On true, the apply status is queried again, and the reply
        // goes to an ApplyStatusCallback bound to the same activity.
        if (result) {
            ArtistApplyResultActivity thiz = (ArtistApplyResultActivity) target;
            SellerFacade.INSTANCE.queryApplyStatus(new ApplyStatusCallback(thiz));
        }
    }
}
