package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

/**
 * Holds the views of the scan-code activity layout. The constructor argument names differ from the
 * field names, so assign by position.
 */
public final class ActivityScanCodeDuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final IconFontTextView iconView;
    @NonNull
    public final FrameLayout frameOverlay;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    public ActivityScanCodeDuBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull FrameLayout containerView,
                                     @NonNull IconFontTextView iconView,
                                     @NonNull FrameLayout frameContent,
                                     @NonNull TextView titleText,
                                     @NonNull View divider) {
        this.rootLayout = rootLayout;
        // containerView is stored as frameContainer.
        this.frameContainer = containerView;
        this.iconView = iconView;
        // frameContent is stored as frameOverlay, not as a content field.
        this.frameOverlay = frameContent;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The ConstraintLayout passed first is the root.
        return this.rootLayout;
    }
}
