/*
 * Turns a video's pixel size, sample aspect ratio and rotation into a measured width and height
 * for a View. Callers set the public fields, call measure with the View's two measure specs, then
 * read measuredWidth and measuredHeight. When both specs are AT_MOST, scaleMode picks a display
 * ratio and a layout: fit, cover, height-first, width-fill, or fit capped at the video size. Other
 * spec combinations ignore scaleMode (except 3) and SAR, and keep the video's own proportions
 * using integer math.
 */
package app.player2;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * 视频尺寸测量助手
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * 按 scaleMode 计算视频在 View 中的测量尺寸。limitToParent 为 true 时，裁剪模式下
 * 尺寸不超出父布局，超出的部分记入 offsetX / offsetY。
 */
public final class VideoMeasureHelper {

    /**
     * Matters only in crop mode 1 with limitToParent, where it chooses how offsetX or offsetY is
     * computed.
     */
    public boolean isCropped = false;
    public boolean limitToParent = false;
    /**
     * Results of the last measure call. For rotation 90 or 270 the specs are swapped first, so
     * measuredWidth is bounded by the incoming height spec.
     */
    public int measuredWidth;
    public int measuredHeight;
    public int videoHeight;
    public int videoWidth;
    /**
     * Reset to 0 and set only in the both-AT_MOST path, so other spec combinations keep the values
     * from an earlier call.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Only 90 and 270 change anything; every other value, 180 included, is treated as unrotated.
     */
    public int rotation;
    public int scaleMode;
    /**
     * SAR is applied only when both parts are positive, and only where the ratio comes from the
     * video in the both-AT_MOST path.
     */
    public int sarDen;
    public int sarNum;


    @SuppressWarnings("unused")
    public VideoMeasureHelper(View view) {
        new WeakReference<>(view);
    }

    /**
     * The local done flag picks the targetWidth/targetHeight pair from the both-AT_MOST path, and
     * the width/height pair otherwise.
     */
    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // 旋转 90/270 度时交换宽高测量规格
        if (rotation == 90 || rotation == 270) {
            int tempMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = widthMeasureSpec;
            widthMeasureSpec = tempMeasureSpec;
        }
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;

        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and the video size for
        // UNSPECIFIED. This result is kept when the video size is not yet positive.
        int width = android.view.View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = android.view.View.getDefaultSize(videoHeight, heightMeasureSpec);

        int widthSpecMode = 0;
        int heightSpecMode = 0;
        int targetWidth = width;
        int targetHeight = height;
        int widthSpecSize = 0;
        int heightSpecSize = 0;
        boolean done = false;

