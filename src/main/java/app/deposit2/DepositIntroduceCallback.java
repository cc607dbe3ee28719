/*
 * Handles the reply to a consignment protocol request. On success, a signed result opens the
 * deposit application page for the stored spuId, and anything else opens the deposit introduction
 * page; both routes pass source 1. Failures are handled by ToastErrorCallback.
 */
package app.deposit2;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ConsignProtocolModel;

public final class DepositIntroduceCallback extends ToastErrorCallback {
    public final int source;
    public final long spuId;
    public final Context context;

    public DepositIntroduceCallback(Context context, long spuId) {
        super(context);
        this.context = context;
        this.spuId = spuId;
        this.source = 1;
    }

    @Override
    public final void onSuccess(Object result) {
        ConsignProtocolModel consignProtocolModel = (ConsignProtocolModel) result;
        // The base class's success handling runs before any routing, so it also runs when the
        // result is null.
        super.onSuccess(consignProtocolModel);
        // A null model counts as unsigned and leads to the introduction page with jumpType 1.
        if (consignProtocolModel != null && consignProtocolModel.isSigned()) {
            MallRouteNavigator.openApplyDeposit(this.context, this.spuId, 1, this.source, null);
        } else {

            ARouter.getInstance().build("/deposit/DepositIntroducePageV2").withInt("jumpType", 1).withLong("spuId", this.spuId).withInt("source", this.source).navigation(this.context);
        }
    }
}
