package com.torveria.duapp.modules.share.util;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareData;
import com.torveria.duapp.modules.share.entity.WxMessageBuilder;

import app.share.wechat.WeixinShareHelper;

/**
 * Sends one WeChat share: the message built from the share data goes to the chat list, or to
 * Moments when the helper's platform is WEIXIN_CIRCLE. WeChat's answer reaches the helper's event
 * handler.
 */
public final class WeixinShareTask implements Runnable {
    public final WeixinShareHelper helper;
    public final ShareData shareData;

    public WeixinShareTask(WeixinShareHelper helper, ShareData shareData) {
        this.helper = helper;
        this.shareData = shareData;
    }

    @Override
    public void run() {
        IWXAPI api = this.helper.api;
        if (api == null) {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = new WxMessageBuilder(this.shareData).buildMediaMessage();
        req.scene = this.helper.shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
