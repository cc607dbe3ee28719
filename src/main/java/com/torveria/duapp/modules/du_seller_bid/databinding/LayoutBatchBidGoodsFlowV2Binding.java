/*
 * Binds the views of the layout_batch_bid_goods_flow_v2 layout to a ShapeLinearLayout root.
 * inflate creates the tree and passes it to bind(). bind() looks up nine required children in a
 * fixed order and throws on the first missing one. After constructing the binding, it looks up
 * llToWhInv without a check. Every final field is non-null on a bound instance, while llToWhInv
 * can be null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutBatchBidGoodsFlowV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.LinearLayout llToWhInv;

    /**
     * Keep the argument order. firstRow, secondRow and tipsRow share LinearLayout, and titleText
     * and descriptionText share TextView, so swaps within those groups compile and bind the wrong
     * view.
     */
    public LayoutBatchBidGoodsFlowV2Binding(@NonNull ShapeLinearLayout rootView, @NonNull View divider, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull ShapeLinearLayout switchContainer, @NonNull LinearLayout tipsRow, @NonNull ShSwitchView switchView, @NonNull IconFontTextView iconText, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.switchContainer = switchContainer;
        this.tipsRow = tipsRow;
        this.switchView = switchView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns View although the root is a ShapeLinearLayout. rootView keeps the narrower type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * Same ShapeLinearLayout type as the root, but it is a child found by the switchContainer id.
     */
    @NonNull
    public final ShapeLinearLayout switchContainer;

    @NonNull
    public final LinearLayout tipsRow;

    /**
     * ShSwitchView found by the switchView id and required, like the other final fields.
     */
    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public static LayoutBatchBidGoodsFlowV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidGoodsFlowV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself. The addView below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_goods_flow_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required id is checked as soon as it is searched. If secondRow and descriptionText are
     * both absent, the message names secondRow, because binding stops there.
     */
    @NonNull
    public static LayoutBatchBidGoodsFlowV2Binding bind(@NonNull View rootView) {
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        LinearLayout firstRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstRow);
        if (firstRow == null) throw new NullPointerException("Missing required view with ID: firstRow");
        LinearLayout secondRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondRow);
        if (secondRow == null) throw new NullPointerException("Missing required view with ID: secondRow");
        ShapeLinearLayout switchContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchContainer);
        if (switchContainer == null) throw new NullPointerException("Missing required view with ID: switchContainer");
        LinearLayout tipsRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsRow);
        if (tipsRow == null) throw new NullPointerException("Missing required view with ID: tipsRow");
        ShSwitchView switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchView);
        if (switchView == null) throw new NullPointerException("Missing required view with ID: switchView");
        IconFontTextView iconText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView descriptionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        // The cast throws ClassCastException if the root is not a ShapeLinearLayout.
        LayoutBatchBidGoodsFlowV2Binding binding = new LayoutBatchBidGoodsFlowV2Binding((ShapeLinearLayout) rootView, divider, firstRow, secondRow, switchContainer, tipsRow, switchView, iconText, titleText, descriptionText);
        // The only optional lookup. llToWhInv stays null when no view with that id exists under
        // the root.
        binding.llToWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llToWhInv);
        return binding;
    }
}
