/*
 * Holds the views of a risk-control processing screen: a ConstraintLayout root with a
 * DuImageLoaderView, a RecyclerView and two text views. Every view comes in through the
 * constructor, and nothing here inflates or searches a layout, so the caller must supply views in
 * the parameter order shown.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ActivityRiskControlProcessingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView imageLoaderView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ActivityRiskControlProcessingBinding(@NonNull ConstraintLayout rootLayout,
                                                 @NonNull DuImageLoaderView imageLoaderView, @NonNull RecyclerView recyclerView,
                                                 @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.imageLoaderView = imageLoaderView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns the ConstraintLayout root, which a caller attaches to a parent or sets as activity
     * content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
