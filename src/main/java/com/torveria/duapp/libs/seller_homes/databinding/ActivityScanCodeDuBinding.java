/*
 * Binds the activity_scan_code_du layout to typed fields. inflate builds the view tree from the
 * layout resource and attaches it on request, then bind looks up each child by id. The views are
 * handed to the constructor in a fixed order, and getRoot returns the root ConstraintLayout held
 * as scanRootView.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import com.torveria.duapp.libs.seller_homes.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ActivityScanCodeDuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout scanRootView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final IconFontTextView ivClose;
    @NonNull
    public final FrameLayout viewCoverLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View divider;

    /**
     * Parameter names differ from the fields: containerView is stored in frameContainer, iconView
     * in ivClose and titleText in tvTitle.
     */
    public ActivityScanCodeDuBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull FrameLayout containerView,
                                     @NonNull IconFontTextView iconView,
                                     @NonNull FrameLayout frameContent,
                                     @NonNull TextView titleText,
                                     @NonNull View divider) {
        this.scanRootView = rootLayout;
        this.frameContainer = containerView;
        this.ivClose = iconView;
        // frameContent is stored as viewCoverLayout, not as a content field.
        this.viewCoverLayout = frameContent;
        this.tvTitle = titleText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.scanRootView;
    }

    @NonNull
    public static ActivityScanCodeDuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view. The explicit addView below attaches it only when attachToParent is true
        // and a parent exists.
        View root = inflater.inflate(R.layout.activity_scan_code_du, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanCodeDuBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout for the cast to succeed. The content id fills
        // frameContainer, and every id must exist under the root because findViewById returns null
        // otherwise. Both FrameLayout arguments share a type, so swapping them would still
        // compile.
        return new ActivityScanCodeDuBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.content),
                rootView.findViewById(R.id.ivClose), rootView.findViewById(R.id.viewCoverLayout),
                rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.divider));
    }
}
