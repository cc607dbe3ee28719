/*
 * Binds the layout_appoint_express_company layout to typed fields. The inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by ID, throws NullPointerException at
 * the first one it cannot find, and returns a binding whose getRoot is the ConstraintLayout root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAppointExpressCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final View separatorView;
    /**
     * tvCompany and indicator are not final, and the constructor leaves them unset. Only bind
     * assigns them, after the binding is constructed, so a binding built by calling the
     * constructor directly has both null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvCompany;
    @androidx.annotation.NonNull
    public android.view.View indicator;

    public LayoutAppointExpressCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView, @NonNull TextView companyName) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.companyName = companyName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressCompanyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressCompanyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams that suit it, because
        // attachToRoot is false. Attaching, when asked, is done by addView, so attachToParent true
        // with a null parent throws NullPointerException there.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_express_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressCompanyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches the root's descendants, so the root itself never matches. The
        // required views are checked in the order separatorView, companyName, tvCompany,
        // indicator, and the first absent one ends bind.
        android.view.View separatorViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.separatorView);
        if (separatorViewView == null) throw new NullPointerException("Missing required view with ID: separatorView");
        android.view.View companyNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.companyName);
        if (companyNameView == null) throw new NullPointerException("Missing required view with ID: companyName");
        // The root cast throws ClassCastException unless the layout's top view is a
        // ConstraintLayout.
        LayoutAppointExpressCompanyBinding binding = new LayoutAppointExpressCompanyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) separatorViewView, (android.widget.TextView) companyNameView);
        binding.tvCompany = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCompany);
        if (binding.tvCompany == null) throw new NullPointerException("Missing required view with ID: tvCompany");
        binding.indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.indicator);
        if (binding.indicator == null) throw new NullPointerException("Missing required view with ID: indicator");
        return binding;
    }
}