        if (scaleMode != 3) {
            if (videoWidth <= 0 || videoHeight <= 0) {
                // 视频尺寸未知，沿用默认尺寸
            } else {
                widthSpecMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
                widthSpecSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
                heightSpecMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
                heightSpecSize = android.view.View.MeasureSpec.getSize(heightMeasureSpec);

                if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST
                        && heightSpecMode == android.view.View.MeasureSpec.AT_MOST) {
                    // Float division: a zero height spec gives an infinite or NaN ratio, and
                    // shouldBeWider is then false.
                    float specRatio = (float) widthSpecSize / (float) heightSpecSize;
                    float displayRatio = 0;

                    // Modes 4 and 5 force 16:9 or 4:3, inverted when rotated, whatever the video.
                    // Every other mode uses the video's ratio scaled by SAR; for example,
                    // 1920x1080 with SAR 4:3 gives 1.778*4/3 ≈ 2.37.
                    switch (scaleMode) {
                        case 4:
                            displayRatio = rotation == 90 || rotation == 270
                                    ? (9f / 16f) : (16f / 9f);
                            break;
                        case 5:
                            displayRatio = (rotation == 90 || rotation == 270)
                                    ? 0.75f : (4f / 3f);
                            break;
                        case 0:
                        case 1:
                        default:
                            displayRatio = (float) videoWidth / (float) videoHeight;

                            if (sarNum > 0 && sarDen > 0) {
                                displayRatio = displayRatio * sarNum / sarDen;
                            }

                            break;
                    }

                    // True when the video is proportionally wider than the area. For example,
                    // 1920x1080 (ratio 1.778) in a 1080x1920 AT_MOST area (ratio 0.5625) is wider.
                    boolean shouldBeWider = displayRatio > specRatio;

                    offsetY = 0;
                    offsetX = 0;
                    targetWidth = widthSpecSize;
                    targetHeight = heightSpecSize;
                    switch (scaleMode) {
                        case 0:
                        case 4:
                        case 5:
                            // Fit inside the area: in the example above the width stays 1080 and
                            // the height becomes (int)(1080/1.778) = 607.
                            if (shouldBeWider) {
                                // too wide, fit video width to area width
                                targetWidth = widthSpecSize;
                                targetHeight = (int) (targetWidth / displayRatio);
                            } else {
                                // too tall, fit video height to area height
                                targetHeight = heightSpecSize;
                                targetWidth = (int) (targetHeight * displayRatio);
                            }
                            break;
                        case 1:
                            // Cover the area: the short side fills it and the long side overflows.
                            // In the example the height stays 1920 and the width becomes
                            // (int)(1920*1.778) = 3413.
                            if (shouldBeWider) {
                                // too wide, crop horizontally
                                targetHeight = heightSpecSize;
                                targetWidth = (int) (targetHeight * displayRatio);

                                // The overflow is clamped to the area and recorded. Without
                                // isCropped, offsetX is the full overflow, 3413 - 1080 = 2333.
                                // With isCropped it is 1080 - (int)(1080/3413*1080) = 1080 - 341 =
                                // 739.
                                if (limitToParent && targetWidth > widthSpecSize) {
                                    if (isCropped) {
                                        offsetX = widthSpecSize - (int) (1f * widthSpecSize / targetWidth * widthSpecSize);
                                    } else {
                                        offsetX = targetWidth - widthSpecSize;
                                    }
                                    targetWidth = widthSpecSize;
                                }
                            } else {
                                // too tall, crop vertically
                                targetWidth = widthSpecSize;
                                targetHeight = (int) (targetWidth / displayRatio);

                                // Same clamp on the vertical axis, for videos taller than the
                                // area.
                                if (limitToParent && targetHeight > heightSpecSize) {
                                    if (isCropped) {
                                        offsetY = heightSpecSize - (int) (1f * heightSpecSize / targetHeight * heightSpecSize);
                                    } else {
                                        offsetY = targetHeight - heightSpecSize;
                                    }
                                    targetHeight = heightSpecSize;
                                }
                            }
                            break;
                        case 6: {
                            // Integer math that ignores SAR and displayRatio, and the AT_MOST test
                            // always holds inside this branch. The video is scaled to the area
                            // height, and if that is too wide it is fitted to the width instead.
                            // For example, 1920x1080 in 1080x1920 gives scaledWidth 3413 > 1080,
                            // so the result is width 1080 and height 1080*1080/1920 = 607.
                            int scaledWidth = heightSpecSize * videoWidth / videoHeight;
                            if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST
                                    && scaledWidth > widthSpecSize) {
                                targetHeight = videoHeight * widthSpecSize / videoWidth;
                            } else {
                                targetWidth = scaledWidth;
                            }
                            break;
                        }
                        case 7:
                            // Width fills the area and height follows the ratio with no upper
                            // bound. So a 1080x1920 video in a 1080-wide area is 1920 high even if
                            // the area is shorter.
                            targetHeight = (int) (widthSpecSize / displayRatio);
                            targetWidth = widthSpecSize;
                            break;
                        default:
                            // Every other mode, 2 included, fits inside the area but never grows
                            // past the video's own size. For example, a 640x360 video in a
                            // 1080x1920 area stays 640x360.
                            if (shouldBeWider) {
                                targetWidth = Math.min(videoWidth, widthSpecSize);
                                targetHeight = (int) (targetWidth / displayRatio);
                            } else {
                                targetHeight = Math.min(videoHeight, heightSpecSize);
                                targetWidth = (int) (targetHeight * displayRatio);
                            }
                            break;
                    }
                    // Only this path sets done, so the target pair wins here; every branch below
                    // writes width and height instead.
                    done = true;
                } else if (widthSpecMode == android.view.View.MeasureSpec.EXACTLY
                        && heightSpecMode == android.view.View.MeasureSpec.EXACTLY) {
                    // A cross-multiplied comparison avoids floats. For example, 1920x1080 in an
                    // exact 1080x1920 area compares 3686400 > 1166400, giving width 1080 and
                    // height 1080*1080/1920 = 607.
                    if (videoWidth * heightSpecSize < widthSpecSize * videoHeight) {
                        width = videoWidth * heightSpecSize / videoHeight;
                        height = heightSpecSize;
                    } else if (videoWidth * heightSpecSize > widthSpecSize * videoHeight) {
                        width = widthSpecSize;
                        height = videoHeight * widthSpecSize / videoWidth;
                    } else {
                        width = widthSpecSize;
                        height = heightSpecSize;
                    }
                } else if (widthSpecMode == android.view.View.MeasureSpec.EXACTLY) {
                    // Width is fixed and height follows the video ratio. Height is clamped only
                    // under AT_MOST, so with an UNSPECIFIED height spec it can exceed the spec
                    // size.
                    width = widthSpecSize;
                    height = videoHeight * widthSpecSize / videoWidth;

                    if (heightSpecMode == android.view.View.MeasureSpec.AT_MOST
                            && height > heightSpecSize) {
                        height = heightSpecSize;
                    }
                } else if (heightSpecMode == android.view.View.MeasureSpec.EXACTLY) {
                    // Mirror of the branch above, with the height fixed.
                    width = videoWidth * heightSpecSize / videoHeight;
                    height = heightSpecSize;

                    if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST
                            && width > widthSpecSize) {
                        width = widthSpecSize;
                    }
                } else {
                    // Neither spec exact and not both AT_MOST: start from the raw video size.
                    // Shrink under each AT_MOST bound, height first and then width, rescaling the
                    // other side each time. For example, 1920x1080 under a width spec of AT_MOST
                    // 1000 and an UNSPECIFIED height becomes 1000x562.
                    width = videoWidth;
                    height = videoHeight;

                    if (heightSpecMode == android.view.View.MeasureSpec.AT_MOST
                            && height > heightSpecSize) {
                        height = heightSpecSize;
                        width = videoWidth * height / videoHeight;
                    }

                    if (widthSpecMode == android.view.View.MeasureSpec.AT_MOST
                            && width > widthSpecSize) {
                        width = widthSpecSize;
                        height = videoHeight * width / videoWidth;
                    }
                }
            }
        } else {
            // 模式 3 直接沿用测量规格
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        }
        measuredWidth = done ? targetWidth : width;
        measuredHeight = done ? targetHeight : height;


    }
}
