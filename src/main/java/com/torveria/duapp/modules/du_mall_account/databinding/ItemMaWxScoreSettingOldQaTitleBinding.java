/*
 * Holds a ShapeLinearLayout root, a ShapeLinearLayout content layout and a title TextView, each
 * stored once by the constructor. getRoot returns the root. There is no inflate or bind method, so
 * the caller must look up the views and pass them in the constructor's order.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class ItemMaWxScoreSettingOldQaTitleBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public ItemMaWxScoreSettingOldQaTitleBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
