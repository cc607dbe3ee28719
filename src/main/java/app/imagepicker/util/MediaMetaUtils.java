/*
 * Reads width and height from an image file, and duration, width and height from a video, into an
 * ExtractMetaData. Images are sized by decoding only their bounds, while videos go through a
 * MediaMetadataRetriever that is released in finally. Any parse failure is reported under
 * "image_picker_error_parse_size" and the partly filled object is still returned; a null path
 * returns a fresh empty object.
 */
package app.imagepicker.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.imagepicker.bean.ExtractMetaData;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;

import java.io.IOException;
import java.util.HashMap;

import app.log2.AppLogger;

public final class MediaMetaUtils {
    public static ExtractMetaData extractMetaData(String str, ImageType imageType) {
        ExtractMetaData extractMetaData = new ExtractMetaData();
        if (str == null) {
            return extractMetaData;
        }
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            // Any type other than image or video leaves the object as newly built.
            if (imageType == ImageType.TYPE_IMAGE) {
                // only the bounds are decoded to read the size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(str, options);
                extractMetaData.width = options.outWidth;
                extractMetaData.height = options.outHeight;
            } else if (imageType == ImageType.TYPE_VIDEO) {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(str);
                String duration = mediaMetadataRetriever.extractMetadata(9);
                String width = mediaMetadataRetriever.extractMetadata(18);
                String height = mediaMetadataRetriever.extractMetadata(19);
                if (duration != null) {
                    // truncated to whole seconds
                    extractMetaData.duration = (Long.parseLong(duration) / 1000) * 1000;
                }
                if (width != null) {
                    // A non-numeric value throws, and fields set earlier keep their values when
                    // the catch below reports it.
                    extractMetaData.width = Integer.parseInt(width);
                }
                if (height != null) {
                    extractMetaData.height = Integer.parseInt(height);
                }
            }
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            // Only the image type gets the first label; every other type, video or not, is
            // reported with the second.
            if (imageType == ImageType.TYPE_IMAGE) {
                map.put("type", "图片解析失败");
            } else {
                map.put("type", "视频解析失败");
            }
            map.put("error", e.getMessage());
            BM.community().report("image_picker_error_parse_size", map);
        } finally {
            // The retriever is released even after a failed setDataSource, and a release error is
            // only logged.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    AppLogger.tag("VideoUtils").d("getMetaData release error" + e.getMessage());
                }
            }
        }
        return extractMetaData;
    }
}
