package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMatchWantBuyResultBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.Button btnMatchDetail;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView iconResult;

    @NonNull
    public final android.widget.TextView tvMatchResult;

    @NonNull
    public final android.widget.TextView tvMatchStatus;

    /** The callers build this binding from the views they find, in this order. */
    public ActivityMatchWantBuyResultBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button btnMatchDetail, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView iconResult, @NonNull android.widget.TextView tvMatchResult, @NonNull android.widget.TextView tvMatchStatus) {
        this.rootView = rootView;
        this.btnMatchDetail = btnMatchDetail;
        this.iconResult = iconResult;
        this.tvMatchResult = tvMatchResult;
        this.tvMatchStatus = tvMatchStatus;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
