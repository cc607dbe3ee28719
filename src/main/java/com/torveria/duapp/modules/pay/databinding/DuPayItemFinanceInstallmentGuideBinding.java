/*
 * Binds a guide item whose FrameLayout root holds a DuImageLoaderView. Both inflate overloads
 * funnel into bind, which casts the root and looks up ivFinanceInstallmentGuide. bind fails with a
 * NullPointerException if that view is absent. The root is stored twice, as rootView and as
 * contentFrame.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DuPayItemFinanceInstallmentGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DuImageLoaderView imageLoader;
    @NonNull
    public final FrameLayout rootView;

    public DuPayItemFinanceInstallmentGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame, @NonNull DuImageLoaderView imageLoader) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.imageLoader = imageLoader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DuPayItemFinanceInstallmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuPayItemFinanceInstallmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and calls addView itself when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.du_pay_item_finance_installment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DuPayItemFinanceInstallmentGuideBinding bind(@NonNull View rootView) {
        // The root frame serves as contentFrame, and the guide image as imageLoader, as
        // FinanceInstallmentGuideView.createViewBinding builds it.
        FrameLayout contentFrame = (FrameLayout) rootView;
        DuImageLoaderView imageLoader = ViewBindings.findChildViewById(rootView, R.id.ivFinanceInstallmentGuide);
        // The message names the id as plain text rather than resolving it through getResourceName.
        if (imageLoader == null) throw new NullPointerException("Missing required view with ID: ivFinanceInstallmentGuide");
        return new DuPayItemFinanceInstallmentGuideBinding((FrameLayout) rootView, contentFrame, imageLoader);
    }
}
