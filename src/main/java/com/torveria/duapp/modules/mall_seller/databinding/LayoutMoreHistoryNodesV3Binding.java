/*
 * Binds the children of layout_more_history_nodes_v3 to typed fields. Either inflate overload
 * passes the built root to bind, which casts it to ShapeConstraintLayout and requires
 * contentLayout, dashedLine and iconText before constructing the object. bind then assigns
 * tvMoreHistoryNodes and line onto the built object. Any missing id throws a NullPointerException
 * naming it, and fields outside the constructor are set only through bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutMoreHistoryNodesV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    /**
     * A second ShapeConstraintLayout, found under the id contentLayout and separate from the root.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;
    /**
     * dashedLine and line are both DashedVerticalLineView but come from different ids, dashedLine
     * and line.
     */
    @NonNull
    public final DashedVerticalLineView dashedLine;
    @NonNull
    public final DuIconsTextView iconText;
    /**
     * Not final and not set by the constructor; it stays null until bind assigns it.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvMoreHistoryNodes;
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView line;

    public LayoutMoreHistoryNodesV3Binding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout contentLayout, @NonNull DashedVerticalLineView dashedLine, @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dashedLine = dashedLine;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout attributes yield no layout params.
     */
    @androidx.annotation.NonNull
    public static LayoutMoreHistoryNodesV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMoreHistoryNodesV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below so that bind receives the inflated root rather than the
        // parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_more_history_nodes_v3, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMoreHistoryNodesV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches only below the root, so the root's own id never satisfies
        // these lookups.
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View dashedLineView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dashedLine);
        if (dashedLineView == null) throw new NullPointerException("Missing required view with ID: dashedLine");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        LayoutMoreHistoryNodesV3Binding binding = new LayoutMoreHistoryNodesV3Binding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) contentLayoutView, (com.torveria.duapp.modules.du_mall_common.views.DashedVerticalLineView) dashedLineView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView);
        // The generic lookup casts on assignment, so a non-TextView under this id throws
        // ClassCastException before the null check runs.
        binding.tvMoreHistoryNodes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMoreHistoryNodes);
        if (binding.tvMoreHistoryNodes == null) throw new NullPointerException("Missing required view with ID: tvMoreHistoryNodes");
        binding.line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.line);
        if (binding.line == null) throw new NullPointerException("Missing required view with ID: line");
        return binding;
    }
}
