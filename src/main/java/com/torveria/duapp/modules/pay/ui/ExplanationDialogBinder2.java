/*
 * Acts as both view binder and button listener for CommonDialog2, and the meaning of target
 * depends on the role. In bindView the target must be a VerifyBankCardActivity.ExplanationType,
 * which selects the title, optional image and explanation text for validity period, security code
 * or phone number. In onClick the target must be a TccAggregateApplyActivity, which is finished
 * after the dialog is dismissed.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls;
import com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity;

public final class ExplanationDialogBinder2 implements CommonDialog2.ViewBinder, CommonDialog2.CommonDialogButtonListener {
    public final Object target;

    public ExplanationDialogBinder2(Object obj) {
        this.target = obj;
    }

    @Override
    public final void bindView(CommonDialog2 dialog, View view) {
        int i2 = VerifyBankCardActivity.DEFAULT_CODE;
        TextView textView = (TextView) view.findViewById(R.id.tvTitle);
        DuImageLoaderView duImageLoaderView = (DuImageLoaderView) view.findViewById(R.id.img);
        TextView textView2 = (TextView) view.findViewById(R.id.tvExplanation);
        // This cast throws ClassCastException if the binder was built with any other target, such
        // as an activity.
        VerifyBankCardActivity.ExplanationType explanationType = (VerifyBankCardActivity.ExplanationType) this.target;
        switch (explanationType) {
            case VALIDITY_PERIOD:
                textView.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_121));
                duImageLoaderView.load(PayImageUrls.VALIDITY_PERIOD_IMAGE).start();
                textView2.setText("有效期是信用卡正面卡号下方的日期,格式为月份/年份");
                break;
            case SECURITY_CODE:
                textView.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_122));
                duImageLoaderView.load(PayImageUrls.SECURITY_CODE_IMAGE).start();
                textView2.setText("安全码是信用卡背面签名条一串数字的最后3位");
                break;
            case PHONE_NUM:
                // 8 is View.GONE; the phone-number case has no illustration, so its image view is
                // taken out of the layout.
                duImageLoaderView.setVisibility(8);
                textView.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_123));
                textView2.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_124));
                break;
            // Any other type leaves the layout's own title, image and text unchanged.
            default:
                break;
        }
        // The OK button closes the dialog.
        view.findViewById(R.id.viewOk).setOnClickListener(new DismissDialogClickListener(dialog));
    }

    @Override
    public final void onClick(CommonDialog2 dialog) {
        dialog.dismiss();
        TccAggregateApplyActivity this_ = (TccAggregateApplyActivity) this.target;
        // The pre-finish hook receives the activity class name and a method label before finish()
        // is called.
        ActivityAop.onPreFinish(this_, "com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity",
                "dropChoose$lambda$5");
        this_.finish();
    }
}
