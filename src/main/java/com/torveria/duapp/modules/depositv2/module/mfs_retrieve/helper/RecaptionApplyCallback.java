/*
 * Network callback for the MFS retrieve submit request. Business errors are toasted by the base
 * class and also tracked with their code and message. A successful response is checked in a fixed
 * order: a popup-flagged consignment balance alert wins, and otherwise a postage validation alert
 * may open a balance dialog, an exception dialog or both. Only when neither alert is present does
 * the helper store the rotation count, show a progress dialog and start the retrieve status query.
 * The helper's activity hosts every dialog.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper;

import android.view.Gravity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2;
import com.torveria.duapp.modules.depositv2.module.recaption.model.ConsignBalanceAlert;
import com.torveria.duapp.modules.depositv2.module.recaption.model.JfValidateAlert;
import com.torveria.duapp.modules.depositv2.module.recaption.model.LinksModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.RecaptionApplyModel;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel;
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class RecaptionApplyCallback extends ToastErrorCallback<RecaptionApplyModel> {
    /**
     * Shared with the dialog actions and the status callback; onSuccess writes the helper's count
     * and balanceDialog fields.
     */
    public final MFSRetrieveSubmitHelper helper;

    public RecaptionApplyCallback(MFSRetrieveSubmitHelper mFSRetrieveSubmitHelper, AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        this.helper = mFSRetrieveSubmitHelper;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // Calling super first keeps the base class toast, and the tracking below is added on top
        // of it.
        super.onBzError(simpleErrorMsg);
        // String.valueOf on a null reference yields "null", so a missing error object is tracked
        // with errorCode and errorMsg both set to "null". A code of 500 is tracked as "500".
        String strValueOf = String.valueOf(simpleErrorMsg != null ? Integer.valueOf(simpleErrorMsg.code) : null);
        String strValueOf2 = String.valueOf(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
        BM.mall().track("mall_merchant_deposit_mfs_recaption_error", MapsKt.mapOf(TuplesKt.to("desc", "MFS确认取回-提交取回"), TuplesKt.to("errorCode", strValueOf), TuplesKt.to("errorMsg", strValueOf2)));
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(RecaptionApplyModel recaptionApplyModel) {
        ArrayList arrayList;
        // The base class sees the result before any branching, including a null result, in which
        // case nothing further happens.
        super.onSuccess(recaptionApplyModel);
        if (recaptionApplyModel != null) {
            MFSRetrieveSubmitHelper mFSRetrieveSubmitHelper = this.helper;
            ConsignBalanceAlert consignBalanceAlert = recaptionApplyModel.getConsignBalanceAlert();
            AppCompatActivity appCompatActivity = mFSRetrieveSubmitHelper.activity;
            // A popup-flagged consignment balance alert is shown on its own, and the postage alert
            // and status query are skipped even if they are present. Its title, contents and
            // button texts all come from the server model, and the top-up side gets
            // DepositBalanceConfirmAction.
            if (consignBalanceAlert != null && consignBalanceAlert.isPopup()) {
                MallDialogFactory.createDialogWithTag(appCompatActivity, new MallDialogBasicModel(consignBalanceAlert.getTitle(), consignBalanceAlert.getContents(), false, Gravity.CENTER, null, null, consignBalanceAlert.getCancelButtonText(), null, null, consignBalanceAlert.getTopUpButtonText(), null, new DepositBalanceConfirmAction(mFSRetrieveSubmitHelper, consignBalanceAlert), null, null, Boolean.TRUE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false));
            } else {
                JfValidateAlert jfValidateAlert = recaptionApplyModel.getJfValidateAlert();
                if (jfValidateAlert != null) {
                    if (jfValidateAlert.isBalanceAlert()) {
                        // The balance alert needs a custom TextView so the message can carry
                        // hyperlink spans. It uses text size 14 and line spacing with 1.5 extra
                        // and a multiplier of 1.0.
                        TextView textView = new TextView(appCompatActivity);
                        textView.setTextSize(14.0f);
                        textView.setLineSpacing(1.5f, 1.0f);
                        textView.setTextColor(Color.parseColor("#14151A"));
                        String errorMsg = jfValidateAlert.getErrorMsg();
                        List<LinksModel> links = jfValidateAlert.getLinks();
                        // Each server link becomes a TextHyperlinkModel with the same start index
                        // and length, and the boolean click flag becomes an Integer; for example,
                        // click=true gives 1. When there are no links, a null list is passed to
                        // render.
                        if (links != null) {
                            List<LinksModel> list = links;
                            arrayList = new ArrayList(list.size());
                            for (LinksModel linksModel : list) {
                                arrayList.add(new TextHyperlinkModel(linksModel.getStartIndex(), linksModel.getLength(), Integer.valueOf(linksModel.getClick() ? 1 : 0), null, linksModel.getColor(), Boolean.valueOf(linksModel.getOverbold()), null, null));
                            }
                        } else {
                            arrayList = null;
                        }
                        // Tapping a link runs PostageBalanceLinkAction on the helper.
                        TextHyperlinkHelper.render(textView, errorMsg, arrayList, false, new PostageBalanceLinkAction(mFSRetrieveSubmitHelper), 56);
                        String title = jfValidateAlert.getTitle();
                        // A null title becomes an empty string before it goes into the dialog
                        // model, and the exception dialog below does the same inline.
                        if (title == null) {
                            title = "";
                        }
                        MallDialogType mallDialogType = MallDialogType.CUSTOM_VIEW;
                        // The CUSTOM_VIEW type carries the prepared TextView in place of a plain
                        // message. The labels 转到付 and 立即充值 sit next to PostageBalanceSwitchAction
                        // and PostageBalanceChargeAction, and the charge action also receives the
                        // alert itself.
                        MallDialogFactory.createDialogWithTag(appCompatActivity, new MallDialogBasicModel(title, null, false, Gravity.CENTER, null, null, "转到付", new PostageBalanceSwitchAction(mFSRetrieveSubmitHelper), null, "立即充值", null, new PostageBalanceChargeAction(mFSRetrieveSubmitHelper, jfValidateAlert), null, null, Boolean.TRUE, true, mallDialogType, false, false, textView, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false));
                    }
                    // This is not an else branch, so an alert flagged as both a balance alert and
                    // an exception alert opens two dialogs, one after the other.
                    if (jfValidateAlert.isExceptionAlert()) {
                        String exceptionTitle = jfValidateAlert.getTitle();
                        // Gravity 3 is the value of Gravity.LEFT, unlike the centred dialogs
                        // above, and the single label 我知道了 sits next to HandleDataAction.
                        MallDialogFactory.createDialogWithTag(appCompatActivity, new MallDialogBasicModel(exceptionTitle == null ? "" : exceptionTitle, jfValidateAlert.getErrorMsg(), false, 3, null, null, null, null, null, "我知道了", null, new HandleDataAction(mFSRetrieveSubmitHelper), null, null, Boolean.TRUE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null, false, true, null, false, false, false, false, false));
                    }
                } else {
                    // The count and the progress dialog are set on the helper before the request
                    // starts, so MFSRetrieveStatusCallback, which holds the same helper, finds
                    // them already in place.
                    mFSRetrieveSubmitHelper.count = recaptionApplyModel.getRotationTimes();
                    mFSRetrieveSubmitHelper.balanceDialog = CommonDialogs.showProgressDialog(appCompatActivity, null, false);
                    String retrieveNo = recaptionApplyModel.getRetrieveNo();
                    // A missing retrieve number is replaced by an empty string, and that empty
                    // value is still sent to the status query.
                    if (retrieveNo == null) {
                        retrieveNo = "";
                    }
                    DepositFacadeV2.INSTANCE.mfsRetrieveStatus(retrieveNo, new MFSRetrieveStatusCallback(mFSRetrieveSubmitHelper, retrieveNo, appCompatActivity));
                }
            }
        }
    }
}
