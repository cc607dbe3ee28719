/*
 * Handles the confirm button of the add-product dialog. It dismisses the dialog, finds the host
 * activity from the dialog's root view, and starts a seller validity check for the product's
 * spuId. A SellerValidHelper wired with the dialog's ProductValidCallback receives the outcome
 * through SellerValidCallback.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.mall_seller.databinding.DialogAddProductExistNewAsBinding;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.SellerValidCallback;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.SellerValidHelper;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplyProductInfoModel;

public final class AddProductExistConfirmListener
implements View.OnClickListener {
    public final AddProductExistDialogV2 dialog;

    public AddProductExistConfirmListener(AddProductExistDialogV2 addProductExistDialogV2) {
        this.dialog = addProductExistDialogV2;
    }

    @Override
    public final void onClick(View view) {
        AddProductExistDialogV2 dialog = this.dialog;
        // Dismissing with state loss allowed avoids an exception if the state was already saved.
        dialog.dismissAllowingStateLoss();
        DialogAddProductExistNewAsBinding binding = dialog.binding;
        // The activity is found from the binding's root view, which is read after dismiss was
        // requested.
        AppCompatActivity activity = ViewExtensionKt.findActivity(binding.rootLayout);
        if (activity == null) {
            // Without an activity no validation starts; only the click is tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SellerValidHelper helper = new SellerValidHelper(activity);
            helper.setCallback(new AddProductExistDialogV2.ProductValidCallback(activity, dialog));
            ApplyProductInfoModel value = dialog.getMProductInfoModel();
            long spuId;
            if (value != null) {
                spuId = value.getSpuId();
            } else {
                // When the dialog has no product model, spuId 0 is sent.
                spuId = 0L;
            }
            // The same spuId also goes into SellerValidCallback along with the helper and activity
            // that handle the response.
            SellerFacade.INSTANCE.sellerValid(spuId, 1, new SellerValidCallback(spuId, helper, activity));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
