/*
 * Holds a platform entry's constraint-layout root, icon image and name text, each stored once by
 * the constructor in a final field. getRoot returns the root, and callers supply all three views
 * because no inflate or bind factory exists.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPlatformBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    public ViewPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView nameText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
