/*
 * Fills a tracking-parameter map for one banner: invoke writes a fixed target name under tgt_name
 * and the banner's image URL under tgt_value, then returns Unit.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.util.ArrayMap;

import com.torveria.duapp.modules.financialstagesdk.model.BannerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tracking-parameter filler: the ArrayMap receives the banner's target
 * name and image URL.
 */
public final class BannerTrackParams implements Function1<ArrayMap<String, Object>, Unit> {
    public final BannerModel banner;

    public BannerTrackParams(BannerModel banner) {
        this.banner = banner;
    }

    @Override
    public final Unit invoke(ArrayMap<String, Object> param) {
        BannerModel bannerModel = this.banner;
        param.put("tgt_name", "资源位");
        String imageUrl = bannerModel.getImageUrl();
        // A null image URL is stored as an empty string, so tgt_value is never null in the filled
        // map.
        if (imageUrl == null) {
            imageUrl = "";
        }
        param.put("tgt_value", imageUrl);
        return Unit.INSTANCE;
    }
}
