/*
 * Wraps a layout inflated from its resource, checks that the tvCountDown child exists, and exposes
 * that child along with the root. The inflate overloads feed their new tree to bind, which is the
 * only place views are looked up; a binding built directly through the constructor skips that
 * check.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Count-down binding: a LinearLayout root holding the tvCountDown TextView.
 */
public final class LayoutCountDownViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCountDown;

    public LayoutCountDownViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCountDownViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountDownViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_count_down_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountDownViewBinding bind(@NonNull View rootView) {
        // The local countDownTextView holds the tvCountDown view; when it is absent, bind throws a
        // NullPointerException naming the id.
        View countDownTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCountDown);
        if (countDownTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.tvCountDown));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutCountDownViewBinding((LinearLayout) rootView, (TextView) countDownTextView);
    }
}
