package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The views of layout_mh_nps_view that MallNpsCardView looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class LayoutMhNpsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bgColor;
    @NonNull
    public final DuImageLoaderView imgNps;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    public LayoutMhNpsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgColor, @NonNull DuImageLoaderView imgNps, @NonNull ConstraintLayout container, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgColor = bgColor;
        this.imgNps = imgNps;
        this.container = container;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
