package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeMultiCodeScanImageView;

/**
 * The root is a ConstraintLayout; the scan image view and cover container are handed in through
 * the constructor, not looked up here.
 */
public final class ViewDuScanCodeMultiCheckCoverBinding implements ViewBinding {
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final DuScanCodeMultiCodeScanImageView scanImageView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Argument order differs from field order: root, scan image, then cover container.
     */
    public ViewDuScanCodeMultiCheckCoverBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull DuScanCodeMultiCodeScanImageView scanImageView,
                                                @NonNull FrameLayout coverContainer) {
        this.rootView = rootView;
        this.scanImageView = scanImageView;
        this.coverContainer = coverContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
