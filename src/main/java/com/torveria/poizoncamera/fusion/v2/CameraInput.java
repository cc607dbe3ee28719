/*
 * Owns the camera device and its OES input texture for the render manager. onInit picks a camera
 * implementation from the stored preference, forceCamera1 and the SDK level, opens it, creates an
 * OES texture and SurfaceTexture sized to the preview, and publishes the SurfaceTexture through
 * cameraConfig. For each frame, the SurfaceTexture listener latches the image and passes the
 * texture with its transform matrix to renderManager.renderFrame. attach must run before frames
 * arrive, and onInit before start, because both fields are used without null checks. onRelease
 * sets released and start clears it.
 */
package com.torveria.poizoncamera.fusion.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Build;

import app.camera.session.MarshmallowCameraSession;
import camera.Camera1Controller;
import com.torveria.poizoncamera.PreviewOutput;
import com.torveria.poizoncamera.Size;
import com.torveria.poizoncamera.fusion.texture.Texture;
import com.torveria.poizoncamera.fusion.util.GLUtil;
import com.torveria.poizoncamera.gesture.CameraGestureView;
import com.torveria.poizoncamera.log.CameraLog;

import app.webview.download.GLContext;

import camera.CameraBase2;
import engine.CameraCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import camera2.Camera2Controller;

