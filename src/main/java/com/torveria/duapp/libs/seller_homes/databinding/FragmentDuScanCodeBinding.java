package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanMultiScanCoverView;

/**
 * Holds the views of the scan-code fragment, including the camera PreviewView and the multi-scan
 * cover. Constructor names differ from the field names, so assign by position.
 */
public final class FragmentDuScanCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final DuScanMultiScanCoverView coverView;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;

    public FragmentDuScanCodeBinding(@NonNull FrameLayout rootFrameLayout,
                                     @NonNull DuScanMultiScanCoverView coverView,
                                     @NonNull DuImageLoaderView imageLoaderView,
                                     @NonNull ImageView imageView,
                                     @NonNull IconFontTextView iconFontTextView,
                                     @NonNull ConstraintLayout topLayout,
                                     @NonNull PreviewView previewView,
                                     @NonNull ConstraintLayout bottomLayout,
                                     @NonNull TextView hintTextView,
                                     @NonNull TextView titleTextView,
                                     @NonNull TextView tipTextView) {
        this.frameRoot = rootFrameLayout;
        this.coverView = coverView;
        // The DuImageLoaderView argument is stored as imageView.
        this.imageView = imageLoaderView;
        // The plain ImageView argument is stored as thumbnailImage, not as imageView.
        this.thumbnailImage = imageView;
        this.iconText = iconFontTextView;
        this.topLayout = topLayout;
        this.previewView = previewView;
        this.bottomLayout = bottomLayout;
        this.hintText = hintTextView;
        this.titleText = titleTextView;
        // The three trailing TextViews map in order to hintText, titleText and tipText.
        this.tipText = tipTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The FrameLayout passed first is the root.
        return this.frameRoot;
    }
}
