package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsBankCardEditText;

/**
 * Binding of layout_finance_view_bind_card_input_card_no, the card-number row that the add-bank-card
 * page includes: the number field and the take-photo icon beside it.
 */
public final class LayoutFinanceViewBindCardInputCardNoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FsBankCardEditText etCardNo;

    @NonNull
    public final ImageView iconRightTakePhoto;

    public LayoutFinanceViewBindCardInputCardNoBinding(@NonNull LinearLayout rootView, @NonNull FsBankCardEditText etCardNo, @NonNull ImageView iconRightTakePhoto) {
        this.rootView = rootView;
        this.etCardNo = etCardNo;
        this.iconRightTakePhoto = iconRightTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFinanceViewBindCardInputCardNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_finance_view_bind_card_input_card_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFinanceViewBindCardInputCardNoBinding bind(@NonNull View rootView) {
        int id = R.id.etCardNo;
        FsBankCardEditText etCardNo = ViewBindings.findChildViewById(rootView, id);
        if (etCardNo != null) {
            id = R.id.iconRightTakePhoto;
            ImageView iconRightTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (iconRightTakePhoto != null) {
                return new LayoutFinanceViewBindCardInputCardNoBinding((LinearLayout) rootView, etCardNo, iconRightTakePhoto);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
