/*
 * Handles the response to a merged pick-up request made from MergeDeliveDialog. A business error
 * shows the server message as a toast. On success, the callback posts a list event, dismisses the
 * dialog, and opens a React Native result screen with the order numbers from the dialog's model,
 * using a UUID read from MMKV. If the response model is non-null and the dialog still has a
 * context, it also opens the native delivery result page with the response's eaNo, message,
 * address, appointment tips, order numbers as JSON and business type.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog;

import android.content.Context;

import androidx.core.os.BundleKt;

import app.router.ServiceLocator;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.common.utils.livebus.LiveEventBus;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel;
import com.torveria.duapp.modules.seller_order.module.delivery.model.MergedDeliveOrderModel;

import app.favorite.event.ListEventSubscriber;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class MergeDeliveCallback extends ToastErrorCallback<MergedDeliveOrderModel> {

    public final MergeDeliveDialog dialog;

    public MergeDeliveCallback(MergeDeliveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<MergedDeliveOrderModel> error) {
        super.onBzError(error);
        dialog.getContext();
        // A null error gives the toast a null message instead of returning early.
        ToastUtils.showToast(error != null ? error.msg : null);
    }

    @Override
    public final void onSuccess(MergedDeliveOrderModel o) {
        MergedDeliveOrderModel mergedDeliveOrderModel = (MergedDeliveOrderModel) o;
        // The list event is posted before the base handling and before the dialog is dismissed.
        LiveEventBus.LiveEventBusHolder.instance.post(new ListEventSubscriber());
        super.onSuccess(mergedDeliveOrderModel);
        dialog.dismiss();
        CheckMergeDeliveOrderModel checkModel = dialog.getModel();
        // The React Native screen opens even when the response model is null; orderNoList is null
        // if the dialog has no model.
        ServiceLocator.getReactNativeService().openReactNative(BundleKt.bundleOf(
                TuplesKt.to("name", "Native2RN_SellerOrderDeliveryResult"),
                TuplesKt.to("orderNoList", checkModel != null ? checkModel.getOrderNoList() : null)
        ), (String) MmkvUtils.get("", "MERCHANT_SELLER_ORDER_RN_UUID", null));
        if (mergedDeliveOrderModel != null) {
            Context context = dialog.getContext();
            // The native result page opens only when the dialog still returns a context.
            if (context != null) {
                String eaNo = mergedDeliveOrderModel.getEaNo();
                String msg = mergedDeliveOrderModel.getMsg();
                String s = mergedDeliveOrderModel.getAddressInfo();
                String appointTimeTips = mergedDeliveOrderModel.getAppointTimeTips();
                CheckMergeDeliveOrderModel model2 = dialog.getModel();
                List<String> orderNoList = model2 != null ? model2.getOrderNoList() : null;
                // A missing model or list becomes an empty list, so Gson writes "[]" instead of
                // null.
                if (orderNoList == null) {
                    orderNoList = CollectionsKt.emptyList();
                }
                String orderNoListJson = GsonHelper.toJson(orderNoList);
                Integer bizType = dialog.getBizType();
                // Arguments pass in order: request code, a null slot, eaNo, a fixed title,
                // message, address, tips, the order JSON and the business type, which falls back
                // to 0 when null.
                MallRouteNavigator.openDeliveryResult(
                        context,
                        103,
                        null,
                        eaNo,
                        "合并上门取件成功",
                        msg,
                        s,
                        appointTimeTips,
                        orderNoListJson,
                        bizType != null ? bizType.intValue() : 0
                );
            }
        }
    }
}
