package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Filter panel binding that keeps a RelativeLayout root with reset and confirm TextViews.
 */
public final class LayoutFilterViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView confirmText;

    /**
     * resetText and confirmText share a type, so argument order alone decides which field gets
     * which view.
     */
    public LayoutFilterViewBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView resetText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.resetText = resetText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
