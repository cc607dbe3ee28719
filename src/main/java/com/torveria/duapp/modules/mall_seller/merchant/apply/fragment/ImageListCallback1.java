/*
 * Applies the merchant agreement list fetched for MerchantIdentificationNewFragment1. The protocol
 * row is shown only when the list has entries, and AgreementTextBuilder then renders the list into
 * the agreement text view. Error handling is not overridden here and stays with
 * ToastErrorCallback.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationNew1Binding;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantAgreementModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.merchant.AgreementTextBuilder;

public final class ImageListCallback1 extends ToastErrorCallback<List<MerchantAgreementModel>> {
    public final MerchantIdentificationNewFragment1 fragment;

    public ImageListCallback1(MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1) {
        super(merchantIdentificationNewFragment1);
        this.fragment = merchantIdentificationNewFragment1;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public void onSuccess(@Nullable List<MerchantAgreementModel> list) {
        super.onSuccess(list);
        // A null list changes nothing, so the protocol row keeps whatever visibility it had
        // before. An empty list hides the row.
        if (list != null) {
            MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1 = this.fragment;
            FragmentMerchantIdentificationNew1Binding fragmentMerchantIdentificationNew1Binding = merchantIdentificationNewFragment1.binding;
            FragmentMerchantIdentificationNew1Binding fragmentMerchantIdentificationNew1Binding2 = null;
            if (fragmentMerchantIdentificationNew1Binding == null) {
                fragmentMerchantIdentificationNew1Binding = null;
            }
            View view = fragmentMerchantIdentificationNew1Binding.llProtocol;
            List<MerchantAgreementModel> list2 = list;
            boolean z = false;
            if (!list2.isEmpty()) {
                z = true;
            }
            // Visibility is VISIBLE (0) for a non-empty list and GONE (8) for an empty one.
            view.setVisibility(z ? 0 : 8);
            if (!list2.isEmpty()) {
                // The text is built only when the list has entries and the fragment is still
                // attached to an activity. A detached fragment therefore leaves the row shown but
                // skips building the text.
                FragmentActivity activity = merchantIdentificationNewFragment1.getActivity();
                if (activity != null) {
                    FragmentMerchantIdentificationNew1Binding fragmentMerchantIdentificationNew1Binding3 = merchantIdentificationNewFragment1.binding;
                    if (fragmentMerchantIdentificationNew1Binding3 != null) {
                        fragmentMerchantIdentificationNew1Binding2 = fragmentMerchantIdentificationNew1Binding3;
                    }
                    // The activity, the target text view and the whole list are handed to the
                    // builder in one call.
                    AgreementTextBuilder.applyAgreementText(activity, fragmentMerchantIdentificationNew1Binding2.agreementText, list);
                }
            }
        }
    }
}
