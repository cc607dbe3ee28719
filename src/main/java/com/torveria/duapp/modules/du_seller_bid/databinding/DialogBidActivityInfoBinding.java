/*
 * Gives typed access to the dialog_bid_activity_info layout, whose root is a ShapeLinearLayout.
 * bind demands five child views by id and throws on the first one missing, then builds the binding
 * from them. It then tries five more ids and stores whatever it finds, null included. Both inflate
 * overloads go through bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogBidActivityInfoBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ShapeLinearLayout; getRoot returns it.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Required and found under titleText. The mutable tvTitle is a different id, so the two fields
     * can point at different views or tvTitle can be null.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView subtitleText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.common.widget.font.IconFontTextView iconClose;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llContent;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvChoice;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSure;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvTitle;

    /**
     * Stores the root and the five required views only; iconClose, llContent, tvChoice, tvSure and
     * tvTitle remain null until bind sets them.
     */
    public DialogBidActivityInfoBinding(@NonNull ShapeLinearLayout rootView, @NonNull IconFontTextView iconText,
                                         @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
                                         @NonNull ShapeTextView actionButton, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static DialogBidActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only for layout params and attaches afterwards by hand. A true
     * attachToParent with a null parent fails with NullPointerException.
     */
    @NonNull
    public static DialogBidActivityInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups run in field order, iconText first, so when several are missing only the
     * earliest is named. Optional lookups run after the constructor and never throw for absence.
     */
    @NonNull
    public static DialogBidActivityInfoBinding bind(@NonNull View rootView) {
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        ShapeTextView actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: actionButton");
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        // Because the cast happens here, a root of another class fails with ClassCastException
        // only after all five required views were found.
        DialogBidActivityInfoBinding binding = new DialogBidActivityInfoBinding((ShapeLinearLayout) rootView, iconText, contentLayout, titleText, actionButton, subtitleText);
        binding.iconClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconClose);
        binding.llContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llContent);
        binding.tvChoice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvChoice);
        // The result is cast to ShapeTextView on assignment. A view of another class under tvSure
        // throws ClassCastException, while no view at all leaves the field null.
        binding.tvSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSure);
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        return binding;
    }
}
