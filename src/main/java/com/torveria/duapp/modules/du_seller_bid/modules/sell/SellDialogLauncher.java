/*
 * Opens the seller sell dialog when a seller-validation tip reports its action, passing along the
 * sell model held at construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.dialog.BaseDialogFragment;
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentExtensionsKt;
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellNewModel;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils.SellerValidHelper;

import kotlin.TuplesKt;

public final class SellDialogLauncher implements SellerValidHelper.ValidTipCallback {
    public final AppCompatActivity activity;
    public final SellNewModel model;

    /**
     * The parameter order is model, then activity, the reverse of the field order above.
     */
    public SellDialogLauncher(SellNewModel model, AppCompatActivity activity) {
        super();
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        SellNewModel sellModel = this.model;
        // With no model there is nothing to show, so the action is ignored and no dialog is
        // created.
        if(sellModel == null) {
            return;
        }

        // Each action builds a new dialog instance; the model is attached under "KEY_MODEL" before
        // showing, so the dialog can read it from its arguments when it starts.
        BaseDialogFragment sellDialog = new SellerSellNewDialog();
        FragmentArgumentExtensionsKt.addArguments(sellDialog, TuplesKt.to("KEY_MODEL", sellModel));
        sellDialog.showInActivity(this.activity);
    }
}
