package app.share;

import android.content.pm.PackageManager;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

/**
 * Tells whether the app a share target hands the content to is installed on the device, so the
 * share builders can stop (or warn) before sending. Targets that need no other app (album, the
 * system chooser) always count as installed.
 */
public final class ShareAppInstallChecker {

    private ShareAppInstallChecker() {
    }

    public static boolean isAppInstalled(SHARE_MEDIA media) {
        String packageName = packageOf(media);
        if (packageName == null) {
            return true;
        }
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String packageOf(SHARE_MEDIA media) {
        switch (media) {
            case SINA:
                return "com.sina.weibo";
            case DOUYIN:
                return "com.ss.android.ugc.aweme";
            case QQ:
            case QZONE:
            case TENCENT:
                return "com.tencent.mobileqq";
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                return "com.tencent.mm";
            case DINGTALK:
                return "com.alibaba.android.rimet";
            case ALIPAY:
                return "com.eg.android.AlipayGphone";
            default:
                return null;
        }
    }
}
