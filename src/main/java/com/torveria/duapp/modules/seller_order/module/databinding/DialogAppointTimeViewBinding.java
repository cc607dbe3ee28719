package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * The root is a ShapeLinearLayout, and getRoot hands it back typed only as View.
 */
public final class DialogAppointTimeViewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final IconFontTextView iconFontTextView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ShapeTextView firstShapeTextView;
    @NonNull
    public final ShapeTextView secondShapeTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Parameter order matches field order here. Two RecyclerViews, two TextViews and two
     * ShapeTextViews each share a type, and the first of each pair is stored in the field named
     * first. Swapping a pair compiles without error.
     */
    public DialogAppointTimeViewBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFontTextView,
            @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull TextView firstTextView, @NonNull ShapeTextView firstShapeTextView,
            @NonNull ShapeTextView secondShapeTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.iconFontTextView = iconFontTextView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.firstShapeTextView = firstShapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
