/*
 * Builds a typed binding for an auto-follow-price frequency row: a ConstraintLayout root with a
 * description text, a switch and a title. inflate does everything in one pass. It inflates the
 * layout, looks up three required views inside a labeled block, and either returns the binding or,
 * on the first missing view, throws with that view's resource name. No field can be null after a
 * successful inflate.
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

public final class LayoutAutoFollowPriceFrequencyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ShSwitchView switchView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order is descText, titleText, rootLayout, switchView, which differs from the field
     * order, so callers must follow this signature rather than the field list.
     */
    public LayoutAutoFollowPriceFrequencyBinding(@NonNull TextView descText,
            @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout rootLayout,
            @NonNull ShSwitchView switchView) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.switchView = switchView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Lookup runs only on the tree inflated here. parent only shapes the root's layout params, and
     * the root is never added to it.
     */
    @NonNull
    public static LayoutAutoFollowPriceFrequencyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // layout resource id of this binding
        View root = inflater.inflate(2131493778, parent, false);
        int id;
        // Each step writes id before its lookup, so at a break id still holds the id that failed.
        // Leaving the block without returning means a required view was missing.
        missingId: {
            // The description text is found under the id switchDesc, not under a name matching the
            // field.
            id = R.id.switchDesc;
            TextView descText = ViewBindings.findChildViewById(root, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.switchView;
            ShSwitchView switchView = ViewBindings.findChildViewById(root, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout with another root type throws
            // ClassCastException.
            return new LayoutAutoFollowPriceFrequencyBinding(descText, titleText,
                    (ConstraintLayout) root, switchView);
        }
        // getResourceName turns the failed id into its full name of the form package:id/entry for
        // the exception message, so an id missing from resources would fail here instead.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
