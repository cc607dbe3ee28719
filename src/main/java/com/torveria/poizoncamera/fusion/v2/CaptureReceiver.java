/*
 * Sits in front of CameraRenderViewV2 and turns one frame into a Bitmap on request. Each
 * onInputReady either forwards the texture to the view or, while capturePending is set, reads it
 * back instead. The readback is cropped to cropRect when that fits, the Bitmap goes to
 * bitmapCallback and the flag is cleared, so a captured frame is not forwarded to the view. OES
 * input is first converted into a 2D texture at the view's width and ratio-derived height, while
 * other input is cropped directly. onInit must run before onInputReady, update and onRelease,
 * which use oesConverter without a null check.
 */
package com.torveria.poizoncamera.fusion.v2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.torveria.poizoncamera.CameraRenderViewV2;
import com.torveria.poizoncamera.fusion.DisplayGravity;
import com.torveria.poizoncamera.fusion.input.InputReceiver;
import com.torveria.poizoncamera.fusion.render.CameraOESConvertRender;
import com.torveria.poizoncamera.fusion.render.CropRender;
import com.torveria.poizoncamera.fusion.render.SimpleRenderer;
import com.torveria.poizoncamera.fusion.texture.Texture;
import com.torveria.poizoncamera.fusion.util.GLUtil;
import com.torveria.poizoncamera.fusion.util.ViewGeometry;

