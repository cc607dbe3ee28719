/*
 * Inflates a dialog layout and binds its ConstraintLayout root with seven required children:
 * titleText, messageText and confirmText, two LinearLayouts, and the btRefuse and btSure
 * TextViews. inflate passes the root to bind, which checks the seven ids in constructor order and
 * throws NullPointerException naming the first one missing. No field is optional, so every field
 * of a returned binding is non-null.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSpotBidErasingDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * buttonLayout and llContent are both LinearLayouts, found under different ids.
     */
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView confirmText;

    /** The agreement's content rows, the refuse and the agree buttons. */
    @NonNull
    public final LinearLayout llContent;

    /**
     * btRefuse and btSure are required like the rest, so a layout lacking either one cannot be
     * bound.
     */
    @NonNull
    public final TextView btRefuse;

    @NonNull
    public final TextView btSure;

    /**
     * Five parameters are TextViews, so passing them out of order compiles but stores the wrong
     * text views; the order here is the one bind uses.
     */
    public LayoutSpotBidErasingDialogBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull TextView titleText, @NonNull TextView messageText,
                                             @NonNull LinearLayout buttonLayout,
                                             @NonNull TextView confirmText, @NonNull LinearLayout llContent,
                                             @NonNull TextView btRefuse, @NonNull TextView btSure) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.confirmText = confirmText;
        this.llContent = llContent;
        this.btRefuse = btRefuse;
        this.btSure = btSure;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the inflated root itself, not any of the child layouts.
        return rootLayout;
    }

    @NonNull
    public static LayoutSpotBidErasingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, returning a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpotBidErasingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; the branch below attaches on
        // request, so the view is added once.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_spot_bid_erasing_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also works on a view inflated elsewhere, as long as it has all seven ids and a
     * ConstraintLayout root.
     */
    @NonNull
    public static LayoutSpotBidErasingDialogBinding bind(@NonNull View rootView) {
        // Each check stops bind at the first absent id and reports its literal name; ids after it
        // are not checked.
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.messageText);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: messageText");
        LinearLayout buttonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.buttonLayout);
        if (buttonLayout == null) throw new NullPointerException("Missing required view with ID: buttonLayout");
        TextView confirmText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (confirmText == null) throw new NullPointerException("Missing required view with ID: confirmText");
        // llContent is fetched after the confirm view in the same way, and its absence ends bind
        // just as the others do.
        LinearLayout llContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llContent);
        if (llContent == null) throw new NullPointerException("Missing required view with ID: llContent");
        TextView btRefuse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btRefuse);
        if (btRefuse == null) throw new NullPointerException("Missing required view with ID: btRefuse");
        TextView btSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btSure);
        if (btSure == null) throw new NullPointerException("Missing required view with ID: btSure");
        // The cast to ConstraintLayout happens only after all seven children are found, so a wrong
        // root type shows as ClassCastException rather than as a missing-view error.
        LayoutSpotBidErasingDialogBinding binding = new LayoutSpotBidErasingDialogBinding((ConstraintLayout) rootView, titleText, messageText, buttonLayout, confirmText, llContent, btRefuse, btSure);
        return binding;
    }
}
