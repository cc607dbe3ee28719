package com.torveria.duapp.libs.seller_rn;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torveria.duapp.libs.seller_rn.utils.MiniConfigUtils;
import com.torveria.duapp.modules.router.service.IMediaService;

/**
 * Each getter returns one of two fixed values depending on v576PagSDKUpgradeEnabled. The flag is read
 * again on every call, so a change takes effect on the next call.
 */
@Route(path = "/media/service")
public class MediaServiceImpl implements IMediaService {
    @Override
    public final String getCoverUrl() {
        if (MiniConfigUtils.INSTANCE.getV576PagSDKUpgradeEnabled()) {
            return "du_media_new";
        }
        return "du_media";
    }

    @Override
    public final String getMediaUrl() {
        if (MiniConfigUtils.INSTANCE.getV576PagSDKUpgradeEnabled()) {
            return "pag_new";
        }
        return "pag";
    }

    @Override
    public final String getVideoPath() {
        if (MiniConfigUtils.INSTANCE.getV576PagSDKUpgradeEnabled()) {
            return "304add164609eb59566cf37289236154";
        }
        return "117e80925a7133b4daa1b33643ec6f72";
    }

    @Override
    public final String getImagePath() {
        if (MiniConfigUtils.INSTANCE.getV576PagSDKUpgradeEnabled()) {
            return "20e145ed881d7dea4b1a2509913b47a4";
        }
        return "835a39022bab05ab14fe9833c13c29b3";
    }

    @Override
    public final void init(Context context) {
    }
}
