/*
 * Binds item_order_dispatch_step_view to a FrameLayout root and one required LinearLayout child
 * under the id llSteps. inflate produces a detached root and bind looks up llSteps. If llSteps is
 * absent, bind throws a NullPointerException naming the id; otherwise it casts both views into the
 * constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a FrameLayout that is kept separate from llSteps. getRoot returns the frame, not
 * llSteps.
 */
public final class ItemOrderDispatchStepViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llSteps;

    public ItemOrderDispatchStepViewBinding(@NonNull FrameLayout rootView,
                                             @NonNull LinearLayout llSteps) {
        this.rootView = rootView;
        this.llSteps = llSteps;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDispatchStepViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDispatchStepViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the FrameLayout itself, which is what bind
        // casts for rootView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_order_dispatch_step_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDispatchStepViewBinding bind(@NonNull View rootView) {
        // The search covers the root's descendants only, so llSteps must be a child inside the
        // frame, not the frame's own id.
        View stepLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llSteps);
        if (stepLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.llSteps));
        }
        // A root that is not a FrameLayout, or an llSteps that is not a LinearLayout, ends here
        // with ClassCastException.
        return new ItemOrderDispatchStepViewBinding((FrameLayout) rootView, (LinearLayout) stepLayoutView);
    }
}
