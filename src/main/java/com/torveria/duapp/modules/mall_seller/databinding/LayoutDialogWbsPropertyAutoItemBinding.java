package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Root and content are both LinearLayout. The root is what getRoot returns; the content layout is
 * a separate reference.
 */
public final class LayoutDialogWbsPropertyAutoItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FontText valueText;

    /**
     * Root and content share a type, so argument order alone tells them apart.
     */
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

}
