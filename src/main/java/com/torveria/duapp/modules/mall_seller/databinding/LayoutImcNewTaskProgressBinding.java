/*
 * Binds layout_imc_new_task_progress, whose root is a FrameLayout. bind resolves progressShape and
 * contentLayout for the constructor, then taskStepContainer and taskProgressView into mutable
 * fields. It throws NullPointerException naming the first ID it cannot find. The inflate overloads
 * create the tree and return bind's result.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;

public final class LayoutImcNewTaskProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShapeView progressShape;
    /**
     * taskStepContainer and taskProgressView are mutable and set only by bind after construction;
     * a binding built directly leaves both null.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout taskStepContainer;
    @androidx.annotation.NonNull
    public android.view.View taskProgressView;

    /**
     * Takes the shape view first and the content layout second, matching the argument order in
     * bind.
     */
    public LayoutImcNewTaskProgressBinding(@NonNull FrameLayout rootLayout,
                                           @NonNull ShapeView progressShape, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.progressShape = progressShape;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_new_task_progress, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskProgressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View progressShapeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressShape);
        if (progressShapeView == null) throw new NullPointerException("Missing required view with ID: progressShape");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        LayoutImcNewTaskProgressBinding binding = new LayoutImcNewTaskProgressBinding((android.widget.FrameLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeView) progressShapeView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView);
        binding.taskStepContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.taskStepContainer);
        if (binding.taskStepContainer == null) throw new NullPointerException("Missing required view with ID: taskStepContainer");
        // taskProgressView is typed as a plain View, so its lookup cannot fail on class, only on a
        // missing ID.
        binding.taskProgressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.taskProgressView);
        if (binding.taskProgressView == null) throw new NullPointerException("Missing required view with ID: taskProgressView");
        return binding;
    }
}
