/*
 * Binds layout_as_center_title_bar: a LinearLayout root holding a divider line and a title
 * TextView. inflate creates the root detached and hands it to bind, which finds both children by
 * id, throws for the first one missing and casts them into the constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAsCenterTitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View barDividerLine;

    @NonNull
    public final TextView tvTitle;

    /**
     * barDividerLine is typed as plain View, so any view compiles in that slot. tvTitle must be a
     * TextView and rootView a LinearLayout.
     */
    public LayoutAsCenterTitleBarBinding(@NonNull LinearLayout rootView,
                                          @NonNull View barDividerLine,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barDividerLine = barDividerLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAsCenterTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent: the root stays unattached and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAsCenterTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the new root, the value bind needs; with
        // true it would return the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_as_center_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAsCenterTitleBarBinding bind(@NonNull View rootView) {
        // The divider is looked up first, so a layout missing both ids reports barDividerLine; the
        // local names do not match the ids they hold.
        View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.barDividerLine);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.barDividerLine));
        }
        View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvTitle));
        }
        // Only rootView and tvTitle can fail a cast here, because the divider is cast to View.
        return new LayoutAsCenterTitleBarBinding((LinearLayout) rootView, (View) dividerViewView, (TextView) titleTextView);
    }
}
