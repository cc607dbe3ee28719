package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ActivityNoPickUpReceiptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final IconFontTextView iconFontTextView;

    /**
     * The root layout comes first, then the icon font text view. getRoot returns only the root, so
     * callers reach the icon through its field.
     */
    public ActivityNoPickUpReceiptBinding(@NonNull LinearLayout rootLayout,
            @NonNull IconFontTextView iconFontTextView) {
        this.rootLayout = rootLayout;
        this.iconFontTextView = iconFontTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityNoPickUpReceiptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityNoPickUpReceiptBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_no_pick_up_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityNoPickUpReceiptBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconFontTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontTextView);
        if (iconFontTextViewView == null) throw new NullPointerException("Missing required view with ID: iconFontTextView");
        return new ActivityNoPickUpReceiptBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconFontTextViewView);
    }
}
