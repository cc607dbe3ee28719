package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Exposes the LinearLayout root along with its icon and title views.
 */
public final class ViewSellNormalFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    /**
     * rootView is stored as rootLayout, and getRoot returns it unchanged.
     */
    public ViewSellNormalFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull DuIconsTextView iconText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
