/*
 * Handles the reply to an after-sale upgrade-ship request made while a pick-up is being cancelled,
 * with the base class showing progress. A non-null model is shown as a normal mall dialog hosted
 * by CancelPickUpHelper's activity. The dialog's title, content and button text come from the
 * model, and its action is an UpShipSelectDialogAction built from the helper, the model and the
 * order list. A null model or a business error shows the same toast instead.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.model.AfterSaleUpgradeShipModel;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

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
        // After the base error handling, a business error ends with the same toast as a success
        // with no model, so the user sees one message on either path.
        super.onBzError(simpleErrorMsg);
        ToastUtils.showToast("取消成功，请按时发货");
    }

    @Override
    public final void onSuccess(AfterSaleUpgradeShipModel obj) {
        AfterSaleUpgradeShipModel afterSaleUpgradeShipModel = (AfterSaleUpgradeShipModel) obj;
        super.onSuccess(afterSaleUpgradeShipModel);
        // unit stays null unless the dialog branch below runs, and that null is how the fallback
        // toast knows no dialog was shown.
        Unit unit = null;
        if (afterSaleUpgradeShipModel != null) {
            CancelPickUpHelper cancelPickUpHelper = this.helper;
            FragmentActivity fragmentActivity = cancelPickUpHelper.activity;
            MallDialogType mallDialogType = MallDialogType.NORMAL;
            String title = afterSaleUpgradeShipModel.getTitle();
            String content = afterSaleUpgradeShipModel.getContent();
            String buttonText = afterSaleUpgradeShipModel.getButtonText();
            List<OrderListBean> list = this.orderList;
            // The model is built from positional arguments. Only the title, content, button text,
            // the dialog action and the "dialogTag" tag come from this code's data. The remaining
            // flags and values, including 1000L, take the meaning MallDialogBasicModel gives them.
            MallDialogBasicModel mallDialogBasicModel = new MallDialogBasicModel(title, content, false, 3, null, null, null, null, null, buttonText, null, new UpShipSelectDialogAction(cancelPickUpHelper, afterSaleUpgradeShipModel, list), null, null, Boolean.TRUE, true, mallDialogType, true, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false);
            String str = "dialogTag";
            // The dialog is shown under the tag "dialogTag"; its exposure is reported as it shows,
            // with the same helper, model and order list.
            CommonDialog dialog = MallDialogFactory.createDialog(fragmentActivity, mallDialogBasicModel).show(str);
            new UpShipSelectExposureAction(cancelPickUpHelper, afterSaleUpgradeShipModel, list).invoke(dialog);
            unit = Unit.INSTANCE;
        }
        // No upgrade-ship offer: just confirm the cancellation
        if (unit == null) {
            ToastUtils.showToast("取消成功，请按时发货");
        }
    }
}
