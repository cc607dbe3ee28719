/*
 * Binds the item_virtual_pre_sell layout, a ConstraintLayout holding a check box view and a text
 * view. inflate builds the tree and hands its root to bind, which requires preSellCheckBox and
 * preSellText and throws if either is missing. It then looks up checkbox and tvName, which may be
 * null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class ItemVirtualPreSellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallCheckBoxView preSellCheckBox;

    @NonNull
    public final TextView preSellText;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkbox;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvName;

    /**
     * Receives only the two required views. checkbox and tvName are left null until bind sets
     * them.
     */
    public ItemVirtualPreSellBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MallCheckBoxView preSellCheckBox,
            @NonNull TextView preSellText) {
        this.rootLayout = rootLayout;
        this.preSellCheckBox = preSellCheckBox;
        this.preSellText = preSellText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemVirtualPreSellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVirtualPreSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params because attachToRoot is false. Attaching happens in
        // the next step, and only when asked.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_virtual_pre_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVirtualPreSellBinding bind(@NonNull View rootView) {
        // preSellCheckBox is checked before preSellText, so when both are missing the exception
        // names preSellCheckBox.
        MallCheckBoxView preSellCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.preSellCheckBox);
        if (preSellCheckBox == null) throw new NullPointerException("Missing required view with ID: preSellCheckBox");
        TextView preSellText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.preSellText);
        if (preSellText == null) throw new NullPointerException("Missing required view with ID: preSellText");
        ItemVirtualPreSellBinding binding = new ItemVirtualPreSellBinding((ConstraintLayout) rootView, preSellCheckBox, preSellText);
        // Looked up by their own ids with no null check. These fields are separate lookups from
        // preSellCheckBox and preSellText, and they are null when the layout lacks those ids.
        binding.checkbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkbox);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        return binding;
    }
}
