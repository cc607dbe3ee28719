package com.torveria.duapp.modules.seller_order.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.seller_order.module.databinding.DialogSellerOrderApplyMakeUpBinding;
import com.torveria.duapp.modules.seller_order.module.order_list.model.ProtocolUrlModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BeautyMakeUpDialog {
    /**
     * Shows nothing when context or model is null, or when the model's alert-no-more flag is set.
     */
    public final void show(@Nullable Context context, @Nullable BeautyMakeUpAlertModel model) {
        if (context != null && model != null && !model.getAlertNoMore()) {
            String title = model.getTitle();
            MallDialogType type = MallDialogType.CUSTOM_VIEW;
            // Inflated without a parent; the view is handed to the dialog later as its custom
            // view. The binding throws if the layout lacks one of its views.
            View view = LayoutInflater.from(context).inflate(2131493321, null, false);
            DialogSellerOrderApplyMakeUpBinding binding = DialogSellerOrderApplyMakeUpBinding.bind(view);
            List<Content> contents = model.getContents();
            String contentText;
            // Null contents leave the content text null.
            if (contents != null) {
                ArrayList<String> lines = new ArrayList<>(contents.size());
                for (Content content : contents) {
                    // Each content item contributes the value returned by its getContext.
                    lines.add(content.getContext());
                }
                contentText = TextUtils.join("\n", lines);
            } else {
                contentText = null;
            }
            binding.secondTextView.setText(contentText);
            binding.firstTextView.setText(model.getCheckText());
            // Tapping the check row toggles the do-not-show-again check on the model.
            ViewExtensionKt.setDefaultClickListener(binding.secondLinearLayout, new CustomViewClickHandler(binding, model));
            String agreeButtonText = model.getAgreeButtonText();
            ProtocolUrlModel protocolUrlModel = model.getProtocolUrlModel();
            String protocolText = protocolUrlModel != null ? protocolUrlModel.getText() : null;
            // The dialog type is CUSTOM_VIEW with the binding's root as its custom view. The agree
            // button only closes; the protocol button opens the protocol page (ShowConfirmHandler).
            MallDialogFactory.createDialogWithTag(context,
                    new MallDialogBasicModel(title, null, false, Gravity.CENTER, null, null, agreeButtonText,
                            EmptyCallback.INSTANCE, null, protocolText, null,
                            new ShowConfirmHandler(this, model, context), null, null, Boolean.FALSE,
                            true, type, false, false, binding.getRoot(), null, null, true, "dialogTag", null, 1000L,
                            null, null, false, true, null, false, false, false, false, false));
        }
    }
}
