/*
 * Applies the merchant agreement list fetched for MerchantIdentificationNewFragment2. Its linear
 * container is shown only when the list has entries, and AgreementTextBuilder then renders the
 * list into the thirdText view. Error handling is not overridden here and stays with
 * ToastErrorCallback.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationNew2Binding;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantAgreementModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.merchant.AgreementTextBuilder;

public final class ImageListCallback2 extends ToastErrorCallback<List<MerchantAgreementModel>> {
    public final MerchantIdentificationNewFragment2 fragment;

    public ImageListCallback2(MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2) {
        super(merchantIdentificationNewFragment2);
        this.fragment = merchantIdentificationNewFragment2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public void onSuccess(@Nullable List<MerchantAgreementModel> list) {
        super.onSuccess(list);
        // A null list changes nothing, so the container keeps its previous visibility. An empty
        // list hides the container.
        if (list != null) {
            MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2 = this.fragment;
            FragmentMerchantIdentificationNew2Binding fragmentMerchantIdentificationNew2Binding = merchantIdentificationNewFragment2.binding;
            FragmentMerchantIdentificationNew2Binding fragmentMerchantIdentificationNew2Binding2 = null;
            if (fragmentMerchantIdentificationNew2Binding == null) {
                fragmentMerchantIdentificationNew2Binding = null;
            }
            View view = fragmentMerchantIdentificationNew2Binding.linearContainer;
            List<MerchantAgreementModel> list2 = list;
            boolean z = false;
            if (!list2.isEmpty()) {
                z = true;
            }
            // Visibility is VISIBLE (0) for a non-empty list and GONE (8) for an empty one.
            view.setVisibility(z ? 0 : 8);
            if (!list2.isEmpty()) {
                // The text is built only when entries exist and the fragment still has an
                // activity. A detached fragment leaves the container shown but skips building the
                // text.
                FragmentActivity activity = merchantIdentificationNewFragment2.getActivity();
                if (activity != null) {
                    FragmentMerchantIdentificationNew2Binding fragmentMerchantIdentificationNew2Binding3 = merchantIdentificationNewFragment2.binding;
                    if (fragmentMerchantIdentificationNew2Binding3 != null) {
                        fragmentMerchantIdentificationNew2Binding2 = fragmentMerchantIdentificationNew2Binding3;
                    }
                    // The activity, the thirdText view and the full list go to the builder in a
                    // single call.
                    AgreementTextBuilder.applyAgreementText(activity, fragmentMerchantIdentificationNew2Binding2.thirdText, list);
                }
            }
        }
    }
}
