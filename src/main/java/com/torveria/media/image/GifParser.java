/*
 * Decodes a GIF file with Fresco's GifImage and composes single frames into full-canvas bitmaps,
 * following each frame's disposal and blend settings. parseGifSource must succeed first. It loads
 * the whole file into a direct ByteBuffer, creates gifImage and caches size, frame count, total
 * duration and per-frame durations in fields that the other methods read. To build frame N,
 * getFrameBitmap uses isKeyFrame, prepareCanvasWithClosetFrame and isFrameNeededForRendering to
 * find an earlier frame from which the canvas can be rebuilt. It then replays the frames from
 * there onto a transparent canvas and draws N last. release frees the native image and drops the
 * shared paint, so no frame should be rendered after it.
 */
package com.torveria.media.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;

import com.facebook.animated.gif.GifFrame;
import com.facebook.animated.gif.GifImage;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * GIF解析器
 */

public class GifParser {
    public GifImage gifImage;
    public int width;
    public int height;
    public int frameCount;
    public int duration;
    public int[] frameDurations;
    public Paint paint;

    public GifParser() {
        paint = new Paint();
        // Transparent color with SRC mode makes drawRect replace pixels with transparency instead
        // of blending over them, so this paint clears a region.
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Clears the rectangle the frame covers, from its offset across its width and height, back to
     * transparent.
     */
    private void disposeToBackground(Canvas canvas, AnimatedDrawableFrameInfo frameInfo) {
        int left = frameInfo.xOffset;
        int top = frameInfo.yOffset;
        int right = left + frameInfo.width;
        int bottom = top + frameInfo.height;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * 按索引获取帧图片
     *
     * @param index 帧索引 （0 , frameCount）
     * @return 帧图片
     */
    private Bitmap getFrameBitmap(int index) {
        // Only indexes at or above frameCount are clamped, to the last frame; lower indexes pass
        // through unchanged.
        if (index >= frameCount) {
            index = frameCount - 1;
        }
        if (gifImage == null) {
            return null;
        }
        GifFrame gifFrame = gifImage.getFrame(index);
        if (gifFrame == null) {
            return null;
        }

        // The target bitmap has the GIF's full logical size, because partial frames are drawn into
        // it at their offsets.
        Bitmap targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);

        int startFrame = index;
        // A key frame can be drawn alone; otherwise the backward search starts at the frame just
        // before the target.
        if (!isKeyFrame(index)) {
            startFrame = index - 1;
            startFrame = prepareCanvasWithClosetFrame(startFrame, canvas);
        }
        // Replays frames from startFrame up to, but not including, the target. For example, for
        // target 3 with frame 2 set to DISPOSE_DO_NOT and full-frame, the search returns 2, so
        // frame 2 is drawn and then 3. If frame 2 were DISPOSE_TO_BACKGROUND and full-frame, the
        // search would return 3 and this loop would not run.
        for (int i = startFrame; i < index; i++) {
            final AnimatedDrawableFrameInfo frameInfo = gifImage.getFrameInfo(i);
            AnimatedDrawableFrameInfo.DisposalMethod disposalMethod = frameInfo.disposalMethod;
            // A frame that disposes to previous is reverted before the next frame shows, so it
            // adds nothing to the canvas being rebuilt.
            if (disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_PREVIOUS) {
                continue;
            }
            // A NO_BLEND frame replaces its region, so the region is cleared first to keep its
            // transparent pixels from showing older content.
            if (frameInfo.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND) {
                disposeToBackground(canvas, frameInfo);
            }
            renderFrame(i, canvas);
            // Disposal happens after drawing, so the next replayed frame sees this region cleared.
            if (disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
                disposeToBackground(canvas, frameInfo);
            }
        }

        // The target frame gets only its blend handling; its own disposal would apply before a
        // later frame, not to this result.
        AnimatedDrawableFrameInfo frameInfo = gifImage.getFrameInfo(index);
        if (frameInfo.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND) {
            disposeToBackground(canvas, frameInfo);
        }
        renderFrame(index, canvas);
        // The frame fetched at the top serves only as the null check and is released here after
        // all drawing.
        gifFrame.dispose();

        return targetBitmap;
    }

    /**
     * 获取帧宽度
     *
     * @return 帧宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取帧高度
     *
     * @return 帧高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取帧数量
     *
     * @return 帧数量
     */
    public int getFrameCount() {
        return frameCount;
    }


    /**
     * 获取gif时长
     *
     * @return gif时长, 单位: 毫秒
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 获取该gif帧持续时间ms
     **/
    private int getFrameDuration(int index) {
        // Clamps as getFrameBitmap does; returns 0 when parseGifSource did not fill
        // frameDurations.
        if (index >= frameCount) {
            index = frameCount - 1;
        }
        if (frameDurations != null) {
            return frameDurations[index];
        }
        return 0;
    }

    /**
     * 获取该gif帧宽度
     **/
    private int getFrameWidth(int index) {
        if (index >= frameCount) {
            index = frameCount - 1;
        }
        if (gifImage == null) {
            return 0;
        }
        // Each call fetches the frame from gifImage, reads one size and disposes it. The result is
        // 0 when there is no image or no frame.
        GifFrame gifFrame = gifImage.getFrame(index);
        int frameWidth = 0;
        if (gifFrame != null) {
            frameWidth = gifFrame.getWidth();
            gifFrame.dispose();
        }

        return frameWidth;
    }

    /**
     * 获取该gif帧高度
     **/
    private int getFrameHeight(int index) {
        if (index >= frameCount) {
            index = frameCount - 1;
        }
        if (gifImage == null) {
            return 0;
        }
        GifFrame gifFrame = gifImage.getFrame(index);
        int frameHeight = 0;
        if (gifFrame != null) {
            frameHeight = gifFrame.getHeight();
            gifFrame.dispose();
        }

        return frameHeight;
    }

    /**
     * Classifies a frame as the predecessor of the frame being built. DISPOSE_DO_NOT leaves its
     * pixels, so it is REQUIRED. DISPOSE_TO_BACKGROUND on a full frame wipes the whole canvas, so
     * it is NOT_REQUIRED; on a partial frame it is REQUIRED. DISPOSE_TO_PREVIOUS gives SKIP, and
     * any other value gives ABORT.
     */
    private FrameNeededResult isFrameNeededForRendering(int index) {
        AnimatedDrawableFrameInfo nextFrameInfo = gifImage.getFrameInfo(index);
        AnimatedDrawableFrameInfo.DisposalMethod nextDisposalMethod = nextFrameInfo.disposalMethod;
        if (nextDisposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT) {
            return FrameNeededResult.REQUIRED;
        } else if (nextDisposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
            return isFullFrame(nextFrameInfo) ? FrameNeededResult.NOT_REQUIRED : FrameNeededResult.REQUIRED;
        } else if (nextDisposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_PREVIOUS) {
            return FrameNeededResult.SKIP;
        } else {
            return FrameNeededResult.ABORT;
        }
    }

    /**
     * Walks backward from startFrame to choose where replay begins. A REQUIRED key frame is
     * returned itself, and a REQUIRED non-key frame keeps the walk going. NOT_REQUIRED returns the
     * frame after it, because its disposal leaves a blank canvas. ABORT returns the frame itself,
     * and SKIP has no case, so the walk goes on. Frame 0 counts as a key frame, so a REQUIRED
     * frame 0 returns 0; the final return 0 covers a walk that ends without a result.
     */
    private int prepareCanvasWithClosetFrame(int startFrame, Canvas canvas) {
        for (int i = startFrame; i >= 0; i--) {
            FrameNeededResult result = isFrameNeededForRendering(i);
            switch (result) {
                case REQUIRED:
                    if (isKeyFrame(i)) {
                        return i;
                    }
                    break;
                case NOT_REQUIRED:
                    return i + 1;
                case ABORT:
                    return i;
            }
        }
        return 0;
    }

    private boolean isFullFrame(AnimatedDrawableFrameInfo frameInfo) {
        if(gifImage == null) {
            return false;
        }
        // A full frame sits at the origin and matches the cached logical width and height exactly.
        return (frameInfo.xOffset == 0) && (frameInfo.yOffset == 0) &&
                (frameInfo.width == width) && (frameInfo.height == height);
    }
    private boolean isKeyFrame(int frameNumber) {
        if (gifImage == null) {
            return false;
        }
        // The first frame is always a key frame, whatever its bounds.
        if (frameNumber == 0) {
            return true;
        }
        AnimatedDrawableFrameInfo frameInfo = gifImage.getFrameInfo(frameNumber);
        return isFullFrame(frameInfo);
    }

    /**
     * Decodes the frame into a temporary bitmap of the frame's own size, then draws it at the
     * frame's offset. The null paint means default source-over blending, so transparent pixels
     * keep what lies beneath. The temporary bitmap and the frame are released before returning.
     */
    private void renderFrame(int frameNumber, Canvas canvas) {
        GifFrame gifFrame = gifImage.getFrame(frameNumber);
        if (gifFrame == null) {
            return;
        }
        int frameWidth = gifFrame.getWidth();
        int frameHeight = gifFrame.getHeight();
        int frameXOffset = gifFrame.getXOffset();
        int frameYOffset = gifFrame.getYOffset();
        Bitmap bitmap =
                Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        gifFrame.renderFrame(frameWidth, frameHeight, bitmap);
        // save and restore keep the translation from leaking into later draws on the same canvas.
        canvas.save();
        canvas.translate(frameXOffset, frameYOffset);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();

        bitmap.recycle();
        gifFrame.dispose();
    }

    /**
     * 解析Gif文件源
     *
     * @param filePath gif文件路径
     * @return 0 解析成功， -1 路径为空, -2 文件不存在, -3 解析异常
     */
    public int parseGifSource(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }

        File gifFile = new File(filePath);
        if (!gifFile.exists()) {
            return -2;
        }

        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(gifFile);
            outputStream = new ByteArrayOutputStream();
            // Reads the whole file into memory in 8 KB chunks before decoding.
            byte[] buf = new byte[8192];
            int len;
            while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
                outputStream.write(buf, 0, len);
            }
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(outputStream.toByteArray().length);
            // put leaves the buffer position at the end, so the rewind on the next line is needed
            // for GifImage to read from the first byte.
            byteBuffer.put(outputStream.toByteArray());
            ((Buffer) byteBuffer).rewind();
            // Asks for animated decoding with all frames rather than a static first image.
            ImageDecodeOptions decodeOptions = new ImageDecodeOptionsBuilder()
                    .setForceStaticImage(false)
                    .setDecodeAllFrames(true)
                    .build();
            gifImage = GifImage.createFromByteBuffer(byteBuffer, decodeOptions);
            width = gifImage.getWidth();
            height = gifImage.getHeight();
            frameCount = gifImage.getFrameCount();
            duration = gifImage.getDuration();
            // Copies the library's per-frame durations into the parser's own array for
            // getFrameDuration; when the library returns null, the array is not replaced.
            if (gifImage.getFrameDurations() != null) {
                frameDurations = new int[gifImage.getFrameDurations().length];
                for (int i = 0; i < frameDurations.length; i++) {
                    frameDurations[i] = gifImage.getFrameDurations()[i];
                }
            }

        } catch (Exception e) {
            // Any failure during reading or decoding returns -3; fields assigned before the
            // failure keep their new values.
            e.printStackTrace();
            return -3;
        } finally {
            // Both streams are closed on every path, including after a decode failure, and close
            // errors are only printed.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return 0;
    }


    /**
     * 退出释放
     */
    public void release() {
        if (paint != null) {
            paint = null;
        }
        // Frees the native GIF data; the field still holds the disposed image afterward.
        if (gifImage != null) {
            gifImage.dispose();
        }
    }

    /**
     * Recycles the given bitmap when it is not null.
     */
    private void releaseBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Result type of isFrameNeededForRendering; the backward walk has no case for SKIP and keeps
     * going past such frames.
     */
    public enum FrameNeededResult {
        REQUIRED,
        NOT_REQUIRED,
        SKIP,
        ABORT
    }
}
