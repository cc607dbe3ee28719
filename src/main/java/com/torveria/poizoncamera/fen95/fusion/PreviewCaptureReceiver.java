/*
 * Sits between the camera texture and the preview view in the render pipeline, and on request
 * turns one frame into a Bitmap. Each call to onInputReady either forwards the texture to the view
 * or, when captureRequested is set, reads the frame back (optionally cropped), hands the Bitmap to
 * bitmapCallback, clears the flag and skips forwarding for that frame. Secondary frames first pass
 * through the OES converter into a texture sized from the view, fitWidth or targetSize, while
 * other frames are read as they are. onInit must run before any secondary capture, update or
 * onRelease, since they use oesConverter without a null check.
 */
package com.torveria.poizoncamera.fen95.fusion;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.torveria.poizoncamera.CameraRenderViewV2;
import com.torveria.poizoncamera.Size;
import com.torveria.poizoncamera.fusion.DisplayGravity;
import com.torveria.poizoncamera.fusion.input.InputReceiver;
import com.torveria.poizoncamera.fusion.render.CameraOESConvertRender;
import com.torveria.poizoncamera.fusion.render.CropRender;
import com.torveria.poizoncamera.fusion.texture.Texture;
import com.torveria.poizoncamera.fusion.util.GLUtil;
import com.torveria.poizoncamera.fusion.util.ViewGeometry;
import com.torveria.poizoncamera.fusion.v2.CameraRenderManager;

