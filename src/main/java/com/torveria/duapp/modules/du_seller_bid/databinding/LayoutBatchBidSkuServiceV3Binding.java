/*
 * Binds a layout of nine required children under a ConstraintLayout root: a nested
 * ConstraintLayout, a FlowLayout, an IconFontTextView, a LinearLayout, two ShSwitchView toggles
 * and three TextViews. Inflating goes through the three-argument inflate into bind, and bind on
 * its own serves views inflated elsewhere. bind checks each id as it goes and throws on the first
 * absent one, so a returned binding never has a null field.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;
import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class LayoutBatchBidSkuServiceV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlowLayout flProtocolLink;

    @NonNull
    public final IconFontTextView iconQuestion;

    @NonNull
    public final LinearLayout llToWhInv;

    @NonNull
    public final ShSwitchView switchWhInv;

    @NonNull
    public final ShSwitchView switchProtocol;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvWhInvTitle;

    /**
     * Arguments are positional and several share a type (two ShSwitchView, three TextView), so an
     * order slip at the call site compiles and silently swaps fields. bind passes them in
     * declaration order.
     */
    public LayoutBatchBidSkuServiceV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FlowLayout flProtocolLink, @NonNull IconFontTextView iconQuestion, @NonNull LinearLayout llToWhInv, @NonNull ShSwitchView switchWhInv, @NonNull ShSwitchView switchProtocol, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvWhInvTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.flProtocolLink = flProtocolLink;
        this.iconQuestion = iconQuestion;
        this.llToWhInv = llToWhInv;
        this.switchWhInv = switchWhInv;
        this.switchProtocol = switchProtocol;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvWhInvTitle = tvWhInvTitle;
    }

    /**
     * This override narrows the return type to ConstraintLayout, so callers get the root without
     * casting.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchBidSkuServiceV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root parent-derived layout parameters
        // while the inflater still returns the root itself, which bind needs. Attaching, if asked,
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_batch_bid_sku_service_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBidSkuServiceV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBidSkuServiceV3Binding bind(@NonNull View rootView) {
        // Checks run in declaration order, so a layout missing both tvTitle and tvContent reports
        // tvTitle.
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        FlowLayout flProtocolLink = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.flProtocolLink);
        if (flProtocolLink == null) throw new NullPointerException("Missing required view with ID: flProtocolLink");
        IconFontTextView iconQuestion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconQuestion);
        if (iconQuestion == null) throw new NullPointerException("Missing required view with ID: iconQuestion");
        LinearLayout llToWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llToWhInv);
        if (llToWhInv == null) throw new NullPointerException("Missing required view with ID: llToWhInv");
        // Both switches are required; a layout that drops either one fails here rather than at
        // first use.
        ShSwitchView switchWhInv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchWhInv);
        if (switchWhInv == null) throw new NullPointerException("Missing required view with ID: switchWhInv");
        ShSwitchView switchProtocol = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchProtocol);
        if (switchProtocol == null) throw new NullPointerException("Missing required view with ID: switchProtocol");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        TextView tvWhInvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvWhInvTitle);
        if (tvWhInvTitle == null) throw new NullPointerException("Missing required view with ID: tvWhInvTitle");
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new LayoutBatchBidSkuServiceV3Binding((ConstraintLayout) rootView, contentLayout, flProtocolLink, iconQuestion, llToWhInv, switchWhInv, switchProtocol, tvTitle, tvContent, tvWhInvTitle);
    }
}
