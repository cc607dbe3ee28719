package com.torveria.duapp.modules.router.service.trenddetails;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ITrendDetailsService extends IProvider {
    /**
     * A boolean check paired with an init call for trend details.
     */
    boolean isTrendDetailsEnabled();
    void initTrendDetails();

    /**
     * Whether live-photo video URLs may be fetched over http instead of https.
     */
    boolean isCanReplaceHttps();

    /** Adds the image at imageUrl to the user's custom emoji (the picture preview's save menu). */
    void addCustomEmoji(android.content.Context context, String imageUrl);
}
