package qzone;

import android.os.Bundle;
import android.text.TextUtils;

import com.torveria.duapp.modules.share.entity.ShareBase;
import com.torveria.duapp.modules.share.entity.ShareData;
import com.torveria.duapp.modules.share.entity.ShareImage;
import com.torveria.duapp.modules.share.entity.ShareMedia;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the bundle the QQ SDK takes for a Qzone share. Media with a link (video, web page, music)
 * go out as an image-and-text share (shareToQzone, req_type 1); images and plain text are
 * published as a mood (publishToQzone, req_type 3), and publish tells the caller which call to
 * make.
 */
public final class QzoneBundleBuilder {
    /** QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT */
    public static final int TYPE_IMAGE_TEXT = 1;
    /** QzonePublish.PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD */
    public static final int TYPE_PUBLISH_MOOD = 3;

    public final ShareData shareData;
    public boolean publish;

    public QzoneBundleBuilder(ShareData shareData) {
        this.shareData = shareData;
    }

    /**
     * The int is the flags word of a call that leaves every optional part at its default.
     */
    public QzoneBundleBuilder(ShareData shareData, int flags) {
        this(shareData);
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        ShareData data = shareData;
        ShareMedia media = data.media;
        ArrayList<String> images = new ArrayList<>();
        if (media != null && !(media instanceof ShareImage) && !TextUtils.isEmpty(media.linkUrl)) {
            publish = false;
            bundle.putInt("req_type", TYPE_IMAGE_TEXT);
            bundle.putString("title", ShareBase.getTitle(media));
            bundle.putString("summary", ShareBase.getSummary(media));
            bundle.putString("targetUrl", media.linkUrl);
            addImage(images, media.image);
        } else {
            publish = true;
            bundle.putInt("req_type", TYPE_PUBLISH_MOOD);
            bundle.putString("summary", data.text == null ? "" : data.text);
            if (media instanceof ShareImage) {
                addImage(images, (ShareImage) media);
            }
        }
        if (!images.isEmpty()) {
            bundle.putStringArrayList("imageUrl", images);
        }
        return bundle;
    }

    /**
     * A network image goes by its url, a local one by its file path.
     */
    private static void addImage(ArrayList<String> images, ShareImage image) {
        if (image == null) {
            return;
        }
        if (!TextUtils.isEmpty(image.linkUrl)) {
            images.add(image.linkUrl);
            return;
        }
        File file = image.getFile();
        if (file != null) {
            images.add(file.getAbsolutePath());
        }
    }
}
