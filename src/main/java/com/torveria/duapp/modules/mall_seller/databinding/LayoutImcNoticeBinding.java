/*
 * Binds layout_imc_notice, a LinearLayout-rooted layout with two frames, a ShapeTextView and a
 * divider. bind resolves those four for the constructor, then layBulletinDetail,
 * sellerNoticeRedPoint, sellerNoticeRedNumber and mcNoticeBg into mutable fields. It throws
 * NullPointerException on the first missing ID. Both inflate overloads end in bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutImcNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * dividerView is held as a plain View, so its XML element may be of any View class.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final ShapeTextView shapeText;
    /**
     * These four fields are mutable and filled by bind after construction. sellerNoticeRedPoint is
     * a plain View, while sellerNoticeRedNumber is a TextView.
     */
    @androidx.annotation.NonNull
    public android.widget.LinearLayout layBulletinDetail;
    @androidx.annotation.NonNull
    public android.view.View sellerNoticeRedPoint;
    @androidx.annotation.NonNull
    public android.widget.TextView sellerNoticeRedNumber;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView mcNoticeBg;

    /**
     * Arguments come in the order frameOne, frameTwo, shapeText, dividerView, which is bind's
     * lookup order rather than the field declaration order.
     */
    public LayoutImcNoticeBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
                                  @NonNull ShapeTextView shapeText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.shapeText = shapeText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoticeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoticeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the result so bind searches the right tree.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_notice, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNoticeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // findChildViewById searches below rootView. A missing frame, shape text or divider throws
        // before the binding is created.
        android.view.View frameOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameOne);
        if (frameOneView == null) throw new NullPointerException("Missing required view with ID: frameOne");
        android.view.View frameTwoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameTwo);
        if (frameTwoView == null) throw new NullPointerException("Missing required view with ID: frameTwo");
        android.view.View shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeText);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeText");
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        // The root is cast to LinearLayout and dividerView only to View, so only the frames and
        // shape text can fail on class.
        LayoutImcNoticeBinding binding = new LayoutImcNoticeBinding((android.widget.LinearLayout) rootView, (android.widget.FrameLayout) frameOneView, (android.widget.FrameLayout) frameTwoView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextView, (android.view.View) dividerViewView);
        // The remaining four lookups write straight onto the binding. Any failure discards it
        // because bind throws instead of returning.
        binding.layBulletinDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layBulletinDetail);
        if (binding.layBulletinDetail == null) throw new NullPointerException("Missing required view with ID: layBulletinDetail");
        binding.sellerNoticeRedPoint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerNoticeRedPoint);
        if (binding.sellerNoticeRedPoint == null) throw new NullPointerException("Missing required view with ID: sellerNoticeRedPoint");
        binding.sellerNoticeRedNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sellerNoticeRedNumber);
        if (binding.sellerNoticeRedNumber == null) throw new NullPointerException("Missing required view with ID: sellerNoticeRedNumber");
        binding.mcNoticeBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mcNoticeBg);
        if (binding.mcNoticeBg == null) throw new NullPointerException("Missing required view with ID: mcNoticeBg");
        return binding;
    }
}
