/*
 * Fills the Alipay binding page from the sign-page model once the request succeeds. It first hands
 * the model's operation value to the keep-dialog controller and preloads that controller's image.
 * Then it picks one of two layouts from the model's new-button flag. When the flag is true, the
 * page shows a product image and two button labels. When it is false, the page shows an icon, a
 * middle title and a sign description. The notice list is filled in both cases. All views are
 * reached through the activity's binding and controller fields, so those must already be set up
 * when this callback fires.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFinanceBindAlipayAccountBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.keepdialog.BindAliPayAccountKeepDialogController;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceAlipayDeductSignPageModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.DuImageLoaderViewExtensionKt;

public final class BindAlipayAccountSuccessCallback extends BaseCoreListenerCallback<FinanceAlipayDeductSignPageModel> {
    public final FinanceBindAlipayAccountActivity activity;

    @Override
    public final void onSuccess(FinanceAlipayDeductSignPageModel financeAlipayDeductSignPageModel) {
        DuDrawableOptions options;
        super.onSuccess(financeAlipayDeductSignPageModel);
        // A null model leaves the page untouched; the base success handling has already run.
        if (financeAlipayDeductSignPageModel != null) {
            FinanceBindAlipayAccountActivity financeBindAlipayAccountActivity = this.activity;
            BindAliPayAccountKeepDialogController bindAliPayAccountKeepDialogController = financeBindAlipayAccountActivity.keepDialogController;
            if (bindAliPayAccountKeepDialogController == null) {
                bindAliPayAccountKeepDialogController = null;
            }
            // The controller keeps the pop-window model for later use by the keep dialog, and the
            // image preload starts now so that the picture is cached before the dialog is shown.
            bindAliPayAccountKeepDialogController.popWindowModel = financeAlipayDeductSignPageModel.getOperationVal();
            DuImageLoaderViewExtensionKt.preloadImage(bindAliPayAccountKeepDialogController.getImageUrl(), null);
            ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding = null;
            // The new-button flag is read again below for the visibility switch, so both places
            // must agree on which layout is active.
            if (financeAlipayDeductSignPageModel.getNewBtnView()) {
                ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding2 = financeBindAlipayAccountActivity.binding;
                if (activityFinanceBindAlipayAccountBinding2 == null) {
                    activityFinanceBindAlipayAccountBinding2 = null;
                }
                // load returns the options builder; the scale type has to be set before bindView,
                // which applies the request to the view.
                options = activityFinanceBindAlipayAccountBinding2.productImage.load(financeAlipayDeductSignPageModel.getProductImg());
                options.setScaleType(DuScaleType.CENTER_CROP);
                options.bindView();
                ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding3 = financeBindAlipayAccountActivity.binding;
                if (activityFinanceBindAlipayAccountBinding3 == null) {
                    activityFinanceBindAlipayAccountBinding3 = null;
                }
                activityFinanceBindAlipayAccountBinding3.tvAlipaySign.setText(financeAlipayDeductSignPageModel.getAlipaySigningBtnText());
                ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding4 = financeBindAlipayAccountActivity.binding;
                if (activityFinanceBindAlipayAccountBinding4 == null) {
                    activityFinanceBindAlipayAccountBinding4 = null;
                }
                activityFinanceBindAlipayAccountBinding4.tvCardBinding.setText(financeAlipayDeductSignPageModel.getCardBindingBtnText());
            } else {
                ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding5 = financeBindAlipayAccountActivity.binding;
                if (activityFinanceBindAlipayAccountBinding5 == null) {
                    activityFinanceBindAlipayAccountBinding5 = null;
                }
                activityFinanceBindAlipayAccountBinding5.ivIcon.load(financeAlipayDeductSignPageModel.getIconUrl()).bindView();
                ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding6 = financeBindAlipayAccountActivity.binding;
                if (activityFinanceBindAlipayAccountBinding6 == null) {
                    activityFinanceBindAlipayAccountBinding6 = null;
                }
                activityFinanceBindAlipayAccountBinding6.tvMidTitle.setText(financeAlipayDeductSignPageModel.getMidTitle());
                ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding7 = financeBindAlipayAccountActivity.binding;
                if (activityFinanceBindAlipayAccountBinding7 == null) {
                    activityFinanceBindAlipayAccountBinding7 = null;
                }
                activityFinanceBindAlipayAccountBinding7.tvSignDesc.setText(financeAlipayDeductSignPageModel.getSignDesc());
            }
            ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding8 = financeBindAlipayAccountActivity.binding;
            if (activityFinanceBindAlipayAccountBinding8 == null) {
                activityFinanceBindAlipayAccountBinding8 = null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. With the flag true, the product image shows.
            activityFinanceBindAlipayAccountBinding8.productImage.setVisibility(financeAlipayDeductSignPageModel.getNewBtnView() ? 0 : 8);
            ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding9 = financeBindAlipayAccountActivity.binding;
            if (activityFinanceBindAlipayAccountBinding9 == null) {
                activityFinanceBindAlipayAccountBinding9 = null;
            }
            // This uses the inverse of the product image condition, so exactly one of the product
            // image and the sign info block is visible. For example, a flag of false hides the
            // image and shows the sign info.
            activityFinanceBindAlipayAccountBinding9.signInfoLayout.setVisibility(financeAlipayDeductSignPageModel.getNewBtnView() ? 8 : 0);
            ActivityFinanceBindAlipayAccountBinding activityFinanceBindAlipayAccountBinding10 = financeBindAlipayAccountActivity.binding;
            ActivityFinanceBindAlipayAccountBinding noticeBinding;
            if (activityFinanceBindAlipayAccountBinding10 != null) {
                noticeBinding = activityFinanceBindAlipayAccountBinding10;
            } else {
                noticeBinding = activityFinanceBindAlipayAccountBinding;
            }
            // The notice list is set whatever the flag, after both layouts have been prepared.
            noticeBinding.noticeView.setItems(financeAlipayDeductSignPageModel.noticeList());
        }
    }

    public BindAlipayAccountSuccessCallback(FinanceBindAlipayAccountActivity financeBindAlipayAccountActivity) {
        super(financeBindAlipayAccountActivity, true);
        this.activity = financeBindAlipayAccountActivity;
    }
}