import app.webview.download.GLContext;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewCaptureReceiver implements InputReceiver, CameraRenderManager.ManagerAware {

    /**
     * One-shot capture request: the next frame that sees it true produces a Bitmap and clears it,
     * whether or not bitmapCallback is set.
     */
    @NotNull
    public final AtomicBoolean captureRequested = new AtomicBoolean(false);
    public CameraOESConvertRender oesConverter;
    /**
     * Always true, because the constructor sets it, so frames not used for a capture are forwarded
     * to view.
     */
    public final boolean passThrough;
    /**
     * Created lazily on the first cropped capture, reused afterwards, and released in onRelease.
     */
    public CropRender cropRender;

    public final CameraRenderViewV2 view;

    @Nullable
    public Function1<? super Bitmap, kotlin.Unit> bitmapCallback;
    /**
     * For secondary captures, sizes the output from the texture width instead of the view's
     * measured width.
     */
    public boolean fitWidth;
    /**
     * When set, fixes the output size of secondary captures and overrides both the view-based size
     * and the fitWidth size.
     */
    @Nullable
    public Size targetSize;

    /**
     * Starts as (-1,-1,-1,-1), whose width and height are 0, so the primary capture path treats it
     * as no crop until it is set.
     */
    @NotNull
    public Rect cropRect;

    public PreviewCaptureReceiver(@NotNull CameraRenderViewV2 view) {
        this.view = view;
        this.passThrough = true;
        this.cropRect = new Rect(-1, -1, -1, -1);
    }

    /**
     * Ignores the render manager; this receiver keeps no reference to it.
     */
    @Override // com.torveria.poizoncamera.fusion.v2.CameraRenderManager.ManagerAware
    public final void attach(@NotNull CameraRenderManager renderManager) {
    }

    /**
     * Builds the OES converter used by secondary captures, update and onRelease.
     */
    @Override
    public final void onInit(@NotNull GLContext glContext, @NotNull Map<String, Object> args) {
        CameraOESConvertRender cameraOESConvertRender = new CameraOESConvertRender();
        this.oesConverter = cameraOESConvertRender;
        cameraOESConvertRender.init();
    }

    @Override // com.torveria.poizoncamera.fusion.input.InputReceiver
    public final void onInputReady(@NotNull Texture texture, @NotNull Map<String, Object> args, boolean secondary) {
        Bitmap bitmap;
        if (!secondary) {
            if (view.getRatio() != 0.0f) {
                view.getMeasuredWidth();
                view.getRatio();
            } else {
                view.getMeasuredHeight();
            }
            // Primary frames are read back directly, with no OES conversion on this path.
            if (this.captureRequested.get()) {
                // A crop rect with zero or negative width or height means the whole texture is
                // captured.
                if (this.cropRect.width() <= 0 || this.cropRect.height() <= 0) {
                    int textureId = texture.getTexture();
                    int width = texture.getWidth();
                    int height = texture.getHeight();
                    bitmap = GLUtil.Companion.texture2Bitmap(textureId, width, height);
                } else {
                    int surfaceWidth = this.view.getSurfaceWidth();
                    int surfaceHeight = this.view.getSurfaceHeight();
                    int width2 = texture.getWidth();
                    int height2 = texture.getHeight();
                    boolean contained;
                    int left = 0;
                    int top = 0;
                    // Crop only when the crop rect lies inside the texture centered on the surface
                    if (width2 != 0 && height2 != 0) {
                        // The texture is taken as centered on the surface. For a 1080x1920 surface
                        // and a 1080x1440 texture, left is 0 and top is (1920-1440)/2 = 240, so
                        // the texture covers (0,240)-(1080,1680). coerceAtLeast keeps the offset
                        // at 0 when the texture is larger than the surface.
                        left = RangesKt.coerceAtLeast((int) ((surfaceWidth - width2) / 2.0f), 0);
                        top = RangesKt.coerceAtLeast((int) ((surfaceHeight - height2) / 2.0f), 0);
                        contained = new Rect(left, top, width2 + left, height2 + top).contains(this.cropRect);
                    } else {
                        // A texture with zero width or height skips cropping and falls through to
                        // a full readback.
                        contained = false;
                    }
                    if (contained) {
                        if (this.cropRender == null) {
                            CropRender cropRender = new CropRender();
                            cropRender.init();
                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                            this.cropRender = cropRender;
                        }
                        // The output texture matches the crop rect's size and is released right
                        // after readback.
                        Texture croppedTexture = new Texture(this.cropRect.width(), this.cropRect.height(), 0, 0, 12, null);
                        croppedTexture.init();
                        CropRender cropRender2 = this.cropRender;
                        if (cropRender2 != null) {
                            // Moves the crop rect from surface coordinates into texture
                            // coordinates: with top 240, a crop of (100,340)-(500,740) becomes
                            // (100,100)-(500,500).
                            cropRender2.setCropRect(new Rect(this.cropRect.left - left, this.cropRect.top - top, this.cropRect.right - left, this.cropRect.bottom - top));
                            cropRender2.setInput(texture);
                            cropRender2.setOutput(croppedTexture);
                            cropRender2.render();
                        }
                        int croppedTextureId = croppedTexture.getTexture();
                        int width3 = this.cropRect.width();
                        int height3 = this.cropRect.height();
                        bitmap = GLUtil.Companion.texture2Bitmap(croppedTextureId, width3, height3);
                        croppedTexture.release();
                    } else {
                        // A crop rect that reaches outside the texture is ignored, and the full
                        // texture is captured instead.
                        int textureId = texture.getTexture();
                        int width4 = texture.getWidth();
                        int height4 = texture.getHeight();
                        bitmap = GLUtil.Companion.texture2Bitmap(textureId, width4, height4);
                    }
                }
                Function1<? super Bitmap, kotlin.Unit> function1 = this.bitmapCallback;
                if (function1 != null) {
                    function1.invoke(bitmap);
                }
                // Returning here means a captured frame is not forwarded to the view.
                this.captureRequested.set(false);
                return;
            }
            if (this.passThrough) {
                this.view.onInputReady(texture, args, false);
                return;
            }
            return;
        }
        // Secondary frames are converted by the OES converter before readback, so their output
        // size is worked out first.
        if (this.captureRequested.get()) {
            // The height follows the view's aspect ratio, rounded by adding 0.5 before truncation.
            // A measured width of 1080 with ratio 0.75 gives 1080/0.75+0.5 = 1440.5, so 1440, and
            // a ratio of 0 falls back to the measured height.
            int outputHeight = this.view.getRatio() != 0.0f ? (int) ((this.view.getMeasuredWidth() / this.view.getRatio()) + 0.5f) : this.view.getMeasuredHeight();
            // The converter's display size always uses the view-based size, even when fitWidth or
            // targetSize change the output size below.
            this.oesConverter.setDisplaySize(this.view.getMeasuredWidth(), outputHeight);
            int outputWidth = this.view.getMeasuredWidth();
            // With fitWidth the same ratio is applied to the texture width, so a 1440-wide texture
            // at ratio 0.75 gives a height of 1920.
            if (this.fitWidth) {
                outputWidth = texture.getWidth();
                outputHeight = this.view.getRatio() != 0.0f ? (int) ((texture.getWidth() / this.view.getRatio()) + 0.5f) : texture.getHeight();
            }
            Size size = this.targetSize;
            if (size != null) {
                outputWidth = size.getWidth();
                outputHeight = size.getHeight();
            }
            Texture outputTexture = new Texture(outputWidth, outputHeight, 0, 0, 12, null);
            outputTexture.init();
            this.oesConverter.setOutput(outputTexture);
            this.oesConverter.setInput(texture);
            this.oesConverter.render();
            DisplayGravity gravity = ViewGeometry.displayGravity;
            // getCropRect maps the stored crop rect against the view; a null result means the
            // converted output is captured uncropped.
            Rect cropRect = ViewGeometry.getCropRect(this.cropRect, this.view);
            if (cropRect != null) {
                if (this.cropRender == null) {
                    CropRender cropRender3 = new CropRender();
                    cropRender3.init();
                    kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                    this.cropRender = cropRender3;
                }
                // Here the crop is cut from the converted output texture, not from the camera
                // input.
                Texture croppedTexture = new Texture(cropRect.width(), cropRect.height(), 0, 0, 12, null);
                croppedTexture.init();
                CropRender cropRender4 = this.cropRender;
                if (cropRender4 != null) {
                    cropRender4.setCropRect(cropRect);
                    cropRender4.setInput(outputTexture);
                    cropRender4.setOutput(croppedTexture);
                    cropRender4.render();
                }
                int croppedTextureId = croppedTexture.getTexture();
                int width5 = cropRect.width();
                int height6 = cropRect.height();
                bitmap = GLUtil.Companion.texture2Bitmap(croppedTextureId, width5, height6);
                croppedTexture.release();
            } else {
                int outputTextureId = outputTexture.getTexture();
                bitmap = GLUtil.Companion.texture2Bitmap(outputTextureId, outputWidth, outputHeight);
            }
            Function1<? super Bitmap, kotlin.Unit> function12 = this.bitmapCallback;
            if (function12 != null) {
                function12.invoke(bitmap);
            }
            // The converted texture is freed after each capture, while the converter and crop
            // renderer stay alive for the next one.
            outputTexture.release();
            this.captureRequested.set(false);
            return;
        }
        // Forwarded with secondary set to true, so the view receives the same flag this receiver
        // got.
        if (this.passThrough) {
            this.view.onInputReady(texture, args, true);
        }
    }

    /**
     * Releases the converter and any crop renderer created by a capture; view is not released
     * here.
     */
    @Override
    public final void onRelease() {
        this.oesConverter.release();
        CropRender cropRender = this.cropRender;
        if (cropRender != null) {
            cropRender.release();
        }
    }

    /**
     * Forwards the same arguments to both the view and the OES converter.
     */
    @Override
    public final void update(@NotNull Map<String, Object> args) {
        this.view.update(args);
        this.oesConverter.update(args);
    }
}
