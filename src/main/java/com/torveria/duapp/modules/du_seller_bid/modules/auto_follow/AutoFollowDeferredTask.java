/*
 * Runs one of three deferred UI actions on a target object, chosen by the type code fixed at
 * construction. The target must be the class that branch expects, or the cast throws
 * ClassCastException. Type 0 scrolls an auto-follow price page to its bottom. Type 1 loads a
 * nine-patch background from a remote path into a breath view's image. Any other type resets a
 * photo fragment's preview.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import androidx.core.widget.NestedScrollView;

import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityAutoFollowPriceV2Binding;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.APDBreathView;
import com.torveria.duapp.photoviewer.v2.PhotoFragmentV2;

import app.host.HostConfig;

public final class AutoFollowDeferredTask implements Runnable {
    public final Object target;
    public final int type;

    public AutoFollowDeferredTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AutoFollowPriceActivityV2 autoFollowPriceActivityV2 = (AutoFollowPriceActivityV2) this.target;
                ActivityAutoFollowPriceV2Binding activityBinding = autoFollowPriceActivityV2.binding;
                NestedScrollView nestedScrollView = activityBinding.scrollView;
                // The target y is the scroll view's own bottom coordinate.
                nestedScrollView.smoothScrollTo(0, activityBinding.scrollView.getBottom());
                return;
            case 1:
                APDBreathView aPDBreathView = (APDBreathView) this.target;
                // The URL is the host config's HTTPS base for the given key followed by a fixed
                // resource path.
                DuImage.loadNinePatchBackgroundForView(aPDBreathView.binding.imageView, HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/p_9/bid_sell_text.9.png", 640);
                return;
            default:
                PhotoFragmentV2 photoFragmentV2 = (PhotoFragmentV2) this.target;
                // The binding is touched only while isViewAlive reports true, so a fragment whose
                // view is gone is left as it is.
                if (photoFragmentV2.isViewAlive()) {
                    PhotoviewerFragmentPhotoV2Binding imageBinding = photoFragmentV2.binding;
                    imageBinding.pvImgPreview.setImageDrawable(null);
                    PhotoviewerFragmentPhotoV2Binding visibilityBinding = photoFragmentV2.binding;
                    // 8 is View.GONE, which hides the preview after its drawable is cleared.
                    visibilityBinding.pvImgPreview.setVisibility(8);
                    photoFragmentV2.cachedBitmap = null;
                    // Drops the cached bitmap and sets state -1 before the layout is reset.
                    photoFragmentV2.setState(-1);
                    PhotoviewerFragmentPhotoV2Binding scrollBinding = photoFragmentV2.binding;
                    scrollBinding.frameLayout.scrollTo(0, 0);
                    PhotoviewerFragmentPhotoV2Binding backgroundBinding = photoFragmentV2.binding;
                    // The scroll position returns to the origin, and the root background alpha is
                    // set to 255, which is fully opaque.
                    backgroundBinding.rootLayout.getBackground().setAlpha(255);
                }
                return;
        }
    }
}
