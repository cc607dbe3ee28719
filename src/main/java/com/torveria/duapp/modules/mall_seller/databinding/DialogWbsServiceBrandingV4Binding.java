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
}
