/*
 * Binds a LinearLayout root containing an inner LinearLayout, a FontText and a TextView. inflate
 * builds the tree detached, adds it to parent if asked, and passes it to bind. bind looks up
 * contentLayout and valueText and constructs the binding with them. It then looks up tvName and
 * stores it in the mutable field, throwing NullPointerException for whichever id is missing first.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutDialogWbsPropertyAutoItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FontText valueText;
    /**
     * bind assigns this after construction, so it is not final. It remains null on an instance
     * built through the public constructor.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvName;

    public LayoutDialogWbsPropertyAutoItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull FontText valueText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutDialogWbsPropertyAutoItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDialogWbsPropertyAutoItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent informs LayoutParams only, because attachToRoot is false. When attachToParent is
        // true, the explicit addView below attaches the root, and parent must then be non-null.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_dialog_wbs_property_auto_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDialogWbsPropertyAutoItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        // The root must be a LinearLayout, and contentLayout must also resolve to a LinearLayout.
        // A different class fails these casts with ClassCastException.
        LayoutDialogWbsPropertyAutoItemBinding binding = new LayoutDialogWbsPropertyAutoItemBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) contentLayoutView, (com.torveria.duapp.common.widget.font.FontText) valueTextView);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (binding.tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        return binding;
    }
}
