/*
 * Drives a Camera2 device for preview, zoom, flash, focus, tap-to-meter and JPEG capture, doing
 * the camera work on one dedicated handler thread. Public setters record the requested value in a
 * field and post a MessageHandler message, and the handler then opens or closes the device, builds
 * the preview request and session, or rewrites the repeating request through
 * submitRepeatingRequest. Opening runs openCamera, DeviceCallback.onOpened stores the device and
 * posts STARTUP_PREVIEW, which creates the JPEG ImageReader and a session over the preview and
 * reader surfaces. A still capture pauses the repeating request, SessionCaptureCallback resumes it
 * once the capture completes, and ImageSaver writes the JPEG to app storage and reports its path.
 */
package com.torveria.vecamera.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ExifInterface;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Range;
import android.util.SizeF;
import android.view.Surface;
import android.view.WindowManager;

import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

import com.l1l.PrivacyApiAsm;
import com.torveria.vecamera.VeCameraCore;
import com.torveria.vecamera.model.Resolution;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description Camera2 实现
 */
public final class Camera2Impl extends CameraBase
{
    /**
     * Thread whose looper backs cameraHandler; device, session and image callbacks are all
     * delivered on it, so handler messages and callbacks run one at a time.
     */
    public ApmHandlerThread cameraThread;
    public final MessageHandler cameraHandler;
    public CameraManager cameraManager;
    public CameraCharacteristics characteristics;
    public boolean autoFocusAvailable;
    public boolean flashAvailable;
    /**
     * Lens field of view in radians, computed in openCamera from the sensor's physical size and
     * the first focal length, then passed to the listener in onOpened.
     */
    public float horizontalFov, verticalFov;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public ImageReader imageReader;
    public OnCameraCallback cameraCallback;
    public PictureCallback pictureCallback;
    public SurfaceTexture surfaceTexture;
    /**
     * Kept so the Surface wrapping surfaceTexture can be released before a new one is made on the
     * next STARTUP_PREVIEW.
     */
    private Surface previewSurface;
    /**
     * The callback of the latest open request; the DeviceCallback methods compare themselves to it
     * to ignore opens that closeCamera gave up on.
     */
    public DeviceCallback deviceCallback;
    public final ImageSaver imageListener;
    public final SessionCaptureCallback captureCallback;
    public final Context context;
    /**
     * Preview size chosen by openCamera from the supported sizes; it stays 0 until a size is
     * found, which onOpened treats as an error.
     */
    public int previewWidth, previewHeight;
    /**
     * True from the start of openCamera until the device callback arrives or the open fails, so a
     * second OPEN_CAMERA does not start a parallel open.
     */
    public boolean cameraOpening;
    public Facing facing = Facing.BACK;
    public Resolution previewResolution, pictureResolution;
    /**
     * The back and front ids stay empty strings until INIT_ID_CAMERA finds a camera with that
     * facing; cameraId is replaced by one of them in openCamera.
     */
    public String cameraId, backCameraId = "", frontCameraId = "";
    public FocusMode focusMode = FocusMode.AUTO_FOCUS;
    public FocusParams focusParams;
    public AutoFocusCallback autoFocusCallback;
    public Flash flash = Flash.OFF;
    /**
     * Running zoom position in tenths of the maximum digital zoom, from 1 up to maxZoom * 10, or 0
     * after a reset; zoomLevel holds the last delta passed to setZoom.
     */
    public int zoomStep;
    public int zoomLevel;
    /**
     * Rotation sent with the last still capture, compared in ImageSaver with the rotation written
     * into the JPEG's EXIF data.
     */
    public int jpegOrientation;

    /**
     * Starts the camera thread and queues INIT_ID_CAMERA before OPEN_CAMERA; the looper handles
     * them in that order, so the back and front ids are known before the first open picks one. No
     * surface exists yet at this point, so the preview waits for start.
     */
    public Camera2Impl()
    {
        super();
        pictureResolution = previewResolution = Resolution.Resolution1920x1080;
        deviceCallback = new DeviceCallback();
        imageListener = new ImageSaver();
        captureCallback = new SessionCaptureCallback();
        context = VeCameraCore.getContext();
        cameraThread = new ApmHandlerThread("Camera2Thread", "\u200bcom.torveria.vecamera.camera.Camera2Impl");
        NamedThread.setThreadName(cameraThread, "\u200bcom.torveria.vecamera.camera.Camera2Impl");
        cameraThread.start();
        cameraHandler = new MessageHandler(cameraThread.getLooper());
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraHandler.obtainMessage(MessageHandler.INIT_ID_CAMERA).sendToTarget();
        cameraHandler.obtainMessage(MessageHandler.OPEN_CAMERA).sendToTarget();
        cameraId = String.valueOf(1);
        characteristics = null;
    }

