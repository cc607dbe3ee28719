package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMediaService extends IProvider {

    /**
     * Media paths and URLs come back as plain strings with no nullability annotations.
     */
    String getVideoPath();

    String getImagePath();

    String getCoverUrl();
    String getMediaUrl();
}
