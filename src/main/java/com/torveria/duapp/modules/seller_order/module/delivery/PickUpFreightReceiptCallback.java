/*
 * Handles the response to a pick-up freight receipt request for PickUpFreightReceiptActivity and
 * closes that activity in every outcome except a null business error. A business error either
 * opens the no-receipt page or shows the server message as a toast. A non-null success model opens
 * the pick-up detail page, passing the model's eaNo and a cancelPickUp flag taken from the
 * activity's type. Each finish call comes right after ActivityAop.onPreFinish, which receives the
 * activity and tag strings naming the caller and the callback method.
 */
package com.torveria.duapp.modules.seller_order.module.delivery;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.seller_order.module.delivery.model.PayPickUpFreightInfoModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class PickUpFreightReceiptCallback extends ToastErrorCallback<PayPickUpFreightInfoModel> {

    /**
     * This activity is the context handed to the base callback, the screen that navigation starts
     * from, and the screen that gets finished.
     */
    public final PickUpFreightReceiptActivity activity;

    public PickUpFreightReceiptCallback(PickUpFreightReceiptActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<PayPickUpFreightInfoModel> error) {
        super.onBzError(error);
        // A null error gets only the base class handling, and the activity stays open.
        if (error == null) {
            return;
        }
        // this error code leads to the "no pick-up receipt" page instead of a toast
        if (error.code == 20302002) {
            ARouter.getInstance().build("/order/noPickUpReceiptPage")
                    .withFlags(65536)
                    .navigation(activity);
        } else {
            ToastUtils.showToast(error.msg);
        }
        // This runs after both branches, so the screen closes whether it navigated or showed a
        // toast.
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.seller_order.module.delivery.PickUpFreightReceiptActivity$fetchData$1",
                "onBzError");
        activity.finish();
    }

    @Override
    public final void onSuccess(PayPickUpFreightInfoModel o) {
        PayPickUpFreightInfoModel payPickUpFreightInfoModel = (PayPickUpFreightInfoModel) o;
        super.onSuccess(payPickUpFreightInfoModel);
        // A null body leaves nothing to show, so the screen closes without navigating.
        if (payPickUpFreightInfoModel == null) {
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.seller_order.module.delivery.PickUpFreightReceiptActivity$fetchData$1",
                    "onSuccess");
            activity.finish();
            return;
        }
        String eaNo = payPickUpFreightInfoModel.getEaNo();
        // Only type 1 sets cancelPickUp; any other value passes false.
        boolean cancelPickUp = activity.type == 1;
        // A null eaNo is sent as an empty string, so the detail page always gets the extra.
        ARouter.getInstance().build("/deposit/PickUpDetailPage")
                .withString("eaNo", eaNo != null ? eaNo : "")
                .withBoolean("cancelPickUp", cancelPickUp)
                .navigation(activity);
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.seller_order.module.delivery.PickUpFreightReceiptActivity$fetchData$1",
                "onSuccess");
        activity.finish();
    }
}
