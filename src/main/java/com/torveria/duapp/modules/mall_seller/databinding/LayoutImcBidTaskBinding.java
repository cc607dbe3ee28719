package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Largest binding here: a LinearLayout root with an icon, a cover image, a tag, a card layout, two
 * shapes, three texts and an action text.
 */
public final class LayoutImcBidTaskBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DuIconsTextView iconView;

    @NonNull
    public final DuImageLoaderView coverImage;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final ShapeConstraintLayout cardLayout;

    @NonNull
    public final ShapeView firstShape;

    @NonNull
    public final ShapeView secondShape;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final TextView thirdText;

    /**
     * Takes ten child arguments with repeated types: two ShapeView, three TextView and two
     * ShapeTextView. Same-typed arguments compile in any order, so callers must follow this exact
     * sequence.
     */
    public LayoutImcBidTaskBinding(@NonNull LinearLayout rootView,
            @NonNull DuIconsTextView iconView,
            @NonNull DuImageLoaderView coverImage,
            @NonNull ShapeTextView tagText,
            @NonNull ShapeConstraintLayout cardLayout,
            @NonNull ShapeView firstShape,
            @NonNull ShapeView secondShape,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull ShapeTextView actionText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.coverImage = coverImage;
        this.tagText = tagText;
        this.cardLayout = cardLayout;
        this.firstShape = firstShape;
        this.secondShape = secondShape;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionText = actionText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutImcBidTaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcBidTaskBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_bid_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcBidTaskBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) throw new NullPointerException("Missing required view with ID: iconView");
        android.view.View coverImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.coverImage);
        if (coverImageView == null) throw new NullPointerException("Missing required view with ID: coverImage");
        android.view.View tagTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagText);
        if (tagTextView == null) throw new NullPointerException("Missing required view with ID: tagText");
        android.view.View cardLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cardLayout);
        if (cardLayoutView == null) throw new NullPointerException("Missing required view with ID: cardLayout");
        android.view.View firstShapeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstShape);
        if (firstShapeView == null) throw new NullPointerException("Missing required view with ID: firstShape");
        android.view.View secondShapeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondShape);
        if (secondShapeView == null) throw new NullPointerException("Missing required view with ID: secondShape");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View actionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionTextView == null) throw new NullPointerException("Missing required view with ID: actionText");
        android.view.View thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdText);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdText");
        return new LayoutImcBidTaskBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconViewView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) coverImageView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) tagTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) cardLayoutView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeView) firstShapeView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeView) secondShapeView, (android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionTextView, (android.widget.TextView) thirdTextView);
    }
}
