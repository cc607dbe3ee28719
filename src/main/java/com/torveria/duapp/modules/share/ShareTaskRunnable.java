/*
 * Builds the Tencent SDK bundle for a QQ or Qzone share from a ShareData and passes it to
 * TencentShareManager.shareMedia. Qzone bundles come from QzoneBundleBuilder. Other platforms are
 * filled by share type: local image, video link or music link, and any other type is rejected.
 * Problems are recorded as an "error" string in the bundle instead of being thrown. After the
 * bundle is built, a non-empty error is posted to the callback through ShareExecutor and the share
 * is abandoned.
 */
package com.torveria.duapp.modules.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.MultiActionRunnable;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareBase;
import com.torveria.duapp.modules.share.entity.ShareData;
import com.torveria.duapp.modules.share.entity.ShareImage;
import com.torveria.duapp.modules.share.entity.ShareMedia;
import com.torveria.duapp.modules.share.entity.ShareMusic;
import com.torveria.duapp.modules.share.entity.ShareText;
import com.torveria.duapp.modules.share.entity.ShareTextImage;
import com.torveria.duapp.modules.share.entity.ShareVideo;
import com.torveria.duapp.modules.share.entity.ShareWebPage;
import com.torveria.duapp.modules.share.util.ShareExecutor;
import com.torveria.duapp.modules.share.util.ShareGrowthReporter;

import app.share.callback.ShareCallback;
import qzone.QzoneBundleBuilder;

import java.io.File;

public final class ShareTaskRunnable implements Runnable {
    public final TencentShareManager manager;
    public final ShareData shareInfo;
    public final SHARE_MEDIA media;
    public final ShareCallback callback;

