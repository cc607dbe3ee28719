/*
 * Inflates layout_appoint_product_view and binds four children of its LinearLayout root:
 * contentLayout, dividerView, productView and arrowIcon. The three-argument inflate builds the
 * tree, attaches it if asked, and hands it to bind; the one-argument form delegates with no
 * parent. bind looks each child up by ID and stops with NullPointerException at the first absent
 * one, so a returned binding always holds all four.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutAppointProductViewBinding implements ViewBinding {
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final OrderCommonProductView productView;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Parameters follow the lookup order in bind rather than field order. The constructor only
     * stores references and checks nothing.
     */
    public LayoutAppointProductViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull View dividerView, @NonNull OrderCommonProductView productView, @NonNull DuIconsTextView arrowIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.productView = productView;
        this.arrowIcon = arrowIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAppointProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater set LayoutParams for that container while attachToRoot
        // stays false. addView does the attaching instead, which needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppointProductViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppointProductViewBinding bind(@NonNull View rootView) {
        // Each result goes straight into a typed local. A view found under the ID but of another
        // class throws ClassCastException at that assignment, before the null check.
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        OrderCommonProductView productView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productView);
        if (productView == null) throw new NullPointerException("Missing required view with ID: productView");
        DuIconsTextView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIcon == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        // The root cast requires the layout's top view to be a LinearLayout.
        return new LayoutAppointProductViewBinding((LinearLayout) rootView, contentLayout, dividerView, productView, arrowIcon);
    }
}
