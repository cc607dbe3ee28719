/*
 * Binds the item_qb_expand layout, a ShapeConstraintLayout root with one DuIconsTextView under the
 * iconText id. inflate inflates it detached, appends it to a parent on request, and passes it to
 * bind.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ItemQbExpandBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * Typed DuIconsTextView, so a view of another class under iconText makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final DuIconsTextView iconText;

    public ItemQbExpandBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQbExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is then added with
     * addView.
     */
    @NonNull
    public static ItemQbExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_qb_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * An absent iconText id yields a NullPointerException naming it; the root cast comes after
     * that check.
     */
    @NonNull
    public static ItemQbExpandBinding bind(@NonNull View rootView) {
        DuIconsTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        return new ItemQbExpandBinding((ShapeConstraintLayout) rootView, iconText);
    }
}
