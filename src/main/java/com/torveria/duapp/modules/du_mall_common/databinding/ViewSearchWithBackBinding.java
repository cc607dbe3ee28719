package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ClearEditText;

/**
 * Exposes the root, the search input and the cancel text.
 */
public final class ViewSearchWithBackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final TextView cancelText;

    /**
     * rootView is stored as rootLayout, which getRoot later returns.
     */
    public ViewSearchWithBackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton backButton, @NonNull ClearEditText searchInput, @NonNull TextView cancelText) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
