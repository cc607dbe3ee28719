/*
 * Gives typed access to the views of the fragment_merchant_identification_new2 layout, whose root
 * is a PlaceholderLayout. inflate creates the tree and passes its root to bind, which can also
 * wrap an existing tree. bind resolves fifteen child views in a fixed order and passes them with
 * the root to the constructor. It then assigns sendPhoneCode and tvSubmit, which are public and
 * non-final. Any absent ID stops it with NullPointerException, so only a binding returned by bind
 * has all eighteen fields set.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

public final class FragmentMerchantIdentificationNew2Binding implements ViewBinding {
    /**
     * bind casts the given root to PlaceholderLayout, so the layout's top-level view must be one.
     */
    @NonNull
    public final PlaceholderLayout rootView;
    @NonNull
    public final View firstView;
    /**
     * Must be a MallCheckBoxView. The cast happens at construction, after all fifteen first-phase
     * lookups succeed.
     */
    @NonNull
    public final MallCheckBoxView checkBoxView;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * firstInputView through fifthInputView are all DuInputView and are checked one after another.
     * If thirdInputView and fifthInputView are both absent, the message names thirdInputView.
     */
    @NonNull
    public final DuInputView firstInputView;
    @NonNull
    public final DuInputView secondInputView;
    @NonNull
    public final DuInputView thirdInputView;
    @NonNull
    public final DuInputView fourthInputView;
    @NonNull
    public final DuInputView fifthInputView;
    /**
     * frameContainer must be a FrameLayout and linearContainer a LinearLayout. A different class
     * at either ID throws ClassCastException at construction.
     */
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout linearContainer;
    /**
     * firstText through fourthText are TextViews. secondView, declared between them, is a plain
     * View, as is firstView, so those two accept any view class.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View secondView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    /**
     * Null until bind assigns it after construction, and tvSubmit likewise. A binding made
     * directly through the constructor leaves both null.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView sendPhoneCode;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSubmit;

    /**
     * Stores the root and fifteen views as given, with no lookup and no null check.
     */
    public FragmentMerchantIdentificationNew2Binding(@NonNull PlaceholderLayout rootView, @NonNull View firstView, @NonNull MallCheckBoxView checkBoxView, @NonNull ConstraintLayout contentLayout, @NonNull DuInputView firstInputView, @NonNull DuInputView secondInputView, @NonNull DuInputView thirdInputView, @NonNull DuInputView fourthInputView, @NonNull DuInputView fifthInputView, @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer, @NonNull TextView firstText, @NonNull View secondView, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.checkBoxView = checkBoxView;
        this.contentLayout = contentLayout;
        this.firstInputView = firstInputView;
        this.secondInputView = secondInputView;
        this.thirdInputView = thirdInputView;
        this.fourthInputView = fourthInputView;
        this.fifthInputView = fifthInputView;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.firstText = firstText;
        this.secondView = secondView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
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
    public static FragmentMerchantIdentificationNew2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMerchantIdentificationNew2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, while attaching is done separately by
        // addView below.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.fragment_merchant_identification_new2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null, or this
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView, not rootView itself, and stops with
     * NullPointerException naming the first absent ID. All fifteen first-phase lookups run before
     * any cast, so a missing view is reported ahead of a type mismatch among them.
     */
    @androidx.annotation.NonNull
    public static FragmentMerchantIdentificationNew2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstView);
        if (firstViewView == null) throw new NullPointerException("Missing required view with ID: firstView");
        android.view.View checkBoxViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.checkBoxView);
        if (checkBoxViewView == null) throw new NullPointerException("Missing required view with ID: checkBoxView");
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        android.view.View firstInputViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstInputView);
        if (firstInputViewView == null) throw new NullPointerException("Missing required view with ID: firstInputView");
        android.view.View secondInputViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondInputView);
        if (secondInputViewView == null) throw new NullPointerException("Missing required view with ID: secondInputView");
        android.view.View thirdInputViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdInputView);
        if (thirdInputViewView == null) throw new NullPointerException("Missing required view with ID: thirdInputView");
        android.view.View fourthInputViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fourthInputView);
        if (fourthInputViewView == null) throw new NullPointerException("Missing required view with ID: fourthInputView");
        android.view.View fifthInputViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fifthInputView);
        if (fifthInputViewView == null) throw new NullPointerException("Missing required view with ID: fifthInputView");
        android.view.View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        android.view.View linearContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearContainer);
        if (linearContainerView == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondView);
        if (secondViewView == null) throw new NullPointerException("Missing required view with ID: secondView");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdText);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdText");
        android.view.View fourthTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fourthText);
        if (fourthTextView == null) throw new NullPointerException("Missing required view with ID: fourthText");
        // All first-phase casts, including the root cast to PlaceholderLayout, run in this single
        // expression. Any mismatch throws ClassCastException before sendPhoneCode is looked up.
        FragmentMerchantIdentificationNew2Binding binding = new FragmentMerchantIdentificationNew2Binding((com.torveria.duapp.common.widget.PlaceholderLayout) rootView, (android.view.View) firstViewView, (com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView) checkBoxViewView, (androidx.constraintlayout.widget.ConstraintLayout) contentLayoutView, (com.torveria.duapp.common.view.DuInputView) firstInputViewView, (com.torveria.duapp.common.view.DuInputView) secondInputViewView, (com.torveria.duapp.common.view.DuInputView) thirdInputViewView, (com.torveria.duapp.common.view.DuInputView) fourthInputViewView, (com.torveria.duapp.common.view.DuInputView) fifthInputViewView, (android.widget.FrameLayout) frameContainerView, (android.widget.LinearLayout) linearContainerView, (android.widget.TextView) firstTextView, (android.view.View) secondViewView, (android.widget.TextView) secondTextView, (android.widget.TextView) thirdTextView, (android.widget.TextView) fourthTextView);
        // The generic lookup takes its type from the TextView field, so the cast happens on this
        // assignment. A view of another class at sendPhoneCode throws ClassCastException here.
        binding.sendPhoneCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sendPhoneCode);
        if (binding.sendPhoneCode == null) throw new NullPointerException("Missing required view with ID: sendPhoneCode");
        binding.tvSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSubmit);
        if (binding.tvSubmit == null) throw new NullPointerException("Missing required view with ID: tvSubmit");
        // Every field now holds a non-null view of its declared type.
        return binding;
    }
}
