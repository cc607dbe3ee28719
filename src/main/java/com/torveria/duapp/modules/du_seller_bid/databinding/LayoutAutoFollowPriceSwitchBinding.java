/*
 * Builds a typed binding for the auto-follow-price switch row: a ConstraintLayout root with a
 * switch, a description and a title. inflate inflates the layout, looks up three required views in
 * a labeled block, and returns the binding once all are found. A missing view makes it throw,
 * naming that view's resource. Field names differ from the layout ids used to find them.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.ShSwitchView;

public final class LayoutAutoFollowPriceSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes descText, titleText, rootLayout and switchView in that order, unlike the field order,
     * so call sites must match this signature.
     */
    public LayoutAutoFollowPriceSwitchBinding(@NonNull TextView descText,
            @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootLayout,
            @NonNull ShSwitchView switchView) {
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAutoFollowPriceSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // layout resource id of this binding
        View root = inflater.inflate(2131493780, parent, false);
        // Holds the id of the lookup in progress, so the error after a break names the right view.
        int id;
        missingId: {
            // The switch is found under autoFollowSwitch, the description under followSwitchDesc
            // and the title under followSwitchTv.
            id = R.id.autoFollowSwitch;
            ShSwitchView switchView = ViewBindings.findChildViewById(root, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.followSwitchDesc;
            TextView descText = ViewBindings.findChildViewById(root, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.followSwitchTv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all three lookups succeed, so a wrong
            // root type fails here with ClassCastException.
            return new LayoutAutoFollowPriceSwitchBinding(descText, titleText, 
                    (ConstraintLayout) root, switchView);
        }
        // getResourceName gives the full package:id/entry name of the failed id, which becomes
        // part of the NullPointerException message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
