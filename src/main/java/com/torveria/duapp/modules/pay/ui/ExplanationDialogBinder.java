/*
 * Fills the shared explanation dialog layout according to the ExplanationType it was created with.
 * Validity-period and security-code explanations show a title, an image loaded from PayImageUrls
 * and fixed explanatory text. The phone-number explanation hides the image and takes both texts
 * from string resources. In every case, including unmatched types, the OK view gets a
 * DismissDialogClickListener wrapping the dialog.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls;

public final class ExplanationDialogBinder implements CommonDialog2.ViewBinder {
    public final CashAccountVerifyBankCardActivity.ExplanationType explanationType;

    public ExplanationDialogBinder(CashAccountVerifyBankCardActivity.ExplanationType explanationType) {
        this.explanationType = explanationType;
    }

    @Override
    public final void bindView(CommonDialog2 commonDialog2, View view) {
        TextView textView = (TextView) view.findViewById(R.id.tvTitle);
        DuImageLoaderView duImageLoaderView = (DuImageLoaderView) view.findViewById(R.id.img);
        TextView textView2 = (TextView) view.findViewById(R.id.tvExplanation);
        switch (this.explanationType) {
            case VALIDITY_PERIOD:
                textView.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_121));
                duImageLoaderView.loadUrl(PayImageUrls.VALIDITY_PERIOD_IMAGE).start();
                // These two explanations use hard-coded text literals, while the titles and the
                // phone-number texts come from string resources.
                textView2.setText("有效期是信用卡正面卡号下方的日期,格式为月份/年份");
                break;
            case SECURITY_CODE:
                textView.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_122));
                duImageLoaderView.loadUrl(PayImageUrls.SECURITY_CODE_IMAGE).start();
                textView2.setText("安全码是信用卡背面签名条一串数字的最后3位");
                break;
            case PHONE_NUM:
                // 8 is View.GONE, so the image is removed from the layout rather than just made
                // invisible.
                duImageLoaderView.setVisibility(8);
                textView.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_123));
                textView2.setText(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_124));
                break;
            // Any other type leaves the views as the layout inflated them, but the OK listener
            // below is still attached.
            default:
                break;
        }
        view.findViewById(R.id.viewOk).setOnClickListener(new DismissDialogClickListener(commonDialog2));
    }
}
