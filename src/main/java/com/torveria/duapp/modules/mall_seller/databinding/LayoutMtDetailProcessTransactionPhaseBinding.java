/*
 * Wraps the view tree of layout_mt_detail_process_transaction_phase in a ViewBinding. inflate
 * creates the tree, optionally attaches it, and passes the root to bind. bind resolves eight views
 * for the final fields through the constructor, then eight more that it assigns to the public
 * non-final fields. Any missing ID throws a NullPointerException before a binding is returned. The
 * type shares its final fields and constructor shape with the process deposit binding, but adds
 * these lookups and the factory methods.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutMtDetailProcessTransactionPhaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView thirdText;
    /**
     * Set by bind only after the constructor returns, like the seven fields below it. Because they
     * are not final, other code may also reassign them later.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvQuestion;
    /**
     * Both this Group and groupProcessMask control the visibility of the views they reference as a
     * unit, separately from firstGroup and secondGroup.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.Group groupOrder;
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.Group groupProcessMask;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrder;
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.ProgressBar progressOrder;
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderNum;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivOver;

    /**
     * Needs all nine views at once; the eight later fields are filled outside it.
     */
    public LayoutMtDetailProcessTransactionPhaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group firstGroup, @NonNull Group secondGroup,
            @NonNull DuImageLoaderView imageView, @NonNull ProgressBar progressBar,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull DuIconsTextView iconText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconText = iconText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the inflated root gets no layout params
     * from a container.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailProcessTransactionPhaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it without
     * a check. When it is false, parent only supplies layout params.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailProcessTransactionPhaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching below keeps the returned view the inflated
        // root, which bind needs rather than the parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mt_detail_process_transaction_phase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs sixteen lookups in a fixed order: eight views for the constructor, then tvQuestion,
     * groupOrder, groupProcessMask, tvOrder, tvTitle, progressOrder, tvOrderNum and ivOver. Work
     * stops at the first ID that cannot be found, and the exception names only that ID. For
     * example, if tvOrder is absent, the four IDs after it are never looked up.
     */
    @androidx.annotation.NonNull
    public static LayoutMtDetailProcessTransactionPhaseBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstGroupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstGroup);
        if (firstGroupView == null) throw new NullPointerException("Missing required view with ID: firstGroup");
        android.view.View secondGroupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondGroup);
        if (secondGroupView == null) throw new NullPointerException("Missing required view with ID: secondGroup");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View progressBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressBar);
        if (progressBarView == null) throw new NullPointerException("Missing required view with ID: progressBar");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdText);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdText");
        // Each cast must match the real view class, and rootView must be a ConstraintLayout;
        // otherwise ClassCastException is thrown before any later field is set.
        LayoutMtDetailProcessTransactionPhaseBinding binding = new LayoutMtDetailProcessTransactionPhaseBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.Group) firstGroupView, (androidx.constraintlayout.widget.Group) secondGroupView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageViewView, (android.widget.ProgressBar) progressBarView, (android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView, (android.widget.TextView) thirdTextView);
        // findChildViewById is generic, so its result is cast to the field type on assignment. A
        // view of the wrong class under this ID fails here rather than at first use.
        binding.tvQuestion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvQuestion);
        if (binding.tvQuestion == null) throw new NullPointerException("Missing required view with ID: tvQuestion");
        binding.groupOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.groupOrder);
        if (binding.groupOrder == null) throw new NullPointerException("Missing required view with ID: groupOrder");
        binding.groupProcessMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.groupProcessMask);
        if (binding.groupProcessMask == null) throw new NullPointerException("Missing required view with ID: groupProcessMask");
        binding.tvOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrder);
        if (binding.tvOrder == null) throw new NullPointerException("Missing required view with ID: tvOrder");
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.progressOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressOrder);
        if (binding.progressOrder == null) throw new NullPointerException("Missing required view with ID: progressOrder");
        binding.tvOrderNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderNum);
        if (binding.tvOrderNum == null) throw new NullPointerException("Missing required view with ID: tvOrderNum");
        binding.ivOver = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivOver);
        if (binding.ivOver == null) throw new NullPointerException("Missing required view with ID: ivOver");
        return binding;
    }
}
