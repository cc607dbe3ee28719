package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

/**
 * The root is a LinearLayout holding the search input and the cancel text.
 */
public final class ViewSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final TextView cancelText;

    public ViewSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText searchInput, @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
