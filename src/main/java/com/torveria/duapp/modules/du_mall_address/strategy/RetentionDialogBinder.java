/*
 * Binds the retention dialog's layout. It looks up the cancel, confirm and content views, fills
 * the content with a single styled string, and wires the two buttons to RetentionExitAction and
 * RetentionContinueAction. The strategy supplies the host activity used for the text color.
 * Binding fails with NullPointerException naming the first required view that is missing.
 */
package com.torveria.duapp.modules.du_mall_address.strategy;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.model.UsersAddressModel;

public final class RetentionDialogBinder implements CommonDialog2.ViewBinder {
    public final UsersAddressModel addressModel;
    public final BaseAddressEditSceneStrategy strategy;

    public RetentionDialogBinder(BaseAddressEditSceneStrategy strategy, UsersAddressModel addressModel) {
        this.strategy = strategy;
        this.addressModel = addressModel;
    }

    @Override
    public final void bindView(CommonDialog2 commonDialog2, View view) {
        // missingId always holds the id of the lookup in progress, advanced just before each next
        // lookup. The exception after the nested checks therefore names exactly the first view
        // that came back null.
        int missingId = R.id.tvCancel;
        ShapeTextView tvCancel = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
        if (tvCancel != null) {
            missingId = R.id.tvConfirm;
            ShapeTextView tvConfirm = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
            if (tvConfirm != null) {
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (tvContent != null) {
                    // The cast assumes the root view is a ShapeConstraintLayout; any other root
                    // type throws ClassCastException.
                    ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) view;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    StyleSpan styleSpan = new StyleSpan(1);
                    // The builder is still empty here, so length and length2 are both 0 and each
                    // span covers the whole appended string.
                    int length = spannableStringBuilder.length();
                    BaseAddressEditSceneStrategy baseAddressEditSceneStrategy = this.strategy;
                    AddressEditHost addressEditHost = baseAddressEditSceneStrategy.host;
                    int color = addressEditHost.getActivity().getResources().getColor(2131099704);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    int length2 = spannableStringBuilder.length();
                    spannableStringBuilder.append(ResourceExtensionsKt.getStringRes(2131756151));
                    // Flag 17 is Spannable.SPAN_INCLUSIVE_EXCLUSIVE, and StyleSpan(1) is
                    // Typeface.BOLD, so the whole message is bold and colored.
                    spannableStringBuilder.setSpan(foregroundColorSpan, length2, spannableStringBuilder.length(), 17);
                    spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                    tvContent.setText(new SpannedString(spannableStringBuilder));
                    // Gravity 17 is Gravity.CENTER.
                    tvContent.setGravity(17);
                    tvCancel.setText(ResourceExtensionsKt.getStringRes(2131756152));
                    // The exit action receives the strategy, the address model and this dialog,
                    // while the continue action needs only the dialog.
                    ViewExtensionKt.setDefaultClickListener(tvCancel, new RetentionExitAction(baseAddressEditSceneStrategy, this.addressModel, commonDialog2));
                    tvConfirm.setText(ResourceExtensionsKt.getStringRes(2131756153));
                    ViewExtensionKt.setDefaultClickListener(tvConfirm, new RetentionContinueAction(commonDialog2));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
