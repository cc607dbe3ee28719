/*
 * Handles the reply to a check of whether an ID number already exists, for
 * TwoElementRealNameActivity. The returned jump URL is first handed to the activity's setName. If
 * the ID exists, a dialog shows the server's tip text and routes confirmation to the activity's
 * CheckCertificateIdExistsCallback. Otherwise the protocol agreement is logged and two-element
 * authentication is requested with the form's ID number and name, with its result handled by
 * TwoElementAuthCallback.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import app.account2.MallAccountFacade;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_account.model.CheckCertificateIdExistModel;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.financialstagesdk.ProtocolType;

public final class CheckCertificateIdExistsListener extends ProgressDialogCallback<CheckCertificateIdExistModel> {
    private final TwoElementRealNameActivity activity;

    public CheckCertificateIdExistsListener(TwoElementRealNameActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CheckCertificateIdExistModel checkModel) {
        super.onSuccess(checkModel);
        if (checkModel != null) {
            String jumpUrl = checkModel.getJumpUrl();
            // A null jump URL becomes an empty string before it reaches the activity.
            if (jumpUrl == null) {
                jumpUrl = "";
            }
            activity.setName(jumpUrl);
            // Only isExists() == 1 counts as existing; any other value goes straight on to
            // authentication.
            if (checkModel.isExists() == 1) {
                String tittle = ResourceExtensionsKt.getStringRes(2131755781);
                String tipmsg = checkModel.getTipsMsg();
                if (tipmsg == null) {
                    tipmsg = "";
                }
                String cancelMsg = ResourceExtensionsKt.getStringRes(2131755764);
                String confirmMsg = ResourceExtensionsKt.getStringRes(2131755782);
                // The dialog is registered under the tag dialogTag, and a null tip message is
                // shown as empty text.
                MallDialogFactory.createDialogWithTag(activity,
                        new MallDialogBasicModel(tittle, tipmsg, Boolean.FALSE, 8388611, null, null, cancelMsg, null, null, confirmMsg, null,
                                new TwoElementRealNameActivity.CheckCertificateIdExistsCallback(activity), null, null, Boolean.TRUE,
                                true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null,
                                false, true, null, false, false, false, false, false));
            } else {
                // The TYPE_3 protocol is logged before authentication is requested, not after its
                // result arrives.
                activity.getCheckAgreementHelper().logProtocol(ProtocolType.TYPE_3.getType());
                // Both fields are read without spaces; the ID number is passed first, then the
                // name, then the activity's sceneCode.
                MallAccountFacade.INSTANCE.twoElementsAuthentication(activity.binding.duvIdCardNo.getContentWithoutSpace(), activity.binding.duvName.getContentWithoutSpace(), activity.sceneCode,
                        new TwoElementAuthCallback(activity));
            }
        }
    }

}
