package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.model.event.MessageEvent;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveFeeModel;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveProductsModel;
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.RetrieveStatusModel;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import events.EventDispatcher;
import api.model.SimpleErrorMsg;

/**
 * Handles each poll of a retrieve order's status, keyed by fsNo, and branches on the returned
 * status code.
 */
public final class MFSRetrieveStatusCallback extends ToastErrorCallback<RetrieveStatusModel> {
    public final MFSRetrieveSubmitHelper submitHelper;
    public final String fsNo;

    public MFSRetrieveStatusCallback(MFSRetrieveSubmitHelper helper, String fsNo, AppCompatActivity activity) {
        super(activity);
        submitHelper = helper;
        this.fsNo = fsNo;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg error) {
        // Closes the balance dialog on a business error so it does not stay open after polling
        // stops.
        super.onBzError(error);
        CommonDialog commonDialog = submitHelper.balanceDialog;
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        // String.valueOf turns a null error into the text "null", so the logged map never holds a
        // null value.
        String errorCode = String.valueOf(error != null ? Integer.valueOf(error.errorCode) : null);
        String errorMsg = String.valueOf(error != null ? error.errorMsg : null);
        BM.mall().logEvent("mall_merchant_deposit_mfs_recaption_error", MapsKt.mapOf(
                TuplesKt.to("desc", "MFS确认取回-轮询取回状态"),
                TuplesKt.to("errorCode", errorCode),
                TuplesKt.to("errorMsg", errorMsg)
        ));
    }

    @Override
    public final void onSuccess(RetrieveStatusModel result) {
        // A null response makes the method do nothing.
        super.onSuccess(result);
        RetrieveStatusModel retrieveStatusModel = result;
        if (retrieveStatusModel != null) {
            String fsNo = this.fsNo;
            MFSRetrieveSubmitHelper helper = this.submitHelper;
            // Only statuses 0, 2, 7, 8 and 9 are handled; any other value does nothing and leaves
            // the dialog open.
            int status = retrieveStatusModel.getStatus();
            if (status != 0) {
                if (status != 2) {
                    if (status != 7) {
                        // 8, 9: retrieve failed; refresh the product list when the server returns one
                        if (status == 8 || status == 9) {
                            CommonDialog commonDialog = helper.balanceDialog;
                            if (commonDialog != null) {
                                commonDialog.dismiss();
                            }
                            String errorDesc = retrieveStatusModel.getErrorDesc();
                            // A null or empty error description falls back to a fixed message.
                            if (errorDesc == null || errorDesc.length() == 0) {
                                ToastUtils.showToast("取回状态发生变化，请重新选择");
                            } else {
                                ToastUtils.showToast(retrieveStatusModel.getErrorDesc());
                            }

                            EventDispatcher.getInstance().post(new MessageEvent("RETRIEVE_FAIL"));
                            List<ProductModel> list = retrieveStatusModel.getProducts();
                            // The product list is replaced only when the server sends one;
                            // otherwise the shown list is kept.
                            if (list != null) {
                                MutableLiveData mutableLiveData = helper.getViewModel().getProductModel();
                                mutableLiveData.setValue(
                                        new MFSRetrieveProductsModel(retrieveStatusModel.getTotalRetrieveNum(),
                                                retrieveStatusModel.getErrorDesc(), list));
                            }
                        }
                    } else {
                        // 7: poll again after a second until the retry limit is reached
                        int mode = helper.mode;
                        // helper.mode counts retries. With count 3, status 7 triggers up to three
                        // more polls about one second apart, and the fourth status 7 gives up.
                        if (mode < helper.count) {
                            helper.mode = mode + 1;
                            MFSRetrieveSubmitHelper$fetchRetrieveStatus$1$onSuccess$1 task = new MFSRetrieveSubmitHelper$fetchRetrieveStatus$1$onSuccess$1(helper, fsNo);
                            LifecycleExtensionKt.postDelayed(helper.activity, 1000L, task);
                        } else {
                            ToastUtils.showToast("商品暂时无法取回，请重新选择数量");
                            // Resets the retry counter so a later submission starts again from
                            // zero.
                            helper.mode = 0;
                            CommonDialog commonDialog2 = helper.balanceDialog;
                            if (commonDialog2 != null) {
                                commonDialog2.dismiss();
                            }
                            EventDispatcher.getInstance().post(new MessageEvent("RETRIEVE_FAIL"));
                        }
                    }
                } else {
                    CommonDialog commonDialog3 = helper.balanceDialog;
                    if (commonDialog3 != null) {
                        commonDialog3.dismiss();
                    }
                    EventDispatcher.getInstance().post(new MessageEvent("RETRIEVE_SUCCESS"));
                    // Opens the success page before this activity finishes, so navigation still
                    // has a live activity to start from.
                    ARouter.getInstance().build("/deposit/PaySuccessV2").withString("fsNo", fsNo).withInt("type", -1).navigation(helper.activity);
                    ActivityAop.onPreFinish(helper.activity,
                            "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.MFSRetrieveSubmitHelper$fetchRetrieveStatus$1",
                            "onSuccess");
                    helper.activity.finish();
                }
            } else {
                // 0: finish right away when no fee is due, otherwise hand the payment order to the helper
                CommonDialog commonDialog4 = helper.balanceDialog;
                if (commonDialog4 != null) {
                    commonDialog4.dismiss();
                }
                EventDispatcher.getInstance().post(new MessageEvent("RETRIEVE_SUCCESS"));
                MFSRetrieveFeeModel feeData = (MFSRetrieveFeeModel) helper.getViewModel().getRetrieveFeeModel().getValue();
                // A missing fee model takes the payment path; only a known zero total skips
                // payment.
                if (feeData != null && feeData.totalFee == 0) {
                    ARouter.getInstance().build("/deposit/PaySuccessV2").withString("fsNo", fsNo).withInt("type", -1).navigation(helper.activity);
                    ActivityAop.onPreFinish(helper.activity,
                            "com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.MFSRetrieveSubmitHelper$fetchRetrieveStatus$1",
                            "onSuccess");
                    helper.activity.finish();
                    // Returning here keeps a fee-free retrieve from also being submitted for
                    // payment.
                    return;
                }
                String paymentOrderNo = retrieveStatusModel.getPaymentOrderNo();
                int paymentType = retrieveStatusModel.getPaymentType();
                String retrieveNo = retrieveStatusModel.getRetrieveNo();
                // A null retrieve number is passed on as an empty string.
                MFSRetrieveSubmitHelper.submitRetrieve(helper, paymentOrderNo, paymentType, retrieveNo == null ? "" : retrieveNo);
            }
        }
    }
}