    public ShareTaskRunnable(TencentShareManager manager, ShareData shareInfo,
            SHARE_MEDIA media, ShareCallback callback) {
        this.manager = manager;
        this.shareInfo = shareInfo;
        this.media = media;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TencentShareManager manager = this.manager;
        SHARE_MEDIA platform = this.media;
        ShareData shareData = this.shareInfo;
        Bundle params;

        // For Qzone, this bundle is used only for the error check below, because shareMedia builds
        // a fresh Qzone bundle from the ShareData.
        if (platform == SHARE_MEDIA.QZONE) {
            QzoneBundleBuilder builder = new QzoneBundleBuilder(shareData, 0);
            params = builder.build();
            params.putString("appName", manager.getAppName());
        } else {
            String text = shareData.text;
            ShareMedia media = shareData.media;
            // Each variable is null unless media is an instance of that type; the branches below
            // read image, shareVideo or shareMusic.
            ShareImage image = media instanceof ShareImage ? ((ShareImage) media) : null;
            ShareText shareText = media instanceof ShareText ? ((ShareText) media) : null;
            ShareTextImage shareTextImage = media instanceof ShareTextImage ? ((ShareTextImage) media) : null;
            ShareVideo shareVideo = media instanceof ShareVideo ? ((ShareVideo) media) : null;
            ShareWebPage shareWebPage = media instanceof ShareWebPage ? ((ShareWebPage) media) : null;
            ShareMusic shareMusic = media instanceof ShareMusic ? ((ShareMusic) media) : null;
            int shareType = shareData.getShareType();
            String appName = manager.getAppName();
            params = new Bundle();
            // Types 2 and 3 send a local image share (req_type 5) using the ShareImage file path.
            // If media is not a ShareImage, neither a path nor an error is added and the share
            // goes ahead.
            if (shareType == 2 || shareType == 3) {
                if (image != null) {
                    File file = image.getFile();
                    if (file != null) {
                        try {
                            params.putString("imageLocalUrl", file.toString());
                        } catch (Exception exception) {
                            params.putString("error", "QQ图片存储失败，请检查图片或者检查是否有读写权限");
                        }
                    } else {
                        params.putString("error", "QQ图片存储失败，请检查图片或者检查是否有读写权限");
                    }
                }
                params.putInt("req_type", 5);
            } else if (shareType == 16) {
                params.putString("title", ShareBase.getTitle(shareVideo));
                params.putString("summary", ShareBase.getSummary(shareVideo));
                ShareImage playCover = shareVideo.image;
                if (playCover != null) {
                    File file = playCover.getFile();
                    // A cover URL wins over a local file. A cover that has both sends the URL, and
                    // a cover with neither records an error.
                    if (!TextUtils.isEmpty(playCover.linkUrl)) {
                        params.putString("imageUrl", playCover.linkUrl);
                    } else if (file != null) {
                        params.putString("imageUrl", file.toString());
                    } else {
                        params.putString("error", "QQ图片存储失败，请检查图片或者检查是否有读写权限");
                    }
                }
                String linkUrl = shareVideo.linkUrl;
                // An empty link records an error, so the check below stops the share even though
                // targetUrl is still put.
                if (TextUtils.isEmpty(linkUrl)) {
                    params.putString("error", "您分享的是网页类型但是网址为空");
                }
                params.putString("targetUrl", linkUrl);
                params.putInt("req_type", 1);
            } else if (shareType == 256) {
                params.putString("title", ShareBase.getTitle(shareMusic));
                params.putString("summary", ShareBase.getSummary(shareMusic));
                ShareImage playCover = shareMusic.image;
                if (playCover != null) {
                    if (!TextUtils.isEmpty(playCover.linkUrl)) {
                        params.putString("imageUrl", playCover.linkUrl);
                    } else if (playCover.getFile() != null) {
                        params.putString("imageUrl", playCover.getFile().toString());
                    } else {
                        params.putString("error", "QQ图片存储失败，请检查图片或者检查是否有读写权限");
                    }
                }
                String linkUrl = shareMusic.linkUrl;
                if (!TextUtils.isEmpty(linkUrl)) {
                    params.putString("targetUrl", linkUrl);
                }
                params.putInt("req_type", 1);
                // Mini program fields are read from url, title and programType. Path and type are
                // sent only when an appid is present.
                String miniProgramId = shareMusic.url;
                String miniProgramUrl = shareMusic.title;
                String miniProgramType = shareMusic.programType;
                // With an appid and a path but an empty programType, the bundle carries
                // mini_program_appid and mini_program_path and has no type key.
                if (!TextUtils.isEmpty(miniProgramId)) {
                    params.putString("mini_program_appid", miniProgramId);
                    if (!TextUtils.isEmpty(miniProgramUrl)) {
                        params.putString("mini_program_path", miniProgramUrl);
                    }
                    if (!TextUtils.isEmpty(miniProgramType)) {
                        params.putString("mini_program_type", miniProgramType);
                    }
                }
            } else {
                // Every other type, plain text included, is rejected. req_type is still set, but
                // the error stops the share.
                params.putString("error", "不支持纯文本分享");
                params.putInt("req_type", 1);
            }

            // cflag 2 is put on every non-Qzone bundle.
            params.putInt("cflag", 2);
            if (!TextUtils.isEmpty(appName)) {
                params.putString("appName", appName);
            }
            // This put runs whatever the check above found, so the key always ends up holding
            // getAppName(). That value is empty when the activity is gone or has no label.
            params.putString("appName", manager.getAppName());
        }

        String error = params.getString("error");
        if (!TextUtils.isEmpty(error)) {
            // An empty video link, for example, yields "分享内容不合法,您分享的是网页类型但是网址为空", which the
            // callback receives through the posted MultiActionRunnable.
            error = "分享内容不合法," + error;
            ShareExecutor.execute(new MultiActionRunnable(2, callback, error));
            return;
        }
        // shareMedia can still fail (wrong appid, finished activity) and reports that to callback
        // itself. The growth report below is sent either way.
        manager.shareMedia(platform, params, shareData, callback);
        ShareGrowthReporter.reportGrowth(shareData, "2");
    }
}
