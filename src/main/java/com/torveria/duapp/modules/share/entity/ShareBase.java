package com.torveria.duapp.modules.share.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.torveria.duapp.modules.imagepicker.PickerGlobals;
import com.torveria.duapp.modules.share.util.ShareImageUtils;

import java.io.File;

/**
 * Splits a ShareData into the typed parts a platform's message builder needs, and reads the
 * title, summary and thumbnail of a media item.
 */
public class ShareBase {
    /** Largest thumbnail the share SDKs accept: 32 KB. */
    public static final int THUMB_MAX_BYTES = 32768;

    public final ShareData shareData;
    public final int shareType;
    public final String text;
    public final File file;
    public final ShareImage shareImage;
    public final ShareVideo video;
    public final ShareWebPage webPage;
    public final ShareWebPage miniProgram;
    public final ShareMusic music;

    public ShareBase(ShareData shareData) {
        this.shareData = shareData;
        this.shareType = shareData.getShareType();
        this.text = shareData.text;
        this.file = shareData.file;
        ShareMedia media = shareData.media;
        this.shareImage = media instanceof ShareImage ? (ShareImage) media : null;
        this.video = media instanceof ShareVideo ? (ShareVideo) media : null;
        this.webPage = media instanceof ShareWebPage ? (ShareWebPage) media : null;
        this.miniProgram = this.webPage;
        this.music = media instanceof ShareMusic ? (ShareMusic) media : null;
    }

    public static String getTitle(ShareMedia media) {
        return media == null || media.title == null ? "" : media.title;
    }

    public static String getDescription(ShareMedia media) {
        if (media == null) {
            return "";
        }
        return media.description != null && media.description.length() > 0 ? media.description
                : media.summary == null ? "" : media.summary;
    }

    /**
     * The summary a QQ share shows under the title: the media's summary, else its description.
     */
    public static String getSummary(ShareMedia media) {
        return media != null && media.summary != null && media.summary.length() > 0 ? media.summary
                : getDescription(media);
    }

    /**
     * The media's thumbnail compressed below THUMB_MAX_BYTES, or the default thumbnail when it has
     * none or it cannot be compressed.
     */
    public static byte[] getThumbData(ShareMedia media) {
        ShareImage thumbnail = media == null ? null : media.getThumbnailImage();
        if (thumbnail != null) {
            byte[] bytes = ShareImageUtils.compressImage(thumbnail, THUMB_MAX_BYTES);
            if (bytes != null && bytes.length > 0) {
                return bytes;
            }
        }
        return getDefaultThumb();
    }

    /**
     * The app's icon as a 120 px JPEG, for shares whose media has no thumbnail.
     */
    public static byte[] getDefaultThumb() {
        Context context = PickerGlobals.appContext;
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        if (context != null) {
            Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0xFFFFFFFF);
            icon.setBounds(0, 0, 120, 120);
            icon.draw(canvas);
        }
        return ShareImageUtils.compressBytes(ShareImageUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG), THUMB_MAX_BYTES, Bitmap.CompressFormat.JPEG);
    }
}
