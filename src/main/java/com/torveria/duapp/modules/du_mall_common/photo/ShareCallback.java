/*
 * Reports a share's status code and its target platform, which may be null.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import org.jetbrains.annotations.Nullable;

// 分享结果回调接口
public interface ShareCallback {
    void onShareResult(int shareStatus, @Nullable SHARE_MEDIA shareType);
}
