/*
 * Receives previously recognised ID card data for the identity page and either fills the form or,
 * on a business error, rewrites the texts in the fragment's network error layout. The base
 * callback is built with the fragment and a true flag, and its isNetError field decides which
 * error text is shown. The hint and retry views are looked up inside that layout each time an
 * error arrives.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsStageIdentityAuthBinding;
import com.torveria.duapp.modules.financialstagesdk.model.OcrInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceTextUtils;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class OcrInfoCallback extends BaseCoreListenerCallback<OcrInfoModel> {

    public final IdentityAuthFragment fragment;

    public OcrInfoCallback(IdentityAuthFragment fragment) {
        super(fragment, true);
        this.fragment = fragment;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        FragmentFsStageIdentityAuthBinding binding = fragment.binding;
        View errorLayout = binding.networkErrorLayout;
        // A null error or a null message both become an empty string, so the hint view never
        // receives null.
        String message = errorMsg != null ? errorMsg.msg : null;
        if (message == null) {
            message = "";
        }
        boolean isNetError = this.isNetError;
        TextView hintView = (TextView) errorLayout.findViewById(R.id.networkErrorHint);
        TextView retryButton = (TextView) errorLayout.findViewById(R.id.networkErrorBt);
        // A network failure shows two fixed resource texts, while any other business error shows
        // the server message in the hint next to a fixed button label.
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, retryButton);
        } else {
            FinanceTextUtils.setLabelAndValue(hintView, message, 2131755583, retryButton);
        }
    }

    @Override
    public void onSuccess(OcrInfoModel data) {
        super.onSuccess(data);
        // The model is passed on as received, after the base handler has run.
        fragment.fillOcrInfo(data);
    }
}
