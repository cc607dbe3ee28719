/*
 * Holds a ConstraintLayout root with a plain View, a MallCheckBoxView and a TextView. inflate
 * creates the tree from its layout resource without attaching it, adds it to parent only when
 * attachToParent is true, and hands the root to bind. bind finds the three children and throws
 * NullPointerException for the first missing id. It then builds an instance whose fields are all
 * final.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class LayoutArtistApplyProtocolsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MallCheckBoxView iconFontCheck;

    @NonNull
    public final TextView tvProtocol;

    public LayoutArtistApplyProtocolsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull MallCheckBoxView iconFontCheck,
            @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconFontCheck = iconFontCheck;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutArtistApplyProtocolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_artist_apply_protocols, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArtistApplyProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArtistApplyProtocolsBinding bind(@NonNull View rootView) {
        // Each lookup is typed by its target variable. A view of the wrong class for an id fails
        // with ClassCastException, not with the NullPointerException used for absent ids.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        MallCheckBoxView iconFontCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontCheck);
        if (iconFontCheck == null) throw new NullPointerException("Missing required view with ID: iconFontCheck");
        TextView tvProtocol = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvProtocol);
        if (tvProtocol == null) throw new NullPointerException("Missing required view with ID: tvProtocol");
        // Casting rootView requires the layout's top view to be a ConstraintLayout.
        return new LayoutArtistApplyProtocolsBinding((ConstraintLayout) rootView, divider, iconFontCheck, tvProtocol);
    }
}
