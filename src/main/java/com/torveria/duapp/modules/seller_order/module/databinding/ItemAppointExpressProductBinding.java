package com.torveria.duapp.modules.seller_order.module.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ItemAppointExpressProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final IconFontTextView iconFontTextView;

    /**
     * The icon font text view is passed second, before the three text views, though it is declared
     * last among the fields. The three TextView parameters are assigned strictly by position.
     */
    public ItemAppointExpressProductBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IconFontTextView iconFontTextView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.iconFontTextView = iconFontTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAppointExpressProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_express_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppointExpressProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointExpressProductBinding bind(@NonNull View rootView) {
        IconFontTextView iconFontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontTextView);
        if (iconFontTextView == null) throw new NullPointerException("Missing required view with ID: iconFontTextView");
        TextView firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        TextView thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        return new ItemAppointExpressProductBinding((ConstraintLayout) rootView, iconFontTextView, firstTextView, secondTextView, thirdTextView);
    }
}
