/*
 * Builds a typed binding for the auto-follow-price lower-limit row, whose root is a LinearLayout
 * holding an input area, a description, a red star text and a title. inflate creates the tree and,
 * inside a labeled block, looks up four required views in order. It returns the binding when all
 * are found and otherwise throws with the resource name of the first missing one. The same root
 * object fills both rootLayout and contentLayout.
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

public final class LayoutAutoFollowPriceLowerLimitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Found by the id llInput, while contentLayout is not looked up at all.
     */
    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView redStarText;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order matches the field order; callers pass the root twice, once as rootLayout and
     * once as contentLayout.
     */
    public LayoutAutoFollowPriceLowerLimitBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout inputLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView descText, @NonNull TextView redStarText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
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
    public static LayoutAutoFollowPriceLowerLimitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // layout resource id of this binding
        View root = inflater.inflate(2131493779, parent, false);
        // Updated before every lookup, so after a break it names the view that failed.
        int id;
        missingId: {
            id = R.id.llInput;
            LinearLayout inputLayout = ViewBindings.findChildViewById(root, id);
            if (inputLayout == null) {
                break missingId;
            }

            // No lookup here: the root is cast and reused, so id is not changed and this step
            // cannot trigger a break. A non-LinearLayout root throws ClassCastException at this
            // point.
            LinearLayout contentLayout = (LinearLayout) root;

            id = R.id.tvDesc;
            TextView descText = ViewBindings.findChildViewById(root, id);
            if (descText == null) {
                break missingId;
            }

            // For example, if llInput and tvDesc exist but tvRedStar does not, id holds
            // R.id.tvRedStar at the break and the message names its full resource name.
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

            // Passes root as rootLayout and the already cast contentLayout, so both fields point
            // to one view.
            return new LayoutAutoFollowPriceLowerLimitBinding((LinearLayout) root, inputLayout, 
                    contentLayout, descText, redStarText, titleText);
        }
        // Reached only after a break. getResourceName gives a name of the form package:id/entry
        // for the id that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
