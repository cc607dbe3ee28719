package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingTitleView;

/**
 * Keeps the root LinearLayout together with the list and the floating title view. All three
 * references are final and assigned only in the constructor.
 */
public final class DialogWbsServiceBrandingV4Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingTitleView floatingTitleView;

    public DialogWbsServiceBrandingV4Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FloatingTitleView floatingTitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.floatingTitleView = floatingTitleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static DialogWbsServiceBrandingV4Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogWbsServiceBrandingV4Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_service_branding_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogWbsServiceBrandingV4Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View floatingTitleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.floatingTitleView);
        if (floatingTitleViewView == null) throw new NullPointerException("Missing required view with ID: floatingTitleView");
        return new DialogWbsServiceBrandingV4Binding((android.widget.LinearLayout) rootView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingTitleView) floatingTitleViewView);
    }
}
