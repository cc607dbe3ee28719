package com.torveria.duapp.modules.seller_order.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.seller_order.module.databinding.DialogSellerOrderApplyMakeUpBinding;
import com.torveria.duapp.modules.seller_order.module.order_list.model.ProtocolUrlModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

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
            // view.
            View view = LayoutInflater.from(context).inflate(2131493321, null, false);
            // Id of the child view being looked up, reported if it is missing
            int missingId = R.id.check;
            DuIconsTextView check = (DuIconsTextView) ViewBindings.findChildViewById(view, R.id.check);
            // On any null lookup, control falls through to the throw below with the last id that
            // was set.
            if (check != null) {
                missingId = R.id.llCheck;
                LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCheck);
                if (llCheck != null) {
                    missingId = R.id.tvCheck;
                    TextView tvCheck = (TextView) ViewBindings.findChildViewById(view, R.id.tvCheck);
                    if (tvCheck != null) {
                        missingId = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                        if (tvContent != null) {
                            // The root cast assumes the inflated layout's root is a LinearLayout.
                            DialogSellerOrderApplyMakeUpBinding binding = new DialogSellerOrderApplyMakeUpBinding(
                                    (LinearLayout) view, check, llCheck, tvCheck, tvContent);
                            List<Content> contents = model.getContents();
                            String contentText;
                            // Null contents leave the content text null.
                            if (contents != null) {
                                ArrayList<String> lines = new ArrayList<>(CollectionsKt.g(contents));
                                for (Content content : contents) {
                                    // Each content item contributes the value returned by its
                                    // getContext.
                                    lines.add(content.getContext());
                                }
                                contentText = CollectionsKt.k(lines, "\n", null, null, null, 62);
                            } else {
                                contentText = null;
                            }
                            tvContent.setText(contentText);
                            binding.tvCheck.setText(model.getCheckText());
                            BeautyMakeUpDialog$getCustomView$2 checkClick = new BeautyMakeUpDialog$getCustomView$2(binding,
                                    model);
                            // Tapping the check row runs checkClick with the binding and the
                            // model.
                            ViewExtensionKt.defaultClick(binding.llCheck, checkClick);
                            String agreeButtonText = model.getAgreeButtonText();
                            ProtocolUrlModel protocolUrlModel = model.getProtocolUrlModel();
                            String protocolText = protocolUrlModel != null ? protocolUrlModel.getText() : null;
                            // The dialog type is CUSTOM_VIEW, and binding.rootView is passed as
                            // its custom view.
                            MallDialogFactory.createDialogWithTag(context,
                                    new MallDialogBasicModel(title, null, null, 0, null, null, agreeButtonText,
                                    BeautyMakeUpDialog$tryShow$1.INSTANCE, null, protocolText, null,
                                    new BeautyMakeUpDialog$tryShow$2(this, model, context), null, null, Boolean.FALSE,
                                    false, type, false, false, binding.rootView, null, null, false, null, null, 0L,
                                    null, null, false, 535999806, null));
                            // Returning here skips the throw; reaching the throw means some child
                            // view was missing.
                            return;
                        }
                    }
                }
            }
            // missingId holds the id of the first child lookup that returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
