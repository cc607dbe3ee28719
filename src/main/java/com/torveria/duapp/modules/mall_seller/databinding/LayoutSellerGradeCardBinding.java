/*
 * Binds a card layout with a ConstraintLayout root to five typed child views: two image loader
 * views, two TextViews and an icon font text view. bind looks each one up in turn and returns a
 * binding only when all five exist. Otherwise it stops at the first missing ID and throws a
 * NullPointerException carrying that ID's full resource name. There is no inflate method, so
 * callers must already hold the root view.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerGradeCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView bgImage;

    @NonNull
    public final DuImageLoaderView iconImage;

    @NonNull
    public final TextView gradeNameText;

    @NonNull
    public final IconFontTextView subTitleText;

    @NonNull
    public final TextView thirdTitleText;

    public LayoutSellerGradeCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView bgImage, @NonNull DuImageLoaderView iconImage,
            @NonNull TextView gradeNameText, @NonNull IconFontTextView subTitleText,
            @NonNull TextView thirdTitleText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.iconImage = iconImage;
        this.gradeNameText = gradeNameText;
        this.subTitleText = subTitleText;
        this.thirdTitleText = thirdTitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSellerGradeCardBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup writes its ID to id and breaks here, so one message-building path
        // serves all five checks. Reaching the end of the block without a break means the return
        // below has run.
        missingId: {
            // The XML IDs differ from the field names: ivGradeBg goes to bgImage, ivIconLabel to
            // iconImage, tvGradeName to gradeNameText, tvSubTitle to subTitleText and tvThirdTitle
            // to thirdTitleText.
            DuImageLoaderView bgImage = (DuImageLoaderView) ViewBindings.findChildViewById(rootView, R.id.ivGradeBg);
            if (bgImage == null) {
                id = R.id.ivGradeBg;
                break missingId;
            }

            DuImageLoaderView iconImage = (DuImageLoaderView) ViewBindings.findChildViewById(rootView, R.id.ivIconLabel);
            if (iconImage == null) {
                id = R.id.ivIconLabel;
                break missingId;
            }

            TextView gradeNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGradeName);
            if (gradeNameText == null) {
                id = R.id.tvGradeName;
                break missingId;
            }

            IconFontTextView subTitleText = (IconFontTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
            if (subTitleText == null) {
                id = R.id.tvSubTitle;
                break missingId;
            }

            TextView thirdTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvThirdTitle);
            if (thirdTitleText == null) {
                id = R.id.tvThirdTitle;
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; any other class throws
            // ClassCastException.
            return new LayoutSellerGradeCardBinding((ConstraintLayout) rootView, bgImage,
                    iconImage, gradeNameText, subTitleText, thirdTitleText);
        }
        // The message uses the full resource name from getResources, for example the entry
        // ivIconLabel when that view is absent, rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
