/*
 * Binds layout_imc_new_task_v2, a LinearLayout-rooted layout. inflate creates the tree and
 * delegates to bind. bind resolves iconText, imageView, shapeLayout, textOne and textTwo and
 * passes them to the constructor. It then assigns tvTitle, tvSubTitle, iconEnter, ivTopBg and
 * taskContainer on the new binding. Every lookup is required and throws NullPointerException
 * naming a missing ID, so a returned binding has all ten child references set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutImcNewTaskV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * iconText is a DuIconsTextView here, while iconEnter below is an IconFontTextView; bind casts
     * each to its own class.
     */
    @NonNull
    public final DuIconsTextView iconText;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final ShapeLinearLayout shapeLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    /**
     * The five fields from here on are mutable and set only by bind after construction; an
     * instance made with the constructor alone has them null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSubTitle;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconEnter;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivTopBg;
    /**
     * taskContainer is typed as LinearLayout; this binding only exposes it and adds no children to
     * it.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout taskContainer;

    /**
     * Parameters follow bind's lookup order. textOne and textTwo share a type, so swapping them
     * compiles but stores each view in the other's field.
     */
    public LayoutImcNewTaskV2Binding(@NonNull LinearLayout rootLayout,
                                     @NonNull DuIconsTextView iconText, @NonNull DuImageLoaderView imageView,
                                     @NonNull ShapeLinearLayout shapeLayout, @NonNull TextView textOne,
                                     @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.imageView = imageView;
        this.shapeLayout = shapeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching happens in the branch
        // below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_new_task_v2, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups run in constructor order, and the first missing ID stops bind before a binding
        // exists.
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View shapeLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeLayout);
        if (shapeLayoutView == null) throw new NullPointerException("Missing required view with ID: shapeLayout");
        android.view.View textOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textOne);
        if (textOneView == null) throw new NullPointerException("Missing required view with ID: textOne");
        android.view.View textTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textTwo);
        if (textTwoView == null) throw new NullPointerException("Missing required view with ID: textTwo");
        // rootView must be a LinearLayout and each child must match its cast, or
        // ClassCastException is thrown.
        LayoutImcNewTaskV2Binding binding = new LayoutImcNewTaskV2Binding((android.widget.LinearLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout) shapeLayoutView, (android.widget.TextView) textOneView, (android.widget.TextView) textTwoView);
        // Later lookups go straight into the binding's fields; the generic result of
        // findChildViewById is narrowed to each field's type.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.tvSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubTitle);
        if (binding.tvSubTitle == null) throw new NullPointerException("Missing required view with ID: tvSubTitle");
        binding.iconEnter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconEnter);
        if (binding.iconEnter == null) throw new NullPointerException("Missing required view with ID: iconEnter");
        binding.ivTopBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivTopBg);
        if (binding.ivTopBg == null) throw new NullPointerException("Missing required view with ID: ivTopBg");
        binding.taskContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.taskContainer);
        if (binding.taskContainer == null) throw new NullPointerException("Missing required view with ID: taskContainer");
        return binding;
    }
}
