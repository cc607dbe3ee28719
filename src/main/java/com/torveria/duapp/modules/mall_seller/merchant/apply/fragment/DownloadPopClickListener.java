/*
 * Handles the confirm button of a dialog for MerchantIdentificationNewFragment1. It records a
 * tracking event, opens the Android download link held in the fragment's downloadPopModel through
 * an ACTION_VIEW intent, then dismisses the dialog.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.content.Intent;
import android.net.Uri;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.DownloadInternationPopModel;

import org.jetbrains.annotations.NotNull;

public final class DownloadPopClickListener implements CommonDialog2.CommonDialogButtonListener {
    /**
     * The fragment whose downloadPopModel is read on each click and which starts the intent.
     */
    public final MerchantIdentificationNewFragment1 fragment;

    public DownloadPopClickListener(MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1) {
        this.fragment = merchantIdentificationNewFragment1;
    }

    @Override // com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogButtonListener
    public final void onClick(@NotNull CommonDialog2 commonDialog2) {
        SensorTracker.track("trade_seller_central_block_click", "1262", "1",
                com.facebook.imagepipeline.producers.a_2.a(8, "block_content_title", "去下载"));
        MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1 = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        DownloadInternationPopModel downloadInternationPopModel = merchantIdentificationNewFragment1.downloadPopModel;
        // The link is read from the fragment when the button is clicked, not captured at
        // construction. So it reflects the model that IdentityTipCallback most recently stored on
        // the fragment.
        intent.setData(Uri.parse(downloadInternationPopModel != null ? downloadInternationPopModel.getAndroid() : null));
        merchantIdentificationNewFragment1.startActivity(intent);
        // The dialog is dismissed only after the intent has been handed to startActivity.
        commonDialog2.dismiss();
    }
}
