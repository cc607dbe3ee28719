package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;

public final class ItemMaWxScorePayTypeInstallmentBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * The constructor stores both arguments as given. It does not check that label actually sits
     * inside rootView.
     */
    public ItemMaWxScorePayTypeInstallmentBinding(@NonNull ShapeFrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
