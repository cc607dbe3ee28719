/*
 * Network callback that turns a loaded banner list into a configured, visible carousel, and acts
 * only when the configured business identity is DE_WU. A null list hides the banner, and an empty
 * list hides it and also detaches the helper's lifecycle observer. A non-empty list is stored on
 * the helper, wired to the lifecycle, adapter, indicator, click and page listeners, and sized from
 * the first item's aspect ratio. Switching on the helper's exposure tracking is the last step of
 * the non-empty path.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.FsImageItemAdapter;
import com.torveria.duapp.modules.financialstagesdk.utils.extension.ViewLifecycleOwnerKt;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BannerLoadCallback extends BaseNetCallback<List> {

    public final FsBannerShowHelper helper;

    public final Banner banner;

    public BannerLoadCallback(FsBannerShowHelper fsBannerShowHelper, Banner banner, Context context) {
        super(context);
        this.helper = fsBannerShowHelper;
        this.banner = banner;
    }

    @Override
    public final void onSuccess(List obj) {
        List list = (List) obj;
        super.onSuccess(list);
        FsBannerShowHelper fsBannerShowHelper = this.helper;
        Banner banner = this.banner;
        // For any other identity the result is dropped, and the banner's visibility stays as it
        // was.
        if (FinancialStageKit.config.bizIdentity == BizIdentity.DE_WU) {
            if (list == null) {
                banner.setVisibility(8);
            } else {
                // The helper receives the list even when it is empty, so it holds the latest load.
                fsBannerShowHelper.setBanners(list);
                if (!list.isEmpty()) {
                    banner.setVisibility(0);
                    // The banner and the helper's observer both follow the lifecycle owner found
                    // for the view. Without one, the banner is still filled but is not tied to any
                    // lifecycle.
                    LifecycleOwner findLifecycleOwner = ViewLifecycleOwnerKt.findLifecycleOwner(banner);
                    if (findLifecycleOwner != null) {
                        banner.addBannerLifecycleObserver(findLifecycleOwner);
                        findLifecycleOwner.getLifecycle().addObserver(fsBannerShowHelper.getMLifecycleObserver());
                    }
                    banner.setAdapter(new FsImageItemAdapter());
                    banner.setIndicator(new CircleIndicator(banner.getContext()));
                    // Indicator spacing and widths are given in dp and converted to pixels.
                    banner.setIndicatorSpace(DimenUtils.dpToPx(7.0f));
                    banner.setIndicatorNormalWidth(DimenUtils.dpToPx(2.0f));
                    banner.setIndicatorSelectedWidth(DimenUtils.dpToPx(4.0f));
                    banner.setIndicatorNormalColor(ContextCompat.getColor(banner.getContext(), 2131100483));
                    banner.setIndicatorSelectedColor(ContextCompat.getColor(banner.getContext(), 2131100482));
                    BannerModel bannerModel = (BannerModel) CollectionsKt.firstOrNull(list);
                    float f = 0.0f;
                    // The first item's ratio sizes the whole carousel. A null, zero or negative
                    // ratio counts as missing.
                    Float aspectRatio = bannerModel == null ? null : bannerModel.getAspectRatio();
                    float floatValue = aspectRatio == null ? 0.0f : aspectRatio;
                    // Fall back to a default ratio when the banner gives none
                    if (floatValue > 0.0f) {
                        Float aspectRatio2 = bannerModel == null ? null : bannerModel.getAspectRatio();
                        if (aspectRatio2 != null) {
                            f = aspectRatio2;
                        }
                    } else {
                        f = 3.72f;
                    }
                    int[] iArr = new int[2];
                    DisplayMetrics displayMetrics = banner.getContext().getResources().getDisplayMetrics();
                    iArr[0] = displayMetrics.widthPixels;
                    iArr[1] = displayMetrics.heightPixels;
                    // 40 dp, converted to pixels, is taken off the display width. At density 3, a
                    // 1080-pixel-wide screen gives 1080 - 120 = 960.
                    int applyDimension = (int) TypedValue.applyDimension(1, 40.0f, banner.getContext().getResources().getDisplayMetrics());
                    int bannerWidth = iArr[0] - applyDimension;
                    banner.getLayoutParams().width = bannerWidth;
                    // Height is width divided by ratio: 960 / 3.72 truncates to 258 pixels.
                    banner.getLayoutParams().height = (int) (((float) bannerWidth) / f);
                    banner.getAdapter().setDatas(list);
                    banner.setOnBannerListener(new BannerClickListener(fsBannerShowHelper, banner));
                    banner.addOnPageChangeListener(fsBannerShowHelper.pageChangeListener);
                    // Exposure tracking is enabled only on this path, after the banner is shown
                    // and wired.
                    fsBannerShowHelper.setExposureEnabled(true);
                    return;
                }
                // Empty list: hide the banner and remove the helper's lifecycle observer that an
                // earlier non-empty load may have added.
                banner.setVisibility(8);
                LifecycleOwner findLifecycleOwner2 = ViewLifecycleOwnerKt.findLifecycleOwner(banner);
                if (findLifecycleOwner2 != null) {
                    findLifecycleOwner2.getLifecycle().removeObserver(fsBannerShowHelper.getMLifecycleObserver());
                }
            }
        }
    }
}
