/*
 * Inflates layout_nearest_locker_item_view and binds nine children of its ShapeConstraintLayout
 * root. inflate creates the tree and calls bind. bind looks each ID up below the root, stops with
 * NullPointerException at the first missing one, and only then builds the binding, whose getRoot
 * returns rootLayout.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.MallImageCheckBoxV2;

public final class LayoutNearestLockerItemViewBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final MallImageCheckBoxV2 checkBox;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final ShapeConstraintLayout itemLayout;
    @NonNull
    public final DuImageLoaderView lockerImage;
    @NonNull
    public final TextView nameText;
    /**
     * The root field is named rootLayout, not rootView. getRoot returns it, and bind fills it with
     * the inflated root itself.
     */
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    @NonNull
    public final ShapeTextView tagText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView addressText;

    /**
     * Parameter order matches the lookup order in bind, not field declaration order. nameText,
     * addressText, distanceText and timeText share the type TextView, and tagText and actionButton
     * share ShapeTextView, so swapping two arguments of one type compiles and silently binds the
     * wrong views.
     */
    public LayoutNearestLockerItemViewBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull MallImageCheckBoxV2 checkBox, @NonNull ShapeConstraintLayout itemLayout, @NonNull DuImageLoaderView lockerImage, @NonNull TextView nameText, @NonNull TextView addressText, @NonNull ShapeTextView tagText, @NonNull TextView distanceText, @NonNull ShapeTextView actionButton, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.lockerImage = lockerImage;
        this.nameText = nameText;
        this.addressText = addressText;
        this.tagText = tagText;
        this.distanceText = distanceText;
        this.actionButton = actionButton;
        this.timeText = timeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutNearestLockerItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams, because attachToRoot is false. attachToParent true
        // with a null parent throws NullPointerException from addView, before bind runs.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_nearest_locker_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNearestLockerItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller adds the returned root wherever
        // it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNearestLockerItemViewBinding bind(@NonNull View rootView) {
        // Each typed local receives the result of findChildViewById through an implicit cast. An
        // ID bound to a view of another class therefore fails with ClassCastException rather than
        // at the null check.
        MallImageCheckBoxV2 checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBox);
        if (checkBox == null) throw new NullPointerException("Missing required view with ID: checkBox");
        // itemLayout is a second ShapeConstraintLayout inside the root. Both have the same type,
        // so only the ID lookup tells them apart.
        ShapeConstraintLayout itemLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemLayout);
        if (itemLayout == null) throw new NullPointerException("Missing required view with ID: itemLayout");
        DuImageLoaderView lockerImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.lockerImage);
        if (lockerImage == null) throw new NullPointerException("Missing required view with ID: lockerImage");
        TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameText == null) throw new NullPointerException("Missing required view with ID: nameText");
        TextView addressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressText);
        if (addressText == null) throw new NullPointerException("Missing required view with ID: addressText");
        ShapeTextView tagText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagText);
        if (tagText == null) throw new NullPointerException("Missing required view with ID: tagText");
        TextView distanceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.distanceText);
        if (distanceText == null) throw new NullPointerException("Missing required view with ID: distanceText");
        // actionButton is looked up after distanceText. When several IDs are absent, the exception
        // message names the earliest one in this sequence.
        ShapeTextView actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: actionButton");
        TextView timeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.timeText);
        if (timeText == null) throw new NullPointerException("Missing required view with ID: timeText");
        // Construction happens only after all nine checks pass. The cast fails unless the layout's
        // top view is a ShapeConstraintLayout.
        return new LayoutNearestLockerItemViewBinding((ShapeConstraintLayout) rootView, checkBox, itemLayout, lockerImage, nameText, addressText, tagText, distanceText, actionButton, timeText);
    }
}
