package com.torveria.duapp.modules.share.constance;

/**
 * The share targets. The order is fixed: ShareLauncher.share switches on the ordinal (0 Sina,
 * 1 Douyin, 2 and 3 the Tencent SDK, 4 and 5 WeChat).
 */
public enum SHARE_MEDIA {
    SINA,
    DOUYIN,
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    TENCENT,
    DINGTALK,
    ALIPAY,
    ALBUM,
    MORE
}
