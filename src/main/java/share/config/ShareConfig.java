/*
 * Keeps a static map from share targets to ShareHandler objects, filled in the static block with
 * one new handler for each listed target. setShareUrl writes a single url into the WEIXIN,
 * WEIXIN_CIRCLE and WEIXIN_FAVORITE handlers and leaves every other handler as it is. The handlers
 * are mutable and shared, so a write through one reader is seen by all.
 */
package share.config;

import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import java.util.HashMap;

public final class ShareConfig {

    /**
     * Raw map with SHARE_MEDIA keys and ShareHandler values.
     */
    public static final HashMap handlers = new HashMap();

    public static final void setShareUrl(String url) {
        HashMap map = handlers;
        ShareHandler weixinHandler = (ShareHandler) map.get(SHARE_MEDIA.WEIXIN);
        if (weixinHandler != null) {
            weixinHandler.url = url;
        }
        ((ShareHandler) map.get(SHARE_MEDIA.WEIXIN_CIRCLE)).url = url;
        ((ShareHandler) map.get(SHARE_MEDIA.WEIXIN_FAVORITE)).url = url;
    }

    static {
        // This runs when the class is initialized, before any static method such as setShareUrl
        // can run.
        HashMap map = handlers;
        ShareHandler shareHandler = new ShareHandler();
        map.put(SHARE_MEDIA.SINA, shareHandler);
        ShareHandler shareHandler2 = new ShareHandler();
        map.put(SHARE_MEDIA.QZONE, shareHandler2);
        ShareHandler shareHandler3 = new ShareHandler();
        map.put(SHARE_MEDIA.QQ, shareHandler3);
        ShareHandler shareHandler4 = new ShareHandler();
        map.put(SHARE_MEDIA.WEIXIN, shareHandler4);
        ShareHandler shareHandler5 = new ShareHandler();
        map.put(SHARE_MEDIA.WEIXIN_CIRCLE, shareHandler5);
        ShareHandler shareHandler6 = new ShareHandler();
        map.put(SHARE_MEDIA.WEIXIN_FAVORITE, shareHandler6);
        ShareHandler shareHandler7 = new ShareHandler();
        map.put(SHARE_MEDIA.TENCENT, shareHandler7);
        ShareHandler shareHandler8 = new ShareHandler();
        map.put(SHARE_MEDIA.ALIPAY, shareHandler8);
        ShareHandler shareHandler9 = new ShareHandler();
        map.put(SHARE_MEDIA.DINGTALK, shareHandler9);
        ShareHandler shareHandler10 = new ShareHandler();
        map.put(SHARE_MEDIA.MORE, shareHandler10);
    }

    /**
     * Lets callers read a handler's url without depending on ShareHandler itself.
     */
    public interface UrlProvider {
        String getUrl();
    }

    /**
     * url and desc start null, so getUrl returns null until url is assigned. For the WEIXIN targets
     * url holds the app id (WeixinShareHelper and TencentShareManager read it as such).
     */
    public static final class ShareHandler implements UrlProvider {
        @Override
        public String getUrl() {
            return url;
        }

        public String url;

        /**
         * Never read or written within this class.
         */
        public String desc;
    }
}
