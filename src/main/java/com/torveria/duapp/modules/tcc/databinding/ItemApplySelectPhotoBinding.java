/*
 * Holds the RelativeLayout root of a photo item together with its DuImageLoaderView photoView, the
 * RelativeLayout selectLayout and the ImageView checkIcon. inflate is the only factory: it creates
 * the layout, attaches it if asked, and looks up the three children directly on the inflated root.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.tcc.R;

public final class ItemApplySelectPhotoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final DuImageLoaderView photoView;
    @NonNull
    public final RelativeLayout selectLayout;

    /**
     * Takes photoView, selectLayout and checkIcon in that order after the root, which is the order
     * in which inflate passes its lookups.
     */
    public ItemApplySelectPhotoBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull DuImageLoaderView photoView,
            @NonNull RelativeLayout selectLayout,
            @NonNull ImageView checkIcon
    ) {
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.photoView = photoView;
        this.selectLayout = selectLayout;
    }

    /** Inflates item_apply_select_photo (attached to parent when attachToParent) and binds its views. */
    @NonNull
    public static ItemApplySelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_apply_select_photo, parent, false);
        // Also requires a non-null parent, so a null parent with attachToParent true returns a
        // detached view instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Each child is found with findViewById on the inflated root, which checks root itself
        // before its descendants.
        return new ItemApplySelectPhotoBinding((RelativeLayout) root, root.findViewById(R.id.photoView),
                root.findViewById(R.id.selectLayout), root.findViewById(R.id.checkIcon));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
