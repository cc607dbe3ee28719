/*
 * Builds a typed binding for the auto-follow-price type row: a LinearLayout root containing
 * another LinearLayout of types, a description, a red star text and a title. inflate inflates the
 * layout, then looks up four required views by id in a labeled block. It returns the binding when
 * all are found and otherwise throws with the name of the first one missing. No field is null
 * after a successful inflate.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutAutoFollowPriceTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout typesLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView redStarText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the field order, unlike the frequency and switch bindings, whose root
     * comes third.
     */
    public LayoutAutoFollowPriceTypeBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout typesLayout, @NonNull TextView descText,
            @NonNull TextView redStarText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.typesLayout = typesLayout;
        this.descText = descText;
        this.redStarText = redStarText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAutoFollowPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // layout resource id of this binding
        View root = inflater.inflate(2131493781, parent, false);
        // Set before each lookup so that after a break it identifies the missing view.
        int id;
        missingId: {
            // The inner LinearLayout comes from the id followTypes and is a descendant of the
            // root, not the root itself.
            id = R.id.followTypes;
            LinearLayout typesLayout = ViewBindings.findChildViewById(root, id);
            if (typesLayout == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView descText = ViewBindings.findChildViewById(root, id);
            if (descText == null) {
                break missingId;
            }

            // For example, with followTypes and tvDesc present but tvRedStar absent, the block
            // breaks here and tvTitle is never looked up.
            id = R.id.tvRedStar;
            TextView redStarText = ViewBindings.findChildViewById(root, id);
            if (redStarText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every lookup
            // has succeeded.
            return new LayoutAutoFollowPriceTypeBinding((LinearLayout) root, typesLayout, descText, 
                                                        redStarText, titleText);
        }
        // Converts the failed id to its full resource name, of the form package:id/entry, for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
