/*
 * Binds layout_imc_novice_task, a ConstraintLayout-rooted layout. bind resolves iconText,
 * linearLayout, textOne and textTwo for the constructor. It then sets tvNoviceTaskTitle,
 * tvNoviceTaskInfo, ivNoviceTaskInfo and llNoticeTaskItems on the new binding. Any ID that cannot
 * be found throws NullPointerException naming it, so a returned binding has all eight child
 * references set. inflate builds the tree and returns bind's result.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutImcNoviceTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * iconText is an IconFontTextView in this layout; the cast in bind requires exactly that class
     * under the iconText ID.
     */
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    /**
     * Mutable fields that bind sets after construction; they remain null on an instance built
     * directly.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvNoviceTaskTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvNoviceTaskInfo;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivNoviceTaskInfo;
    /**
     * llNoticeTaskItems is a LinearLayout exposed as found; this binding adds no children to it.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llNoticeTaskItems;

    /**
     * Parameter order matches the argument order bind uses, which is also its lookup order.
     */
    public LayoutImcNoviceTaskBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull IconFontTextView iconText, @NonNull LinearLayout linearLayout,
                                      @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoviceTaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoviceTaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_novice_task, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoviceTaskBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup is checked at once, so the exception names the first missing ID in this
        // order.
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View textOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textOne);
        if (textOneView == null) throw new NullPointerException("Missing required view with ID: textOne");
        android.view.View textTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textTwo);
        if (textTwoView == null) throw new NullPointerException("Missing required view with ID: textTwo");
        // The root must be a ConstraintLayout and linearLayout a LinearLayout, or
        // ClassCastException is thrown.
        LayoutImcNoviceTaskBinding binding = new LayoutImcNoviceTaskBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconTextView, (android.widget.LinearLayout) linearLayoutView, (android.widget.TextView) textOneView, (android.widget.TextView) textTwoView);
        // The four remaining views are assigned on the binding after construction; a failure here
        // aborts bind.
        binding.tvNoviceTaskTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNoviceTaskTitle);
        if (binding.tvNoviceTaskTitle == null) throw new NullPointerException("Missing required view with ID: tvNoviceTaskTitle");
        binding.tvNoviceTaskInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNoviceTaskInfo);
        if (binding.tvNoviceTaskInfo == null) throw new NullPointerException("Missing required view with ID: tvNoviceTaskInfo");
        binding.ivNoviceTaskInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivNoviceTaskInfo);
        if (binding.ivNoviceTaskInfo == null) throw new NullPointerException("Missing required view with ID: ivNoviceTaskInfo");
        binding.llNoticeTaskItems = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llNoticeTaskItems);
        if (binding.llNoticeTaskItems == null) throw new NullPointerException("Missing required view with ID: llNoticeTaskItems");
        return binding;
    }
}
