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

/**
 * Each field is final and set once, so a binding stays tied to the views it was built with. Build
 * a new binding to point at another inflated layout.
 */
public final class LayoutBatchBidSkuServiceV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlowLayout tagFlow;

    @NonNull
    public final IconFontTextView infoIcon;

    @NonNull
    public final LinearLayout switchRow;

    @NonNull
    public final ShSwitchView firstSwitch;

    @NonNull
    public final ShSwitchView secondSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descText;

    /**
     * Only stores its ten arguments. Several share a type: two ConstraintLayouts, two
     * ShSwitchViews and three TextViews. An ordering mistake among them compiles and is caught at
     * no point here.
     */
    public LayoutBatchBidSkuServiceV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FlowLayout tagFlow, @NonNull IconFontTextView infoIcon, @NonNull LinearLayout switchRow, @NonNull ShSwitchView firstSwitch, @NonNull ShSwitchView secondSwitch, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tagFlow = tagFlow;
        this.infoIcon = infoIcon;
        this.switchRow = switchRow;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchBidSkuServiceV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        FlowLayout tagFlow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tagFlow);
        if (tagFlow == null) throw new NullPointerException("Missing required view with ID: tagFlow");
        IconFontTextView infoIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.infoIcon);
        if (infoIcon == null) throw new NullPointerException("Missing required view with ID: infoIcon");
        LinearLayout switchRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.switchRow);
        if (switchRow == null) throw new NullPointerException("Missing required view with ID: switchRow");
        ShSwitchView firstSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstSwitch);
        if (firstSwitch == null) throw new NullPointerException("Missing required view with ID: firstSwitch");
        ShSwitchView secondSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondSwitch);
        if (secondSwitch == null) throw new NullPointerException("Missing required view with ID: secondSwitch");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        TextView descText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descText == null) throw new NullPointerException("Missing required view with ID: descText");
        return new LayoutBatchBidSkuServiceV3Binding((ConstraintLayout) rootView, contentLayout, tagFlow, infoIcon, switchRow, firstSwitch, secondSwitch, titleText, subtitleText, descText);
    }
}
