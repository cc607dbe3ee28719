/*
 * Banner tap handler. When the tapped item is a BannerModel with a non-empty routerUrl, it records
 * the click through the helper's trackBannerEvent(true, ...) and asks the configured Launcher to
 * open that url from the banner's context. Other item types and empty urls are ignored. With no
 * Launcher configured, the click is still tracked but nothing opens.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import app.bridge.Launcher;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {

    public final FsBannerShowHelper helper;

    public final Banner banner;

    public BannerClickListener(FsBannerShowHelper fsBannerShowHelper, Banner banner) {
        this.helper = fsBannerShowHelper;
        this.banner = banner;
    }

    @Override
    public final void OnBannerClick(Object obj, int i) {
        if (obj instanceof BannerModel) {
            BannerModel bannerModel = (BannerModel) obj;
            String routerUrl = bannerModel.getRouterUrl();
            if (routerUrl != null && routerUrl.length() != 0) {
                this.helper.trackBannerEvent(true, bannerModel);
                Launcher uploadTask = FinancialStageKit.config.uploadTask;
                if (uploadTask != null) {
                    uploadTask.launch(this.banner.getContext(), bannerModel.getRouterUrl());
                }
            }
        }
    }
}
