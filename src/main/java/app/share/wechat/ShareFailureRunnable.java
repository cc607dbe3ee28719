/*
 * Runnable that reports a share error for the helper's current media to the share callback. It
 * does nothing when the weakly held callback is unset or has been collected.
 */
package app.share.wechat;

import app.share.callback.ShareCallback;

public final class ShareFailureRunnable implements Runnable {

    public final WeixinShareHelper helper;

    public ShareFailureRunnable(WeixinShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        WeixinShareHelper helper = this.helper;
        ShareCallback callback = helper.getCallback();
        if (callback != null) {
            callback.onShareError(helper.shareMedia, new Throwable("mediaobject is null"));
        }
    }
}
