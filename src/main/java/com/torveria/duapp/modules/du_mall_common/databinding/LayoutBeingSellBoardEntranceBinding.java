/*
 * Holds direct references to the views of one inflated layout: a ConstraintLayout root with a
 * LinearLayout container, two divider views and a DuIconsTextView. The inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id, fails fast on the first one
 * absent, and passes the found views to the constructor. Two extra fields point at the same
 * container and icon objects as entranceContainer and arrowIcon, so either name reaches one view.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBeingSellBoardEntranceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout entranceContainer;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final DuIconsTextView arrowIcon;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout boardLayout;
    @NonNull
    public final DuIconsTextView tvTitle;

    public LayoutBeingSellBoardEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout entranceContainer, @NonNull View dividerTop,
            @NonNull View dividerBottom, @NonNull DuIconsTextView arrowIcon) {
        this.rootView = rootView;
        this.entranceContainer = entranceContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.arrowIcon = arrowIcon;
        // The alias fields copy the values just stored above, so they must stay after those
        // assignments. boardLayout and entranceContainer are then the same object, as are tvTitle
        // and arrowIcon.
        this.boardLayout = this.entranceContainer;
        this.tvTitle = this.arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBeingSellBoardEntranceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached, and with a null
        // parent the inflater supplies no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBeingSellBoardEntranceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only shapes layout params here;
        // attaching, if wanted, happens in the next step instead.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_being_sell_board_entrance, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException, so callers
        // passing true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBeingSellBoardEntranceBinding bind(@NonNull View rootView) {
        // Lookups run in constructor-argument order. The first missing id ends bind with a
        // NullPointerException naming that id's resource name, so later views are never checked.
        View entranceContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.entranceContainer);
        if (entranceContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.entranceContainer));
        }
        View dividerTopView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerTop);
        if (dividerTopView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerTop));
        }
        View dividerBottomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerBottom);
        if (dividerBottomView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerBottom));
        }
        View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.arrowIcon));
        }
        // The casts need the layout to declare these exact widget types; a root or child of
        // another type throws ClassCastException here.
        return new LayoutBeingSellBoardEntranceBinding((ConstraintLayout) rootView, (LinearLayout) entranceContainerView, (View) dividerTopView, (View) dividerBottomView, (DuIconsTextView) arrowIconView);
    }
}
