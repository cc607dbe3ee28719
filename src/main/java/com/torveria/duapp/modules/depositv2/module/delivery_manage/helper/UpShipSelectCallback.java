package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_mall_common.model.AfterSaleUpgradeShipModel;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

/**
 * Handles the upgrade-ship query after a pickup cancellation. A returned model opens a dialog, and
 * otherwise a confirmation toast is shown.
 */
public final class UpShipSelectCallback extends ProgressDialogCallback<AfterSaleUpgradeShipModel> {
    public final CancelPickUpHelper helper;
    public final List<OrderListBean> orderList;

    public UpShipSelectCallback(CancelPickUpHelper cancelPickUpHelper, List<OrderListBean> list, FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.helper = cancelPickUpHelper;
        this.orderList = list;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<AfterSaleUpgradeShipModel> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // A business error ends in the same toast as the no-model path in onSuccess.
        ToastUtils.showToast("取消成功，请按时发货");
    }

    @Override
    public final void onSuccess(AfterSaleUpgradeShipModel obj) {
        AfterSaleUpgradeShipModel afterSaleUpgradeShipModel = (AfterSaleUpgradeShipModel) obj;
        super.onSuccess(afterSaleUpgradeShipModel);
        // unit is only a marker. It is set only when the dialog is built, and the toast below
        // depends on whether it is still null.
        Unit unit = null;
        if (afterSaleUpgradeShipModel != null) {
            CancelPickUpHelper cancelPickUpHelper = this.helper;
            FragmentActivity fragmentActivity = cancelPickUpHelper.activity;
            MallDialogType mallDialogType = MallDialogType.NORMAL;
            String title = afterSaleUpgradeShipModel.getTitle();
            String content = afterSaleUpgradeShipModel.getContent();
            String buttonText = afterSaleUpgradeShipModel.getButtonText();
            List<OrderListBean> list = this.orderList;
            // The model supplies title, content and button text. The button action gets the
            // helper, this model and the order list.
            MallDialogBasicModel mallDialogBasicModel = new MallDialogBasicModel(title, content, null, 3, null, null, null, null, null, buttonText, null, new CancelPickUpHelper$upShipSelect$1$onSuccess$1$1(cancelPickUpHelper, afterSaleUpgradeShipModel, list), null, null, null, false, mallDialogType, true, false, null, null, null, false, null, null, 0, null, null, false, 536671732, null);
            String str = "dialogTag";
            // The dialog tagged "dialogTag" is bound to the lifecycle with a second callback that
            // receives the same helper, model and order list.
            LifecycleExtensionKt.bindLifecycle(MallDialogFactory.createDialog(fragmentActivity, mallDialogBasicModel).withTag(str), new CancelPickUpHelper$upShipSelect$1$onSuccess$1$2(cancelPickUpHelper, afterSaleUpgradeShipModel, list));
            unit = Unit.INSTANCE;
        }
        // No upgrade-ship offer: just confirm the cancellation
        if (unit == null) {
            ToastUtils.showToast("取消成功，请按时发货");
        }
    }
}
