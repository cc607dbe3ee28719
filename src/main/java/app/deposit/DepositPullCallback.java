/*
 * Handles a deposit pull reply by posting the DepositPullResp to the view model's pull event, and
 * passes the view model to the ToastErrorCallback base as well.
 */
package app.deposit;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositPullResp;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.vm.DepositConfirmViewModel;

public final class DepositPullCallback extends ToastErrorCallback<DepositPullResp> {

    public final DepositConfirmViewModel viewModel;

    public DepositPullCallback(DepositConfirmViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(DepositPullResp depositPullResp) {
        // A null response is dropped, so observers are not notified.
        if (null != depositPullResp) {
            viewModel.getPullEvent().postValue(depositPullResp);
        }
    }
}