import app.webview.download.GLContext;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureReceiver implements InputReceiver, CameraRenderManager.ManagerAware {
    /**
     * Always true, so every frame that is not captured goes to the view.
     */
    public final boolean passThrough = true;
    public final CameraRenderViewV2 renderView;
    public CameraOESConvertRender oesConverter;
    /**
     * Created lazily on the first cropped capture and shared by both input paths.
     */
    public CropRender cropRender;

    /**
     * 用于截图
     */
    @NotNull
    public final AtomicBoolean capturePending = new AtomicBoolean(false);
    /**
     * 截图回调
     */
    @Nullable
    public Function1<? super Bitmap, Unit> bitmapCallback;

    /**
     * Crop area in view coordinates. The all -1 default has zero width, so the non-OES path reads
     * the whole texture, and getFittedRect rejects it whenever the view's left is 0 or more.
     */
    public @NotNull Rect cropRect = new Rect(-1, -1, -1, -1);

    public CaptureReceiver(@NotNull CameraRenderViewV2 renderView) {
        this.renderView = renderView;
    }

    /**
     * The manager reference is not kept.
     */
    @Override
    public void attach(@NotNull CameraRenderManager manager) {
    }

    @Override
    public void onInit(@NotNull GLContext glContext, @NotNull Map<String, Object> params) {
        this.oesConverter = new CameraOESConvertRender();
        CameraOESConvertRender cameraOESConvertRender = this.oesConverter;
        if (cameraOESConvertRender != null) {
            cameraOESConvertRender.init();
        }
    }

    @Override
    public void onInputReady(@NotNull Texture input, @NotNull Map<String, Object> params, boolean isOE) {
        int height;
        Bitmap bitmap;
        if (isOE) {
            if (this.capturePending.get()) {
                // Output height follows the view's ratio: a 1080-wide view with ratio 0.75 gives
                // (int)(1440 + 0.5) = 1440, and ratio 0 uses the measured height.
                if (this.renderView.getRatio() != 0.0f) {
                    height = (int) ((this.renderView.getMeasuredWidth() / this.renderView.getRatio()) + 0.5f);
                } else {
                    height = this.renderView.getMeasuredHeight();
                }
                CameraOESConvertRender cameraOESConvertRender = this.oesConverter;
                cameraOESConvertRender.setDisplaySize(this.renderView.getMeasuredWidth(), height);
                // Temporary target for the OES conversion, released after the callback.
                Texture outputTexture = new Texture(this.renderView.getMeasuredWidth(), height, 0, 0, 12, null);
                outputTexture.init();
                this.oesConverter.setOutput(outputTexture);
                this.oesConverter.setInput(input);
                this.oesConverter.render();
                DisplayGravity gravity = ViewGeometry.gravity;
                // Maps cropRect into the converted texture's bottom-up coordinates using the
                // global aspectRatio and gravity; null means the whole converted frame is read
                // back.
                Rect croppedRect = ViewGeometry.getFittedRect(this.cropRect, this.renderView);
                if (croppedRect == null) {
                    bitmap = GLUtil.Companion.texture2Bitmap(outputTexture.getTexture(), this.renderView.getMeasuredWidth(), height);
                } else {
                    if (this.cropRender == null) {
                        CropRender r1 = new CropRender();
                        r1.init();
                        Unit unit = Unit.INSTANCE;
                        this.cropRender = r1;
                    }

                    // Intermediate texture of exactly the crop size, read into the Bitmap and
                    // released right after.
                    Texture texture = new Texture(croppedRect.width(), croppedRect.height(), 0, 0, 12, null);
                    texture.init();
                    CropRender cropRender5 = this.cropRender;
                    if (cropRender5 != null) {
                        cropRender5.setCropRect(croppedRect);
                        cropRender5.setInput(outputTexture);
                        cropRender5.setOutput(texture);
                        cropRender5.render();
                    }
                    bitmap = GLUtil.Companion.texture2Bitmap(texture.getTexture(), croppedRect.width(), croppedRect.height());
                    texture.release();
                }
                // The callback runs synchronously on the thread that delivers the frame, before
                // outputTexture is freed.
                Function1<? super Bitmap, Unit> function1 = this.bitmapCallback;
                if (function1 != null) {
                    function1.invoke(bitmap);
                }
                outputTexture.release();
                // Cleared after delivery, so one request captures one frame.
                this.capturePending.set(false);
            } else if (this.passThrough) {
                this.renderView.onInputReady(input, params, true);
            }
        } else {
            if (this.renderView.getRatio() != 0.0f) {
                this.renderView.getMeasuredWidth();
                this.renderView.getRatio();
            } else {
                this.renderView.getMeasuredHeight();
            }
            if (this.capturePending.get()) {
                // An empty cropRect skips cropping and reads the whole input.
                if (this.cropRect.width() > 0 && this.cropRect.height() > 0) {
                    int surfaceWidth = this.renderView.getSurfaceWidth();
                    int surfaceHeight = this.renderView.getSurfaceHeight();
                    int width = input.getWidth();
                    int height2 = input.getHeight();
                    boolean z = false;
                    int coerceAtLeast = 0;
                    int coerceAtLeast2 = 0;
                    // The input is assumed to be centered on the surface, with offsets of half the
                    // size difference clamped at 0. A 1080x1920 input on a 1080x2340 surface sits
                    // at (0,210,1080,2130), and cropRect must fit inside that. Zero-size input
                    // skips the check.
                    if (!(width == 0 || height2 == 0)) {
                        int i = (int) ((surfaceWidth - width) / 2.0f);
                        coerceAtLeast = RangesKt.coerceAtLeast(i, 0);
                        coerceAtLeast2 = RangesKt.coerceAtLeast((int) ((surfaceHeight - height2) / 2.0f), 0);
                        z = new Rect(coerceAtLeast, coerceAtLeast2, width + coerceAtLeast, height2 + coerceAtLeast2).contains(this.cropRect);
                    }
                    if (z) {
                        if (this.cropRender == null) {
                            CropRender r1 = new CropRender();
                            r1.init();
                            Unit unit2 = Unit.INSTANCE;
                            this.cropRender = r1;
                        }

                        Texture texture2 = new Texture(this.cropRect.width(), this.cropRect.height(), 0, 0, 12, null);
                        texture2.init();
                        CropRender cropRender = this.cropRender;
                        if (cropRender != null) {
                            // Shifts cropRect by the centering offsets into input texture
                            // coordinates, without the vertical flip the OES path applies.
                            cropRender.setCropRect(new Rect(this.cropRect.left - coerceAtLeast, this.cropRect.top - coerceAtLeast2, this.cropRect.right - coerceAtLeast, this.cropRect.bottom - coerceAtLeast2));
                            cropRender.setInput(input);
                            cropRender.setOutput(texture2);
                            cropRender.render();
                        }
                        bitmap = GLUtil.Companion.texture2Bitmap(texture2.getTexture(), this.cropRect.width(), this.cropRect.height());
                        texture2.release();

                    } else {
                        // When the crop is not inside the input, the whole input is read back.
                        bitmap = GLUtil.Companion.texture2Bitmap(input.getTexture(), input.getWidth(), input.getHeight());
                    }
                } else {
                    bitmap = GLUtil.Companion.texture2Bitmap(input.getTexture(), input.getWidth(), input.getHeight());
                }
                Function1<? super Bitmap, Unit> function12 = this.bitmapCallback;
                if (function12 != null) {
                    function12.invoke(bitmap);
                }
                this.capturePending.set(false);
            } else if (this.passThrough) {
                this.renderView.onInputReady(input, params, false);
            }
        }
    }

    @Override
    public void onRelease() {
        CameraOESConvertRender cameraOESConvertRender = this.oesConverter;
        cameraOESConvertRender.release();
        // cropRender is released only if a capture created it.
        SimpleRenderer render = this.cropRender;
        if (render != null) {
            render.release();
        }
    }

    @Override
    public void update(@NotNull Map<String, Object> params) {
        // Forwards the same parameter map to the view and to the OES converter.
        this.renderView.update(params);
        this.oesConverter.update(params);
    }
}
