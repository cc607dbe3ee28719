/*
 * Holds a circular platform entry's constraint-layout root, circle image and name text, each
 * stored once by the constructor in a final field. getRoot returns the root, and since there is no
 * inflate or bind factory, callers pass in all three views.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPlatformCircleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView circleImage;

    @NonNull
    public final TextView nameText;

    public ViewPlatformCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleImage, @NonNull TextView nameText) {
        this.rootLayout = rootView;
        this.circleImage = circleImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
