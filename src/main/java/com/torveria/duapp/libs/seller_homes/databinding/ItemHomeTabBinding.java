/*
 * Binds one home tab item, made of an icon, a name text and a count badge. inflate builds
 * item_home_tab and then calls bind. bind casts the root to ConstraintLayout and finds the three
 * children by id. getRoot returns the ConstraintLayout.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.seller_homes.R;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemHomeTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView icon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ShapeTextView tvNum;

    /**
     * titleText is stored as tvName and badgeText as tvNum, matching the ids bind looks up.
     */
    public ItemHomeTabBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView iconImage, @NonNull TextView titleText, @NonNull ShapeTextView badgeText) {
        this.rootLayout = rootLayout;
        this.icon = iconImage;
        this.tvName = titleText;
        this.tvNum = badgeText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates item_home_tab; the view is added to parent only when attachToParent is true.
     */
    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout parameters; a null
        // parent also skips the addView.
        View root = inflater.inflate(R.layout.item_home_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTabBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. The icon, tvName and tvNum ids must each be
        // present, or the matching field ends up null.
        return new ItemHomeTabBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.tvName), rootView.findViewById(R.id.tvNum));
    }
}
