/*
 * Gives typed access to the views of the fragment_merchant_identification_v2 layout, whose root is
 * a LinearLayout. inflate creates the tree and hands its root to bind, which can also take an
 * existing tree. bind resolves five child views, constructs the binding with them, then assigns
 * tvSubmit. Any absent ID throws NullPointerException naming it.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMerchantIdentificationV2Binding implements ViewBinding {
    /**
     * Declared before rootView but assigned after it. bind passes views in constructor order:
     * root, firstView, frameContainer, secondView, firstText, secondText.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final View secondView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout rootView;
    /**
     * Public and non-final: null until bind assigns it after construction.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvSubmit;

    public FragmentMerchantIdentificationV2Binding(@NonNull LinearLayout rootView, @NonNull View firstView, @NonNull FrameLayout frameContainer, @NonNull View secondView, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.frameContainer = frameContainer;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @androidx.annotation.NonNull
    public static FragmentMerchantIdentificationV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMerchantIdentificationV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while attaching is left to addView
        // below. That requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_merchant_identification_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search under rootView, not rootView itself, in constructor order, with tvSubmit
     * last. If frameContainer and tvSubmit are both absent, the message names frameContainer. The
     * casts to LinearLayout, FrameLayout and TextView run only after the five lookups pass.
     */
    @androidx.annotation.NonNull
    public static FragmentMerchantIdentificationV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstView);
        if (firstViewView == null) throw new NullPointerException("Missing required view with ID: firstView");
        android.view.View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        android.view.View secondViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondView);
        if (secondViewView == null) throw new NullPointerException("Missing required view with ID: secondView");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        FragmentMerchantIdentificationV2Binding binding = new FragmentMerchantIdentificationV2Binding((android.widget.LinearLayout) rootView, (android.view.View) firstViewView, (android.widget.FrameLayout) frameContainerView, (android.view.View) secondViewView, (android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView);
        // The generic lookup takes its type from the TextView field, so a view of another class at
        // tvSubmit throws ClassCastException on this assignment.
        binding.tvSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubmit);
        if (binding.tvSubmit == null) throw new NullPointerException("Missing required view with ID: tvSubmit");
        return binding;
    }
}
