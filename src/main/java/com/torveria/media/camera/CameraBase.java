/*
 * Drives an Android Camera2 device: it opens a back or front camera, streams preview frames into a
 * caller's SurfaceTexture, and takes JPEG stills, with tap-to-focus, zoom and flash control. Most
 * public methods store a value in a field and post a message; CameraMessageHandler then runs the
 * matching *Internal method on a dedicated camera HandlerThread, so device, session and builder
 * changes happen there. Startup runs INIT (find camera ids), OPEN, onOpened, START_PREVIEW, and
 * then onConfigured, which starts the repeating preview request. One-shot captures carry a
 * CaptureRequestObject tag, and mPreviewCaptureCallback uses it to resume preview after a still or
 * to report a focus result. Stills arrive in an ImageReader and reach OnPictureCallback as a saved
 * file path or a Bitmap.
 */
package com.torveria.media.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Range;
import android.util.SizeF;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.camera.core.processing.r_2;
import androidx.exifinterface.media.ExifInterface;

import app.log2.AppLogger;
import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.media.MediaCore;
import com.torveria.media.record.Resolution;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance starts its own camera HandlerThread in the constructor and may start a second one;
 * destroy() quits them. mLock is static, so every instance uses the same monitor for session
 * set-up and teardown.
 */
public class CameraBase
{
    /**
     * 相机工作类型
     */
    public enum CameraType {
        /**
         * 普通模式
         */
        NORMAL,
        /**
         * AR模式
         */
        AR
    }

    /**
     * 对焦结果回调
     */
    public interface OnFocusCallback
    {
        /**
         * 返回对焦结果
         * @param focused 对焦是否成功，true - 成功 false - 失败
         */
        void onResult(boolean focused);
    }

    /**
     * 拍照结果回调
     */
    public interface OnPictureCallback
    {
        /**
         * 返回照片地址
         * @param path 照片地址
         * @param jpegOrientation jpeg图片对应的角度
         * @param match jpeg图片的角度是否和处理里相机旋转的角度匹配
         */
        void onPictureTaken(String path, int jpegOrientation, boolean match);

        /**
         * 返回照片图像
         * @param bitmap 照片图像
         */
        void onPictureTaken(Bitmap bitmap);
        /**
         * 返回原始数据
         * @param planes 数据
         * @param pixelStrides 每个像素的间距
         * @param rowStrides 行间距
         * @param width 宽
         * @param height 高
         * @param rotation 旋转角度
         * @param isFrontCamera 是否是前置相机
         */
        @Deprecated
        void onYuvData(ByteBuffer[] planes, int[] pixelStrides, int[] rowStrides,
                       int width, int height, int rotation, boolean isFrontCamera);

        /**
         * 返回拍照失败信息
         * @param errorCode 失败的错误码
         */
        void onFailed(int errorCode);
    }

    /**
     * 第三方库访问摄像头原始数据回调
     */
    public interface OnCameraYUVCallback
    {
        /**
         * 返回原始数据，供第三方库处理
         * @param yuvArray 数据
         * @param pixelStrides 每个像素的间距
         * @param rowStrides 行间距
         * @param width 宽
         * @param height 高
         * @param rotation 旋转角度
         * @param isFrontCamera 是否是前置相机
         * @param timestamp 获取原始数据时间（单位纳秒）
         */
        void onArCheckFrame(ByteBuffer[] yuvArray, int[] pixelStrides, int[] rowStrides,
                            int width, int height, int rotation, boolean isFrontCamera, long timestamp);
    }

    /**
     * Object to sync
     */
    private static final Object mLock = new Object();
    // 打开相机
    protected final int MSG_CAMERA_OPEN = 100;
    // 关闭相机
    protected final int MSG_CAMERA_CLOSE = 101;
    // 设置前后摄像头
    protected final int MSG_CAMERA_SET_FACING = 102;
    /**
     * Message codes in the mCameraHandler queue; CameraMessageHandler maps each code to one
     * *Internal method.
     */
    protected final int MSG_CAMERA_SET_ZOOM = 103;
    protected final int MSG_CAMERA_SET_FLASH = 104;
    protected final int MSG_CAMERA_FOCUS_END = 105;
    protected final int MSG_CAMERA_INIT = 106;
    // 开始预览
    protected final int MSG_CAMERA_START_PREVIEW = 107;
    // 对焦
    protected final int MSG_CAMERA_FOCUS = 108;
    // 停止预览
    protected final int MSG_CAMERA_STOP_PREVIEW = 109;
    // 拍照
    protected final int MSG_CAMERA_TAKE_PICTURE = 110;
    /**
     * Stored only by onConfigured while holding mLock and cleared by stopPreviewInternal; while it
     * is null, capture and setRepeatingRequest log and return without doing anything.
     */
    protected CameraCaptureSession mCameraCaptureSession;
    /**
     * Created in the constructor only when mEnableV549CameraQuabeLio is set; when it is used,
     * device, session and ImageReader callbacks are delivered on it instead of mCameraHandler.
     */
    protected Handler mCameraProcessHandler;
    protected HandlerThread mCameraProcessThread;
    /**
     * Camera2 builder
     */
    protected CaptureRequest.Builder mPreviewBuilder;
    /**
     * Camera2 image reader
     */
    protected ImageReader mArCheckImageReader;
    /**
     * JPEG reader that startPreviewInternal recreates for each session. Its surface is a session
     * output but never a preview target, so it only gets frames from the still request built in
     * takeNewPictureInternal.
     */
    protected ImageReader mPictureImageReader;
    /**
     * Set to true in chooseCameraInternal when the stream configuration map reports YUV_420_888
     * output for the chosen camera.
     */
    protected boolean mSupportYUV_420_888;
    // 当前相机工作类型
    protected CameraType mCameraType = CameraType.NORMAL;
    protected Context mContext;
    protected Handler mCameraHandler;
    protected HandlerThread mCameraThread;
    /**
     * Starts as "1" in the constructor; chooseCameraInternal replaces it with the back or front id
     * before each open.
     */
    protected String mCameraId;
    /**
     * An empty string means initCameraInternal found no camera with that facing; it keeps only the
     * first id it finds for each facing.
     */
    protected String mBackCameraId = "";
    protected String mFrontCameraId = "";
    /**
     * Filled by initCameraInternal; the count is passed to onCameraSwitchError when the requested
     * facing is missing.
     */
    protected String[] mCameraIds;
    protected int mCameraCount;
    /**
     * Latest tap from focus(); the camera thread reads it when MSG_CAMERA_FOCUS is handled, so a
     * newer tap replaces one that is still waiting.
     */
    protected FocusParams mFocusParams;
    /**
     * Set by openInternal and cleared in onOpened, onError, closeCameraDevice or a failed
     * openCamera call, so a second OPEN message is ignored while a request is pending.
     */
    protected boolean mCameraOpening;
    /**
     * When true, startPreviewInternal skips applyFpsInternal and the preview keeps the template's
     * frame rate range.
     */
    protected boolean mNeedFixTorchBlink;
    /**
     * Capability flags filled by chooseCameraInternal from the chosen camera's characteristics;
     * setZoom, focus and applyFlashInternal check them before doing anything.
     */
    protected boolean mSupportZoom;
    protected boolean mSupportFocus;
    protected boolean mSupportFlash;
    // 当前的摄像头方向
    protected Facing mFacing = Facing.BACK;
    /**
     * Non-null from onOpened until closeCameraDevice; startPreviewInternal posts an OPEN instead
     * of building a session while it is null.
     */
    protected CameraDevice mCameraDevice;
    protected CameraManager mCameraManager;
    /**
     * Receives open, close, error and data-error events; each on* helper checks it for null, and
     * destroy() clears it.
     */
    protected CameraStateCallback mCameraStateCallback;
    protected CameraCharacteristics mCameraCharacteristics;
    /**
     * 最大缩放索引
     */
    protected int mMaxZoom;
    /**
     * 支持的缩放倍数列表
     */
    protected List<Integer> mZoomRatios;
    /**
     * 横向视角
     */
    protected float mHorizontalFov;
    /**
     * 纵向视角
     */
    protected float mVerticalFov;
    protected OnFocusCallback mOnFocusCallback;
    protected OnPictureCallback mOnPictureCallback;
    /**
     * YUV回调
     */
    protected OnCameraYUVCallback mOnCameraYUVCallback;
    /**
     * Preview buffer size picked by getOptimalSize in chooseCameraInternal; onOpened treats a 0 in
     * either value as a failed size lookup.
     */
    protected int mPreviewWidth;
    protected int mPreviewHeight;
    /**
     * Zoom position as a percentage of the zoom list (0 to 100), mapped to a list index in
     * applyZoomInternal; 0 means no zoom is applied when a preview or still request is built.
     */
    protected int mZoom;
    protected Resolution mArCheckResolution = Resolution.Resolution960x540;
    protected Resolution mPreviewResolution = Resolution.Resolution1920x1080;
    protected Resolution mPictureResolution = Resolution.Resolution1920x1080;
    protected Rect mActiveRect;
    /**
     * Latch set after the first onCameraDataError report, so a stream of bad frames yields one
     * callback per instance.
     */
    protected boolean mHasReportCameraDataError;
    /**
     * Picks the handler for device, session and reader callbacks in every call that passes one;
     * the process thread exists only when this is true at construction.
     */
    private boolean mEnableV549CameraQuabeLio;
    /**
     * Preview target; null means no preview is wanted. stop() and stopPreview() clear it, and
     * setFacingInternal and startPreviewInternal check it before opening or streaming.
     */
    protected SurfaceTexture mSurfaceTexture;
    /**
     * Index returned by computeZoomRatios for the chosen camera; resetZoom passes this value to
     * setZoom.
     */
    protected int mZoomValue1X;
    /**
     * When true, destroy() waits up to 30 ms on the camera thread before quitting it.
     */
    private boolean mEnableFixV555HandlerJoin;
    /**
     * When true, the preview Surface is kept in mSurface and released in the session's onClosed
     * callback.
     */
    private boolean mFixSufaceIO = true;
    protected Flash mFlash = Flash.OFF;
    /**
     * Preview Surface kept only when mFixSufaceIO is set, so it can be released when the session
     * closes.
     */
    private Surface mSurface;

