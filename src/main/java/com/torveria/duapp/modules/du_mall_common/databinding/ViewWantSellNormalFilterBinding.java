/*
 * Binds a filter panel layout: a ConstraintLayout root holding an icon font text, a title, a
 * subtitle and a RecyclerView list of options. inflate builds the layout and passes the root to
 * bind. bind finds each child by id, throws on the first one missing, and hands the cast views to
 * the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ViewWantSellNormalFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /** The filter list (layout id scrollOptionRv), under the name its user reads. */
    @NonNull
    public final RecyclerView recyclerViewFilter;

    /**
     * Parameter order is icon, list, title, subtitle, not the field order; bind passes its lookups
     * in this order and any other caller must do the same.
     */
    public ViewWantSellNormalFilterBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull IconFontTextView iconText,
                                            @NonNull RecyclerView scrollOptionRv,
                                            @NonNull TextView titleText,
                                            @NonNull TextView subtitleText) {
        this.rootLayout = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerViewFilter = scrollOptionRv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWantSellNormalFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent, so no layout params are generated for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWantSellNormalFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than the parent because attachToRoot is false, giving
        // bind the view it expects.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_want_sell_normal_filter, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWantSellNormalFilterBinding bind(@NonNull View rootView) {
        // Lookup order is iconText, scrollOptionRv, titleText, subtitleText; the first id missing
        // from the layout is the one named in the exception.
        View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) {
            // getResourceName turns the id into its full package:type/entry name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.iconText));
        }
        View scrollOptionRvView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.scrollOptionRv);
        if (scrollOptionRvView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.scrollOptionRv));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.subtitleText));
        }
        // The casts throw ClassCastException if the root, or a view under one of these ids, has
        // another type.
        return new ViewWantSellNormalFilterBinding((ConstraintLayout) rootView, (IconFontTextView) iconTextView, (RecyclerView) scrollOptionRvView, (TextView) titleTextView, (TextView) subtitleTextView);
    }
}
