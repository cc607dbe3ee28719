/*
 * Turns ShareParams into a platform-specific ShareLauncher and starts it. build first picks one
 * image source from params, in the order imageUrl, imageResId, thumbData, bitmap, optionally
 * resizing URLs or deriving a small thumbnail. It then hands the ShareImage to buildPayload.
 * buildPayload checks that the target app is installed, chooses video/webpage, text or image
 * content per platform, sets the callback and calls share() on the launcher. populateQqShare fills
 * the mini-program form used by QQ and QZONE when params.shareAsQqMiniProgram is set.
 */
package com.torveria.duapp.modules.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareImage;
import com.torveria.duapp.modules.share.entity.ShareLauncher;
import com.torveria.duapp.modules.share.entity.ShareMusic;
import com.torveria.duapp.modules.share.entity.ShareVideo;
import com.torveria.duapp.modules.share.entity.ShareWebPage;

import app.apm.ImageResizeUtils;
import app.share.ShareAppInstallChecker;
import app.share.callback.ShareCallback;

public final class ShareRequestBuilder {
  /**
   * Only the first present image source is used; with none, null is passed on as the image.
   */
  public static ShareLauncher build(final SHARE_MEDIA media, final Activity activity, final ShareParams params, final ShareCallback callback) {
    ShareImage shareImage;
    if (params.imageUrl != null) {
      String imageUrl = params.imageUrl;
      if (!TextUtils.isEmpty(null) && (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE || media == SHARE_MEDIA.QZONE || media == SHARE_MEDIA.QQ)) {
        imageUrl = null;
      }
      // resizeImage asks ImageResizeUtils for a sized URL: 100 for WEIXIN, WEIXIN_CIRCLE and QQ,
      // and 720 for every other platform, QZONE included.
      if (!params.resizeImage) {
        shareImage = new ShareImage(activity, imageUrl);
      } else {
        if (media != SHARE_MEDIA.WEIXIN && media != SHARE_MEDIA.WEIXIN_CIRCLE && media != SHARE_MEDIA.QQ) {
          imageUrl = ImageResizeUtils.buildResizedUrl(imageUrl, 720, params);
        } else {
          imageUrl = ImageResizeUtils.buildResizedUrl(imageUrl, 100, params);
        }
        shareImage = new ShareImage(activity, imageUrl);
      }
    } else if (params.imageResId > 0) {
      shareImage = new ShareImage(activity, params.imageResId);
    } else if (params.thumbData != null) {
      // Raw thumbData is loaded as a JPEG with CompressStyle.SCALE.
      shareImage = new ShareImage();
      shareImage.compressStyle = ShareImage.CompressStyle.SCALE;
      shareImage.compressFormat = Bitmap.CompressFormat.JPEG;
      shareImage.setSource(activity, params.thumbData);
    } else if (params.bitmap != null) {
        shareImage = new ShareImage(activity, params.bitmap);
        shareImage.compressFormat = params.compressFormat;
        
        // The thumbnail is bounded to 200 px on its longer side, keeping the aspect ratio; ratio
        // stays -1, meaning no scaling, when both sides are at most 200.
        Bitmap bitmap = shareImage.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = -1.0f;
        if (width > 200 || height > 200) {
          // Example: 800x400 gives max(4, 2) = 4, so the scale is 0.25 and the thumbnail is
          // 200x100.
          ratio = Math.max(width / 200f, height / 200f);
        }
        
        if (ratio >= 0) {
          ratio = 1f / ratio;
          Matrix matrix = new Matrix();
          matrix.postScale(ratio, ratio); //长和宽放大缩小的比例
          bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }
        // The full bitmap is shared and the scaled copy is attached as its thumbnail, both using
        // params.compressFormat.
        ShareImage thumbImage = new ShareImage(activity, bitmap);
        thumbImage.compressFormat = params.compressFormat;
        shareImage.thumbnail = thumbImage;
    } else {
      shareImage = null;
    }
    return buildPayload(media, shareImage, activity, params, callback);
  }