    /**
     * The four callbacks below are built in the constructor as anonymous classes so they can read
     * and write this instance's fields.
     */
    private ImageReader.OnImageAvailableListener mArCheckImageAvailableListener;
    private ImageReader.OnImageAvailableListener mNewPictureImageAvailableListener;
    private CameraDevice.StateCallback mStateCallback;
    private CameraCaptureSession.CaptureCallback mPreviewCaptureCallback;
    /**
     * 相机预览以方式横屏得到竖屏页面的图片，需要旋转一定角度，该角度为拍照图片相对于设备方向的逆向旋转角度，
     * 一般情况下是90度的倍数
     */
    protected int mJpegOrientation;
    /**
     * Set by takePicture; picks takeBitmap (true) or takeLocalPath (false) for the next still.
     */
    protected boolean mUseOriginBitmap;
    /**
     * Built lazily after a successful focus and posted with a 2000 ms delay; focusInternal and
     * stopPreviewInternal remove it, so a new tap or a teardown cancels a pending return to
     * continuous focus.
     */
    protected Runnable mResetContinuousFocusRunnable;


    /**
     * construction
     *
     * @param facing camera facing
     */
    public CameraBase(Facing facing)
    {
        // Handles frames from the AR check reader, which gets preview frames only in AR mode. Each
        // frame's planes are passed to mOnCameraYUVCallback and the image is then closed.
        mArCheckImageAvailableListener =
                new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader imageReader) {

                        try {
                            // The reader holds at most 2 images, so each acquired image has to be
                            // closed before more frames can be delivered.
                            Image image = imageReader.acquireNextImage();
                            if (image != null) {
                                int width = image.getWidth();
                                int height = image.getHeight();
                                Image.Plane[] planes = image.getPlanes();
                                // At most 4 planes are copied into the arrays, and only frames
                                // with exactly 3 planes are forwarded below.
                                int planeSize = Math.min(4, planes.length);
                                ByteBuffer[] buffers = new ByteBuffer[planeSize];
                                int[] pixelStrides = new int[planeSize];
                                int[] rowStrides = new int[planeSize];

                                for (int i = 0; i < planeSize; ++i) {
                                    buffers[i] = planes[i].getBuffer();
                                    pixelStrides[i] = planes[i].getPixelStride();
                                    rowStrides[i] = planes[i].getRowStride();
                                }

                                // The buffers are passed as the image's own plane buffers, and
                                // rotation is the constant 90 for every frame.
                                if (mOnCameraYUVCallback != null && planeSize == 3) {
                                    int ySize = buffers[0].remaining();
                                    boolean isFrontCamera = mCameraId == mFrontCameraId;

                                    long timestamp = image.getTimestamp();
                                    mOnCameraYUVCallback.onArCheckFrame(buffers, pixelStrides, rowStrides, width, height, 90, isFrontCamera, timestamp);
                                    // A luma buffer whose size differs from width times height is
                                    // reported once; for example, 960x540 expects 518400 bytes,
                                    // and any padding between rows makes the count differ.
                                    if (width * height != ySize) {
                                        onCameraDataError(width, height, ySize);
                                    }
                                }
                                // Closing the image gives its buffer back to the reader, which
                                // holds at most 2 images.
                                image.close();
                            }
                        } catch (Exception e) {
                            AppLogger.tag("media").wtf("mArCheckImageAvailableListener onImageAvailable error: " + e.getMessage(), null);
                            e.printStackTrace();
                        }
                    }
                };
        // Each JPEG from the picture reader goes to one of two handlers, chosen by the
        // mUseOriginBitmap value set by the latest takePicture call.
        mNewPictureImageAvailableListener =
                new ImageReader.OnImageAvailableListener() {
                    public void onImageAvailable(ImageReader imageReader) {
                        if (mUseOriginBitmap) {
                            takeBitmap(imageReader);
                        } else {
                            takeLocalPath(imageReader);
                        }
                    }
                };
        // Open results from openInternal arrive here. On success the preview is started through a
        // message; on failure the device is closed or reopened and the error is reported.
        mStateCallback =
                new CameraDevice.StateCallback() {
                    @Override
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        AppLogger.tag("media").wtf("Camera openCamera onDisconnected", null);

                        closeCameraDevice();
                    }

                    @Override
                    public void onError(@NonNull CameraDevice camera, int error) {
                        // mCameraDevice is nulled and mCameraOpening cleared first so that the
                        // openInternal retry below is not blocked by its own guards.
                        AppLogger.tag("media").wtf("Camera openCamera failed, error=" + error, null);
                        mCameraOpening = false;
                        camera.close();
                        mCameraDevice = null;
                        // A device-level error triggers one more open attempt with the same camera
                        // id; any other error code closes the device. In both cases the error is
                        // reported.
                        if (error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE) {
                            openInternal();
                        } else {
                            closeCameraDevice();
                        }
                        onCameraError("Open camera failed, err=" + error);
                    }

                    @Override
                    public void onOpened(@NonNull CameraDevice camera) {
                        // A zero preview size means chooseCameraInternal could not get
                        // characteristics or find an output size, so the device is kept only long
                        // enough to close it.
                        mCameraOpening = false;
                        if (mPreviewWidth != 0 && mPreviewHeight != 0) {
                            mCameraDevice = camera;
                            CameraInfo info = new CameraInfo();
                            info.mCameraId = mCameraId;

                            // mFlip is true for landscape-shaped buffers, such as 1920x1080, and
                            // false otherwise.
                            if (mPreviewWidth > mPreviewHeight) {
                                info.mFlip = true;
                            } else {
                                info.mFlip = false;
                            }
                            info.mPreviewWidth = mPreviewWidth;
                            info.mPreviewHeight = mPreviewHeight;
                            info.mVerticalFov = mVerticalFov;
                            info.mHorizontalFov = mHorizontalFov;
                            info.mSupportFocus = mSupportFocus;
                            info.mSupportZoom = mSupportZoom;
                            info.mMaxZoom = mMaxZoom;
                            onCameraOpen(info);
                            // Preview start is queued on the camera thread instead of being called
                            // here, because this callback may run on the process thread.
                            mCameraHandler.obtainMessage(MSG_CAMERA_START_PREVIEW).sendToTarget();
                        } else {
                            onCameraError(
                                    "TargetSize is error, resolution=["
                                            + mPreviewResolution.getWidth()
                                            + ", "
                                            + mPreviewResolution.getHeight()
                                            + "]");
                            mCameraDevice = camera;
                            closeCameraDevice();
                        }
                    }
                };
        // Routes results by the tag's CaptureRequestType. A finished or failed still restarts the
        // repeating preview, and a finished focus capture reports success and schedules a return
        // to continuous focus.
        mPreviewCaptureCallback = new CameraCaptureSession.CaptureCallback() {
            // Returns null for untagged requests; any non-null tag must be a CaptureRequestObject
            // or the cast throws.
            private CaptureRequestType getRequestType(CaptureRequest request) {
                Object tag = request.getTag();
                if (tag == null) {
                    return null;
                }
                return ((CaptureRequestObject) tag).getType();
            }

            private void processCompleted(CaptureRequest request, CaptureResult result) {
                CaptureRequestType type = getRequestType(request);
                // takeNewPictureInternal stopped the repeating request before the still, so
                // preview has to be restarted here.
                if (type == CaptureRequestType.CAPTURE) {
                    setRepeatingRequest(mPreviewBuilder);
                } else if (type == CaptureRequestType.FOCUS) {
                    // Success is reported when the FOCUS-tagged trigger capture completes.
                    // Continuous focus is restored 2000 ms later through cancelAutoFocus.
                    if (mOnFocusCallback != null) {
                        mOnFocusCallback.onResult(true);
                    }
                    // Creating the Runnable once and reusing it lets removeCallbacks in
                    // focusInternal and stopPreviewInternal find the pending post.
                    if (mResetContinuousFocusRunnable == null) {
                        mResetContinuousFocusRunnable = () -> cancelAutoFocus(mPreviewBuilder);
                    }
                    mCameraHandler.postDelayed(mResetContinuousFocusRunnable, 2000L);
                }
            }

            // This override and the other pass-through overrides below only call the base
            // implementation.
            @Override
            public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
                super.onCaptureBufferLost(session, request, target, frameNumber);
            }

            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                           @NonNull TotalCaptureResult result) {
                processCompleted(request, result);
                super.onCaptureCompleted(session, request, result);
            }

            @Override
            public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                // A failed still resumes preview and reports -104; a failed focus trigger reports
                // false. Untagged or PREVIEW requests are ignored.
                super.onCaptureFailed(session, request, failure);
                CaptureRequestType type = getRequestType(request);
                if (type == CaptureRequestType.CAPTURE) {
                    setRepeatingRequest(mPreviewBuilder);
                    if (mOnPictureCallback != null) {
                        mOnPictureCallback.onFailed(-104);
                    }
                } else if (type == CaptureRequestType.FOCUS) {
                    if (mOnFocusCallback != null) {
                        mOnFocusCallback.onResult(false);
                    }
                }
            }

            @Override
            public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
                super.onCaptureProgressed(session, request, partialResult);
            }

            @Override
            public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
                super.onCaptureSequenceAborted(session, sequenceId);
            }

            @Override
            public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
                super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
            }

            @Override
            public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                         long timestamp, long frameNumber) {
                super.onCaptureStarted(session, request, timestamp, frameNumber);
            }
        };
        // The application context comes from MediaCore and is used for the camera manager, display
        // rotation and picture storage.
        mContext = MediaCore.getContext();
        // The process thread is started only when the flag is already true at this point in the
        // constructor.
        if (mEnableV549CameraQuabeLio) {
            mCameraProcessThread = new ApmHandlerThread("CameraProcessThread", "\u200bcom.torveria.media.camera.CameraBase");
            NamedThread.setThreadName(mCameraProcessThread, "\u200bcom.torveria.media.camera.CameraBase");
            mCameraProcessThread.start();
            mCameraProcessHandler = new Handler(mCameraProcessThread.getLooper());
        }

        mFacing = facing;
        // Every posted message runs on this thread, in the order it was posted.
        mCameraThread = new ApmHandlerThread("Camera2Thread", "\u200bcom.torveria.media.camera.CameraBase");
        NamedThread.setThreadName(mCameraThread, "\u200bcom.torveria.media.camera.CameraBase");
        mCameraThread.start();
        // CameraMessageHandler is an inner class, so its handleMessage calls this instance's
        // *Internal methods.
        mCameraHandler = new CameraMessageHandler(mCameraThread.getLooper());
        mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        // Placeholder id; chooseCameraInternal replaces it before the first open.
        mCameraId = String.valueOf(1);
        mCameraCharacteristics = null;

        // INIT is queued before OPEN, so camera ids are known by the time openInternal picks one.
        mCameraHandler.obtainMessage(MSG_CAMERA_INIT).sendToTarget();
        mCameraHandler.obtainMessage(MSG_CAMERA_OPEN).sendToTarget();
        // Both flags are read through RemoteConfigHelper after INIT and OPEN are queued, with
        // defaults of false and true.
        mEnableFixV555HandlerJoin = RemoteConfigHelper.getBoolean("vesdk", "fix_v555_camera_handler_join", false);
        mFixSufaceIO = RemoteConfigHelper.getBoolean("vesdk","fix_v562_camera_surface_io",true);

    }

    /**
     * Maps each Flash value to an AE mode and a FLASH_MODE pair. OFF, ON and TORCH keep plain
     * auto-exposure, with the flash off, single or torch. AUTO and RED_EYE let auto-exposure fire
     * the flash.
     */
    private void applyFlashInternal(CaptureRequest.Builder previewBuilder, Flash flash) {
        if (!mSupportFlash) {
            return;
        }

        if (previewBuilder == null) {
            return;
        }

        // Flash values not listed in this chain leave the builder unchanged.
        if (flash == Flash.OFF) {
            previewBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON);
            previewBuilder.set(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_OFF);
        } else if (flash == Flash.ON) {
            previewBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON);
            previewBuilder.set(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_SINGLE);
        } else if (flash == Flash.TORCH) {
            previewBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON);
            previewBuilder.set(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_TORCH);
        } else if (flash == Flash.AUTO) {
            previewBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            previewBuilder.set(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_SINGLE);
        } else if (flash == Flash.RED_EYE) {
            previewBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
            previewBuilder.set(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_SINGLE);
        }
    }

    /**
     * Sets only the AF mode key; it does nothing when the camera reports no usable focus modes or
     * no builder exists yet.
     */
    private void applyFocusInternal(CaptureRequest.Builder previewBuilder, int focusMode) {
        if (!mSupportFocus) {
            return;
        }

        if (previewBuilder == null) {
            return;
        }
        previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, focusMode);
    }

    /**
     * Picks the available target FPS range with the highest upper bound, breaking ties by the
     * higher lower bound. For example, [15,30], [30,30] and [7,24] give [30,30].
     */
    private void applyFpsInternal(CaptureRequest.Builder builder) {
        if (mCameraCharacteristics == null) {
            return;
        }

        Range<Integer>[] range =
                mCameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range<Integer> r = null;
        // Both camera types use the same selection rule.
        if (mCameraType == CameraType.NORMAL) {
            int fpsUpper = 0;
            int fpsLower = 0;
            for (Range range1 : range) {
                if ((Integer) range1.getUpper() > fpsUpper) {
                    fpsUpper = (Integer) range1.getUpper();
                    fpsLower = (Integer) range1.getLower();
                } else if ((Integer) range1.getUpper() == fpsUpper && (Integer) range1.getLower() > fpsLower) {
                    fpsLower = (Integer) range1.getLower();
                }
            }

            r = new Range<>(fpsLower, fpsUpper);
        } else {
            int fpsUpper = 0;
            int fpsLower = 0;

            for (Range range1 : range) {
                if ((Integer) range1.getUpper() > fpsUpper) {
                    fpsUpper = (Integer) range1.getUpper();
                    fpsLower = (Integer) range1.getLower();
                } else if ((Integer) range1.getUpper() == fpsUpper && (Integer) range1.getLower() > fpsLower) {
                    fpsLower = (Integer) range1.getLower();
                }
            }

            r = new Range<>(fpsLower, fpsUpper);
        }
        // The chosen range is set on the builder and takes effect at the next build.
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, r);
    }

    /**
     * Turns a 0..100 zoom percentage into an entry of mZoomRatios and applies it, either as a zoom
     * ratio or as a centred crop region.
     */
    private void applyZoomInternal(CaptureRequest.Builder builder, int zoom) {
        // Example: with 61 entries (mMaxZoom 60), zoom 50 gives index 30. An entry of 250 then
        // means a ratio of 2.5.
        int zoomIndex = (int) (zoom * 1.0f / 100 * mMaxZoom);

        // Returns without changing the builder when the index is past the end of the list, which
        // can happen for zoom values above 100.
        if (zoomIndex >= mZoomRatios.size()) {
            return;
        }

        // 真实缩放倍数
        float ratio = mZoomRatios.get(zoomIndex) / 100.0F;
        // From API level 30, CONTROL_ZOOM_RATIO carries the ratio directly. Older levels crop the
        // active array instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, ratio);
        } else {
            // 取矩形区域的中点
            Rect rect =
                    mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            int midX = rect.width() / 2;
            int midY = rect.height() / 2;
            // For a 4000x3000 array at ratio 2, cropW is 1000 and cropH is 750 around the centre
            // (2000, 1500), which gives the crop (1000, 750, 3000, 2250).
            int cropW = (int) (rect.width() / (ratio * 2.0));
            int cropH = (int) (rect.height() / (ratio * 2.0));

            Rect cropRect = new Rect(
                    midX - cropW,
                    midY - cropH,
                    midX + cropW,
                    midY + cropH
            );
            builder.set(CaptureRequest.SCALER_CROP_REGION, cropRect);
        }
    }

    /**
     * Sends one AF trigger capture tagged PREVIEW, so its completion triggers no callback. It then
     * resets the builder to an idle trigger in continuous-picture mode and restarts the repeating
     * preview.
     */
    private void cancelAutoFocus(CaptureRequest.Builder previewBuilder) {
        if (previewBuilder == null) {
            AppLogger.tag("media").wtf("Preview CaptureRequest builder is null", null);
            return;
        }
        // The builder is shared with the preview, so the tag set here also applies to every later
        // repeating request.
        previewBuilder.setTag(new CaptureRequestObject(CaptureRequestType.PREVIEW));
        previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
        // The trigger request goes out once through capture, and the repeating request is rebuilt
        // afterwards with an idle trigger.
        capture(previewBuilder);

        previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        applyFocusInternal(previewBuilder, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        setRepeatingRequest(previewBuilder);
    }

    /**
     * Submits one request built from the builder's current state; results go to
     * mPreviewCaptureCallback on the camera or process handler.
     */
    private void capture(CaptureRequest.Builder builder) {
        if (builder == null) {
            AppLogger.tag("media").wtf("Preview CaptureRequest builder is null", null);
            return;
        }
        if (mCameraCaptureSession == null) {
            AppLogger.tag("media").wtf("Preview CameraCaptureSession is null", null);
            return;
        }
        try {
            // Exceptions from a closed session or a bad request are logged and not rethrown.
            mCameraCaptureSession.capture(builder.build(), mPreviewCaptureCallback, mEnableV549CameraQuabeLio ? mCameraProcessHandler : mCameraHandler);
        } catch (Exception e) {
            AppLogger.tag("media").wtf("capture failed, e=" + e.getMessage(), null);
        }
    }

    /**
     * Resolves the camera id for mFacing, falling back to the other facing and updating mFacing if
     * needed. It then loads characteristics and derives preview size, flash, focus, zoom list and
     * field of view.
     */
    private void chooseCameraInternal() {
        if (mFacing == Facing.BACK) {
            if (!TextUtils.isEmpty(mBackCameraId)) {
                mCameraId = mBackCameraId;
            } else {
                // The switch error carries the total camera count; mFacing is changed so that
                // getFacing reports the camera actually used.
                onCameraSwitchError(mCameraCount);
                mFacing = Facing.FRONT;
                if (!TextUtils.isEmpty(mFrontCameraId)) {
                    mCameraId = mFrontCameraId;
                } else {
                    onCameraError("Cannot find camera id");
                }
            }
        } else if (mFacing == Facing.FRONT) {
            if (!TextUtils.isEmpty(mFrontCameraId)) {
                mCameraId = mFrontCameraId;
            } else {
                onCameraSwitchError(mCameraCount);
                mFacing = Facing.BACK;
                if (!TextUtils.isEmpty(mBackCameraId)) {
                    mCameraId = mBackCameraId;
                } else {
                    onCameraError("Cannot find camera id");
                }
            }
        }

        // If characteristics cannot be read, the method returns with the size and capability
        // fields unchanged. onOpened still checks the preview size.
        try {
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
        } catch (Exception e) {
            AppLogger.tag("media").wtf("getCameraCharacteristics failed, e=" + e.getMessage(), null);
            onCameraError("getCameraCharacteristics failed, e=" + e.getMessage());
            return;
        }
        // The preview size is the SurfaceTexture output closest to mPreviewResolution; see
        // getOptimalSize.
        Size targetSize =
                getOptimalSize(
                        mCameraCharacteristics,
                        SurfaceTexture.class,
                        mPreviewResolution.getWidth(),
                        mPreviewResolution.getHeight());
        // With no usable size, the capability fields keep their earlier values.
        if (targetSize == null) {
            AppLogger.tag("media").wtf("TargetSize is empty, resolution size=[" + mPreviewResolution.getWidth() + ", " + mPreviewResolution.getHeight() + "]", null);
            return;
        }
        mPreviewWidth = targetSize.getWidth();
        mPreviewHeight = targetSize.getHeight();
        // 闪光灯是否可用
        Boolean flashSupport = mCameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (flashSupport != null) {
            mSupportFlash = flashSupport;
        } else {
            mSupportFlash = false;
        }
        // Focus counts as supported unless the list is null, empty or the single value 0; for
        // example, [0] gives false and [0, 1, 4] gives true.
        int[] focusModes = mCameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        // 0 means CONTROL_AF_MODE_OFF
        mSupportFocus = focusModes != null && focusModes.length != 0 && (focusModes.length != 1 || focusModes[0] != 0);
        float minMag;
        float maxMag;
        // From API level 30 the zoom range comes from CONTROL_ZOOM_RATIO_RANGE, and a missing
        // range gives 0,0. Older levels use a minimum of 1 and the maximum digital zoom.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // 获取相机支持的倍数
            Range<Float> zoomRatios =
                    mCameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            if (zoomRatios != null) {
                minMag = zoomRatios.getLower();
                maxMag = zoomRatios.getUpper();
            } else {
                minMag = 0.0f;
                maxMag = 0.0f;
            }
        } else {
            // 最小为1
            minMag = 1.0f;
            Float maxDigitalZoom =
                    mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            maxMag = maxDigitalZoom.floatValue();
        }
        boolean supportZoom = maxMag > 0.0f && minMag > 0.0f;
        // The list holds ratios times 100; mMaxZoom is its last index, which applyZoomInternal
        // uses to scale a percentage.
        if (supportZoom) {
            // 生成一系列倍数
            List<Integer> list = new ArrayList<>();
            // 计算出1倍对于的位置，并生成系列倍数
            mZoomValue1X = computeZoomRatios(list, minMag, maxMag);
            mZoomRatios = list;
            mMaxZoom = mZoomRatios.size() - 1;
        } else {
            mZoomRatios = null;
        }
        mSupportZoom = supportZoom;
        StreamConfigurationMap map =
                mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // The YUV flag is only ever set to true here.
        if (map != null && map.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
            mSupportYUV_420_888 = true;
        }

        AppLogger.tag("media").error("Camera supportFlash=" + mSupportFlash + ", supportFocus=" + mSupportFocus + ", supportYUV=" + mSupportYUV_420_888);
        SizeF physicalSize =
                mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        float[] focalLengths =
                mCameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        // Field of view in radians is 2 * atan(size / (2 * focal length)), using the first focal
        // length. For example, a 6.4 mm wide sensor at 4.0 mm gives 2 * atan(0.8), about 1.349.
        if (physicalSize != null && focalLengths != null && focalLengths.length > 0) {
            mHorizontalFov =
                    (float) (Math.atan((double) physicalSize.getWidth() / (2.0f * focalLengths[0])) * 2.0);
            mVerticalFov =
                    (float) (Math.atan((double) physicalSize.getHeight() / (2.0f * focalLengths[0])) * 2.0);
        }

    }

    /**
     * Closes the AR reader if one exists and nulls it. Close errors are logged, not thrown.
     */
    private void closeArCheckImageReader() {
        try {
            if (mArCheckImageReader != null) {
                mArCheckImageReader.close();
                mArCheckImageReader = null;
            }
        } catch (Exception e) {
            AppLogger.tag("media").wtf("close ImageReader failed, e=" + e.getMessage(), null);
        }
    }

    /**
     * Runs onCameraClose even when no device was open, so the listener hears about a close after
     * any open attempt.
     */
    private void closeCameraDevice() {
        try {
            mCameraOpening = false;
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }

            // The close callback is reached after the device reference is cleared.
            onCameraClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The preview session and readers are torn down before the device, because a session belongs
     * to its device.
     */
    private void closeInternal() {
        AppLogger.tag("media").error("Camera closeInternal: " + this);
        // stopPreviewInternal takes mLock, so this waits for any onConfigured already running to
        // finish.
        stopPreviewInternal();
        closeCameraDevice();
    }

    private void closePictureImageReader() {
        try {
            if (mPictureImageReader != null) {
                mPictureImageReader.close();
                mPictureImageReader = null;
            }
        } catch (Exception e) {
            AppLogger.tag("media").wtf("close ImageReader failed, e=" + e.getMessage(), null);
        }
    }

    /**
     * Fills zoomRatios with zoom values times 100 for a stepped zoom control and returns the index
     * of the first 1x entry, or 0 when minZoom is at least 1.
     */
    public static int computeZoomRatios(List<Integer> zoomRatios, float minZoom, float maxZoom) {
        // The geometric series above 1x is built first; its size sets how many entries the
        // below-1x part and the repeated stops get.
        ArrayList<Integer> tempZooms = new ArrayList<>();
        double gapRatio = 1.0352649238413776d;
        double temp = gapRatio;
        // Each step multiplies by gapRatio and stops just below maxZoom; the tolerance of 0.00001
        // keeps a value that is only a rounding error below the maximum from being added.
        while (temp < maxZoom - 0.00001f) {
            tempZooms.add((int) (temp * 100.0d));
            temp *= gapRatio;
        }
        // The exact maximum is appended unless the series already ended on it, so the last entry
        // always equals maxZoom times 100.
        int maxZoomRatio = (int) (maxZoom * 100.0f);
        if (tempZooms.size() == 0 || tempZooms.get(tempZooms.size() - 1).intValue() != maxZoomRatio) {
            tempZooms.add(maxZoomRatio);
        }
        int zoomSize = tempZooms.size();
        // The first entry is the minimum, raised by one when float truncation left it below
        // minZoom.
        zoomRatios.add((int) (100.0f * minZoom));
        if (zoomRatios.get(0).intValue() / 100.0f < minZoom) {
            zoomRatios.set(0, zoomRatios.get(0).intValue() + 1);
        }
        int minZoomIndex = 0;
        // Only a minimum below 1x adds the extra steps from the minimum up to 1x.
        if (zoomRatios.get(0).intValue() < 100) {
            // Example with zoomSize 30: sums 6, ones 3, and later nups 2.
            int sums = Math.max(1, zoomSize / 5);
            int ones = Math.max(1, zoomSize / 10);
            double temp1 = minZoom;
            // With minZoom 0.5 and sums 6, the loop adds 56, 62, 70, 79 and 89. Three 100 entries
            // follow at indices 6 to 8, and 6 is returned.
            double gapRatio1 = Math.pow(1.0f / minZoom, 1.0d / sums);
            for (int m = 0; m < sums - 1; m++) {
                temp1 *= gapRatio1;
                int tempZoom = (int) (100.0d * temp1);
                if (tempZoom > zoomRatios.get(0).intValue()) {
                    zoomRatios.add(tempZoom);
                }
            }
            // The first 1x entry sits at this index; the repeated 100 entries make 1x span several
            // slider positions.
            minZoomIndex = zoomRatios.size();
            for (int m2 = 0; m2 < ones; m2++) {
                zoomRatios.add(100);
            }
        }
        // nups is zoomSize/15 rounded to the nearest integer, with at least 1.
        int nups = Math.max(1, (int) ((zoomSize / 15.0f) + 0.5f));
        Iterator<Integer> it = tempZooms.iterator();
        while (it.hasNext()) {
            int z = it.next().intValue();
            zoomRatios.add(z);
            // Whole multiples that are powers of two, such as 200 or 400, are repeated nups times
            // in total so the slider lingers on them. The last entry is never repeated.
            if (z != tempZooms.get(tempZooms.size() - 1).intValue() && z % 100 == 0) {
                int z2 = z / 100;
                // z2 & (z2 - 1) is zero only for powers of two.
                if (z2 != 0 && (z2 & (z2 - 1)) == 0) {
                    for (int m3 = 0; m3 < nups - 1; m3++) {
                        zoomRatios.add(z);
                    }
                }
            }
        }
        // This is the index of the first 100 entry; applyZoomInternal does not use it.
        return minZoomIndex;
    }

    /**
     * The area's weight is passed unchanged to the MeteringRectangle, and the rectangle is mapped
     * by convertRectToCamera.
     */
    private MeteringRectangle convertAreaToMeteringRectangle(Rect sensorRect, Area area) {
        Rect newRect = convertRectToCamera(sensorRect, area.rect);
        return new MeteringRectangle(newRect, area.weight);
    }

    /**
     * Maps a rect in the -1000..1000 space to pixels inside sensorRect and clamps each edge to
     * that rect.
     */
    private Rect convertRectToCamera(Rect sensorRect, Rect rect) {
        // Each edge becomes a fraction from 0 to 1 and is then scaled by the rect size minus one.
        // For a 4000x3000 rect at the origin, (-50,-50,50,50) maps to (1899, 1424, 2099, 1574).
        double left = (rect.left + 1000.0d) / 2000.0d;
        double top = (rect.top + 1000.0d) / 2000.0d;
        double right = (rect.right + 1000.0d) / 2000.0d;
        double bottom = (rect.bottom + 1000.0d) / 2000.0d;
        int bottom2 = (int) ((top * (sensorRect.height() - 1)) + sensorRect.top);
        int left2 = Math.max((int) ((left * (sensorRect.width() - 1)) + sensorRect.left), sensorRect.left);
        int bottom3 = Math.max((int) ((right * (sensorRect.width() - 1)) + sensorRect.left), sensorRect.left);
        int top2 = Math.max(bottom2, sensorRect.top);
        int right2 = Math.min(left2, sensorRect.right);
        int bottom4 = Math.min(bottom3, sensorRect.right);
        int top3 = Math.min(top2, sensorRect.bottom);
        // The arguments are, in order, the clamped left, top, right and bottom edges.
        return new Rect(right2, top3, bottom4, Math.min(Math.max((int) ((bottom * (sensorRect.height() - 1)) + sensorRect.top), sensorRect.top), sensorRect.bottom));
    }

    /**
     * Rebuilds the AR frame reader at the SurfaceTexture output size closest to
     * mArCheckResolution, holding at most 2 images, so the listener must close every frame.
     */
    private void createArCheckImageReader() {
        if (this.mCameraCharacteristics == null) {
            return;
        }
        closeArCheckImageReader();
        Size targetSize = getOptimalSize(this.mCameraCharacteristics, SurfaceTexture.class, this.mArCheckResolution.getWidth(), this.mArCheckResolution.getHeight());
        // The listener runs on the same handler as the other camera callbacks.
        this.mArCheckImageReader = ImageReader.newInstance(targetSize.width, targetSize.height, 35, 2);
        this.mArCheckImageReader.setOnImageAvailableListener(this.mArCheckImageAvailableListener, this.mEnableV549CameraQuabeLio ? this.mCameraProcessHandler : this.mCameraHandler);
    }

    /**
     * Rebuilds the still reader, sized like the AR reader but from mPictureResolution, with room
     * for 2 pending images.
     */
    private void createPictureImageReader() {
        if (this.mCameraCharacteristics == null) {
            return;
        }
        closePictureImageReader();
        Size targetSize = getOptimalSize(this.mCameraCharacteristics, SurfaceTexture.class, this.mPictureResolution.getWidth(), this.mPictureResolution.getHeight());
        // Any earlier reader was closed just above, so only one picture reader exists at a time.
        this.mPictureImageReader = ImageReader.newInstance(targetSize.width, targetSize.height, 256, 2);
        this.mPictureImageReader.setOnImageAvailableListener(this.mNewPictureImageAvailableListener, this.mEnableV549CameraQuabeLio ? this.mCameraProcessHandler : this.mCameraHandler);
    }

    /**
     * Creates the session over the given surfaces. Once configured, it is stored and the repeating
     * preview starts from mPreviewBuilder.
     */
    private void createPreviewCaptureSession(List<Surface> capSurfaces) throws Exception {
        this.mCameraDevice.createCaptureSession(capSurfaces, new CameraCaptureSession.StateCallback() {

            @Override
            public void onActive(@NonNull CameraCaptureSession session) {
                super.onActive(session);
                AppLogger.tag("media").error("Camera onActive");
            }

            @Override
            public void onClosed(@NonNull CameraCaptureSession session) {
                super.onClosed(session);
                AppLogger.tag("media").error("Camera onClosed");
                // Releases the preview Surface kept in startPreviewInternal once the session that
                // used it has closed.
                if(mSurface != null && mFixSufaceIO)
                {
                    mSurface.release();
                }
            }

            public void onConfigureFailed(CameraCaptureSession session) {
                AppLogger.tag("media").wtf("Camera createCaptureSession onConfigureFailed", null);
            }

            public void onConfigured(CameraCaptureSession session) {
                // Holding mLock keeps this from running at the same time as stopPreviewInternal. A
                // session that configures after the device was closed is not stored.
                synchronized (CameraBase.mLock) {
                    if (CameraBase.this.mCameraDevice != null) {
                        AppLogger.tag("media").error("Camera createCaptureSession onConfigured");
                        CameraBase.this.mCameraCaptureSession = session;
                        setRepeatingRequest(CameraBase.this.mPreviewBuilder);
                    }
                }
            }

            @Override
            public void onReady(@NonNull CameraCaptureSession session) {
                super.onReady(session);
                AppLogger.tag("media").error("Camera onReady");
            }
        }, this.mEnableV549CameraQuabeLio ? this.mCameraProcessHandler : this.mCameraHandler);
    }

    /**
     * Moves AF into auto mode, turns the tap into one metering area, and sets AF and AE regions
     * where the camera supports them. It then sends one START trigger tagged FOCUS, whose result
     * arrives in mPreviewCaptureCallback.
     */
    private void focusInternal(CaptureRequest.Builder previewBuilder, FocusParams params, OnFocusCallback callback) {
        // Cancels a pending return to continuous focus so it cannot undo this new focus.
        mCameraHandler.removeCallbacks(mResetContinuousFocusRunnable);
        if (params == null || callback == null) {
            return;
        }
        if (previewBuilder == null) {
            AppLogger.tag("media").wtf("Preview CaptureRequest builder is null", null);
            callback.onResult(false);
            return;
        }
        if (mCameraCharacteristics == null) {
            AppLogger.tag("media").wtf("CameraCharacteristics is null", null);
            callback.onResult(false);
            return;
        }
        if (mCameraCaptureSession == null) {
            AppLogger.tag("media").wtf("Preview CameraCaptureSession is null", null);
            callback.onResult(false);
            return;
        }

        boolean result = false;
        boolean resultA = false;

        // Auto mode is needed for the START trigger below to run a single focus scan.
        applyFocusInternal(previewBuilder, CaptureRequest.CONTROL_AF_MODE_AUTO);

        int sensorOrientation = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // The tap becomes a single 100x100 area in camera coordinates; see invertCoordinates.
        List<Area> focusAreas = invertCoordinates(params, sensorOrientation);
        AppLogger.tag("media").error("enter: focusInternal");

        Rect viewableRect = getViewableRect();
        // If the camera accepts no AF regions and no AE regions, nothing can target the tap and
        // false is reported at once.
        if (mCameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
            result = true;
            MeteringRectangle[] meteringRectangle = new MeteringRectangle[focusAreas.size()];
            int count = 0;
            for (Area a : focusAreas) {
                meteringRectangle[count] = convertAreaToMeteringRectangle(viewableRect, a);
                count++;
            }
            previewBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangle);
        }

        // The same areas also steer exposure when AE regions are supported.
        if (mCameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
            resultA = true;
            MeteringRectangle[] meteringRectangle2 = new MeteringRectangle[focusAreas.size()];
            int count2 = 0;
            for (Area a2 : focusAreas) {
                meteringRectangle2[count2] = convertAreaToMeteringRectangle(viewableRect, a2);
                count2++;
            }
            previewBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangle2);
        }

        // 对焦
        if (!result && !resultA) {
            callback.onResult(false);
        } else {
            try {
                // The repeating request is refreshed with an idle trigger first, so only the
                // single capture below carries START.
                previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                setRepeatingRequest(previewBuilder);

                // Only this one-shot capture carries START and the FOCUS tag, so only its
                // completion or failure reaches mOnFocusCallback.
                previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                CaptureRequestObject object = new CaptureRequestObject(CaptureRequestType.FOCUS);
                previewBuilder.setTag(object);
                capture(previewBuilder);
                // The builder is shared with the preview, so the tag goes back to PREVIEW before
                // later repeating builds.
                previewBuilder.setTag(new CaptureRequestObject(CaptureRequestType.PREVIEW));
            } catch (Exception e) {
                callback.onResult(false);
            }
        }
        // The trigger is reset to idle so later repeating builds from this builder do not start AF
        // again.
        previewBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        AppLogger.tag("media").error("leave: focusInternal");
    }

    /**
     * Angle for JPEG_ORIENTATION. It is the sensor orientation plus the display rotation in degrees
     * for back cameras, or minus it for front cameras, kept in 0..359. Example: sensor 90 with
     * rotation 0 gives 90; a front sensor of 270 gives 270.
     */
    private int getJpegOrientation(CameraCharacteristics c) {
        // getRotation gives an index from 0 to 3, which is turned into degrees below.
        int rotation = ((WindowManager) MediaCore.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation == -1) {
            return 0;
        }
        int sensorOrientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Convert the display rotation index to degrees
        int rotation2 = rotation * 90;
        boolean z2 = c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
        // Example: a front sensor of 270 with display rotation 1 gives (270 - 90 + 360) % 360 =
        // 180.
        return (((sensorOrientation + (z2 ? -rotation2 : rotation2)) + 360) % 360);
    }

    /**
     * Prefers sizes whose aspect ratio is within 0.001 of the target, taking the height closest to
     * the target height. If none match, it takes the closest height overall. It returns null for
     * null characteristics or a missing size list.
     */
    private Size getOptimalSize(CameraCharacteristics c, Class<SurfaceTexture> klass, int width, int height) {
        Size resultSize = null;
        if (c == null) {
            return resultSize;
        }
        StreamConfigurationMap map =
                c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        float minRatio = Float.MAX_VALUE;
        float minArea = Float.MAX_VALUE;
        android.util.Size[] sizes = map.getOutputSizes(klass);
        if (sizes != null) {
            float targetRatio = (width * 1.0F) / height;
            for (android.util.Size size : sizes) {
                float ratio = size.getWidth() * 1.0F / size.getHeight();
                float differ = Math.abs(ratio - targetRatio);
                // Example: for a 1920x1080 target, 1920x1080 and 1280x720 both match the ratio and
                // 1920x1080 wins with a height difference of 0. On ties the first size listed is
                // kept.
                if (!(differ > 0.001f)) {
                    // 高度最接近
                    if (Math.abs(size.getHeight() - height) < minArea) {
                        resultSize = new Size(size.getWidth(), size.getHeight());
                        minArea = Math.abs(size.getHeight() - height);
                    }
                }
            }

            // The fallback ignores aspect ratio, so a preview might be stretched, for example a
            // 1440x1080 size for a 1920x1080 target.
            if (resultSize == null) {
                for (android.util.Size size : sizes) {
                    if (Math.abs(size.getHeight() - height) < minRatio) {
                        resultSize = new Size(size.getWidth(), size.getHeight());
                        minRatio = Math.abs(size.getHeight() - height);
                    }
                }
            }
        }
        return resultSize;
    }

    /**
     * Returns the crop region the builder holds (set by zoom before API level 30); otherwise
     * returns the active array moved to the origin.
     */
    private Rect getViewableRect() {
        if (this.mPreviewBuilder != null) {
            Rect rect = (Rect) this.mPreviewBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (rect != null) {
                return rect;
            }
        }

        // Example: an active array of (8, 8, 4008, 3008) becomes (0, 0, 4000, 3000).
        Rect rect2 = this.mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect2.right -= rect2.left;
        rect2.left = 0;
        rect2.bottom -= rect2.top;
        rect2.top = 0;
        return rect2;
    }

    /**
     * Lists every camera and records the first back and the first front id. Any failure is logged,
     * leaving the ids empty, and chooseCameraInternal then reports that no camera was found.
     */
    private void initCameraInternal() {
        try {
            mCameraIds = mCameraManager.getCameraIdList();
            this.mCameraCount = mCameraIds.length;
            for (String id : this.mCameraIds) {
                Integer facing = this.mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // Cameras with other facings, such as external ones, are counted in mCameraCount
                // but never chosen.
                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    if (TextUtils.isEmpty(this.mBackCameraId)) {
                        this.mBackCameraId = id;
                        AppLogger.tag("media").error("initCameraInternal backCamera=" + this.mBackCameraId);
                    }
                } else if (facing == CameraCharacteristics.LENS_FACING_FRONT && TextUtils.isEmpty(this.mFrontCameraId)) {
                    this.mFrontCameraId = id;
                    AppLogger.tag("media").error("initCameraInternal frontCamera=" + this.mFrontCameraId);
                }
            }
            AppLogger.tag("media").error("initCameraInternal mCameraCount=" + this.mCameraCount);
        } catch (Throwable e) {
            AppLogger.tag("media").wtf("initCameraInternal failed, e=" + e.getMessage(), null);
        }
    }

    /**
     * Builds a matrix from the camera's -1000..1000 focus space to view pixels, inverts it to map
     * the tap back, and returns one 100x100 area of weight 1000 around that point.
     */
    private List<Area> invertCoordinates(FocusParams params, int sensorOrientation) {
        boolean flipHorizontally = mFacing == Facing.FRONT;
        final Matrix matrix = new Matrix();
        matrix.reset();
        // The front camera is mirrored on one axis before rotation, matching its mirrored preview.
        matrix.setScale(1.0F, (float) (flipHorizontally ? -1 : 1));
        // The rotation is the sensor orientation minus the display rotation in degrees, kept
        // within 0..359; for example, 90 with rotation 0 gives 90.
        matrix.postRotate(
                ((sensorOrientation
                        - ((WindowManager) MediaCore.getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRotation() * 90)
                        + 360)
                        % 360);
        // Scaling by view size / 2000 and moving to the view centre maps the range -1000..1000
        // onto the view's own pixel size.
        matrix.postScale(params.width / 2000.0F, params.height / 2000.0F);
        matrix.postTranslate(params.width / 2.0F, params.height / 2.0F);
        Matrix matrix2 = new Matrix();
        matrix2.reset();
        // The inverse maps view pixels back to camera space; for example, a tap at the centre of a
        // 1080x1920 view maps to (0, 0) and gives (-50, -50, 50, 50).
        matrix.invert(matrix2);
        float[] floats = new float[]{params.x, params.y};
        matrix2.mapPoints(floats);
        float x = floats[0];
        float y = floats[1];
        Rect rect = new Rect();
        int x2 = (int) x;
        rect.left = x2 - 50;
        rect.right = x2 + 50;
        int y2 = (int) y;
        rect.top = y2 - 50;
        rect.bottom = y2 + 50;
        // Boxes past an edge are moved inward while keeping their size; an x of 980 gives a right
        // edge of 1030, so the box becomes 900..1000.
        if (rect.left < -1000) {
            rect.left = -1000;
            rect.right = -1000 + 100;
        } else if (rect.right > 1000) {
            rect.right = 1000;
            rect.left = 1000 - 100;
        }

        if (rect.top < -1000) {
            rect.top = -1000;
            rect.bottom = -1000 + 100;
        } else if (rect.bottom > 1000) {
            rect.bottom = 1000;
            rect.top = 1000 - 100;
        }

        // The list always has exactly one area.
        ArrayList<Area> list = new ArrayList<>();
        list.add(new Area(rect, 1000));
        return list;
    }

    /**
     * This helper and the other on* helpers below forward to mCameraStateCallback when one is set;
     * otherwise the event is dropped.
     */
    private void onCameraClose() {
        if (mCameraStateCallback != null) {
            mCameraStateCallback.onCameraClose();
        }
    }

    /**
     * The arguments are the frame width and height and the luma buffer size that did not match.
     */
    private void onCameraDataError(int previewWidth, int previewHeight, int yLength) {
        if (mHasReportCameraDataError) {
            return;
        }

        if (mCameraStateCallback != null) {
            mCameraStateCallback.onCameraDataError(previewWidth, previewHeight, yLength);
        }

        mHasReportCameraDataError = true;
    }

    private void onCameraError(String msg) {
        if (mCameraStateCallback != null) {
            mCameraStateCallback.onCameraError(msg);
        }
    }

    private void onCameraOpen(CameraInfo info) {
        if (mCameraStateCallback != null) {
            mCameraStateCallback.onCameraOpen(info);
        }
    }

    private void onCameraSwitchError(int count) {
        if (mCameraStateCallback != null) {
            mCameraStateCallback.onCameraSwitchError(count);
        }
    }

    /**
     * Does nothing while an open is pending or a device is already open. Otherwise it picks the
     * camera and requests it, with the result arriving in mStateCallback.
     */
    private void openInternal() {
        if (mCameraOpening) {
            return;
        }
        if (mCameraDevice != null) {
            return;
        }
        mCameraOpening = true;
        AppLogger.tag("media").error("openCameraInternal start");
        // Choosing sets mCameraId and the preview size that onOpened checks.
        chooseCameraInternal();
        try {
            // The open request goes through PrivacyApiAsm.openCamera with the same state callback
            // and handler used elsewhere.
            PrivacyApiAsm.openCamera(mCameraManager, mCameraId, mStateCallback, mEnableV549CameraQuabeLio ? mCameraProcessHandler : mCameraHandler);
        } catch (Throwable e) {
            mCameraOpening = false;
            AppLogger.tag("media").wtf("openCamera failed, e=" + e.getMessage(), null);
            onCameraError("openCamera failed, e=" + e.getMessage());
        }
        AppLogger.tag("media").error("openCameraInternal end");
    }

    /**
     * Changing facing closes the session and device, then opens the camera for the new mFacing.
     * onOpened queues the preview again.
     */
    private void setFacingInternal() {
        AppLogger.tag("media").error("enter camera1 setFacingInternal");
        //切换前后置摄像头，关闭之前的资源
        closeInternal();
        // In NORMAL mode the camera is reopened only if a preview surface is waiting; in AR mode
        // it is always reopened.
        if (mCameraType == CameraType.NORMAL) {
            if (mSurfaceTexture != null) {
                openInternal();
            }
        } else {
            openInternal();
        }
    }

    /**
     * Flash changes apply to the live preview only; a still request reads mFlash itself when it is
     * built.
     */
    private void setFlashInternal() {
        if (mCameraDevice == null) {
            return;
        }
        AppLogger.tag("media").error("setFlashInternal");
        applyFlashInternal(mPreviewBuilder, mFlash);
        setRepeatingRequest(mPreviewBuilder);
    }

    /**
     * Builds a fresh request from the builder each time, so builder changes reach the camera only
     * when this or capture is called.
     */
    private void setRepeatingRequest(CaptureRequest.Builder previewBuilder) {
        if (previewBuilder == null) {
            AppLogger.tag("media").wtf("Preview CaptureRequest builder is null", null);
            return;
        }
        if (mCameraCaptureSession == null) {
            AppLogger.tag("media").wtf("Preview CameraCaptureSession is null", null);
            return;
        }
        // Exceptions, such as those from a closed session, are logged rather than thrown.
        try {
            // Finally, we start displaying the camera preview.
            CaptureRequest previewRequest = previewBuilder.build();
            mCameraCaptureSession.setRepeatingRequest(
                    previewRequest, mPreviewCaptureCallback, mEnableV549CameraQuabeLio ? mCameraProcessHandler : mCameraHandler);
        } catch (Exception e) {
            AppLogger.tag("media").wtf("setRepeatingRequest failed, e=" + e.getMessage(), null);
        }
    }

    /**
     * Needs characteristics and a preview builder; calls made before the preview starts still
     * leave mZoom stored for startPreviewInternal.
     */
    private void setZoomInternal(int zoom) {
        if (mCameraCharacteristics == null || mPreviewBuilder == null) {
            return;
        }
        applyZoomInternal(mPreviewBuilder, zoom);
        setRepeatingRequest(mPreviewBuilder);
    }

    /**
     * Builds the preview request, applies FPS, focus, flash and zoom, and creates a session over
     * the preview, optional AR and picture surfaces. Without a device it queues an open, which
     * leads back here through onOpened.
     */
    private void startPreviewInternal() {
        if (mCameraDevice == null) {
            // Pending OPEN messages are removed first so that only one is queued.
            mCameraHandler.removeMessages(MSG_CAMERA_OPEN);
            mCameraHandler.obtainMessage(MSG_CAMERA_OPEN).sendToTarget();
            return;
        }

        if (mSurfaceTexture == null) {
            return;
        }

        AppLogger.tag("media").error("startPreviewInternal start: " + this);

        try {
            // The picture reader is rebuilt first because its surface must be one of the session's
            // outputs.
            createPictureImageReader();
            mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // The FPS range is skipped when the torch-blink setting is on.
            if (!mNeedFixTorchBlink) {
                applyFpsInternal(mPreviewBuilder);
            }
            applyFocusInternal(mPreviewBuilder, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            applyFlashInternal(mPreviewBuilder, mFlash);

            // A stored zoom of 0 leaves the template's default zoom.
            if (mSupportZoom && mZoomRatios != null) {
                if (mZoom > 0) {
                    applyZoomInternal(mPreviewBuilder, mZoom);
                }
            }
            List<Surface> capSurfaces = new ArrayList<>(4);
            // The buffer size is set before the Surface is made, so the camera outputs at the size
            // chosen by chooseCameraInternal.
            mSurfaceTexture.setDefaultBufferSize(mPreviewWidth, mPreviewHeight);
            Surface surface = null;
            // Both branches create the Surface the same way; only the kept reference differs, so
            // onClosed can release it.
            if(mFixSufaceIO)
            {
                surface = new Surface(mSurfaceTexture);
                mSurface = surface;
            }
            else
            {
                surface = new Surface(mSurfaceTexture);
            }

            // The preview surface is a target of the repeating request, so it gets every frame.
            mPreviewBuilder.addTarget(surface);
            capSurfaces.add(surface);
            // In AR mode the AR reader is both a repeating target and a session output, so it
            // receives each preview frame.
            if (mCameraType == CameraType.AR) {
                createArCheckImageReader();
                Surface arSurface = mArCheckImageReader.getSurface();
                mPreviewBuilder.addTarget(arSurface);
                capSurfaces.add(arSurface);
            }
            // 输出图片
            capSurfaces.add(mPictureImageReader.getSurface());

            if (mSurfaceTexture == null) {
                return;
            }

            // The repeating request starts later, in onConfigured, not here.
            createPreviewCaptureSession(capSurfaces);
        } catch (Exception e) {
            AppLogger.tag("media").wtf("startPreviewInternal failed, e=" + e.getMessage(), null);
            // On failure, any partial session and both readers are torn down; the device stays
            // open.
            stopPreviewInternal();
        }
        AppLogger.tag("media").error("startPreviewInternal end: " + this);
    }

    /**
     * Under mLock, closes the session, drops the builder so onPreviewed returns false, and closes
     * both readers. The device itself is not closed.
     */
    private void stopPreviewInternal() {
        synchronized (mLock) {
            AppLogger.tag("media").error("Camera stopPreviewInternal: " + this);
            mCameraHandler.removeCallbacks(mResetContinuousFocusRunnable);
            mResetContinuousFocusRunnable = null;
            // Nulling the session makes later capture and setRepeatingRequest calls log and
            // return.
            if (mCameraCaptureSession != null) {
                mCameraCaptureSession.close();
                mCameraCaptureSession = null;
            }
            if (mPreviewBuilder != null) {
                mPreviewBuilder = null;
            }

            // Readers are closed after the session that writes to them.
            closeArCheckImageReader();
            closePictureImageReader();
        }
    }

    /**
     * Decodes the JPEG from plane 0 and reads its Exif orientation from the same bytes. If that
     * orientation equals mJpegOrientation, the bitmap is rotated by that angle before delivery;
     * otherwise it is delivered as decoded.
     */
    private void takeBitmap(ImageReader imageReader) {
        try {
            Image image = imageReader.acquireNextImage();
            if (image != null) {
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();

                if (buffer == null) {
                    image.close();
                    if (mOnPictureCallback != null) {
                        mOnPictureCallback.onFailed(-103);
                    }
                    return;
                }
                AppLogger.tag("media").error("onImageAvailable position: " + buffer.position() + " limit: " + buffer.limit() + " remaining: " + buffer.remaining());
                // The bytes are copied out so the image can be closed before the slower decode.
                byte[] datas = new byte[buffer.remaining()];
                buffer.get(datas);
                // Closing here frees the reader slot while decoding continues.
                image.close();
                int length = datas.length;
                Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, length);

                // Exif is read from a second stream over the same bytes, because the decode above
                // does not expose the orientation.
                ByteArrayInputStream in = new ByteArrayInputStream(datas);
                int exifOrientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                in.close();
                int rotation = 0;

                if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                }

                // If decoding returned null, no picture callback is made for this image.
                if (bitmap != null) {
                    // Example: mJpegOrientation 90 with Exif ROTATE_90 gives a 90 degree rotation;
                    // with Exif NORMAL the decoded bitmap is delivered unrotated.
                    if (mJpegOrientation == rotation) {
                        Matrix m = new Matrix();
                        m.postRotate(mJpegOrientation);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                        // createBitmap may hand back the source itself when no rotation is needed
                        if (rotatedBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        if (mOnPictureCallback != null) {
                            mOnPictureCallback.onPictureTaken(rotatedBitmap);
                        } else {
                            AppLogger.tag("media").wtf("mOnPictureCallback is null.", null);
                        }
                    } else {
                        if (mOnPictureCallback != null) {
                            mOnPictureCallback.onPictureTaken(bitmap);
                        } else {
                            AppLogger.tag("media").wtf("mOnPictureCallback is null.", null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mOnPictureCallback != null) {
                mOnPictureCallback.onFailed(-103);
            }
        }
    }

    /**
     * Writes the JPEG bytes to a timestamped .jpg under the app's external "ve-camera" directory.
     * It reads the file's Exif orientation and reports the path, mJpegOrientation and whether the
     * two angles match.
     */
    private void takeLocalPath(ImageReader imageReader) {
        try {
            Image image = imageReader.acquireNextImage();
            if (image != null) {
                Image.Plane[] arrayOfPlane = image.getPlanes();
                ByteBuffer byteBuffer = arrayOfPlane[0].getBuffer();
                if (byteBuffer == null) {
                    image.close();
                    if (mOnPictureCallback != null) {
                        mOnPictureCallback.onFailed(-103);
                    }
                    return;
                }
                AppLogger.tag("media").error("onImageAvailable position: " + byteBuffer.position() + " limit: " + byteBuffer.limit() + " remaining: " + byteBuffer.remaining());
                byte[] newByte = new byte[byteBuffer.remaining()];
                byteBuffer.get(newByte);
                image.close();

                int rotationDegrees = 0;

                FileOutputStream fos = null;

                try {
                    // Only the last level is created with mkdir; the returned directory is used
                    // directly.
                    File dir = mContext.getExternalFilesDir("ve-camera");
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // The name is the current time in milliseconds, so two stills in the same
                    // millisecond would use the same file.
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    fos = new FileOutputStream(file);
                    fos.write(newByte);

                    // Exif is read back from the written file; the stream is closed only in the
                    // finally block.
                    ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                    int exifOrientation = exifInterface.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                    );

                    if (exifOrientation != ExifInterface.ORIENTATION_UNDEFINED) {
                        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotationDegrees = 90;
                        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotationDegrees = 180;
                        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotationDegrees = 270;
                        }
                    }

                    AppLogger.tag("media").error("takePicture onImageAvailable rotation=" + rotationDegrees + ", jpegOrientation=" + mJpegOrientation);

                    // Example: Exif NORMAL gives 0 degrees, so with mJpegOrientation 90 match is
                    // false and the caller handles the rotation.
                    if (mJpegOrientation != rotationDegrees) {
                        if (mOnPictureCallback != null) {
                            mOnPictureCallback.onPictureTaken(file.getAbsolutePath(), mJpegOrientation, false);
                        } else {
                            AppLogger.tag("media").wtf("false mOnPictureCallback is null.", null);
                        }
                    } else {
                        if (mOnPictureCallback != null) {
                            mOnPictureCallback.onPictureTaken(file.getAbsolutePath(), mJpegOrientation, true);
                        } else {
                            AppLogger.tag("media").wtf("mOnPictureCallback is null.", null);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.tag("media").wtf("takePicture onImageAvailable save image failed, err=" + e.getMessage(), null);
                    if (mOnPictureCallback != null) {
                        mOnPictureCallback.onFailed(-101);
                    }
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e2) {
                        AppLogger.tag("media").wtf("takePicture onImageAvailable close fos failed, err=" + e2.getMessage(), null);
                        if (mOnPictureCallback != null) {
                            mOnPictureCallback.onFailed(-102);
                        }
                    }
                }
            } else {
                if (mOnPictureCallback != null) {
                    mOnPictureCallback.onFailed(-103);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a still request with AF trigger START, the current JPEG orientation, zoom and flash,
     * aimed only at the picture reader and tagged CAPTURE. The repeating preview is stopped so the
     * still runs next, and mPreviewCaptureCallback restarts it.
     */
    private void takeNewPictureInternal(OnPictureCallback onPictureCallback) {
        try {
            AppLogger.tag("media").error("start takeNewPictureInternal");
            // 自动对焦模式
            CaptureRequest.Builder captureBuilder =
                    mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The still gets its own AF trigger, separate from the preview builder's focus state.
            captureBuilder.set(
                    CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            // The angle is recomputed for each still and stored, so takeBitmap and takeLocalPath
            // compare the Exif angle against this value.
            mJpegOrientation = getJpegOrientation(mCameraCharacteristics);
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, mJpegOrientation);
            if (mSupportZoom && mZoomRatios != null) {
                if (mZoom > 0) {
                    applyZoomInternal(captureBuilder, mZoom);
                }
            }
            applyFlashInternal(captureBuilder, mFlash);
            // Only the picture reader is a target, so the preview surface gets no frame from this
            // request.
            captureBuilder.addTarget(mPictureImageReader.getSurface());

            CaptureRequestObject object = new CaptureRequestObject(CaptureRequestType.CAPTURE);
            captureBuilder.setTag(object);
            // Stopping and aborting clear the queue so the still is not held up by requests
            // already in flight.
            mCameraCaptureSession.stopRepeating();
            mCameraCaptureSession.abortCaptures();
            mCameraCaptureSession.capture(captureBuilder.build(), mPreviewCaptureCallback, mEnableV549CameraQuabeLio ? mCameraProcessHandler : mCameraHandler);
        } catch (Exception e) {
            // Any exception here, including one caused by a device or session that is not set up,
            // is reported as -100.
            AppLogger.tag("media").wtf("takeNewPictureInternal failed, err=" + e.getMessage(), null);
            if (onPictureCallback != null) {
                onPictureCallback.onFailed(-100);
            }
        }
    }

    /**
     * Drops the manager and the callbacks and quits the threads, but does not close the device or
     * session. A CLOSE posted by stop() before this call still runs, because quitSafely delivers
     * messages that are already due.
     */
    public void destroy() {
        AppLogger.tag("media").error("CameraBase destory");
        mCameraManager = null;
        mCameraStateCallback = null;
        mOnPictureCallback = null;
        if (mCameraThread != null) {
            // The join only waits up to 30 ms; the looper is still running during that wait.
            if (mEnableFixV555HandlerJoin) {
                try {
                    mCameraThread.join(30);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.tag("media").wtf("camera join error", null, e);
                }
            }
            // After quitting, mCameraHandler still refers to the dead looper, so later posts are
            // not processed.
            mCameraThread.quitSafely();
            mCameraThread = null;
        }
        if (mCameraProcessThread != null) {
            mCameraProcessThread.quitSafely();
            mCameraProcessThread = null;
        }
    }

    /**
     * Ignores null arguments. If focus is unsupported it reports false at once; otherwise it
     * replaces any queued focus so only the latest tap is processed.
     */
    public void focus(FocusParams params, OnFocusCallback onFocusCallback) {
        if (params == null || onFocusCallback == null) {
            return;
        }

        // mSupportFocus is set on the camera thread, so before a camera is chosen every tap
        // reports false.
        if (!mSupportFocus) {
            onFocusCallback.onResult(false);
            return;
        }

        // The params and callback are stored in fields that the camera thread reads when the
        // message is handled.
        mCameraHandler.removeMessages(MSG_CAMERA_FOCUS);
        mFocusParams = params;
        mOnFocusCallback = onFocusCallback;
        mCameraHandler.obtainMessage(MSG_CAMERA_FOCUS).sendToTarget();
    }

    public Facing getFacing() {
        return mFacing;
    }

    public Flash getFlash() {
        return mFlash;
    }

    /**
     * True from the moment startPreviewInternal builds a request until stopPreviewInternal drops
     * it, even if session configuration later fails.
     */
    public boolean onPreviewed() {
        return mPreviewBuilder != null;
    }

    /**
     * Passes mZoomValue1X, the value from computeZoomRatios, to setZoom.
     */
    public void resetZoom() {
        setZoom(mZoomValue1X);
    }


    public void setArCheckResolution(Resolution resolution) {
        mArCheckResolution = resolution;
    }

    public void setCameraStateCallback(CameraStateCallback stateCallback) {
        mCameraStateCallback = stateCallback;
    }

    public void setEnableV549CameraQuabeLio(boolean enabled) {
        // do nothing
    }

    public void setExposureCompensation(int value) {
    }

    /**
     * Set camera facing
     *
     * @param facing the target facing
     */
    public void setFacing(Facing facing) {
        // mFacing is set on the calling thread straight away; the queued message reopens the
        // camera with whatever facing is current when it runs.
        if (mFacing == facing) {
            return;
        }
        AppLogger.tag("media").error("Camera setFacing = " + facing);
        this.mFacing = facing;
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_FACING).sendToTarget();
    }

    /**
     * Set camera flash mode
     *
     * @param flash the target flash mode
     */
    public void setFlash(Flash flash) {
        // Flash changes reach the live preview through MSG_CAMERA_SET_FLASH; the next still reads
        // mFlash itself.
        if (mFlash == flash) {
            return;
        }
        this.mFlash = flash;
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_FLASH).sendToTarget();
    }

    /**
     * Set fix blink
     *
     * @param fixTorchBlink if need fix torch blink
     */
    public void setFlashFixBlink(boolean fixTorchBlink) {
        // Takes effect the next time startPreviewInternal builds a preview request.
        if (mNeedFixTorchBlink == fixTorchBlink) {
            return;
        }
        mNeedFixTorchBlink = fixTorchBlink;
    }

    /**
     * Set camera picture resolution
     *
     * @param resolution the target picture size
     */
    public void setPictureResolution(Resolution resolution) {
        // Used the next time the picture reader is created, which happens at each preview start.
        mPictureResolution = resolution;
    }

    /**
     * Set camera preview resolution
     *
     * @param resolution the target preview size
     */
    public void setPreviewResolution(Resolution resolution) {
        // Read by chooseCameraInternal, so a change affects the next camera open.
        mPreviewResolution = resolution;
    }

    /**
     * Ignored until a zoom-capable camera has been chosen on the camera thread. A pending zoom
     * message is replaced, so only the latest value is applied.
     */
    public void setZoom(int zoom) {
        if (!mSupportZoom || mZoomRatios == null) {
            return;
        }
        mCameraHandler.removeMessages(MSG_CAMERA_SET_ZOOM);
        this.mZoom = zoom;
        mCameraHandler.obtainMessage(MSG_CAMERA_SET_ZOOM).sendToTarget();
    }

    public void setOnCameraYUVCallback(OnCameraYUVCallback callback) {
    }

    /**
     * Stores the surface and resolution before posting, so the camera thread uses them when it
     * next opens or starts the preview.
     */
    public void startPreview(SurfaceTexture surfaceTexture, Resolution resolution) {
        AppLogger.tag("media").error("Camera2 start previewResolution=[" + resolution.getWidth() + ", " + resolution.getHeight() + "]");
        mSurfaceTexture = surfaceTexture;
        mPreviewResolution = resolution;
        startPreview();
    }

    /**
     * Posts an OPEN when no device exists, because onOpened starts the preview itself; otherwise
     * it posts START_PREVIEW directly.
     */
    public void startPreview() {
        if (mCameraDevice == null) {
            mCameraHandler.removeMessages(MSG_CAMERA_OPEN);
            mCameraHandler.obtainMessage(MSG_CAMERA_OPEN).sendToTarget();
        } else {
            mCameraHandler.obtainMessage(MSG_CAMERA_START_PREVIEW).sendToTarget();
        }
    }

    /**
     * Stop open camera
     */
    public void stop() {
        // Clearing the surface first stops a queued START_PREVIEW from building a session, and
        // stops setFacingInternal from reopening in NORMAL mode.
        AppLogger.tag("media").error("Camera stop: " + this);
        mSurfaceTexture = null;
        mCameraHandler.obtainMessage(MSG_CAMERA_CLOSE).sendToTarget();
    }

    /**
     * Stop previewing
     */
    public void stopPreview() {
        // Returns early when no surface is set, which includes a second call in a row.
        if (mSurfaceTexture == null) {
            return;
        }
        try {
            if (mPictureImageReader != null && mEnableV549CameraQuabeLio) {
                mPictureImageReader.setOnImageAvailableListener(null, null);
            }
            if (mArCheckImageReader != null && mEnableV549CameraQuabeLio) {
                mArCheckImageReader.setOnImageAvailableListener(null, null);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The device stays open, so a later startPreview with a surface only has to rebuild the
        // session.
        mSurfaceTexture = null;
        AppLogger.tag("media").error("Camera stop preview: " + this);
        // Earlier STOP_PREVIEW messages are removed so only one is queued.
        mCameraHandler.removeMessages(MSG_CAMERA_STOP_PREVIEW);
        mCameraHandler.obtainMessage(MSG_CAMERA_STOP_PREVIEW).sendToTarget();
    }

    /**
     * Stop camera syn
     */
    public void stopQuickly() {
        // Runs closeInternal on the calling thread rather than the camera thread; mLock guards
        // only the session part of the teardown.
        AppLogger.tag("media").error("Camera stop quickly");
        closeInternal();
    }

    /**
     * Take new picture
     *
     * @param callback the callback
     * @param useBitmap if true will callback Bitmap obj4ect else will return picture file path
     */
    public void takePicture(OnPictureCallback callback, boolean useBitmap) {
        // Stores the callback and output mode in fields that the reader listener reads; a null
        // callback is logged and nothing is queued.
        if (callback == null) {
            AppLogger.tag("media").wtf("onPictureCallback is null.", null);
            return;
        }
        // A second call before the first still arrives replaces the callback, so both images are
        // reported to the newer one.
        mOnPictureCallback = callback;
        mUseOriginBitmap = useBitmap;
        mCameraHandler.obtainMessage(MSG_CAMERA_TAKE_PICTURE).sendToTarget();
    }

    /**
     * Ratio reduced by the greatest common divisor and kept in a shared cache, so of() returns the
     * same instance for equal reduced pairs; for example, 1920x1080 gives 16:9.
     */
    public static class AspectRatio implements Comparable<AspectRatio> {
        /**
         * The cache is a static HashMap keyed by a string built from the reduced pair; entries are
         * never removed.
         */
        static final HashMap<String, AspectRatio> sCache = new HashMap<>(16);
        private final int mX;
        private final int mY;

        private AspectRatio(int x, int y) {
            mX = x;
            mY = y;
        }

        /**
         * Euclid's algorithm; for example, gcd(1920, 1080) runs 840, 240, 120, 0 and returns 120.
         */
        private static int gcd(int a, int b) {
            while (b != 0) {
                int c = b;
                b = a % b;
                a = c;
            }
            return a;
        }

        public static AspectRatio of(Size size) {
            return of(size.getWidth(), size.getHeight());
        }

        /**
         * "4:3" gives of(4, 3); anything other than two parts, or parts that are not integers,
         * throws NumberFormatException.
         */
        public static AspectRatio parse(@NonNull String s) {
            String[] parts = s.split(":");
            if (parts.length != 2) {
                throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
            }
            return of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (this == o) {
                return true;
            }
            if (o instanceof AspectRatio) {
                // Compares the float quotients, so two ratios count as equal when x/y gives the
                // same float.
                return toFloat() == ((AspectRatio) o).toFloat();
            }
            return false;
        }

        @NonNull
        public AspectRatio flip() {
            return of(mY, mX);
        }

        public int getX() {
            return mX;
        }

        public int getY() {
            return mY;
        }

        @Override
        public int hashCode() {
            // Hashes the same float bits that equals compares, so equal ratios have equal hashes.
            return Float.floatToIntBits(toFloat());
        }

        /**
         * Matches only when the reduced size ratio has exactly the same float quotient.
         */
        public boolean matches(Size size) {
            return equals(of(size));
        }

        public float toFloat() {
            return mX / (float) mY;
        }

        @NonNull
        @Override
        public String toString() {
            return mX + ":" + mY;
        }

        @NonNull
        public static AspectRatio of(int x, int y) {
            // A gcd of 0 happens only for 0:0, which is stored without reduction.
            int gcd = gcd(x, y);
            if (gcd > 0) {
                x /= gcd;
            }
            if (gcd > 0) {
                y /= gcd;
            }
            String key = r_2.a(x, y, ":");
            HashMap<String, AspectRatio> cache = sCache;
            // The first call for a reduced pair creates and stores the instance; later calls
            // return that one.
            AspectRatio ratio = cache.get(key);

            if (ratio == null) {
                ratio = new AspectRatio(x, y);
                cache.put(key, ratio);
            }

            return ratio;
        }

        @Override
        public int compareTo(@NonNull AspectRatio another) {
            return Float.compare(this.toFloat(), another.toFloat());
        }

        /**
         * The threshold is an absolute difference between quotients; for example, 4:3 (1.333)
         * matches 13x10 (1.3) with 0.05 but not with 0.01.
         */
        public boolean matches(Size size, float thresholdPercent) {
            return (Math.abs(toFloat() - of(size).toFloat()) <= thresholdPercent);
        }
    }

    /**
     * Tag kinds read by mPreviewCaptureCallback; CAPTURE and FOCUS trigger follow-up actions,
     * while PREVIEW and untagged requests trigger none.
     */
    public enum CaptureRequestType {
        CAPTURE,
        FOCUS,
        PREVIEW
    }

    /**
     * A metering rectangle in the -1000..1000 space and its weight, later scaled to sensor pixels.
     */
    public static class Area {
        final Rect rect;
        final int weight;

        public Area(@NonNull Rect rect, int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

    /**
     * Runs every queued camera command on mCameraThread's looper, one at a time in posting order,
     * so the *Internal methods do not run at the same time.
     */
    public class CameraMessageHandler extends Handler {
        public CameraMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unknown codes fall through to default and are ignored.
            switch (msg.what) {
                case MSG_CAMERA_INIT:
                    initCameraInternal();
                    break;
                case MSG_CAMERA_OPEN:
                    openInternal();
                    break;
                case MSG_CAMERA_SET_FACING:
                    setFacingInternal();
                    break;
                case MSG_CAMERA_START_PREVIEW:
                    startPreviewInternal();
                    break;
                case MSG_CAMERA_SET_FLASH:
                    setFlashInternal();
                    break;
                case MSG_CAMERA_CLOSE:
                    closeInternal();
                    break;
                case MSG_CAMERA_STOP_PREVIEW:
                    stopPreviewInternal();
                    break;
                case MSG_CAMERA_FOCUS:
                    // Arguments are read from fields when the message is handled, so the latest
                    // values win over the ones present when it was posted.
                    focusInternal(mPreviewBuilder, mFocusParams, mOnFocusCallback);
                    break;
                case MSG_CAMERA_TAKE_PICTURE:
                    takeNewPictureInternal(mOnPictureCallback);
                    break;
                case MSG_CAMERA_SET_ZOOM:
                    setZoomInternal(mZoom);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tag set on capture builders so callbacks can tell still, focus and preview requests apart.
     */
    public static class CaptureRequestObject {
        private CaptureRequestType type;

        public CaptureRequestObject(CaptureRequestType captureRequestType) {
            this.type = captureRequestType;
        }

        public CaptureRequestType getType() {
            return type;
        }
    }
    /**
     * A tap point (x, y) with the view width and height; invertCoordinates scales by those sizes
     * to map the point into the camera's focus space.
     */
    public static class FocusParams {
        final float x;
        final float y;
        final int width;
        final int height;

        public FocusParams(float x, float y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Width and height pair used for stream sizes. Equality needs both values to match, and
     * ordering is by pixel area.
     */
    public static class Size implements Comparable<Size> {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }


        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object object) {
            if (object == null) {
                return false;
            }
            if (this == object) {
                return true;
            }
            if (object instanceof Size) {
                Size size = (Size) object;
                return width == size.width && height == size.height;
            }
            return false;
        }

        @NonNull
        public Size flip() {
            // Returns a new Size with width and height swapped.
            return new Size(height, width);
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public int hashCode() {
            // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
            return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
        }

        @NonNull
        @Override
        public String toString() {
            return width + "x" + height;
        }

        @Override
        public int compareTo(@NonNull Size another) {
            // Orders by area; for example, 1920x1080 against 1280x720 gives 2073600 - 921600 =
            // 1152000, a positive result.
            return width * height - another.width * another.height;
        }
    }
}
