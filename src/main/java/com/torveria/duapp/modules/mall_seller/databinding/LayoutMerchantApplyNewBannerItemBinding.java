/*
 * Binds a banner item's animation view and two AppCompatTextViews under a ConstraintLayout root.
 * bind is the only way here to build it from a view tree, and there is no inflate method, so
 * callers must inflate the layout themselves first.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.animation.DuAnimationView;

public final class LayoutMerchantApplyNewBannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuAnimationView animationView;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatTextView titleText;

    public LayoutMerchantApplyNewBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull DuAnimationView animationView, @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    // Looks up each required child view and fails with the id of the first one missing.
    @NonNull
    public static LayoutMerchantApplyNewBannerItemBinding bind(@NonNull View view) {
        // id holds the id currently being checked, so if a lookup below returns null, the error
        // after the nested ifs reports that id; for example, if the guideline is found but
        // ivBannerImage is missing, id is left at ivBannerImage.
        int id = R.id.bannerCenterGuideLine;
        // The guideline must exist but is not kept in any field; its cast to Guideline also means
        // a different class under that id throws ClassCastException.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.bannerCenterGuideLine) != null) {
            id = R.id.ivBannerImage;
            DuAnimationView animationView = (DuAnimationView) ViewBindings.findChildViewById(view, R.id.ivBannerImage);
            if (animationView != null) {
                id = R.id.tvBannerContent;
                AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBannerContent);
                if (contentText != null) {
                    id = R.id.tvBannerTitle;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBannerTitle);
                    if (titleText != null) {
                        // Reached only when all four lookups succeed; the root is cast to
                        // ConstraintLayout here.
                        return new LayoutMerchantApplyNewBannerItemBinding((ConstraintLayout) view, animationView, contentText, titleText);
                    }
                }
            }
        }
        // getResourceName gives the full package-qualified name of the id, and it throws
        // Resources.NotFoundException if the id has no name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
