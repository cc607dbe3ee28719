/*
 * Opens a pay banner's router URL when the banner is clicked, after first reporting a click event
 * through PayBannerShowHelper with the clicked position. A banner with a null or empty URL does
 * nothing, and no event is tracked for it.
 */
package com.torveria.duapp.modules.pay.util;

import app.router.RouterHelper;

import com.torveria.duapp.modules.pay.model.PayBannerModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener<PayBannerModel> {
    public final Banner banner;
    public final PayBannerShowHelper helper;

    public BannerClickListener(PayBannerShowHelper payBannerShowHelper, Banner banner2) {
        this.helper = payBannerShowHelper;
        this.banner = banner2;
    }

    @Override
    public final void OnBannerClick(PayBannerModel obj, int i) {
        if (obj instanceof PayBannerModel) {
            PayBannerModel payBannerModel = (PayBannerModel) obj;
            String routerUrl = payBannerModel.getRouterUrl();
            if (routerUrl != null && routerUrl.length() != 0) {
                this.helper.trackBannerEvent(true, payBannerModel, i);
                // Uses the banner view's context, so the URL opens from whichever screen hosts the
                // banner.
                RouterHelper.openUrlWithBundle(this.banner.getContext(), payBannerModel.getRouterUrl(), null);
            }
        }
    }
}
