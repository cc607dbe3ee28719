/*
 * Binds layout_imc_novice_task_items, a ConstraintLayout with four text views, one of them a
 * ShapeTextView. It has no mutable fields. bind resolves textOne, textTwo, shapeText and
 * textThree, throws NullPointerException naming the first absent ID, and returns the constructed
 * binding directly.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutImcNoviceTaskItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    /**
     * shapeText is a ShapeTextView, while the other three children are plain TextViews.
     */
    @NonNull
    public final ShapeTextView shapeText;

    /**
     * The arguments run textOne, textTwo, shapeText, textThree, as bind passes them. Swapping two
     * TextView arguments compiles but stores views in the wrong fields.
     */
    public LayoutImcNoviceTaskItemsBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull TextView textOne, @NonNull TextView textTwo,
                                           @NonNull ShapeTextView shapeText, @NonNull TextView textThree) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.shapeText = shapeText;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoviceTaskItemsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoviceTaskItemsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root for bind.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_novice_task_items, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoviceTaskItemsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View textOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textOne);
        if (textOneView == null) throw new NullPointerException("Missing required view with ID: textOne");
        android.view.View textTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textTwo);
        if (textTwoView == null) throw new NullPointerException("Missing required view with ID: textTwo");
        android.view.View shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeText);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeText");
        android.view.View textThreeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textThree);
        if (textThreeView == null) throw new NullPointerException("Missing required view with ID: textThree");
        // Returns the new binding right away because every field is final and set by the
        // constructor. A view of another class throws ClassCastException from these casts.
        return new LayoutImcNoviceTaskItemsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) textOneView, (android.widget.TextView) textTwoView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextView, (android.widget.TextView) textThreeView);
    }
}
