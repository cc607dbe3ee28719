package com.torveria.duapp.modules.du_mall_common.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * The views of layout_mh_nps_star that MallNpsCardViewV2StarPage looks up itself before building this binding
 * (its arguments come in that order; the root comes first).
 */
public final class LayoutMhNpsStarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView imgNps;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /** The same views under the ids their users read. */
    @NonNull
    public final ConstraintLayout contentLayout;

    public LayoutMhNpsStarBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView imgNps, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgNps = imgNps;
        this.rootLayout = rootLayout;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.contentLayout = this.rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
