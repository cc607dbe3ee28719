package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds one novice task item's views under a ConstraintLayout root. All fields are final.
 */
public final class LayoutImcNoviceTaskItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final ShapeTextView shapeText;

    /**
     * shapeText sits between textTwo and textThree here, unlike the field list. The three TextView
     * slots accept each other's views without a compile error.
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
}