    /**
     * One instance is created per openCamera call, and only the instance still held in
     * deviceCallback may update the shared device state or notify cameraCallback.
     */
    private final class DeviceCallback extends CameraDevice.StateCallback
    {
        @Override
        public final void onOpened(CameraDevice cameraDevice)
        {
            // An open that was still pending when closeCamera ran is closed as soon as it completes.
            if (this != deviceCallback) {
                cameraDevice.close();
                return;
            }
            cameraOpening = false;
            // A zero size means openCamera found no characteristics or no fitting preview size, so
            // the device is closed without being stored and the next open can start again.
            if (previewWidth == 0 || previewHeight == 0) {
                cameraCallback.onCameraError("TargetSize is error, resolution=["
                        + previewResolution.getWidth() + ", "
                        + previewResolution.getHeight() + "]");
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                return;
            }
            Camera2Impl.this.cameraDevice = cameraDevice;
            CameraInfo cameraInfo = new CameraInfo();
            // mFlip is set when the chosen preview size is wider than it is tall, e.g. true for
            // 1920x1080 and false for 1080x1920.
            if (previewWidth > previewHeight) {
                cameraInfo.mFlip = true;
            } else {
                cameraInfo.mFlip = false;
            }
            cameraInfo.mPreviewWidth = previewWidth;
            cameraInfo.mPreviewHeight = previewHeight;
            cameraInfo.mVerticalFov = verticalFov;
            cameraInfo.mHorizontalFov = horizontalFov;
            cameraCallback.onCameraOpen(cameraInfo);
            // Preview setup is posted rather than called directly, and it only proceeds once start
            // has supplied a surfaceTexture.
            cameraHandler.obtainMessage(MessageHandler.STARTUP_PREVIEW).sendToTarget();
        }

        @Override
        public final void onDisconnected(CameraDevice cameraDevice)
        {
            // A stale callback only releases its own device and leaves the current fields and
            // listener untouched.
            if (this != deviceCallback) {
                cameraDevice.close();
                return;
            }
            cameraOpening = false;
            if (Camera2Impl.this.cameraDevice != null) {
                Camera2Impl.this.cameraDevice.close();
                Camera2Impl.this.cameraDevice = null;
            }
            cameraCallback.onCameraClose();
        }

        @Override
        public final void onError(CameraDevice cameraDevice, int error)
        {
            if (this != deviceCallback) {
                cameraDevice.close();
                return;
            }
            cameraOpening = false;
            cameraDevice.close();
            // The field is cleared only when it holds this same device, so an error on another
            // device does not drop the current one.
            if (Camera2Impl.this.cameraDevice == cameraDevice) {
                Camera2Impl.this.cameraDevice = null;
            }
            cameraCallback.onCameraError(String.valueOf(error));
        }
    }

