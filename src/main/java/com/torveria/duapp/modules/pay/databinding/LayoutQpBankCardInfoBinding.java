/*
 * Binds the quick-pay bank card info layout, a ConstraintLayout root with six required children:
 * three image views, two text views and one more image. inflate builds the layout and calls bind.
 * bind finds each child by its own id and passes them to the constructor in lookup order. A
 * missing child ends binding with an exception naming it.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutQpBankCardInfoBinding implements ViewBinding {
    /**
     * Typed as an image loader view, like leftIcon and rightIcon, but found under its own id
     * imgMove.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgMove;
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgBankIcon;
    /**
     * Found by the id tvBankName, separate from textView, so the two fields are distinct views.
     */
    @NonNull
    public final android.widget.TextView tvBankName;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView leftIcon;
    @NonNull
    public final DuImageLoaderView rightIcon;
    @NonNull
    public final TextView textView;

    /**
     * The root comes first, then leftIcon, rightIcon, textView, imgMove, imgBankIcon and
     * tvBankName, the same order bind uses. Four of the views share DuImageLoaderView, so an order
     * slip would still compile.
     */
    public LayoutQpBankCardInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView leftIcon, @NonNull DuImageLoaderView rightIcon, @NonNull TextView textView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgMove, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgBankIcon, @NonNull android.widget.TextView tvBankName) {
        this.imgMove = imgMove;
        this.imgBankIcon = imgBankIcon;
        this.tvBankName = tvBankName;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutQpBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQpBankCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so parent only supplies layout params. When attachToParent is
        // true, the explicit addView attaches the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_qp_bank_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpBankCardInfoBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next one, so the exception reports the first missing
        // id in the order leftIcon, rightIcon, textView, imgMove, imgBankIcon, tvBankName.
        DuImageLoaderView leftIcon = ViewBindings.findChildViewById(rootView, R.id.leftIcon);
        if (leftIcon == null) throw new NullPointerException("Missing required view with ID: leftIcon");
        DuImageLoaderView rightIcon = ViewBindings.findChildViewById(rootView, R.id.rightIcon);
        if (rightIcon == null) throw new NullPointerException("Missing required view with ID: rightIcon");
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgMove = ViewBindings.findChildViewById(rootView, R.id.imgMove);
        if (imgMove == null) throw new NullPointerException("Missing required view with ID: imgMove");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgBankIcon = ViewBindings.findChildViewById(rootView, R.id.imgBankIcon);
        if (imgBankIcon == null) throw new NullPointerException("Missing required view with ID: imgBankIcon");
        android.widget.TextView tvBankName = ViewBindings.findChildViewById(rootView, R.id.tvBankName);
        if (tvBankName == null) throw new NullPointerException("Missing required view with ID: tvBankName");
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new LayoutQpBankCardInfoBinding((ConstraintLayout) rootView, leftIcon, rightIcon, textView, imgMove, imgBankIcon, tvBankName);
    }
}
