package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds the views of the payable freight detail layout. There is no bind method here, so instances
 * come only from the constructor.
 */
public final class ViewPayableFreightDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvFreightLabel;
    @NonNull
    public final FontText tvFreightDetail;
    @NonNull
    public final TextView tvFreightValue;

    /**
     * Parameter order differs from field order: divider comes before container, and tvFreightValue
     * before tvFreightDetail. Positional callers must follow this order.
     */
    public ViewPayableFreightDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull LinearLayout container,
                                            @NonNull TextView tvFreightLabel, @NonNull TextView tvFreightValue, @NonNull FontText tvFreightDetail) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.container = container;
        this.tvFreightLabel = tvFreightLabel;
        this.tvFreightValue = tvFreightValue;
        this.tvFreightDetail = tvFreightDetail;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ViewPayableFreightDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewPayableFreightDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_payable_freight_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewPayableFreightDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View containerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (containerView == null) throw new NullPointerException("Missing required view with ID: container");
        android.view.View tvFreightLabelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFreightLabel);
        if (tvFreightLabelView == null) throw new NullPointerException("Missing required view with ID: tvFreightLabel");
        android.view.View tvFreightValueView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFreightValue);
        if (tvFreightValueView == null) throw new NullPointerException("Missing required view with ID: tvFreightValue");
        android.view.View tvFreightDetailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFreightDetail);
        if (tvFreightDetailView == null) throw new NullPointerException("Missing required view with ID: tvFreightDetail");
        return new ViewPayableFreightDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (android.widget.LinearLayout) containerView, (android.widget.TextView) tvFreightLabelView, (android.widget.TextView) tvFreightValueView, (com.torveria.duapp.common.widget.font.FontText) tvFreightDetailView);
    }
}
