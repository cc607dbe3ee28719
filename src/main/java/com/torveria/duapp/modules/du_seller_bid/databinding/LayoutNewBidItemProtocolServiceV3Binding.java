/*
 * Wraps the inflated item layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. The two inflate methods turn the layout resource into a view tree,
 * optionally add it to a parent, and hand the root to bind. bind looks up every child by id and
 * throws as soon as one is absent. Only after every lookup succeeds does it call the constructor,
 * so a returned binding has every field non-null. getRoot exposes the root ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutNewBidItemProtocolServiceV3Binding implements ViewBinding {
    /**
     * The layout's own root view, cast from what bind receives. It is distinct from the
     * constraintLayout field, which is a child found under it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final IconFontTextView iconFontTextView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ShSwitchView firstSwitchView;
    @NonNull
    public final ShSwitchView secondSwitchView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Stores the views exactly as passed. bind supplies them in parameter order, so swapping two
     * same-typed arguments, such as the two ShSwitchViews or the three TextViews, would silently
     * cross the fields.
     */
    public LayoutNewBidItemProtocolServiceV3Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FlowLayout flowLayout, @NonNull IconFontTextView iconFontTextView, @NonNull LinearLayout linearLayout, @NonNull ShSwitchView shSwitchView, @NonNull ShSwitchView shSwitchView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.constraintLayout = constraintLayout2;
        this.flowLayout = flowLayout;
        this.iconFontTextView = iconFontTextView;
        this.linearLayout = linearLayout;
        this.firstSwitchView = shSwitchView;
        this.secondSwitchView = shSwitchView2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNewBidItemProtocolServiceV3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewBidItemProtocolServiceV3Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_new_bid_item_protocol_service_v3, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException,
        // so attaching needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewBidItemProtocolServiceV3Binding bind(@NonNull View rootView) {
        // findChildViewById searches below the root, not the root itself. Each required id is
        // checked in turn, and the first absent one throws with its name, so later ids are never
        // looked up.
        ConstraintLayout constraintLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.constraintLayout);
        if (constraintLayout2 == null) throw new NullPointerException("Missing required view with ID: constraintLayout");
        FlowLayout flowLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flowLayout);
        if (flowLayout == null) throw new NullPointerException("Missing required view with ID: flowLayout");
        IconFontTextView iconFontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontTextView);
        if (iconFontTextView == null) throw new NullPointerException("Missing required view with ID: iconFontTextView");
        LinearLayout linearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayout == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        ShSwitchView shSwitchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstSwitchView);
        if (shSwitchView == null) throw new NullPointerException("Missing required view with ID: firstSwitchView");
        ShSwitchView shSwitchView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondSwitchView);
        if (shSwitchView2 == null) throw new NullPointerException("Missing required view with ID: secondSwitchView");
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (textView2 == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        TextView textView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (textView3 == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // The root cast runs only after every child is found; a layout whose root is not a
        // ConstraintLayout fails here with ClassCastException.
        LayoutNewBidItemProtocolServiceV3Binding binding = new LayoutNewBidItemProtocolServiceV3Binding((ConstraintLayout) rootView, constraintLayout2, flowLayout, iconFontTextView, linearLayout, shSwitchView, shSwitchView2, textView, textView2, textView3);
        return binding;
    }
}
