/*
 * Holds typed references to the views of the stage-apply result screen, whose root is a
 * ConstraintLayout. bind is the only way in: it looks up each child by id through find and passes
 * the results to the constructor in parameter order. find throws if a child is absent, so a
 * returned binding has every field set. There is no inflate here, so the caller inflates the
 * layout and hands its root to bind. getRoot then returns that same root.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.base.core.BasePlaceholderLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.melnetec.seller.R;

public final class ActivityFsStageApplyReslutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView topImage;

    @NonNull
    public final DuImageLoaderView bottomImage;

    @NonNull
    public final BasePlaceholderLayout placeholderLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View proxyStatusBar;

    @NonNull
    public final View bgLoading;

    @NonNull
    public final View ivProduct;

    public ActivityFsStageApplyReslutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView topImage, @NonNull DuImageLoaderView bottomImage,
            @NonNull BasePlaceholderLayout placeholderLayout, @NonNull View divider,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
            @NonNull Toolbar toolbar, @NonNull View proxyStatusBar, @NonNull View bgLoading,
            @NonNull View ivProduct) {
        this.rootLayout = rootLayout;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.placeholderLayout = placeholderLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.proxyStatusBar = proxyStatusBar;
        this.bgLoading = bgLoading;
        this.ivProduct = ivProduct;
    }

    /** Binds the views of activity_fs_stage_apply_reslut under rootView, which is rootLayout. */
    @NonNull
    public static ActivityFsStageApplyReslutBinding bind(@NonNull View rootView) {
        // The root cast assumes the layout's top element is a ConstraintLayout. Each find call
        // takes its type from the constructor parameter it fills, so the topImage lookup is cast
        // to DuImageLoaderView at this call site. A view of another class under that id therefore
        // fails here with ClassCastException, not inside find.
        return new ActivityFsStageApplyReslutBinding((ConstraintLayout) rootView,
                find(rootView, R.id.topImage), find(rootView, R.id.bottomImage),
                find(rootView, R.id.placeholderLayout), find(rootView, R.id.divider),
                find(rootView, R.id.recyclerView), find(rootView, R.id.contentLayout),
                find(rootView, R.id.toolbar), find(rootView, R.id.proxyStatusBar),
                find(rootView, R.id.bgLoading), find(rootView, R.id.ivProduct));
    }

    /**
     * Uses rootView.findViewById, which checks the root itself as well as its descendants. A
     * missing id throws with the full resource name from getResourceName, such as a
     * "package:id/divider" string, so a layout that lacks a view fails at bind time rather than at
     * first use.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The unchecked generic return leaves the cast to the caller's assignment, which is why a
        // type mismatch surfaces at the bind call site.
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
