/*
 * Sets up the camera source for the render pipeline. onInit picks a camera controller and chooses
 * a preview size, then wraps a new external OES texture in a SurfaceTexture whose frame listener
 * pushes each camera frame, with its transform matrix, into the attached render manager. start
 * launches the camera and, if that fails, swaps in a Camera1 controller and records that choice in
 * shared preferences. The releasing flag is shared by onRelease, start and the frame listener, and
 * stops frame rendering during teardown. attach must run before the first frame arrives, because
 * the listener uses renderManager without a null check.
 */
package com.torveria.poizoncamera.fen95.fusion;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.os.Build;

import com.torveria.poizoncamera.PreviewOutput;
import com.torveria.poizoncamera.Size;
import com.torveria.poizoncamera.fen95.SharpnessType;
import com.torveria.poizoncamera.fusion.texture.Texture;
import com.torveria.poizoncamera.fusion.util.GLUtil;
import com.torveria.poizoncamera.fusion.v2.CameraRenderManager;
import com.torveria.poizoncamera.gesture.CameraGestureView;
import com.torveria.poizoncamera.log.CameraLog;

import app.webview.download.GLContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import module.lifecycle.ModuleLifecycle;
import camera.CameraBase2;
import camerabase.CameraCallbacks;

import app.camera.Camera1Controller;
import camera2.Camera2Controller;
import camera2api23.Camera2Api23Controller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraInputController implements CameraRenderManager.ManagerAware, ModuleLifecycle {
    public CameraBase2 camera;
    public final Context context;
    public final CameraBase2.CameraEngineListener cameraListener;

    public final CameraGestureView gestureView;
    /**
     * Copied into the camera controller in onInit before prepare is called, and may be null.
     */
    @Nullable
    public Size previewSize;
    public CameraRenderManager renderManager;
    /**
     * Passed to the camera's setRotation in onInit, before prepare.
     */
    public int rotation;

    /**
     * Set at the start of onRelease and cleared at the end of start; while it is set, the frame
     * listener drops incoming frames.
     */
    public final AtomicBoolean releasing = new AtomicBoolean(false);
    /**
     * When true, onInit builds a Camera1 controller regardless of SDK level or the stored
     * preference.
     */
    public boolean forceCamera1 = false;
    @Nullable
    public Size captureSize = null;
    public Texture texture;
    public SurfaceTexture surfaceTexture = null;
    public final PreviewOutput cameraConfig;

    public CameraInputController(@NotNull Context context, @NotNull CameraGestureView gestureView, @NotNull PreviewOutput cameraConfig, @NotNull CameraBase2.CameraEngineListener cameraListener) {
        this.context = context;
        this.gestureView = gestureView;
        this.cameraConfig = cameraConfig;
        this.cameraListener = cameraListener;
    }

    @Override // com.torveria.poizoncamera.fusion.v2.CameraRenderManager.ManagerAware
    public final void attach(@NotNull CameraRenderManager renderManager) {
        this.renderManager = renderManager;
    }

    /**
     * Builds the controller in priority order. Camera1 is used when the stored key_use_camera1
     * preference or forceCamera1 is set, and a null preferences object counts as false. Otherwise
     * Camera2Controller is used below API 23 and Camera2Api23Controller from API 23 on; on API 22
     * with neither flag set, for example, the result is Camera2Controller.
     */
    @Override
    public final void onInit(@NotNull GLContext glContext, @NotNull Map<String, Object> args) {
        SharedPreferences prefs = CameraCallbacks.instance(this.context).prefs;
        boolean useCamera1 = prefs != null ? prefs.getBoolean("key_use_camera1", false) : false;
        if (useCamera1 || this.forceCamera1) {
            CameraLog.d("CameraInput", "createCameraViewImpl, sdk version = %d, create Camera1 (for previous experience)", Integer.valueOf(Build.VERSION.SDK_INT));
            this.camera = new Camera1Controller(this.cameraListener, this.cameraConfig, this.context);
        } else {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion < 23) {
                CameraLog.d("CameraInput", "createCameraViewImpl, sdk version = %d, create Camera2", Integer.valueOf(sdkVersion));
                this.camera = new Camera2Controller(this.cameraListener, this.cameraConfig, this.context);
            } else {
                CameraLog.d("CameraInput", "createCameraViewImpl, sdk version = %d, create Camera2Api23", Integer.valueOf(sdkVersion));
                this.camera = new Camera2Api23Controller(this.cameraListener, this.cameraConfig, this.context);
            }
        }
        // Size and rotation are handed over before prepare is called.
        this.camera.previewSize = this.previewSize;
        if (this.captureSize != null) {
            SharpnessType sharpnessType = SharpnessType.TYPE_HIGH;
        }
        this.camera.setRotation(this.rotation);
        this.camera.prepare();
        this.camera.forceCamera1 = this.forceCamera1;
        Size size = this.camera.choosePreviewSize();
        // A null preview size records Camera1 for future runs and returns early, leaving texture
        // and surfaceTexture unset; the null checks in onRelease tolerate this.
        if (size == null) {
            CameraCallbacks.instance(this.context).useCamera1();
            return;
        }
        int width = size.getWidth();
        int height = size.getHeight();
        // The OES texture takes the chosen preview size unswapped, while the SurfaceTexture buffer
        // set below may have width and height swapped.
        int createOESTexture = GLUtil.Companion.createOESTexture();
        this.texture = new Texture(width, height, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, createOESTexture);
        SurfaceTexture surfaceTexture = new SurfaceTexture(this.texture.getTexture());
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
            public final void onFrameAvailable(SurfaceTexture frameTexture) {
                // Frames that arrive while this controller is releasing or the render manager is
                // released are dropped without updating the texture.
                if (!CameraInputController.this.releasing.get() && !CameraInputController.this.renderManager.released.get()) {
                    // A failing updateTexImage drops only that frame instead of letting the
                    // exception escape the listener.
                    try {
                        frameTexture.updateTexImage();
                    } catch (Exception e) {
                        return;
                    }
                    // getTransformMatrix fills a 4x4 matrix as 16 floats, which the renderer
                    // receives under the ST_MATRIX key.
                    float[] matrix = new float[16];
                    frameTexture.getTransformMatrix(matrix);
                    // Checked again after the texture update, so a release that happened in the
                    // meantime stops the frame before renderFrame.
                    if (CameraInputController.this.renderManager.released.get()) {
                        return;
                    }
                    LinkedHashMap<String, Object> frameArgs = new LinkedHashMap<>();
                    frameArgs.put("ST_MATRIX", matrix);
                    CameraInputController.this.renderManager.renderFrame(CameraInputController.this.texture, frameArgs);
                }
            }
        });
        this.surfaceTexture = surfaceTexture;
        // With a chosen size of 1920x1080, an orientation of 90 or 270 gives a 1080x1920 default
        // buffer, while 0 or 180 keeps 1920x1080.
        int orientation = this.camera.getOrientation();
        // Rotated sensors deliver frames with width and height swapped
        if (orientation == 90 || orientation == 270) {
            SurfaceTexture surfaceTexture2 = this.surfaceTexture;
            if (surfaceTexture2 != null) {
                surfaceTexture2.setDefaultBufferSize(size.getHeight(), size.getWidth());
            }
        } else {
            SurfaceTexture surfaceTexture3 = this.surfaceTexture;
            if (surfaceTexture3 != null) {
                surfaceTexture3.setDefaultBufferSize(size.getWidth(), size.getHeight());
            }
        }
        PreviewOutput previewOutput = this.cameraConfig;
        // cameraConfig is the same object handed to the camera controller's constructor, so
        // setting its surfaceTexture exposes the new surface through it.
        previewOutput.surfaceTexture = this.surfaceTexture;
        CameraGestureView cameraGestureView = this.gestureView;
        // The gesture view sends zoom requests to the active camera; start re-points this field
        // when it swaps controllers.
        cameraGestureView.zoomController = this.camera;
    }

    /**
     * Raises releasing first so frame callbacks are dropped during teardown, releases the camera
     * and texture, and unhooks the frame listener before the SurfaceTexture itself is released.
     */
    @Override
    public final void onRelease() {
        this.releasing.set(true);
        CameraBase2 cameraBase2 = this.camera;
        if (cameraBase2 != null) {
            cameraBase2.release();
        }
        Texture texture = this.texture;
        if (texture != null) {
            texture.release();
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        if (surfaceTexture2 != null) {
            surfaceTexture2.release();
        }
    }

    /**
     * Requires onInit to have created camera, which is used here without a null check.
     */
    @Override
    public final void start() {
        if (this.camera.start()) {
            CameraLog.d("CameraInput", "start camera success");
        } else {
            // Fall back to Camera1 when the current camera fails to start
            this.camera.release();
            // The replacement controller shares cameraListener, cameraConfig and context with the
            // failed one. The gesture view and the config's callback are updated so that both
            // refer to the new camera.
            this.camera = new Camera1Controller(this.cameraListener, this.cameraConfig, this.context);
            this.gestureView.zoomController = this.camera;
            PreviewOutput previewOutput = this.cameraConfig;
            PreviewOutput.Callback callback = previewOutput.callback;
            if (callback != null) {
                callback.onCameraReset();
            }
            if (this.camera.start()) {
                CameraLog.d("CameraInput", "start camera with Camera1 success, set to use Camera1 in the future");
                // Only a successful Camera1 start persists the Camera1 choice; a second failure is
                // logged and nothing else changes.
                CameraCallbacks.instance(this.context).useCamera1();
            } else {
                CameraLog.d("CameraInput", "start camera with Camera1 fail");
            }
        }
        // releasing is cleared whether or not a camera started, so after onRelease followed by
        // start the frame listener renders again.
        this.releasing.set(false);
    }
}
