/*
 * Network callback that receives the saved payers for the payer-info dialog. For a non-empty list
 * it builds a popup with one tappable name row per payer and stores it on the dialog; tapping a
 * row calls a PayerSelectCallback for that payer. Afterwards, if the name input is still empty, it
 * focuses that input and asks the dialog to show its popup.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOcConfirmPopOverseaPayerListBinding;
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel;

import java.util.Collection;
import java.util.List;

public final class PayerListCallback extends ToastErrorCallback<List<OverseaPayerModel>> {
    public final OverseaPayerInfoDialog dialog;

    public PayerListCallback(OverseaPayerInfoDialog overseaPayerInfoDialog) {
        super(overseaPayerInfoDialog);
        this.dialog = overseaPayerInfoDialog;
    }

    @Override
    public final void onSuccess(List<OverseaPayerModel> list) {
        // The base success handling runs before the popup is built.
        super.onSuccess(list);
        OverseaPayerInfoDialog overseaPayerInfoDialog = this.dialog;
        Collection collection = (Collection) list;
        // build the payer selection popup from the returned payers
        if (collection != null && !collection.isEmpty()) {
            // Inflated without a parent, since the popup window hosts it instead of a view tree.
            View rootView = LayoutInflater.from(overseaPayerInfoDialog.getContext()).inflate(2131494150, null, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            LinearLayout layout = (LinearLayout) rootView;
            LayoutOcConfirmPopOverseaPayerListBinding popupBinding = new LayoutOcConfirmPopOverseaPayerListBinding(layout, layout);
            for (OverseaPayerModel overseaPayerModel : (List<OverseaPayerModel>) list) {
                // Each payer gets a freshly inflated row, whose root must be a TextView for the
                // cast.
                View itemView = LayoutInflater.from(overseaPayerInfoDialog.getContext()).inflate(2131494151, null, false);
                if (itemView == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) itemView;
                textView.setText(overseaPayerModel.getCertificateName());
                // Each row's listener captures its own payer, so the selection is known without a
                // lookup.
                ViewExtensionKt.setDefaultClickListener(textView, new OverseaPayerInfoDialog.PayerSelectCallback(overseaPayerInfoDialog, overseaPayerModel));
                popupBinding.payerList.addView(textView);
            }
            // -2 is WRAP_CONTENT in both directions, so the popup takes the size of its content.
            PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), -2, -2);
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                // Measured with unspecified specs so the content has a natural size before the
                // popup is shown.
                contentView.measure(0, 0);
            }
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // A null or empty list skips this block and leaves any popup the dialog already holds
            // in place.
            overseaPayerInfoDialog.popupWindow = popupWindow;
        }
        // Runs even for a null or empty list, in which case showPopup works with whatever
        // popupWindow the dialog holds at that point.
        if (overseaPayerInfoDialog.binding.etName.getText().toString().length() == 0) {
            overseaPayerInfoDialog.binding.etName.requestFocus();
            overseaPayerInfoDialog.showPopup();
        }
    }
}
