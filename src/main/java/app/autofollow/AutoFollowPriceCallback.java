/*
 * Handles an auto-follow price reply: after the ProgressDialogCallback base runs, a non-null
 * SetAutoFollowModel goes to the view model's set-auto-follow live data, with hasFailure set first
 * when the model reports no success.
 */
package app.autofollow;

import android.app.Activity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SetAutoFollowModel;

public final class AutoFollowPriceCallback extends ProgressDialogCallback {

    public final AutoFollowPriceViewModel viewModel;

    public AutoFollowPriceCallback(Activity activity, AutoFollowPriceViewModel viewModel) {
        super(activity, false);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object data) {
        SetAutoFollowModel model = (SetAutoFollowModel) data;
        super.onSuccess(model);
        // A null reply changes nothing, and this callback sets hasFailure to true but never clears
        // it.
        if (null != model) {
            if (!model.getSuccess()) {
                viewModel.hasFailure = true;
            }
            viewModel.getSetAutoFollowLiveData().setValue(model);
        }
    }
}