    /**
     * Runs on the camera thread because the listener is registered with cameraHandler, and it
     * handles each JPEG that a still capture writes into imageReader.
     */
    private final class ImageSaver implements ImageReader.OnImageAvailableListener
    {
        @Override
        public final void onImageAvailable(ImageReader reader)
        {
            Image image = reader.acquireNextImage();
            if (image != null) {
                // 将图片保存至磁盘
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] data = new byte[buffer.remaining()];
                buffer.get(data);
                image.close();
                FileOutputStream outputStream = null;
                try {
                    File internalVeCameraFile = context.getExternalFilesDir("ve-camera");
                    if (!internalVeCameraFile.exists()) {
                        internalVeCameraFile.mkdir();
                    }
                    // Files are named by the current time in milliseconds inside the app's
                    // external "ve-camera" folder, e.g. 1700000000000.jpg.
                    File pictureFile = new File(internalVeCameraFile, System.currentTimeMillis() + ".jpg");
                    outputStream = new FileOutputStream(pictureFile);
                    outputStream.write(data);
                    ExifInterface exif = new ExifInterface(pictureFile.getAbsolutePath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    int rotation = 0;
                    // Only the four plain rotation tags are mapped; any other EXIF orientation
                    // value, such as a mirrored one, leaves rotation at 0.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_NORMAL:
                            rotation = 0;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotation = 270;
                            break;
                    }
                    // The last argument tells the receiver whether the rotation in the file
                    // differs from the requested jpegOrientation; for example a request of 90 with
                    // an EXIF tag of ORIENTATION_NORMAL reports true.
                    if (jpegOrientation != rotation) {
                        // 请求的方向与EXIF方向不一致
                        pictureCallback.onPictureTaken(pictureFile.getAbsolutePath(), jpegOrientation, true);
                    } else {
                        pictureCallback.onPictureTaken(pictureFile.getAbsolutePath(), jpegOrientation, false);
                    }
                } catch (Exception e) {
                    // Codes reported to PictureCallback.onFailed: -100 when the capture request
                    // fails, -101 when writing or reading EXIF throws, -102 when closing the
                    // stream throws, -103 when the reader has no image.
                    pictureCallback.onFailed(-101);
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception e) {
                            pictureCallback.onFailed(-102);
                        }
                    }
                }
            } else {
                // 取不到图片数据
                pictureCallback.onFailed(-103);
            }
        }
    }

    private final class SessionCaptureCallback extends CameraCaptureSession.CaptureCallback
    {
        @Override
        public final void onCaptureCompleted(CameraCaptureSession session,
                                             CaptureRequest request,
                                             TotalCaptureResult result)
        {
            // Only still captures carry a CaptureRequestObject tag; preview and focus-cancel
            // requests have no tag and pass straight through.
            CaptureRequestType type = null;
            Object tag = request.getTag();
            if (tag != null) {
                type = ((CaptureRequestObject) tag).getType();
            }
            // The CAPTURE message stopped the repeating preview, so it is restarted here from the
            // saved preview builder once the still frame has been captured.
            if (type == CaptureRequestType.CAPTURE) {
                submitRepeatingRequest(requestBuilder);
            }
            super.onCaptureCompleted(session, request, result);
        }
    }

    /**
     * Serializes all camera operations on cameraThread; each public setter stores its argument in
     * a field first and then posts one of these codes, and the handler reads the field when the
     * message runs.
     */
    public final class MessageHandler extends Handler
    {
        private final static int INIT_ID_CAMERA = 107;
        private final static int OPEN_CAMERA = 100;
        private final static int CLOSE_CAMERA = 101;
        private final static int REVERSE_CAMERA = 102;
        private final static int SET_ZOOM = 103;
        private final static int SET_FLASH = 104;
        private final static int SET_FOCUS_MODE = 105;
        private final static int FOCUS_AND_METERING = 109;
        private final static int STOP_PREVIEW = 110;
        private final static int STARTUP_PREVIEW = 108;
        private final static int CAPTURE = 111;

        public MessageHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what) {
                case OPEN_CAMERA: {
                    openCamera();
                    break;
                }
                case CLOSE_CAMERA: {
                    closeCamera();
                    break;
                }
                case REVERSE_CAMERA: {
                    // Closing first lets openCamera run again, and openCamera picks the id for the
                    // newly set facing; the camera is reopened only if start has already supplied
                    // a surface.
                    closeCamera();
                    if (surfaceTexture != null) {
                        openCamera();
                    }
                    break;
                }
                case SET_ZOOM: {
                    // Zoom needs a preview request to change, so zoom requests made before the
                    // preview is built are dropped, while zoomLevel keeps the last delta.
                    if (requestBuilder == null) {
                        break;
                    }
                    int level = zoomLevel;
                    Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    if (maxZoom == null) {
                        break;
                    }
                    // The maximum zoom is turned into a step count, e.g. a maximum of 4.0 allows
                    // steps 1 to 40.
                    maxZoom = maxZoom * 10;
                    Rect activePixelSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                    if (activePixelSize == null) {
                        break;
                    }
                    // zoomLevel is added as a delta, so zoomStep accumulates across calls; a step
                    // outside 1 to maxZoom sets it to 0 and leaves the crop region already in the
                    // request unchanged.
                    zoomStep = zoomStep + level;
                    // 缩放等级超出范围，重置
                    if (zoomStep > maxZoom || zoomStep < 1) {
                        zoomStep = 0;
                        break;
                    }
                    // Worked example: a maximum digital zoom of 4.0 gives 40 steps, and a
                    // 4000x3000 active array gives horizontalSpace 4000 - 4000/4 = 3000, so the
                    // unit is 3000/80 = 37. Vertically the space is 3000 - 750 = 2250, so the unit
                    // is 28. At step 10 the offsets are 370 and 280, which become 368 and 280 after
                    // 4-alignment.
                    int horizontalSpace = (int) (activePixelSize.width() -
                            activePixelSize.width() * 10 / maxZoom);
                    int verticalSpace = (int) (activePixelSize.height() -
                            activePixelSize.height() * 10 / maxZoom);
                    int unitHorizontalSpace = (int) (horizontalSpace / (2 * maxZoom));
                    int unitVerticalSpace = (int) (verticalSpace / (2 * maxZoom));
                    int centerOffsetX = unitHorizontalSpace * zoomStep;
                    int centerOffsetY = unitVerticalSpace * zoomStep;
                    // 对齐到4的整数倍
                    centerOffsetX = centerOffsetX - (centerOffsetX & 3);
                    centerOffsetY = centerOffsetY - (centerOffsetY & 3);
                    // The crop keeps the same centre and shrinks equally on each side, so the view
                    // is scaled about the middle of the sensor.
                    Rect clip = new Rect(centerOffsetX, centerOffsetY,
                            activePixelSize.width() - centerOffsetX,
                            activePixelSize.height() - centerOffsetY);
                    // 设置参数
                    requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, clip);
                    submitRepeatingRequest(requestBuilder);
                    break;
                }
                case SET_FLASH: {
                    if (cameraDevice == null) {
                        break;
                    }
                    applyFlashMode(requestBuilder, flash);
                    submitRepeatingRequest(requestBuilder);
                    break;
                }
                case SET_FOCUS_MODE: {
                    if (cameraDevice == null) {
                        break;
                    }
                    applyFocusMode(requestBuilder);
                    submitRepeatingRequest(requestBuilder);
                    break;
                }
                case INIT_ID_CAMERA: {
                    try {
                        // The first back-facing and first front-facing ids in list order are kept;
                        // other facings are skipped, and any failure leaves the ids as they were.
                        int cameraCount = cameraManager.getCameraIdList().length;
                        String[] cameraIds = cameraManager.getCameraIdList();
                        for (String id : cameraIds) {
                            CameraCharacteristics characteristics = null;
                            characteristics = cameraManager.getCameraCharacteristics(id);
                            int cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                            if (cameraFacing == CameraCharacteristics.LENS_FACING_BACK) {
                                if (TextUtils.isEmpty(backCameraId)) {
                                    backCameraId = id;
                                }
                            } else if (cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                                if (TextUtils.isEmpty(frontCameraId)) {
                                    frontCameraId = id;
                                }
                            }
                        }
                    } catch (Throwable ignore) {
                    }
                    break;
                }
                case STARTUP_PREVIEW: {
                    // Without a surface there is nothing to show, so the message is dropped and
                    // start posts it again later.
                    if (surfaceTexture == null) {
                        break;
                    }
                    if (cameraDevice == null) {
                        // Pending opens are removed first so only one OPEN_CAMERA stays queued;
                        // onOpened posts STARTUP_PREVIEW again once the device is ready.
                        removeMessages(OPEN_CAMERA);
                        obtainMessage(OPEN_CAMERA).sendToTarget();
                        break;
                    }
                    Size size = chooseOptimalSize(characteristics, previewResolution.getWidth(), previewResolution.getHeight());
                    // previewResolution may have changed since the device was opened, so the best
                    // size is computed again and compared with the size the device was opened for.
                    if (size != null && (size.getWidth() != previewWidth || size.getHeight() != previewHeight)) {
                        // The device was opened for another preview resolution, so it is opened again.
                        closeCamera();
                        openCamera();
                        break;
                    }
                    try {
                        // 创建拍照用的图像读取器
                        setupImageReader();
                        // The preview request gets the highest fps range, the current focus mode
                        // and the current flash mode before its target is added.
                        requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        applyFpsRange(requestBuilder);
                        applyFocusMode(requestBuilder);
                        applyFlashMode(requestBuilder, flash);
                        // The texture's buffer size is set to the chosen preview size so frames
                        // arrive at the size reported in CameraInfo.
                        surfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                        if (previewSurface != null) {
                            previewSurface.release();
                        }
                        Surface surface = new Surface(surfaceTexture);
                        previewSurface = surface;
                        requestBuilder.addTarget(surface);
                        // The reader's surface is included when the session is created so that a
                        // later still capture can target it without building a new session; the
                        // session result goes to a CaptureSessionCallback built with this
                        // instance.
                        cameraDevice.createCaptureSession(
                                Arrays.asList(surface, imageReader.getSurface()),
                                new CaptureSessionCallback(Camera2Impl.this), this);
                    } catch (Exception e) {
                        cameraCallback.onCameraError(String.valueOf(e));
                    }
                    break;
                }
                case FOCUS_AND_METERING: {
                    // Fields are copied into locals so the whole computation uses one consistent
                    // set of values.
                    CaptureRequest.Builder requestBuilder = Camera2Impl.this.requestBuilder;
                    FocusParams focusParams = Camera2Impl.this.focusParams;
                    AutoFocusCallback cb = Camera2Impl.this.autoFocusCallback;
                    // Without params or a callback there is nobody to report to, so the request is
                    // dropped silently; in the next three cases the callback is told the focus
                    // failed.
                    if (focusParams == null || cb == null) {
                        break;
                    }
                    if (requestBuilder == null) {
                        cb.onAutoFocus(false);
                        break;
                    }
                    if (characteristics == null) {
                        cb.onAutoFocus(false);
                        break;
                    }
                    if (captureSession == null) {
                        cb.onAutoFocus(false);
                        break;
                    }
                    if (requestBuilder != null) {
                        // One capture with AF_TRIGGER_CANCEL stops any focus scan in progress; the
                        // trigger is then set back to IDLE so the repeating request does not keep
                        // sending the cancel.
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                        if (captureSession != null) {
                            try {
                                captureSession.capture(requestBuilder.build(),
                                        captureCallback, cameraHandler);
                            } catch (Exception ignore) {
                            }
                        }
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                        submitRepeatingRequest(requestBuilder);
                    }
                    int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    // This matrix maps the camera's -1000..1000 focus space to view pixels: mirror
                    // for the front camera, rotate by the sensor and display difference, scale to
                    // half the view size and move the origin to the view centre. Its inverse maps
                    // the tapped point back.
                    Matrix matrix = new Matrix();
                    matrix.reset();
                    matrix.setScale(1, facing == Facing.FRONT ? -1 : 1);
                    WindowManager manager = (WindowManager) VeCameraCore.getContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    // getRotation returns a quarter-turn index, so multiplying by 90 gives
                    // degrees, e.g. 1 gives 90.
                    int displayOrientation = manager.getDefaultDisplay().getRotation() * 90;
                    matrix.postRotate((sensorOrientation - displayOrientation + 360) % 360);
                    matrix.postScale(focusParams.width / 2000f, focusParams.height / 2000f);
                    matrix.postTranslate(focusParams.width / 2f, focusParams.height / 2f);
                    Matrix invertMatrix = new Matrix();
                    invertMatrix.reset();
                    matrix.invert(invertMatrix);
                    float[] points = new float[2];
                    points[0] = focusParams.x;
                    points[1] = focusParams.y;
                    // Worked example: with a 1080x1920 view and a tap at its centre (540, 960),
                    // the inverse maps the point to (0, 0), giving a focus box from -50 to 50 on
                    // both axes.
                    invertMatrix.mapPoints(points);
                    float x = points[0];
                    float y = points[1];
                    Rect focusRect = new Rect();
                    final int DEFAULT_SIZE = 50;
                    focusRect.left = (int) x - DEFAULT_SIZE;
                    focusRect.right = (int) x + DEFAULT_SIZE;
                    focusRect.top = (int) y - DEFAULT_SIZE;
                    focusRect.bottom = (int) y + DEFAULT_SIZE;

                    // 计算虚拟坐标
                    if (focusRect.left < -1000) {
                        focusRect.left = -1000;
                        focusRect.right = -1000 + 2 * DEFAULT_SIZE;
                    } else if (focusRect.right > 1000) {
                        focusRect.right = 1000;
                        focusRect.left = 1000 - 2 * DEFAULT_SIZE;
                    }

                    if (focusRect.top < -1000) {
                        focusRect.top = -1000;
                        focusRect.bottom = -1000 + 2 * DEFAULT_SIZE;
                    } else if (focusRect.bottom > 1000) {
                        focusRect.bottom = 1000;
                        focusRect.top = 1000 - 2 * DEFAULT_SIZE;
                    }

                    boolean afRegionsSupported = false;
                    boolean aeRegionsSupported = false;
                    List<Area> mFocusArea = new ArrayList<>();
                    mFocusArea.add(new Area(focusRect, 1000));
                    Rect cropRegion;
                    // If zoom has set a crop region the box is placed inside that crop, so
                    // metering follows what is on screen; otherwise the full active array is used
                    // with its origin moved to 0, 0.
                    if (requestBuilder != null &&
                            (cropRegion = requestBuilder.get(CaptureRequest.SCALER_CROP_REGION)) != null) {
                        // 已经有剪切对象
                    } else {
                        // 当前没有缩放对象
                        cropRegion = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                        cropRegion.right -= cropRegion.left;
                        cropRegion.left = 0;
                        cropRegion.bottom -= cropRegion.top;
                        cropRegion.top = 0;
                    }
                    // The regions are only set when the camera reports that it supports at least
                    // one AF or AE region, and the call counts as failed when it supports neither.
                    if (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
                        afRegionsSupported = true;
                    }
                    if (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
                        aeRegionsSupported = true;
                    }
                    if (afRegionsSupported) {
                        MeteringRectangle[] afRegions = new MeteringRectangle[mFocusArea.size()];
                        int i = 0;
                        for (Area a : mFocusArea) {
                            afRegions[i] = toMeteringRectangle(cropRegion, a);
                            ++i;
                        }
                        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions);
                    }
                    if (aeRegionsSupported) {
                        MeteringRectangle[] aeRegions = new MeteringRectangle[mFocusArea.size()];
                        int i = 0;
                        for (Area a : mFocusArea) {
                            aeRegions[i] = toMeteringRectangle(cropRegion, a);
                            ++i;
                        }
                        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions);
                    }
                    if (!afRegionsSupported && !aeRegionsSupported) {
                        cb.onAutoFocus(false);
                        break;
                    }
                    // The regions are sent with the repeating request, and success is reported as
                    // soon as that request is submitted, not when focus is reached.
                    submitRepeatingRequest(requestBuilder);
                    cb.onAutoFocus(true);
                    break;
                }
                case STOP_PREVIEW: {
                    // Only the session and the request builder are released; the device stays open
                    // so STARTUP_PREVIEW can build a new session.
                    if (captureSession != null) {
                        captureSession.close();
                        captureSession = null;
                    }
                    if (requestBuilder != null) {
                        requestBuilder = null;
                    }
                    break;
                }
                case CAPTURE: {
                    PictureCallback pictureCallback = Camera2Impl.this.pictureCallback;
                    try {
                        CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                        captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                CameraMetadata.CONTROL_AF_TRIGGER_START);
                        applyFlashMode(captureBuilder, flash);
                        // The rotation is computed when the picture is taken, so it follows the
                        // display rotation at that moment, and it is kept for ImageSaver's EXIF
                        // comparison.
                        jpegOrientation = getImageRotation(characteristics);
                        captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
                        // The still request targets only the reader, so this frame does not go to
                        // the preview surface.
                        captureBuilder.addTarget(imageReader.getSurface());
                        CaptureRequestObject captureRequestObject =
                                new CaptureRequestObject(CaptureRequestType.CAPTURE);
                        // The tag lets SessionCaptureCallback recognise this request and restart
                        // the preview after it completes.
                        captureBuilder.setTag(captureRequestObject);
                        // The repeating preview is stopped and in-flight captures aborted so the
                        // still request runs next instead of waiting behind queued preview frames.
                        captureSession.stopRepeating();
                        captureSession.abortCaptures();
                        captureSession.capture(captureBuilder.build(), captureCallback, cameraHandler);
                    } catch (Exception e) {
                        pictureCallback.onFailed(-100);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Maps an area in the -1000..1000 focus space onto pixels of the main rectangle and clamps the
     * result inside it. With main 0,0 to 4000x3000 and an area from -50 to 50, left is 0.475 *
     * 3999 = 1899, right 0.525 * 3999 = 2099, top 1424 and bottom 1574.
     */
    public static MeteringRectangle toMeteringRectangle(Rect main, Area area) {
        double areaLeft = (area.rect.left + 1000d) / 2000;
        double areaTop = (area.rect.top + 1000d) / 2000;
        double areaRight = (area.rect.right + 1000d) / 2000;
        double areaBottom = (area.rect.bottom + 1000d) / 2000;
        int left = (int) (areaLeft * (main.width() - 1) + main.left);
        int right = (int) (areaRight * (main.width() - 1) + main.left);
        int top = (int) (areaTop * (main.height() - 1) + main.top);
        int bottom = (int) (areaBottom * (main.height() - 1) + main.top);
        // 剪切掉剩余部分
        left = Math.max(left, main.left);
        right = Math.max(right, main.left);
        top = Math.max(top, main.top);
        bottom = Math.max(bottom, main.top);
        left = Math.min(left, main.right);
        right = Math.min(right, main.right);
        top = Math.min(top, main.bottom);
        bottom = Math.min(bottom, main.bottom);
        Rect rect = new Rect(left, top, right, bottom);
        return new MeteringRectangle(rect, area.weight);
    }

    @Override
    public final void setCameraCallback(OnCameraCallback cb)
    {
        cameraCallback = cb;
    }

    @Override
    public final void start(SurfaceTexture surfaceTexture, Resolution resolution)
    {
        this.surfaceTexture = surfaceTexture;
        previewResolution = resolution;
        if (cameraDevice == null) {
            cameraHandler.removeMessages(MessageHandler.OPEN_CAMERA);
            cameraHandler.obtainMessage(MessageHandler.OPEN_CAMERA).sendToTarget();
        } else {
            cameraHandler.obtainMessage(MessageHandler.STARTUP_PREVIEW).sendToTarget();
        }
    }

    @Override
    public final void stop()
    {
        cameraHandler.obtainMessage(MessageHandler.CLOSE_CAMERA).sendToTarget();
    }

    @Override
    public final void stopPreview()
    {
        cameraHandler.obtainMessage(MessageHandler.STOP_PREVIEW).sendToTarget();
    }

    @Override
    public final void stopQuickly()
    {
        closeCamera();
    }

    @Override
    public final void setFacing(Facing facing)
    {
        // 跟上次设置一样，不做处理
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        cameraHandler.obtainMessage(MessageHandler.REVERSE_CAMERA).sendToTarget();
    }

    @Override
    public final void setZoom(int step)
    {
        // The step is a delta added to the running zoomStep when SET_ZOOM runs, not an absolute
        // zoom level.
        zoomLevel = step;
        cameraHandler.obtainMessage(MessageHandler.SET_ZOOM).sendToTarget();
    }

    @Override
    public final void setFlash(Flash flash)
    {
        if (this.flash == flash) {
            return;
        }
        this.flash = flash;
        cameraHandler.obtainMessage(MessageHandler.SET_FLASH).sendToTarget();
    }

    @Override
    public final void autoFocus(FocusParams params, AutoFocusCallback callback)
    {
        if (params == null || callback == null) {
            return;
        }
        // 手动对焦模式下才能点按对焦
        if (focusMode == FocusMode.AUTO_FOCUS) {
            return;
        }
        if (!autoFocusAvailable) {
            return;
        }
        focusParams = params;
        autoFocusCallback = callback;
        cameraHandler.obtainMessage(MessageHandler.FOCUS_AND_METERING).sendToTarget();
    }

    @Override
    public final void setFocusMode(FocusMode focusMode)
    {
        if (this.focusMode == focusMode) {
            return;
        }
        this.focusMode = focusMode;
        cameraHandler.obtainMessage(MessageHandler.SET_FOCUS_MODE).sendToTarget();
    }

    @Override
    public final void takePicture(PictureCallback callback)
    {
        if (callback == null) {
            return;
        }
        this.pictureCallback = callback;
        cameraHandler.obtainMessage(MessageHandler.CAPTURE).sendToTarget();
    }

    @Override
    public final void setPreviewResolution(Resolution resolution)
    {
        previewResolution = resolution;
    }

    @Override
    public final void setPictureResolution(Resolution resolution)
    {
        pictureResolution = resolution;
    }

    @Override
    public final Facing getFacing()
    {
        return facing;
    }

    @Override
    public final Flash getFlash()
    {
        return flash;
    }

    @Override
    public final void setExposureCompensation(int step)
    {
        // TODO: 手动曝光还未实现
    }

    @Override
    public final void destroy()
    {
        cameraManager = null;
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
        }
    }

    /**
     * Opens the camera for the current facing, with any state left by a previous open expected to
     * have been cleared by closeCamera. If characteristics cannot be loaded or no size fits,
     * previewWidth and previewHeight keep their earlier values and the open still goes ahead;
     * onOpened then reports an error only if they are zero.
     */
    public final void openCamera()
    {
        // A second call while an open is pending or a device is held returns at once, so repeated
        // OPEN_CAMERA messages do no harm.
        if (cameraOpening || cameraDevice != null) {
            return;
        }
        cameraOpening = true;
        if (facing == Facing.BACK) {
            cameraId = backCameraId;
        } else if (facing == Facing.FRONT) {
            cameraId = frontCameraId;
        }
        boolean characteristicsLoaded;
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
            characteristicsLoaded = true;
        } catch (Exception e) {
            characteristicsLoaded = false;
        }
        if (characteristicsLoaded) {
            // 选择与目标宽高比一致的预览尺寸
            Size size = chooseOptimalSize(characteristics, previewResolution.getWidth(), previewResolution.getHeight());
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
                flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                int[] availableModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                // 仅有 OFF 模式时视为不支持自动对焦
                autoFocusAvailable = availableModes != null && availableModes.length != 0 &&
                        !(availableModes.length == 1 && availableModes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF);
                SizeF sizeF = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                float[] focalLength = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                if (sizeF != null && focalLength != null && focalLength.length > 0) {
                    // Field of view is 2 * atan(sensorSize / (2 * focalLength)) in radians; for
                    // example a 6.4 mm wide sensor with a 4.0 mm lens gives 2 * atan(0.8), about
                    // 1.35.
                    horizontalFov = (float) (2.0 * Math.atan(sizeF.getWidth() / (2.0 * focalLength[0])));
                    verticalFov = (float) (2.0 * Math.atan(sizeF.getHeight() / (2.0 * focalLength[0])));
                    for (float fe : focalLength) {
                    }
                }
            }
        }
        // Each open gets its own callback, so closeCamera can tell a pending open apart from later ones.
        deviceCallback = new DeviceCallback();
        try {
            // The manager, the chosen id, the new callback and cameraHandler are passed on; the
            // result comes back through deviceCallback on the camera thread.
            PrivacyApiAsm.openCamera(
                    cameraManager,
                    cameraId,
                    deviceCallback,
                    cameraHandler
            );
        } catch (CameraAccessException | SecurityException |
                IllegalArgumentException | NullPointerException ignore) {
            // If the open call throws, the opening flag is cleared so a later open can try again,
            // and the error text goes to the listener.
            cameraOpening = false;
            cameraCallback.onCameraError(String.valueOf(ignore));
        }
    }

    /**
     * Releases in order: session, request builder, then the device and finally the image reader;
     * onCameraClose is always called, even when nothing was open.
     */
    public final void closeCamera()
    {
        // 关闭会话
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        // 关闭请求构造器
        if (requestBuilder != null) {
            requestBuilder = null;
        }
        // For an open still in progress, dropping deviceCallback makes its later onOpened close
        // the device instead of storing it.
        if (cameraOpening) {
            deviceCallback = null;
            cameraOpening = false;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            cameraOpening = false;
        }
        // 关闭拍照图像数据获取器
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        cameraCallback.onCameraClose();
    }

    /**
     * Builds the JPEG reader at the supported size closest to pictureResolution, holding at most
     * two images, with its listener on the camera thread; it does nothing until characteristics
     * are loaded.
     */
    public final void setupImageReader()
    {
        if (characteristics == null) {
            return;
        }
        // 按拍照分辨率重建图像读取器
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        Size size = chooseOptimalSize(characteristics, pictureResolution.getWidth(), pictureResolution.getHeight());
        imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(imageListener, cameraHandler);
    }

    /**
     * Picks the range with the highest upper bound, and on ties the first one listed; for ranges
     * [15,30], [30,30] and [7,60] it picks [7,60].
     */
    public final void applyFpsRange(CaptureRequest.Builder requestBuilder)
    {
        if (characteristics == null) {
            return;
        }
        Range<Integer>[] fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        int fpsRangeIndex = 0;
        int topFps = 0;
        for (int i = 0; i < fpsRanges.length; ++i) {
            Range<Integer> range = fpsRanges[i];
            if (range.getUpper() > topFps) {
                fpsRangeIndex = i;
                topFps = range.getUpper();
            }
        }
        Range<Integer> fpsRange = fpsRanges[fpsRangeIndex];
        requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
    }

    /**
     * With no usable AF mode the request is left unchanged; AUTO_FOCUS uses continuous picture
     * focus and any other mode uses continuous video focus, and the latter is the mode in which
     * autoFocus accepts taps.
     */
    public final void applyFocusMode(CaptureRequest.Builder requestBuilder)
    {
        if (!autoFocusAvailable) {
            return;
        }
        if (requestBuilder == null) {
            return;
        }
        if (focusMode == FocusMode.AUTO_FOCUS) {
            // 自动对焦
            requestBuilder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            );
        } else {
            // 手动对焦
            requestBuilder.set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
            );
        }
    }

    /**
     * Each Flash value sets both the AE mode and the flash mode: OFF and ON keep plain auto
     * exposure with flash off or single, TORCH keeps the light on, AUTO and RED_EYE let auto
     * exposure decide. Without a flash unit the builder is left as it is.
     */
    public final void applyFlashMode(CaptureRequest.Builder requestBuilder, Flash flash)
    {
        if (!flashAvailable) {
            return;
        }
        if (requestBuilder == null) {
            return;
        }
        if (flash == Flash.OFF) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON);
            requestBuilder.set(CaptureRequest.FLASH_MODE,
                    CameraMetadata.FLASH_MODE_OFF);
        } else if (flash == Flash.ON) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON);
            requestBuilder.set(CaptureRequest.FLASH_MODE,
                    CameraMetadata.FLASH_MODE_SINGLE);
        } else if (flash == Flash.TORCH) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON);
            requestBuilder.set(CaptureRequest.FLASH_MODE,
                    CameraMetadata.FLASH_MODE_TORCH);
        } else if (flash == Flash.AUTO) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
            requestBuilder.set(CaptureRequest.FLASH_MODE,
                    CameraMetadata.FLASH_MODE_SINGLE);
        } else if (flash == Flash.RED_EYE) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
            requestBuilder.set(CaptureRequest.FLASH_MODE,
                    CameraMetadata.FLASH_MODE_SINGLE);
        }
    }

    /**
     * Rebuilds the request from the builder and makes it the session's repeating request; if there
     * is no builder or session nothing is sent, and exceptions are ignored.
     */
    public final void submitRepeatingRequest(CaptureRequest.Builder builder)
    {
        if (builder == null) {
            return;
        }
        if (captureSession == null) {
            return;
        }
        try {
            captureSession.setRepeatingRequest(builder.build(),
                    captureCallback, cameraHandler);
        } catch (Exception ignore) {
        }
    }

    /**
     * Adds the display rotation to the sensor orientation, subtracting it for a front camera. The
     * index 0..3 becomes 0, 90, 180 or 270 degrees; e.g. a back sensor at 90 with rotation 1 gives
     * 180, and a front sensor at 270 with rotation 1 gives 180.
     */
    public static int getImageRotation(CameraCharacteristics characteristics)
    {
        WindowManager wm = (WindowManager) VeCameraCore.getContext().getSystemService(Context.WINDOW_SERVICE);
        int ui = wm.getDefaultDisplay().getRotation();
        if (ui == -1) {
            return 0;
        }
        // 手机自然状态下，即竖屏状态下的摄像头方向
        final int cor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int wao = ((ui * 90 + 45) / 90) * 90;
        wao = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT ? -wao : wao;
        return (cor + wao + 360) % 360;
    }

    /**
     * Prefers supported preview sizes whose aspect ratio matches width/height within 0.001 and
     * takes the one whose height is nearest; if none match, the nearest height of any ratio is
     * used. Ties keep the earlier size, and null means no characteristics or no sizes.
     */
    public static CameraBase.Size chooseOptimalSize(CameraCharacteristics characteristics, int width, int height)
    {
        if (characteristics == null) {
            return null;
        }
        StreamConfigurationMap sm = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        android.util.Size chooseSize = null;
        android.util.Size[] supportSizeArrays = sm.getOutputSizes(SurfaceTexture.class);
        if (supportSizeArrays != null) {
            float inputRatio = 1.0f * width / height;
            float lastScore = Float.MAX_VALUE;
            float scoreResult = lastScore;
            for (android.util.Size size : supportSizeArrays) {
                // Example: a 1920x1080 request skips 1440x1080, whose ratio is 1.33, and between
                // 1280x720 (height off by 360) and 1920x1080 (off by 0) picks 1920x1080.
                if (Math.abs(1.0f * size.getWidth() / size.getHeight() - inputRatio) > 0.001f) {
                    continue;
                }
                if (Math.abs(size.getHeight() - height) < lastScore) {
                    chooseSize = size;
                    lastScore = Math.abs(size.getHeight() - height);
                }
            }
            if (chooseSize == null) {
                for (android.util.Size size : supportSizeArrays) {
                    if (Math.abs(size.getHeight() - height) < scoreResult) {
                        chooseSize = size;
                        scoreResult = Math.abs(size.getHeight() - height);
                    }
                }
            }
        }
        return chooseSize != null ? new Size(chooseSize.getWidth(), chooseSize.getHeight()) : null;
    }
}
