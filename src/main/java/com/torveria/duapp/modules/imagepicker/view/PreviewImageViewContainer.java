/*
 * A FrameLayout with a public SubsamplingScaleImageView field. The constructors chain down to
 * FrameLayout's four-argument form with no default style resource, and the field stays null until
 * something assigns it.
 */
package com.torveria.duapp.modules.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class PreviewImageViewContainer extends FrameLayout {
    public SubsamplingScaleImageView imageView;

    public PreviewImageViewContainer(@NonNull Context context) {
        this(context,null);
    }

    public PreviewImageViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PreviewImageViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }



}
