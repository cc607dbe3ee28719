/*
 * Drives a device camera through the android.hardware.Camera API for a preview surface, with
 * tap-to-focus, zoom, flash and rotation handling. startPreview runs four steps in order:
 * chooseCamera; openCamera, which reads the Parameters and calls configureParameters to set sizes,
 * rotation, focus and flash; setUpPreview, which binds the SurfaceTexture; and then the start of
 * frames, each optionally handed to the registered callback. Most setters edit the cached
 * parameters object and push it back with camera.setParameters, and that object is null whenever
 * no camera is held. stopPreview undoes the sequence and releases the camera, while focusAtPoint
 * schedules a FocusResetTask on the handler three seconds after each tap-focus completes.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.poizoncamera.PreviewOutput;
import com.torveria.poizoncamera.Size;
import com.torveria.poizoncamera.log.CameraLog;

import app.camerabase.CameraBase2;
import app.camerabase.CameraCallbacks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Camera1Controller extends CameraBase2 {

    /**
     * Maps flashMode values to the Camera.Parameters flash mode strings that configureParameters
     * looks up; a value not in this table yields null, which no supported-mode list contains, so
     * configureParameters then falls back to off.
     */
    public static final SparseArrayCompat<String> flashModeNames = new SparseArrayCompat<>();

    static {
        flashModeNames.put(0, "off");
        flashModeNames.put(1, "on");
        flashModeNames.put(2, "torch");
        flashModeNames.put(3, "auto");
        flashModeNames.put(4, "red-eye");
    }

    /**
     * Both flags are cleared by stopPreview; no other code here sets them.
     */
    public final AtomicBoolean autoFocusing;
    public final AtomicBoolean focusLocked;
    /**
     * Filled by chooseCamera with the info of the chosen camera and read by getPictureRotation and
     * getPreviewRotation, so those results depend on chooseCamera having run first.
     */
    public final Camera.CameraInfo cameraInfo;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * created the controller; it carries the delayed FocusResetTask.
     */
    public final Handler handler;
    /**
     * Key into flashModeNames; configureParameters resets it to 0 when the requested mode is
     * unsupported.
     */
    public int flashMode;
    public Size previewSize;
    public Size pictureSize;
    /**
     * Read by openCamera and edited in place before each setParameters call; releaseCamera sets it
     * to null together with camera.
     */
    public Camera.Parameters parameters;
    /**
     * Screen rotation in degrees as given to setDisplayOrientation, fed into getPictureRotation
     * and getPreviewRotation.
     */
    public int displayOrientation;
    public boolean autoFocus;
    /**
     * True from a successful camera.startPreview until stopPreview; both methods return early
     * based on it.
     */
    public boolean previewing;
    /**
     * True from a successful openCamera until releaseCamera; while it is set, openCamera returns
     * at once.
     */
    public boolean opened;
    /**
     * Fraction of the maximum zoom last accepted by setZoom.
     */
    public float zoom;
    public Camera camera;
    /**
     * Stays -1 until chooseCamera matches a camera; until then getSensorOrientation reports 0.
     */
    public int cameraId = -1;
    /**
     * Read from CameraInfo in openCamera and passed along with every preview frame.
     */
    public int sensorOrientation = 0;
    /**
     * Compared against CameraInfo.facing by chooseCamera.
     */
    public int facing;

    public Camera1Controller(CameraEngineListener l, PreviewOutput po, Context context) {
        super(l, po);
        zoom = 0f;
        autoFocusing = new AtomicBoolean(false);
        focusLocked = new AtomicBoolean(false);
        cameraInfo = new Camera.CameraInfo();
        handler = new Handler();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        new Size(size.x, size.y);
        // Hooks the preview output so its ready event reaches this controller through
        // PreviewReadyListener; stopPreview detaches it again.
        if (previewOutput != null) {
            previewOutput.readyListener = new PreviewReadyListener(this);
        }
    }

    public static int toFocusCoordinate(final float coordinate, final int direction) {
        // maps a coordinate in [0, direction] to [-1000, 1000], leaving room for the 150 half-size of the area
        int res = (int) ((coordinate / direction) * 2000 - 1000);
        // Keeps the 300-unit focus area inside the driver range. Example: 1000 of 1080 gives
        // (int)(0.9259 * 2000 - 1000) = 851, and 851 + 150 exceeds 1000, so the result is clamped
        // to 850.
        if (Math.abs(res) + 150 > 1000) {
            if (res > 0) {
                res = 1000 - 150;
            } else {
                res = -1000 + 150;
            }
        }
        return res;
    }

    @Override
    public List<Size> getSupportedPreviewSizes() {
        // openCamera has not yet read the parameters, so there is nothing to report.
        if (parameters == null) {
            return Collections.emptyList();
        }
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        return Size.fromList(supportedPreviewSizes);
    }

    @Override
    public int getSensorOrientation() {
        if (cameraId == -1) {
            return 0;
        }
        // A fresh CameraInfo is queried on each call, so if the query throws, the logged exception
        // leaves its default orientation of 0 as the result.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, cameraInfo);
        } catch (Exception e) {
            CameraLog.d("b", e.getMessage());
        }
        return cameraInfo.orientation;
    }

    @Nullable
    @Override
    public Size getDisplayPreviewSize() {
        // Both calls have side effects: just learning the preview size may select and open the
        // camera, including a run of configureParameters.
        if (!chooseCamera()) {
            return null;
        }
        if (!openCamera()) {
            return null;
        }
        // Driver sizes are in sensor orientation; for a sensor mounted at 90 or 270 degrees a
        // 1920x1080 preview is reported as 1080x1920.
        if (getSensorOrientation() == 90 || getSensorOrientation() == 270) {
            return new Size(previewSize.getHeight(), previewSize.getWidth());
        }
        return previewSize;
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public boolean focusAtPoint(final float x, final float y) {
        // Focus needs an open camera with a running preview; getParameters can also throw on a
        // released camera, and that is treated as a refusal too.
        if (camera == null || !opened || !previewing) {
            return false;
        }

        Camera.Parameters params;
        try {
            params = camera.getParameters();
        } catch (RuntimeException e) {
            return false;
        }
        if (params == null) {
            return false;
        }

        int orientation;
        try {
            orientation = getSensorOrientation();
        } catch (Exception e) {
            return false;
        }

        // if has auto focus
        String focusMode = params.getFocusMode();

        // Tap coordinates in view pixels become driver coordinates in [-1000, 1000]; the area is a
        // 300 by 300 square centred on the tap.
        int finalx = toFocusCoordinate(x, previewOutput.getViewSize().getWidth());
        int finaly = toFocusCoordinate(y, previewOutput.getViewSize().getHeight());
        Rect area = new Rect(finalx - 150, finaly - 150, finalx + 150, finaly + 150);
        DownloadMonitorHelper.rotateRect(-orientation, area);

        List<Camera.Area> meterAreaList = new ArrayList<>();
        // A single area at the maximum weight of 1000 serves as both the focus area and the
        // metering area.
        meterAreaList.add(new Camera.Area(area, 1000));
        CameraLog.d("b", "meter area: " + area.toShortString());

        // if auto focus is supported, we do auto focus with metrics
        if ((params.getMaxNumFocusAreas() == 0) || focusMode == null || !(focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO) || focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) || focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))) {
            // if exposure is supported, do exposure at point
            if (params.getMaxNumMeteringAreas() > 0) {
                // Focus areas only take effect in auto mode, so the mode is switched to
                // FOCUS_MODE_AUTO; a camera without that mode refuses the tap with false.
                if (!params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    return false;
                }
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                params.setFocusAreas(meterAreaList);
                params.setMeteringAreas(meterAreaList);
                try {
                    camera.setParameters(params);
                    camera.autoFocus((success, camera2) -> {
                        // Drops the reset left by an earlier tap, and any other message on this
                        // handler, so the continuous-focus reset runs once, 3 seconds after the
                        // latest focus completes.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new FocusResetTask(this, camera2, success), 3000L);
                    });
                } catch (Exception e) {
                    CameraLog.e("b", "attachFocusTapListener, autofocus fail case 2", e);
                }
            } else {
                // do auto focus only
                try {
                    // Plain autofocus: mode and areas stay as they were and no reset is scheduled.
                    camera.autoFocus((success, camera2) -> {

                    });
                } catch (Exception e) {
                    CameraLog.e("b", "attachFocusTapListener, autofocus fail case 3", e);
                }
            }
        } else {
            if (!params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                return false;
            }
            // The current mode is already an autofocus mode here; metering areas are added only
            // when the camera supports them.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            params.setFocusAreas(meterAreaList);
            if (params.getMaxNumMeteringAreas() > 0) {
                params.setMeteringAreas(meterAreaList);
            }
            try {
                camera.setParameters(params);
                camera.autoFocus((success, camera2) -> {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new FocusResetTask(this, camera2, success), 3000L);
                });
            } catch (Exception e) {
                CameraLog.e("b", "attachFocusTapListener, autofocus fail case 1", e);
            }
        }
        // Failures of setParameters or autoFocus are only logged, so true means the request was
        // issued, not that focus succeeded.
        return true;
    }

    @Override
    public void applyAutoFocusParameters() {
        // Nothing to do when continuous focus is already requested.
        if (autoFocus) return;
        // applyAutoFocus returns false only when no camera is open, in which case there is nothing
        // to push.
        boolean changed = applyAutoFocus(true);
        if (changed) {
            camera.setParameters(parameters);
        }
    }

    @Override
    public void setDisplayOrientation(final int displayOrientation) {
        // Equal values skip both the parameter write and the display-orientation call.
        if (this.displayOrientation == displayOrientation) {
            CameraLog.i("b", "Camera1 setDisplayOrientation, displayOrientation = %d, not changed", displayOrientation);
            return;
        }
        this.displayOrientation = displayOrientation;
        // Without a camera the value is only stored; openCamera later applies it through
        // configureParameters and getPreviewRotation.
        if (camera != null) {
            // Example: a back camera with orientation 90 and a screen at 0 degrees gets picture
            // rotation 90 and preview rotation (90 - 0 + 360) % 360 = 90.
            int rot = getPictureRotation(displayOrientation);
            parameters.setRotation(rot);
            camera.setParameters(parameters);

            int rotation = getPreviewRotation(displayOrientation);
            camera.setDisplayOrientation(rotation);
            CameraLog.i("b", "Camera1 setDisplayOrientation, new orientation = %d, camera rotation = %d, camera orientation = %d", displayOrientation, rot, rotation);
        }
    }

    @Override
    public void setFacing(final int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        // With no camera open only facing is stored; the next startPreview picks it up through
        // chooseCamera.
        if (camera != null) {
            // The camera is released, so startPreview reopens the first camera with the
            // new facing.
            stopPreview();
            // stopPreview releases the camera only while previewing, so a camera that is open but
            // not previewing is released here.
            if (camera != null) {
                releaseCamera();
            }
            startPreview();
        }
    }

    @Override
    public boolean setZoom(final float zoom) {
        if (camera == null || parameters == null || !parameters.isZoomSupported()) {
            return false;
        }
        try {
            float maxZoom = parameters.getMaxZoom();
            // Zoom is a fraction of the maximum: with getMaxZoom 60 and zoom 0.5 the zoom index is
            // 30, truncated to int.
            parameters.setZoom((int) (maxZoom * zoom));
            camera.setParameters(parameters);
            // The stored value changes only after the camera accepted the new parameters.
            this.zoom = zoom;
        } catch (Throwable t) {
            CameraLog.d("b", t.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public boolean startPreview() {
        // A preview that is already running counts as success, and the camera is left untouched.
        if (previewing) {
            return true;
        }
        if (!chooseCamera()) {
            return false;
        }
        if (!openCamera()) {
            return false;
        }
        // The preview texture is bound before camera.startPreview; setUpPreview logs and swallows
        // its own failures.
        setUpPreview();

        if (useCallbackPreview) {
            camera.setPreviewCallback((byte[] data, Camera cam) -> {
                // Each frame re-reads the parameters to get the current preview size; frames with
                // missing data or size are dropped.
                Camera.Parameters params = cam.getParameters();
                if (params == null || data == null) {
                    return;
                }
                Camera.Size size = params.getPreviewSize();
                if (size == null) {
                    return;
                }
                if (callbackRef.get() != null) {
                    callbackRef.get().onFrame(size.width, size.height, sensorOrientation, data);
                }
            });
        } else {
            // Clears any frame callback left over from an earlier session.
            camera.setPreviewCallback(null);
        }

        try {
            camera.startPreview();
        } catch (Exception e) {
            CameraLog.d("b", "startPreview fail");
            // On failure only previewing is reset; the camera stays open and opened stays true.
            previewing = false;
            return false;
        }
        previewing = true;
        return true;
    }

    @Override
    public void stopPreview() {
        // With no running preview there is nothing to undo, and the camera is not released either.
        if (!previewing) {
            return;
        }
        if (camera != null) {
            camera.stopPreview();
        }
        if (handler != null) {
            // Cancels a pending FocusResetTask so it cannot run against the camera released below.
            handler.removeCallbacksAndMessages(null);
        }
        previewing = false;
        autoFocusing.set(false);
        focusLocked.set(false);
        if (camera != null) {
            // Detaches frame delivery and the preview surface before the release.
            camera.setPreviewCallback(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The constructor installed this listener; once it is cleared, onPreviewReady no longer
        // reaches this controller.
        if (previewOutput != null) {
            previewOutput.readyListener = null;
        }
        // releaseCamera also reports onCameraClosed and clears opened, so the next startPreview
        // opens the camera again.
        releaseCamera();
    }

    /**
     * Expects camera and parameters from openCamera; it is called from openCamera and from
     * PreviewReadyListener, and ends by pushing all edits with one setParameters call.
     */
    public void configureParameters() {
        List<Size> pictureSizes = Size.fromList(parameters.getSupportedPictureSizes());
        List<Size> previewSizes = Size.fromList(parameters.getSupportedPreviewSizes());
        // The preset dimensions go to chooseOptimalSize; without a preset, chooseDefaultSize picks
        // from the supported picture sizes.
        if (presetPictureSize != null) {
            pictureSize = CameraCallbacks.chooseOptimalSize(pictureSizes, presetPictureSize.getWidth(), presetPictureSize.getHeight());
        } else {
            pictureSize = CameraCallbacks.chooseDefaultSize(pictureSizes);
        }
        CameraLog.d("b", "Camera1 pictureSize: " + pictureSize);
        // The preview size is chosen against the picture size, not the view size.
        previewSize = CameraCallbacks.chooseOptimalSize(previewSizes, pictureSize.getWidth(), pictureSize.getHeight());
        CameraLog.d("b", "Camera1 previewSize: " + previewSize);

        parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());

        // JPEG rotation follows the current displayOrientation.
        parameters.setRotation(getPictureRotation(displayOrientation));

        // Only edits parameters; the setParameters call at the end applies the focus mode.
        applyAutoFocus(autoFocus);

        // A supported requested flash mode is applied; otherwise the mode falls back to off.
        // Example: flashMode 2 ("torch") on a camera without torch ends as off with flashMode 0.
        int flash = flashMode;
        if (camera == null) {
            flashMode = flash;
            CameraLog.i("b", "setFlashInternal, camera not open, flash = %d", flash);
        } else if (parameters != null) {
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = flashModeNames.get(flash);
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                flashMode = flash;
                CameraLog.i("b", "setFlashInternal, flash = %d", flash);
            } else {
                // currentMode comes from the same flashMode value as mode, so this test holds
                // whenever this branch is reached.
                String currentMode = flashModeNames.get(flashMode);
                if (modes == null || !modes.contains(currentMode)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    flashMode = 0;
                    CameraLog.i("b", "setFlashInternal, flash is FLASH_OFF");
                }
            }
        }

        camera.setParameters(parameters);
    }

    /**
     * Example: a back camera at 90 with the screen at 90 adds the landscape 180, giving (90 + 90 +
     * 180) % 360 = 0; a front camera at 270 with the screen at 90 gives 360 % 360 = 0.
     */
    public int getPictureRotation(int screenOrientationDegrees) {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (cameraInfo.orientation + screenOrientationDegrees) % 360;
        } else {  // back-facing
            int landscapeFlip = (screenOrientationDegrees == 90 || screenOrientationDegrees == 270) ? 180 : 0;
            return (cameraInfo.orientation + screenOrientationDegrees + landscapeFlip) % 360;
        }
    }

    public int getPreviewRotation(int screenOrientationDegrees) {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int angle = (cameraInfo.orientation + screenOrientationDegrees) % 360;
            // The front-camera angle is mirrored. Example: front at 270 with the screen at 0 gives
            // angle 270 and returns 90; a back camera at 90 with the screen at 90 returns (90 - 90
            // + 360) % 360 = 0.
            return (360 - angle) % 360;
        } else {  // back-facing
            return (cameraInfo.orientation - screenOrientationDegrees + 360) % 360;
        }
    }

    /**
     * Picks the lowest camera id whose facing matches and leaves cameraInfo holding that camera's
     * info; with no match, cameraId keeps its old value and cameraInfo holds the last camera
     * queried, if any.
     */
    public boolean chooseCamera() {
        try {
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == facing) {
                    cameraId = i;
                    CameraLog.i("b", "chooseCamera, CameraId = %d", cameraId);
                    return true;
                }
            }
            CameraLog.e("b", "chooseCamera, no camera available");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the camera query counts as no camera.
            return false;
        }
    }

    public boolean openCamera() {
        // Already open: returns true without reopening or reconfiguring.
        if (opened) return true;
        try {
            if (camera != null) {
                // A camera still held without opened set is released before reopening.
                releaseCamera();
            }
            // The camera comes from PrivacyApiAsm.open with the chosen id; its parameters are read
            // right away, so later edits start from the driver's values.
            camera = PrivacyApiAsm.open(cameraId);
            parameters = camera.getParameters();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            sensorOrientation = info.orientation;

            // configure before camera.startPreview()
            configureParameters(); // will invoke camera.setParameters(parameters)
            // The preview orientation is applied after configureParameters and before any
            // startPreview.
            camera.setDisplayOrientation(getPreviewRotation(displayOrientation));
            if (callbackRef.get() != null) {
                // Listeners hear onCameraOpened before opened is set to true.
                callbackRef.get().onCameraOpened();
            }
            opened = true;
            return true;
        } catch (Exception e) {
            // Any failure, including one inside configureParameters, returns false.
            opened = false;
            return false;
        }
    }

    public void releaseCamera() {
        // parameters is cleared together with camera, so a null check on either one covers both.
        if (camera != null) {
            camera.release();
            camera = null;
            parameters = null;
        }
        // onCameraClosed is reported even when no camera was held.
        if (callbackRef.get() != null) {
            callbackRef.get().onCameraClosed();
        }
        opened = false;
    }

    /**
     * Stores the flag first, so a value set while no camera is open is used by the next
     * configureParameters; true means parameters was edited, and the caller still has to call
     * setParameters.
     */
    public boolean applyAutoFocus(final boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (camera == null) {
            CameraLog.i("b", "setAutoFocusInternal, camera not open, autoFocus = %s", autoFocus);
            return false;
        }

        List<String> modes = parameters.getSupportedFocusModes();
        // Order of preference: continuous-picture when autofocus is wanted and supported, else
        // fixed, else infinity, else the first supported mode; every non-continuous choice first
        // calls resetFocusState.
        if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            CameraLog.i("b", "setAutoFocusInternal, FOCUS_MODE_CONTINUOUS_PICTURE, autoFocus = true");
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            resetFocusState();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            CameraLog.i("b", "setAutoFocusInternal, FOCUS_MODE_FIXED, autoFocus = %s", autoFocus);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            resetFocusState();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            CameraLog.i("b", "setAutoFocusInternal, FOCUS_MODE_INFINITY, autoFocus = %s", autoFocus);
        } else {
            resetFocusState();
            parameters.setFocusMode(modes.get(0));
            CameraLog.i("b", "setAutoFocusInternal, mode = %s, autoFocus = %s", modes.get(0), autoFocus);
        }
        return true;
    }

    @SuppressLint("NewApi")
    public void setUpPreview() {
        // Does nothing while the output is stopped or, from API 26 on, once its SurfaceTexture is
        // released; any exception is logged and swallowed.
        PreviewOutput out = previewOutput;
        try {
            if (out.isStopped()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && out.surfaceTexture.isReleased())
                return;
            if (out.surfaceTexture != null) {
                CameraLog.i("b", "setUpPreview, outputClass is SurfaceTexture");
                // Frames go to the output's SurfaceTexture; without one, nothing is bound.
                camera.setPreviewTexture(out.surfaceTexture);
            }
        } catch (Exception e) {
            CameraLog.i("b", "setUpPreview, fail message: ", e.getMessage());
        }
    }
}
