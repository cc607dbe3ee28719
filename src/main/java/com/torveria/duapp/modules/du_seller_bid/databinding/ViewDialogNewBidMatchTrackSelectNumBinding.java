/*
 * Binds a quantity selector row: a LinearLayout root with required add and subtract images and a
 * number field, plus three more views that are looked up but may be absent. bind builds the
 * binding from the required views first and only then assigns the optional ones. A layout lacking
 * any optional id therefore still binds, with those fields left null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDialogNewBidMatchTrackSelectNumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconAdd;

    @NonNull
    public final ImageView iconSub;

    @NonNull
    public final EditText number;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView btDecrease;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView btIncrease;

    /** Found by bind(); named as the callers use it. */
    public android.widget.EditText etAmount;

    /**
     * Only the required views are taken here; the three optional fields stay null until bind sets
     * them after construction.
     */
    public ViewDialogNewBidMatchTrackSelectNumBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView iconAdd, @NonNull ImageView iconSub, @NonNull EditText number) {
        this.rootView = rootView;
        this.iconAdd = iconAdd;
        this.iconSub = iconSub;
        this.number = number;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogNewBidMatchTrackSelectNumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent for its layout params and added with addView only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ViewDialogNewBidMatchTrackSelectNumBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_dialog_new_bid_match_track_select_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three required lookups all run before anything is built. A missing iconAdd throws before
     * iconSub is even searched, and no optional field is looked up.
     */
    @NonNull
    public static ViewDialogNewBidMatchTrackSelectNumBinding bind(@NonNull View rootView) {
        ImageView iconAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconAdd);
        if (iconAdd == null) throw new NullPointerException("Missing required view with ID: iconAdd");
        ImageView iconSub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconSub);
        if (iconSub == null) throw new NullPointerException("Missing required view with ID: iconSub");
        EditText number = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.number);
        if (number == null) throw new NullPointerException("Missing required view with ID: number");
        ViewDialogNewBidMatchTrackSelectNumBinding binding = new ViewDialogNewBidMatchTrackSelectNumBinding((LinearLayout) rootView, iconAdd, iconSub, number);
        // No null checks follow these three lookups, so each field gets null when its id is not in
        // the inflated tree. The fields are not final, so a caller may also reassign them later.
        binding.btDecrease = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btDecrease);
        binding.btIncrease = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btIncrease);
        binding.etAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.etAmount);
        return binding;
    }
}
