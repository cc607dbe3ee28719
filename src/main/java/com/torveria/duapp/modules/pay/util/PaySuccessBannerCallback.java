/*
 * Loads the pay-success banners into a Banner view through PayBannerShowHelper. Both outcomes end
 * in bindBanners. A business error passes null. Success passes the model's banner list, or null
 * when the model is null. Empty and failed loads therefore go through the same binding path.
 */
package com.torveria.duapp.modules.pay.util;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.pay.model.PaySuccessBannerAdvModel;
import com.youth.banner.Banner;

import java.util.List;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class PaySuccessBannerCallback extends ToastErrorCallback<PaySuccessBannerAdvModel> {
    public final Banner banner;
    public final PayBannerShowHelper helper;

    public PaySuccessBannerCallback(PayBannerShowHelper payBannerShowHelper, Banner banner2, Context context) {
        super(context);
        this.helper = payBannerShowHelper;
        this.banner = banner2;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<PaySuccessBannerAdvModel> simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // Binding null after the base error handling lets the helper treat a failed load like one
        // with no banners.
        this.helper.bindBanners(this.banner, (List) null);
    }

    @Override
    public final void onSuccess(PaySuccessBannerAdvModel obj) {
        PaySuccessBannerAdvModel paySuccessBannerAdvModel = (PaySuccessBannerAdvModel) obj;
        // The base success handling runs before the banners are bound.
        super.onSuccess(paySuccessBannerAdvModel);
        this.helper.bindBanners(this.banner, paySuccessBannerAdvModel != null ? paySuccessBannerAdvModel.getPaySuccessBannerAdv() : null);
    }
}
