/*
 * Wraps the view tree of one layout. inflate builds the tree and passes it to bind. bind looks up
 * a status text and an order-tips text below a ConstraintLayout root, and throws
 * NullPointerException naming whichever one is missing. The constructor takes only the status
 * text; bind sets tvOrderTips afterwards.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutApdStatusV3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView statusText;
    /**
     * bind assigns this right after construction, so it is not final. An instance built through
     * the constructor alone leaves it null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvOrderTips;

    public LayoutApdStatusV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutApdStatusV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdStatusV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
        // parent without adding the view; the addView below attaches it only when asked. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_status_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdStatusV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View statusTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusTextView == null) throw new NullPointerException("Missing required view with ID: statusText");
        LayoutApdStatusV3Binding binding = new LayoutApdStatusV3Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) statusTextView);
        binding.tvOrderTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvOrderTips);
        if (binding.tvOrderTips == null) throw new NullPointerException("Missing required view with ID: tvOrderTips");
        return binding;
    }
}
