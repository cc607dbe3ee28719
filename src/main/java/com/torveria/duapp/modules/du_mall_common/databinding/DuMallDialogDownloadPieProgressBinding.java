package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.utils.preview.PieProgressView;

public final class DuMallDialogDownloadPieProgressBinding implements ViewBinding {

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final PieProgressView progressView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The two TextViews bind by position: the first becomes titleText, the second percentText. A
     * swap still compiles but shows the text in the wrong view.
     */
    public DuMallDialogDownloadPieProgressBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull DuImageLoaderView duImageLoaderView, @NonNull PieProgressView pieProgressView,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.imageView = duImageLoaderView;
        this.progressView = pieProgressView;
        this.titleText = textView;
        this.percentText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
