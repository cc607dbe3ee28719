/*
 * Loads the download popup model for MerchantIdentificationNewFragment1 and applies it to that
 * fragment's view. It stores the model on the fragment, appends the model's title to the tip text,
 * and shows the download layout only when an Android link is present. DownloadPopClickListener
 * later reads the stored model when the user taps download.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.View;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationNew1Binding;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.DownloadInternationPopModel;

import org.jetbrains.annotations.Nullable;

public final class IdentityTipCallback extends LoadingRequestCallback<DownloadInternationPopModel> {
    public final MerchantIdentificationNewFragment1 fragment;

    public IdentityTipCallback(MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1) {
        super(merchantIdentificationNewFragment1, true);
        this.fragment = merchantIdentificationNewFragment1;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
    public void onSuccess(@Nullable DownloadInternationPopModel downloadInternationPopModel) {
        super.onSuccess(downloadInternationPopModel);
        if (downloadInternationPopModel != null) {
            MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1 = this.fragment;
            // Results that arrive after the fragment is no longer alive are dropped. No view of a
            // dead fragment is touched, and downloadPopModel keeps its previous value.
            if (ViewAliveKt.isFragmentAlive(merchantIdentificationNewFragment1)) {
                merchantIdentificationNewFragment1.downloadPopModel = downloadInternationPopModel;
                FragmentMerchantIdentificationNew1Binding fragmentMerchantIdentificationNew1Binding = merchantIdentificationNewFragment1.binding;
                String str = null;
                if (fragmentMerchantIdentificationNew1Binding == null) {
                    fragmentMerchantIdentificationNew1Binding = null;
                }
                String title = downloadInternationPopModel.getTitle();
                // A null title is replaced by an empty string, so the tip then shows only the
                // fixed prefix.
                fragmentMerchantIdentificationNew1Binding.tipText.setText("个人信息加密保护中，仅用于身份验证。".concat(title == null ? "" : title));
                FragmentMerchantIdentificationNew1Binding fragmentMerchantIdentificationNew1Binding2 = merchantIdentificationNewFragment1.binding;
                if (fragmentMerchantIdentificationNew1Binding2 == null) {
                    fragmentMerchantIdentificationNew1Binding2 = null;
                }
                View view = fragmentMerchantIdentificationNew1Binding2.downloadLayout;
                DownloadInternationPopModel downloadInternationPopModel2 = merchantIdentificationNewFragment1.downloadPopModel;
                if (downloadInternationPopModel2 != null) {
                    str = downloadInternationPopModel2.getAndroid();
                }
                // Visibility is VISIBLE (0) when the link is non-empty and GONE (8) otherwise. For
                // example, a model with an empty Android link hides the download entry entirely.
                view.setVisibility(!(str == null || str.length() == 0) ? 0 : 8);
            }
        }
    }
}
