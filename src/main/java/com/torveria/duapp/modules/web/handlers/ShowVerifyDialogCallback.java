/*
 * Runs after the code has been sent. It opens the bottom verification-code dialog, labelled with
 * the masked phone number, and attaches a VerifyDialogListener. That listener carries the same
 * activity, user info, handler and request params on to the next step.
 */
package com.torveria.duapp.modules.web.handlers;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.web.bean.SellerUserInfoModel;

import java.util.Map;

public final class ShowVerifyDialogCallback extends ProgressDialogCallback {

    public final FragmentActivity activity;
    public final SellerUserInfoModel userInfo;
    public final SellerVerifyHandler handler;
    public final Map<Object, Object> params;

    public ShowVerifyDialogCallback(FragmentActivity activity, SellerUserInfoModel sellerUserInfoModel, SellerVerifyHandler sellerVerifyHandler, Map<Object, Object> map) {
        super(activity, false);
        this.activity = activity;
        this.userInfo = sellerUserInfoModel;
        this.handler = sellerVerifyHandler;
        this.params = map;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result object must be a String, since it is cast before it is handed to the
        // superclass.
        super.onSuccess((String) obj);
        FinanceBottomVerCodeDialog dialog = FinanceBottomVerCodeDialog.Factory.INSTANCE.newInstance(this.activity.getSupportFragmentManager(), 60);
        SellerUserInfoModel sellerUserInfoModel = this.userInfo;
        String desensitizedMobile = sellerUserInfoModel != null ? sellerUserInfoModel.getDesensitizedMobile() : null;
        // Missing user info or a missing masked number leaves the phone label empty.
        dialog.setPhoneNumber(desensitizedMobile == null ? "" : desensitizedMobile);
        dialog.setListener(new VerifyDialogListener(this.activity, sellerUserInfoModel, this.handler, this.params));
        // layout resource id
        dialog.layoutRes = 2131493412;
        dialog.showDialog();
    }
}
