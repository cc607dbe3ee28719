/*
 * Binds a ShapeConstraintLayout root with an image and two text views, using only a bind method.
 * bind checks four ids in turn, including an IconFontTextView under iconEnter that must exist for
 * bind to succeed. On the first absent id it throws NullPointerException with that id's resource
 * name.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutImcBannerItemV2Binding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView bannerImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Unlike LayoutImcBannerItemBinding, the arguments follow field order: root, image, content
     * text, title text.
     */
    public LayoutImcBannerItemV2Binding(@NonNull ShapeConstraintLayout rootView,
                                        @NonNull DuImageLoaderView bannerImage,
                                        @NonNull TextView contentText,
                                        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImcBannerItemV2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that
        // failed. For example, it names tvBannerContent when the image was found but the content
        // text was not.
        missingId:
        {
            // iconEnter is checked first, so a layout lacking it fails before any other lookup.
            id = R.id.iconEnter;
            IconFontTextView iconEnter = ViewBindings.findChildViewById(rootView, id);
            if (iconEnter == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            DuImageLoaderView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.tvBannerContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvBannerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. rootView must be a
            // ShapeConstraintLayout, or this cast throws ClassCastException.
            return new LayoutImcBannerItemV2Binding((ShapeConstraintLayout) rootView, bannerImage,
                    contentText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
