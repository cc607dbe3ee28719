/*
 * Binds a dialog section: a ConstraintLayout root with a title, a subtitle and a FontText. The
 * constructor takes the FontText last even though its field is declared first. bind follows that
 * parameter order, so lookup order and argument order match while field order does not.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class ViewDialogNewBidMatchTrackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontText matchTrackText;

    @NonNull
    public final TextView matchTrackTitleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments go title, subtitle, text. The first two share the TextView type, so swapping them
     * compiles silently and binds each to the other's slot.
     */
    public ViewDialogNewBidMatchTrackBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView matchTrackTitleView, @NonNull TextView subtitleView,
        @NonNull FontText matchTrackText) {
        this.rootView = rootView;
        this.matchTrackText = matchTrackText;
        this.matchTrackTitleView = matchTrackTitleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogNewBidMatchTrackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for the root's layout params during inflation. Attaching is a separate
     * addView that needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ViewDialogNewBidMatchTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_dialog_new_bid_match_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks title, then subtitle, then text. Only the first missing id is reported, and nothing
     * is constructed until all three exist.
     */
    @NonNull
    public static ViewDialogNewBidMatchTrackBinding bind(@NonNull View rootView) {
        TextView matchTrackTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.matchTrackTitleView);
        if (matchTrackTitleView == null) throw new NullPointerException("Missing required view with ID: matchTrackTitleView");
        TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleView);
        if (subtitleView == null) throw new NullPointerException("Missing required view with ID: subtitleView");
        FontText matchTrackText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.matchTrackText);
        if (matchTrackText == null) throw new NullPointerException("Missing required view with ID: matchTrackText");
        // This cast requires the layout's root to be a ConstraintLayout.
        ViewDialogNewBidMatchTrackBinding binding = new ViewDialogNewBidMatchTrackBinding((ConstraintLayout) rootView, matchTrackTitleView, subtitleView, matchTrackText);
        return binding;
    }
}