  public static ShareLauncher buildPayload(final SHARE_MEDIA media, final ShareImage shareImage, final Activity activity, final ShareParams params, final ShareCallback callback) {
    if (activity == null) {
      return null;
    }
    final ShareLauncher[] entity = { null };
    // A missing target app ends the share here with a toast, and no callback event is sent.
    if (!ShareAppInstallChecker.isAppInstalled(media)) {
      ToastUtils.showToast("没有安装该应用");
      return null;
    }
    // Any non-empty webUrl makes the share a link (video or web page) instead of text or an image.
    boolean isVideo = !TextUtils.isEmpty(params.webUrl);
    if (media == SHARE_MEDIA.WEIXIN) {
      ShareLauncher shareEntity = new ShareLauncher(activity);
      if (isVideo) {
          // Mini-program form: the web page carries miniProgramPath and description, with
          // thumbType 0 and thumbEnabled off.
          if (params.shareAsMiniProgram) {
            ShareWebPage mediaObject = new ShareWebPage(params.webUrl);
            mediaObject.summary = params.summary;
            mediaObject.title = params.title;
            mediaObject.description = params.description;
            mediaObject.image = shareImage;
            mediaObject.miniProgramPath = params.miniProgramPath;
            mediaObject.thumbType = 0;
            mediaObject.thumbEnabled = false;
            shareEntity.shareData.media = mediaObject;
          } else {
            ShareVideo shareVideo = new ShareVideo(params.webUrl);
            shareVideo.summary = params.summary;
            shareVideo.title = params.title;
            shareVideo.image = shareImage;
            shareEntity.shareData.media = shareVideo;
          }
      } else if (!TextUtils.isEmpty(params.title)) {
          // Without a link, a non-empty title is sent as text alone; the image is used only when
          // the title is empty.
          shareEntity.shareData.text = params.title;
      } else {
          shareEntity.shareData.media = shareImage;
      }
      shareEntity.shareMedia = SHARE_MEDIA.WEIXIN;
      shareEntity.callback = callback;
      shareEntity.share();
      entity[0] = shareEntity;
    } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
      ShareLauncher shareEntity = new ShareLauncher(activity);
      if (isVideo) {
          ShareVideo shareVideo = new ShareVideo(params.webUrl);
          // Moments uses circleTitle for the title and the summary; when circleTitle is empty,
          // the title falls back to title and the summary falls back to content.
          shareVideo.summary = TextUtils.isEmpty(params.circleTitle) ? params.summary : params.circleTitle;
          shareVideo.title = TextUtils.isEmpty(params.circleTitle) ? params.title : params.circleTitle;
          shareVideo.image = shareImage;
          shareEntity.shareData.media = shareVideo;
      } else {
          // Unlike WEIXIN, Moments sends the title text and the image together.
          shareEntity.shareData.text = params.title;
          shareEntity.shareData.media = shareImage;
      }
      shareEntity.shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
      shareEntity.callback = callback;
      shareEntity.share();
      entity[0] = shareEntity;
    } else if (media == SHARE_MEDIA.SINA) {
      ShareLauncher shareEntity = new ShareLauncher(activity);
      // Weibo prefers weiboText and falls back to title when it is empty; file is cleared so only
      // text and image go out.
      String text = TextUtils.isEmpty(params.weiboText) ? params.title : params.weiboText;
      shareEntity.shareData.text = text;
      shareEntity.shareData.media = shareImage;
      shareEntity.shareData.file = null;
      shareEntity.shareMedia = SHARE_MEDIA.SINA;
      shareEntity.callback = callback;
      shareEntity.share();
      entity[0] = shareEntity;
    } else if (media == SHARE_MEDIA.QQ) {
      ShareLauncher shareEntity = new ShareLauncher(activity);
      // Mini-program mode takes priority over link and text content; populateQqShare sets the
      // media itself.
      if (params.shareAsQqMiniProgram) {
          populateQqShare(activity, params, shareEntity);
      } else if (isVideo) {
          ShareVideo shareVideo = new ShareVideo(params.webUrl);
          shareVideo.summary = params.summary;
          shareVideo.title = params.title;
          shareVideo.image = shareImage;
          shareEntity.shareData.media = shareVideo;
      } else if (!TextUtils.isEmpty(params.title)) { // 只有文字分享
          // Text-only QQ shares skip ShareLauncher and open QQ's JumpActivity with a text/plain
          // ACTION_SEND intent. The method then returns null, and the callback gets no events from
          // this path.
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_SEND);
          intent.putExtra(Intent.EXTRA_TEXT, params.title);
          intent.setType("text/plain");
          intent.setPackage("com.tencent.mobileqq");
          intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
          try {
              activity.startActivity(intent);
          } catch (Exception e) {
              // ActivityNotFoundException, or any other failure to start the activity, becomes a
              // toast instead of a crash.
              ToastUtils.showToast("QQ版本过低，请升级到最新版本");
              e.printStackTrace();
          }
          return entity[0];
      } else {
          shareEntity.shareData.media = shareImage;
      }
      shareEntity.shareMedia = SHARE_MEDIA.QQ;
      shareEntity.callback = callback;
      shareEntity.share();
      entity[0] = shareEntity;
    } else if (media == SHARE_MEDIA.QZONE) {
      ShareLauncher shareEntity = new ShareLauncher(activity);
      if (params.shareAsQqMiniProgram) {
          populateQqShare(activity, params, shareEntity);
      } else if (isVideo) {
          ShareVideo shareVideo = new ShareVideo(params.webUrl);
          shareVideo.summary = params.summary;
          shareVideo.title = params.title;
          shareVideo.image = shareImage;
          shareEntity.shareData.media = shareVideo;
      } else if (!TextUtils.isEmpty(params.title)) {
          // QZONE, unlike QQ, sends title-only text through the launcher.
          shareEntity.shareData.text = params.title;
      } else {
          shareEntity.shareData.media = shareImage;
      }
      shareEntity.shareMedia = SHARE_MEDIA.QZONE;
      shareEntity.callback = callback;
      shareEntity.share();
      entity[0] = shareEntity;
    } else if (media == SHARE_MEDIA.DOUYIN) {
      ShareLauncher shareEntity = new ShareLauncher(activity);
      // DOUYIN always pairs douyinText with the image, whatever the link or title fields hold.
      shareEntity.shareData.text = params.douyinText;
      shareEntity.shareData.media = shareImage;
      shareEntity.shareMedia = SHARE_MEDIA.DOUYIN;
      shareEntity.callback = callback;
      shareEntity.share();
      entity[0] = shareEntity;
    }
    // Null for any media not handled above, with no toast.
    return entity[0];
  }

  /**
   * 通用qq分享方法
   */
  public static void populateQqShare(Activity activity, ShareParams params,
      ShareLauncher shareEntity) {
    // webUrl becomes the ShareMusic target; summary, title and description are copied from params
    // below, overwriting the empty defaults.
    ShareMusic shareMusic = new ShareMusic(params.webUrl);
    shareMusic.description = "";
    shareMusic.programType = "";
    shareMusic.url = "YOUR_QQ_MINI_APP_ID";
    // programType depends only on ShareGlobals.enabled: "1" when it is off and "3" when it is on.
    if (!ShareGlobals.enabled) {
        shareMusic.programType = "1";
    } else {
        shareMusic.programType = "3";
    }
    // Only imageUrl and bitmap are considered here, unlike build; with neither, no image is set.
    if (params.imageUrl != null && params.imageUrl.length() > 0) {
        shareMusic.image = new ShareImage(activity, params.imageUrl);
    } else if (params.bitmap != null) {
        shareMusic.image = new ShareImage(activity, params.bitmap);
    }
    shareMusic.summary = params.summary;
    shareMusic.title = params.title;
    shareMusic.description = params.description;
    shareEntity.shareData.media = shareMusic;
  }
}
