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

    /** The pag native library's name: the media url under which implementations give it. */
    default String getPagSoName() {
        return getMediaUrl();
    }

    /** The video editor SDK's first app id, which implementations give as the video path. */
    default String getFirstVeSoId() {
        return getVideoPath();
    }

    /** The video editor SDK's second app id, which implementations give as the image path. */
    default String getSecondVeSoId() {
        return getImagePath();
    }
}
