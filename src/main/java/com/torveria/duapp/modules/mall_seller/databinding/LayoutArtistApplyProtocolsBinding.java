package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Binds a checkbox, a protocol text and a divider under the root ConstraintLayout.
 */
public final class LayoutArtistApplyProtocolsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final TextView protocolText;

    /**
     * All four references are stored unchanged; this binding never creates or inflates views
     * itself.
     */
    public LayoutArtistApplyProtocolsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull MallCheckBoxView checkBox,
            @NonNull TextView protocolText) {
        this.rootView = rootView;
        this.divider = divider;
        this.checkBox = checkBox;
        this.protocolText = protocolText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
