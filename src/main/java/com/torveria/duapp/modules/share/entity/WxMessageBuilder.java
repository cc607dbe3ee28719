/*
 * Turns the share data held by ShareBase into a WeChat SDK WXMediaMessage, choosing the media
 * object by the numeric shareType. Each branch fills a new WXMediaMessage with one media object
 * plus its title, description and thumbnail bytes. Most branches take these from ShareBase
 * helpers, while the image and mini program branches get them from ShareImageUtils compression.
 * Image shares give WeChat a file path or content uri when a file is attached, and fall back to
 * inline bytes only when there is none.
 */
package com.torveria.duapp.modules.share.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.torveria.duapp.modules.imagepicker.PickerGlobals;
import com.torveria.duapp.modules.share.ShareGlobals;
import com.torveria.duapp.modules.share.util.ShareCache;
import com.torveria.duapp.modules.share.util.ShareImageUtils;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

import app.share.wechat.WeixinShareHelper;

public final class WxMessageBuilder extends ShareBase {

    public WxMessageBuilder(ShareData shareData) {
        super(shareData);
    }

    /**
     * Dispatches on shareType: 2 or 3 build an image, 8 a video, 16 a web page, 32 a file, 128 a
     * mini program and 4 music, while any other value falls through to a plain text message, so an
     * unknown type still yields a message.
     */
    public WXMediaMessage buildMediaMessage() {
        int i = this.shareType;
        if (i == 2 || i == 3) {
            WXImageObject wXImageObject = new WXImageObject();
            WXMediaMessage message = new WXMediaMessage();
            ShareImage shareImage = this.shareImage;
            wXImageObject.imageData = shareImage.getBytes();
            File file = shareImage.getFile();
            // Both branches overwrite the imageData set above: with a file, WeChat reads imagePath
            // and imageData is cleared; without one, the possibly compressed bytes are used.
            if (file != null) {
                String imagePath;
                // Newer WeChat versions on Android 7+ read the image through a FileProvider uri
                if (WeixinShareHelper.getInstance().api.getWXAppSupportAPI() >= 654314752 && Build.VERSION.SDK_INT >= 24) {
                    Context context = PickerGlobals.appContext;
                    // A missing file leaves imagePath null instead of failing inside FileProvider.
                    if (!file.exists()) {
                        imagePath = null;
                    } else {
                        Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the WeChat
                        // package open the content uri served by this app's ".fileProvider"
                        // authority.
                        context.grantUriPermission("com.tencent.mm", uriForFile, 1);
                        imagePath = uriForFile.toString();
                    }
                } else {
                    imagePath = file.toString();
                }
                wXImageObject.imagePath = imagePath;
                wXImageObject.imageData = null;
            } else {
                // Inline bytes above 491520 are shrunk with compressImage, and imageData stays
                // null if that gives null or an empty array; smaller images are sent unchanged.
                byte[] imageBytes = null;
                if (ShareImageUtils.getImageSize(shareImage) > 491520) {
                    byte[] compressImage = ShareImageUtils.compressImage(shareImage, 491520);
                    if (compressImage != null && compressImage.length > 0) {
                        imageBytes = compressImage;
                    }
                } else {
                    imageBytes = shareImage.getBytes();
                }
                wXImageObject.imageData = imageBytes;
            }
            // The thumbnail is compressed toward 18432 bytes, and ShareBase's default thumb
            // replaces it when there is no thumbnail or compression gives nothing.
            ShareImage thumb = shareImage.thumbnail;
            byte[] thumbData;
            if (thumb == null) {
                thumbData = ShareBase.getDefaultThumb();
            } else {
                thumbData = ShareImageUtils.compressImage(thumb, 18432);
                if (thumbData == null || thumbData.length <= 0) {
                    thumbData = ShareBase.getDefaultThumb();
                }
            }
            message.thumbData = thumbData;
            message.mediaObject = wXImageObject;
            return message;
        } else if (i == 8) {
            // The video and web page branches take url, title, description and thumb straight from
            // the ShareMedia through ShareBase helpers.
            WXVideoObject wXVideoObject = new WXVideoObject();
            ShareMedia shareMedia = this.video;
            wXVideoObject.videoUrl = shareMedia.url;
            if (!TextUtils.isEmpty(null)) {
                wXVideoObject.videoLowBandUrl = null;
            }
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = wXVideoObject;
            message.title = ShareBase.getTitle(shareMedia);
            message.description = ShareBase.getDescription(shareMedia);
            message.thumbData = ShareBase.getThumbData(shareMedia);
            return message;
        } else if (i == 16) {
            WXWebpageObject wXWebpageObject = new WXWebpageObject();
            ShareMedia shareMedia = this.webPage;
            wXWebpageObject.webpageUrl = shareMedia.url;
            WXMediaMessage message = new WXMediaMessage();
            message.title = ShareBase.getTitle(shareMedia);
            message.description = ShareBase.getDescription(shareMedia);
            message.mediaObject = wXWebpageObject;
            message.thumbData = ShareBase.getThumbData(shareMedia);
            return message;
        } else if (i == 32) {
            WXFileObject wXFileObject = new WXFileObject();
            // The whole file is read into memory, and a failed read still gives a one-byte array,
            // so the message is built anyway; the title is empty and the share text goes into the
            // description.
            wXFileObject.fileData = ShareCache.getInstance().readFileBytes(this.file);
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = wXFileObject;
            message.description = this.text;
            message.title = "";
            return message;
        } else if (i == 128) {
            // Mini program fields come from the ShareWebPage, except miniprogramType, which is
            // read from the process-wide ShareGlobals value at build time.
            WXMiniProgramObject wXMiniProgramObject = new WXMiniProgramObject();
            ShareWebPage shareWebPage = this.miniProgram;
            wXMiniProgramObject.webpageUrl = shareWebPage.url;
            wXMiniProgramObject.userName = shareWebPage.miniProgramUserName;
            wXMiniProgramObject.path = shareWebPage.miniProgramPath;
            wXMiniProgramObject.miniprogramType = ShareGlobals.miniProgramType;
            wXMiniProgramObject.isSecretMessage = shareWebPage.isSecretMessage;
            wXMiniProgramObject.disableforward = shareWebPage.disableForward;
            WXMediaMessage message = new WXMediaMessage();
            message.title = ShareBase.getTitle(shareWebPage);
            message.description = ShareBase.getDescription(shareWebPage);
            ShareImage thumbImage = shareWebPage.getThumbnailImage();
            // Without a thumbnail a one-byte array is sent; otherwise compressBytes re-encodes the
            // bytes as JPEG only if they reach 131072 bytes.
            if (thumbImage == null) {
                message.thumbData = new byte[1];
            } else {
                message.thumbData = ShareImageUtils.compressBytes(thumbImage.getBytes(), 131072, Bitmap.CompressFormat.JPEG);
            }
            message.mediaObject = wXMiniProgramObject;
            return message;
        } else if (i != 4) {
            // The body is capped at 10240 characters and the description at 1024, and an empty or
            // null text is replaced by a fixed placeholder in both; a 15000-character text gives a
            // 10240-character body and a 1024-character description.
            WXTextObject wXTextObject = new WXTextObject();
            String content = this.text;
            if (TextUtils.isEmpty(content)) {
                content = "这里是描述";
            }
            wXTextObject.text = content.length() > 10240 ? content.substring(0, 10240) : content;
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = wXTextObject;
            message.description = !TextUtils.isEmpty(this.text) ? this.text.length() > 1024 ? this.text.substring(0, 1024) : this.text : "这里是描述";
            return message;
        } else {
            // Only shareType 4 reaches this branch; the media url fills both musicUrl and
            // musicDataUrl.
            WXMusicObject wXMusicObject = new WXMusicObject();
            ShareMedia shareMedia = this.music;
            wXMusicObject.musicUrl = TextUtils.isEmpty(null) ? shareMedia.url : null;
            wXMusicObject.musicDataUrl = shareMedia.url;
            if (!TextUtils.isEmpty(null)) {
                wXMusicObject.musicLowBandDataUrl = null;
            }
            if (!TextUtils.isEmpty(null)) {
                wXMusicObject.musicLowBandUrl = null;
            }
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = wXMusicObject;
            message.title = ShareBase.getTitle(shareMedia);
            message.description = ShareBase.getDescription(shareMedia);
            message.mediaObject = wXMusicObject;
            message.thumbData = ShareBase.getThumbData(shareMedia);
            return message;
        }
    }
}