import module.lifecycle.ModuleLifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraInput implements CameraRenderManager.ManagerAware, ModuleLifecycle {
    /**
     * Active camera; replaced by a Camera1Controller when start() falls back.
     */
    public CameraBase2 camera;
    public final CameraBase2.CameraEngineListener cameraCallback;
    public final PreviewOutput cameraConfig;
    public Texture cameraTexture;
    public final Context context;
    /**
     * Passed to setFacing on every camera this class creates.
     */
    public int displayRotation;
    /**
     * Selects Camera1Controller in onInit regardless of the preference, and is copied onto each
     * created camera.
     */
    public boolean forceCamera1;
    public final CameraGestureView gestureView;
    /**
     * Set by onRelease and cleared by start(); the frame listener drops frames while it is true.
     */
    public final AtomicBoolean released;
    public CameraRenderManager renderManager;
    @Nullable
    public Size previewSize;
    public SurfaceTexture surfaceTexture;

    public CameraInput(@NotNull Context context, @NotNull CameraGestureView gestureView, @NotNull PreviewOutput cameraConfig, @NotNull CameraBase2.CameraEngineListener cameraCallback) {
        this.context = context;
        this.gestureView = gestureView;
        this.cameraConfig = cameraConfig;
        this.cameraCallback = cameraCallback;
        this.released = new AtomicBoolean(false);
    }

    @Override
    public void attach(@NotNull CameraRenderManager manager) {
        this.renderManager = manager;
    }

    @Override
    public void onInit(@NotNull final GLContext glContext, @NotNull Map<String, Object> params) {
        CameraBase2 camera;
        SharedPreferences sharedPreferences = CameraCallbacks.getInstance(this.context).preferences;
        // A missing preferences object counts as false.
        boolean useCamera1 = sharedPreferences != null && sharedPreferences.getBoolean("key_use_camera1", false);
        if (!useCamera1 && !forceCamera1) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 23) {
                CameraLog.d("CameraInput", "createCameraViewImpl, sdk version = %d, create Camera2", Integer.valueOf(sdkInt));
                camera = new Camera2Controller(this.cameraCallback, this.cameraConfig, this.context);
            } else {
                CameraLog.d("CameraInput", "createCameraViewImpl, sdk version = %d, create Camera2Api23", Integer.valueOf(sdkInt));
                camera = new MarshmallowCameraSession(this.cameraCallback, this.cameraConfig, this.context);
            }
        } else {
            CameraLog.d("CameraInput", "createCameraViewImpl, sdk version = %d, create Camera1 (for previous experience)", Integer.valueOf(Build.VERSION.SDK_INT));
            camera = new Camera1Controller(this.cameraCallback, this.cameraConfig, this.context);
        }
        this.camera = camera;
        camera.previewSize = this.previewSize;
        this.camera.setFacing(this.displayRotation);
        this.camera.open();
        this.camera.forceCamera1 = this.forceCamera1;
        Size previewSize = this.camera.getPreviewSize();
        // Without a preview size, the camera is flagged for Camera1 next time and no texture is
        // created. cameraTexture and surfaceTexture then stay null and no frames are delivered.
        if (previewSize == null) {
            CameraCallbacks.getInstance(this.context).useCamera1();
            return;
        }
        int width = previewSize.getWidth();
        int height = previewSize.getHeight();
        // Wraps a fresh OES texture id sized to the preview; the SurfaceTexture below streams
        // camera frames into that id.
        Texture texture = new Texture(width, height, 36197, GLUtil.Companion.createOESTexture());
        this.cameraTexture = texture;
        SurfaceTexture surfaceTexture = new SurfaceTexture(texture.getTexture());
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public final void onFrameAvailable(SurfaceTexture surfaceTexture2) {
                // Frames that arrive after either this input or the render manager is released are
                // ignored before the texture is touched.
                if (CameraInput.this.released.get() || CameraInput.this.renderManager.released.get()) {
                    return;
                }
                // A failing updateTexImage drops only this frame.
                try {
                    surfaceTexture2.updateTexImage();
                } catch (Exception unused) {
                    return;
                }
                // A fresh 4x4 transform matrix for each frame, forwarded under the ST_MATRIX key.
                final float[] matrix = new float[16];
                surfaceTexture2.getTransformMatrix(matrix);
                // The second check narrows the window in which the manager could be released after
                // the first check.
                if (CameraInput.this.renderManager.released.get()) {
                    return;
                }
                CameraRenderManager cameraRenderManager = CameraInput.this.renderManager;
                Texture texture2 = CameraInput.this.cameraTexture;
                LinkedHashMap<String, Object> frameParams = new LinkedHashMap<>();
                frameParams.put("ST_MATRIX", matrix);
                cameraRenderManager.renderFrame(texture2, frameParams);
            }
        });
        Unit unit = Unit.INSTANCE;
        this.surfaceTexture = surfaceTexture;
        int cameraOrientation = this.camera.getCameraOrientation();
        // For sensors rotated 90 or 270 degrees, the buffer size swaps width and height: a
        // 1920x1080 preview gets a 1080x1920 buffer.
        if (cameraOrientation == 90 || cameraOrientation == 270) {
            SurfaceTexture surfaceTexture2 = this.surfaceTexture;
            if (surfaceTexture2 != null) {
                surfaceTexture2.setDefaultBufferSize(previewSize.getHeight(), previewSize.getWidth());
            }
        } else {
            SurfaceTexture surfaceTexture3 = this.surfaceTexture;
            if (surfaceTexture3 != null) {
                surfaceTexture3.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            }
        }
        // Exposes the SurfaceTexture through the shared config and lets gesture zoom drive the
        // opened camera.
        this.cameraConfig.surfaceTexture = this.surfaceTexture;
        this.gestureView.zoomController = this.camera;
    }

    @Override
    public void onRelease() {
        // The flag is set first, so frame callbacks racing with teardown return early instead of
        // using released objects.
        this.released.set(true);
        CameraBase2 cameraBase2 = this.camera;
        if (cameraBase2 != null) {
            cameraBase2.stopPreview();
        }
        Texture texture = this.cameraTexture;
        if (texture != null) {
            texture.release();
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
        }
    }

    @Override
    public final void start() {
        // On failure, the current camera is stopped and replaced by a Camera1Controller set up as
        // in onInit. The preview listener is told it is ready and a second start is tried; success
        // stores the Camera1 preference. The SurfaceTexture from onInit stays in cameraConfig.
        if (this.camera.startPreview()) {
            CameraLog.d("CameraInput", "start camera success");
        } else {
            this.camera.stopPreview();
            this.camera = new Camera1Controller(this.cameraCallback, this.cameraConfig, this.context);
            this.camera.previewSize = this.previewSize;
            this.camera.setFacing(this.displayRotation);
            this.camera.open();
            this.camera.forceCamera1 = this.forceCamera1;
            this.gestureView.zoomController = this.camera;
            PreviewOutput.PreviewListener listener = this.cameraConfig.listener;
            if (listener != null) {
                listener.onReady();
            }
            if (this.camera.startPreview()) {
                CameraLog.d("CameraInput", "start camera with Camera1 success, set to use Camera1 in the future");
                CameraCallbacks.getInstance(this.context).useCamera1();
            } else {
                CameraLog.d("CameraInput", "start camera with Camera1 fail");
            }
        }
        // Cleared whether or not either start succeeded, so frames flow again after an earlier
        // onRelease.
        this.released.set(false);
    }
}
