/*
 * Binds a ConstraintLayout root with an image and two text views, and offers only bind. bind
 * reports a missing child by its resource name rather than by a fixed string.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutImcBannerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView bannerImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the two text views come first, then the root, then
     * the image. Both texts share the TextView type, so swapping them still compiles; callers must
     * follow this order.
     */
    public LayoutImcBannerItemBinding(@NonNull TextView contentText,
                                      @NonNull TextView titleText,
                                      @NonNull ConstraintLayout rootView,
                                      @NonNull DuImageLoaderView bannerImage) {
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
    public static LayoutImcBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id attempted, so breaking out of this labeled block leaves it
        // pointing at the view that was not found.
        missingId:
        {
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

            return new LayoutImcBannerItemBinding(contentText, titleText,
                    (ConstraintLayout) rootView, bannerImage);
        }
        // Turns the missing id into its full resource name, in package:type/entry form, for the
        // message. getResourceName itself throws Resources.NotFoundException if rootView's
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
