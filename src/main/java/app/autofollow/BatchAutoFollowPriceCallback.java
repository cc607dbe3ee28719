/*
 * Handles a batch auto-follow price validation reply: once the ProgressDialogCallback base has
 * run, a non-null ValidateAutoFollowPrice is set on the view model's validateResult, with
 * validateFailed set first when the result does not pass.
 */
package app.autofollow;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice;

public final class BatchAutoFollowPriceCallback extends ProgressDialogCallback {

    public final BatchAutoFollowPriceViewModel viewModel;

    public BatchAutoFollowPriceCallback(Activity activity, BatchAutoFollowPriceViewModel viewModel) {
        super(activity, false);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object data) {
        ValidateAutoFollowPrice validateAutoFollowPrice = (ValidateAutoFollowPrice) data;
        super.onSuccess(validateAutoFollowPrice);
        // Null replies are ignored, and validateFailed is only ever set true here, so it stays
        // true after one failed validation even if later ones pass.
        if (null != validateAutoFollowPrice) {
            if (!validateAutoFollowPrice.isPass()) {
                viewModel.validateFailed = true;
            }
            viewModel.validateResult.setValue(validateAutoFollowPrice);
        }
    }
}
