/*
 * Binds the children of the layout_imc_sign_task layout to typed fields. Either inflate overload
 * builds the tree and passes its root to bind. bind requires six child ids before constructing the
 * object and five more afterwards, and it throws a NullPointerException naming the first id it
 * cannot find. The constructor fills the final fields, while signRecycler, lineRecycler, tvDate,
 * tvSignInTaskRule and tvSignInTaskSubmit are assigned afterwards by bind, so an instance built by
 * calling the constructor directly leaves them null.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutImcSignTaskBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout's root has to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    /**
     * Found under the id iconText and cast to DuIconsTextView, so a plain TextView there fails the
     * cast.
     */
    @NonNull
    public final DuIconsTextView iconText;
    @NonNull
    public final ShapeTextView actionButton;
    /**
     * Not final and not set by the constructor; only bind sets this field and the four fields
     * below it.
     */
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView signRecycler;
    @androidx.annotation.NonNull
    public androidx.recyclerview.widget.RecyclerView lineRecycler;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDate;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSignInTaskRule;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSignInTaskSubmit;

    /**
     * The argument order is rootView, divider, taskList, recyclerSignIn, titleText, iconText,
     * actionButton. bind passes its lookups in exactly this order, so reordering the parameters
     * means changing that call too.
     */
    public LayoutImcSignTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull RecyclerView taskList, @NonNull RecyclerView recyclerSignIn, @NonNull TextView titleText, @NonNull DuIconsTextView iconText, @NonNull ShapeTextView actionButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconText = iconText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from its layout attributes until the caller
     * adds it somewhere.
     */
    @androidx.annotation.NonNull
    public static LayoutImcSignTaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below so that bind gets the inflated root; inflating with
        // attachment turned on would return the parent instead.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_sign_task, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Presence is checked for all six constructor views before any of them is cast, so a
        // missing id is reported ahead of any wrong class.
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View taskListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.taskList);
        if (taskListView == null) throw new NullPointerException("Missing required view with ID: taskList");
        android.view.View recyclerSignInView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerSignIn);
        if (recyclerSignInView == null) throw new NullPointerException("Missing required view with ID: recyclerSignIn");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View actionButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButtonView == null) throw new NullPointerException("Missing required view with ID: actionButton");
        // A ClassCastException here means an id exists but holds a widget of a different class
        // than the parameter expects.
        LayoutImcSignTaskBinding binding = new LayoutImcSignTaskBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (androidx.recyclerview.widget.RecyclerView) taskListView, (androidx.recyclerview.widget.RecyclerView) recyclerSignInView, (android.widget.TextView) titleTextView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionButtonView);
        // The generic lookup casts to RecyclerView on assignment, and the null check after it then
        // reports a missing signRecycler.
        binding.signRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.signRecycler);
        if (binding.signRecycler == null) throw new NullPointerException("Missing required view with ID: signRecycler");
        binding.lineRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lineRecycler);
        if (binding.lineRecycler == null) throw new NullPointerException("Missing required view with ID: lineRecycler");
        binding.tvDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDate);
        if (binding.tvDate == null) throw new NullPointerException("Missing required view with ID: tvDate");
        binding.tvSignInTaskRule = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSignInTaskRule);
        if (binding.tvSignInTaskRule == null) throw new NullPointerException("Missing required view with ID: tvSignInTaskRule");
        binding.tvSignInTaskSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSignInTaskSubmit);
        if (binding.tvSignInTaskSubmit == null) throw new NullPointerException("Missing required view with ID: tvSignInTaskSubmit");
        // Returned only after all eleven ids have been found.
        return binding;
    }
}
