/*
 * Drives a camera-backed video recorder whose capture, effects, filters, music and encoding run in
 * native code reached through the long handle mId, while the Java side keeps the camera, the
 * preview surface, the microphone and the list of recorded segments. Surface callbacks and
 * startCamera feed the native onSurface* calls and CameraBase preview, and microphone samples
 * arrive through onAudioRecord and go to pushAudio. Native-side events such as progress,
 * completion, errors and picture results enter through the public on* methods and are re-posted to
 * the main thread before they reach RecordListenerAdapter, CameraStateCallback or
 * TakePictureListener. Each startRecord appends a MediaClip whose end time is filled on
 * completion; deletePrevious can remove it and composite joins the clips into one file. Once
 * destroy sets mId back to 0, every wrapper that checks it does nothing or returns an error code.
 */
package com.torveria.media.record;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.libs.seller_rn.dubridge.CallbackDispatchRunnable;
import com.torveria.media.InputType;
import com.torveria.media.SurfaceState;
import com.torveria.media.camera.CameraBase;
import com.torveria.media.camera.CameraInfo;
import com.torveria.media.camera.CameraStateCallback;
import com.torveria.media.camera.Facing;
import com.torveria.media.camera.Flash;
import com.torveria.media.editor.EffectOperationListener;
import com.torveria.media.editor.MediaClip;
import com.torveria.media.editor.SimpleVideoRenderListener;
import com.torveria.media.export.VideoExportInfo;
import com.torveria.media.util.MediaCodecUtils;
import com.torveria.media.util.OnVideoCompositeListener;
import com.torveria.media.util.VideoComposite;
import com.torveria.media.view.PreviewSurfaceView;

import app.file.FileUtils;
import app.file.PathAllowlist;
import app.log2.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import executor.TaskExecutor;

/**
 * Acts as its own SurfaceHolder callback and layout listener once setSurfaceView registers it, and
 * as the AudioRecordListener of each AudioRecorder that startRecord creates. As a
 * CameraStateCallback it also receives camera events and forwards them to the callback given to
 * setCameraStateCallback.
 */
public class BaseVideoRecordImpl extends CameraStateCallback implements VideoRecord,
        SurfaceHolder.Callback, PreviewSurfaceView.OnLayoutChanged, AudioRecorder.AudioRecordListener {
    /**
     * id
     */
    protected long mId;
    /**
     * 当前相机
     */
    protected CameraBase mCamera;
    /**
     * 相机回调
     */
    protected WeakReference<CameraStateCallback> mCameraStateCallback;
    /**
     * 当前surface状态
     */
    protected SurfaceState mSurfaceState;
    /**
     * 录制多段视频
     */
    protected final List<MediaClip> mVideos;
    /**
     * 录制进度
     */
    protected int mProgress;
    /**
     * 当前surface是否有效
     */
    protected volatile boolean mSurfaceValid;
    /**
     * 录制回调
     */
    protected RecordListenerAdapter mRecordListener;
    /**
     * surface宽度
     */
    protected int mSurfaceWidth;
    /**
     * surface高度
     */
    protected int mSurfaceHeight;
    /**
     * 音乐id
     */
    protected int mMusicId = -1;
    /**
     * 预览分辨率
     */
    protected Resolution mPreviewResolution = Resolution.Resolution1920x1080;
    /**
     * 渲染帧
     */
    protected SimpleVideoRenderListener mVideoRenderListener;

    /**
     * A non-null value means a takePicture request is still pending, so a second takePicture call
     * returns -3. It is cleared after the native picture call succeeds, when onPictureFailed runs
     * for the same listener, or in destroy. It is volatile because camera callback threads read
     * it.
     */
    private volatile TakePictureListener mTakePictureListener;
    /**
     * 录制速度
     */
    protected float mSpeed = 1f;
    /**
     * Guards mSurfaceTexture and the camera start, stop and destroy steps. Some other camera
     * methods synchronize on this object instead, so the two locks are separate.
     */
    protected Object mLock = new Object();
    /**
     * Every listener callback that this class posts runs on this main-thread handler, whatever
     * thread the native or camera event came from.
     */
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read and released only while holding mLock; destroy sets it to null after release, so later
     * matrix and texture calls return early.
     */
    protected SurfaceTexture mSurfaceTexture;
    /**
     * Replaced on each startRecord that records audio; stopRecord and the next startRecord stop
     * the previous recorder through it.
     */
    protected AudioRecorder mAudioRecord;
    /**
     * A single reused 4x4 buffer. getTextureMatrix returns this same array, so each call
     * overwrites what an earlier caller got.
     */
    protected final float[] mTextureMatrix = new float[16];
    /**
     * Only gates shouldStartCamera: while false, startCamera does not open the camera preview.
     */
    private boolean isForeground = true;

    /**
     * The facing argument is not stored. mId starts at 0, which every id-checking wrapper treats
     * as "no native instance".
     */
    public BaseVideoRecordImpl(final Facing facing) {
        mId = 0;
        mSurfaceValid = false;
        mVideos = new ArrayList<MediaClip>();
    }

    @Override
    public synchronized void zoom(float percent) {
        if (mCamera == null) {
            return;
        }
    }

    @Override
    public void setCameraStateCallback(final CameraStateCallback callback) {
        // Held weakly, so this class does not keep the callback alive; the caller must keep its
        // own reference or camera events stop arriving without error.
        mCameraStateCallback = new WeakReference<CameraStateCallback>(callback);
    }

    @Override
    public synchronized void setExposureCompensation(final int value) {
        if (mCamera == null) {
            return;
        }
        mCamera.setExposureCompensation(value);
    }

    @Override
    public synchronized void setZoom(final int value) {
        if (mCamera == null) {
            return;
        }
        mCamera.setZoom(value);
    }

    @Override
    public synchronized void setCameraFacing(final Facing facing) {
        if (mCamera == null) {
            return;
        }
        // The native side is marked only when the facing really changes and a native instance
        // exists; setting the same facing again just passes through to the camera.
        if (facing != mCamera.getFacing() && mId != 0) {
            markSwitchCamera(mId);
        }
        mCamera.setFacing(facing);
    }

    @Override
    public synchronized void flash(final Flash flash) {
        if (mCamera == null) {
            return;
        }
        mCamera.setFlash(flash);
    }

    @Override
    public synchronized void setFlashFixBlink(final boolean fixBlink) {
        if (mCamera == null) {
            return;
        }
        mCamera.setFlashFixBlink(fixBlink);
    }

    @Override
    public synchronized Facing getCameraFacing() {
        if (mCamera == null) {
            return null;
        }
        return mCamera.getFacing();
    }

    @Override
    public void setPreviewResolution(final Resolution resolution) {
        if (mCamera == null) {
            return;
        }
        // The value is stored only when a camera exists. Otherwise the call is dropped and the
        // 1920x1080 default stays in place, which startCamera then passes to the camera.
        mPreviewResolution = resolution;
        mCamera.setPreviewResolution(mPreviewResolution);
    }

    @Override
    public void setPictureResolution(final Resolution resolution) {
        if (mCamera == null) {
            return;
        }
        mCamera.setPictureResolution(resolution);
    }

    @Override
    public void setArCheckResolution(Resolution resolution) {

    }

    @Override
    public void setEncodeFrameType(final EncodeFrameType type) {
        if (mId == 0) {
            return;
        }
        // The enum ordinal is what crosses to native code, so reordering EncodeFrameType constants
        // changes the meaning of every value sent.
        setEncodeFrameType(mId, type.ordinal());
    }

    @Override
    public void setRotate(int degree) {
        if (mId == 0) {
            return;
        }
        setRotate(mId, degree);
    }

    @Override
    public void setTakePhotoRotate(int degree) {
        if (mId == 0) {
            return;
        }
        setTakePhotoRotate(mId, degree);
    }

    @Override
    public void setVideoRenderListener(SimpleVideoRenderListener listener) {
        mVideoRenderListener = listener;
    }

    /**
     * The listener is checked before posting, to skip a useless post, and again on the main thread
     * because destroy can null it before the post runs.
     */
    public void onFirstFrameCallback(final int id) {
        if (mRecordListener == null) {
            return;
        }

        mMainHandler.post(() -> {
            if (mRecordListener != null) {
                mRecordListener.onRecordFirstFrame(id);
            }
        });
    }

    /**
     * Stores the id that deletePrevious uses to reposition music and that destroy uses to delete
     * the music. -1 means no music.
     */
    public void onGenerateMusicId(int id) {
        mMusicId = id;
    }

    @Override
    public void setRecordListener(RecordListenerAdapter listener) {
        this.mRecordListener = listener;
    }

    @Override
    public void setRenderYUVCallback(RenderYUVCallback renderYUVCallback) {

    }

    @Override
    public void setSpeed(final float speed) {
        mSpeed = speed;
    }

    @Override
    public void setForeground(boolean isForeground) {
        this.isForeground = isForeground;
    }

    /**
     * Receives microphone samples; audioRead is the count of valid shorts in audioData. Samples
     * that arrive after destroy are dropped because mId is then 0.
     */
    @Override
    public void onAudioRecord(final short[] audioData, final int audioRead) {
        if (mId == 0) {
            return;
        }
        pushAudio(mId, audioData, audioRead);
    }

    /**
     * Reports total recorded time: the current segment's progress plus the length of every clip in
     * mVideos. The clip being recorded still has start and end 0, so it adds nothing. Example:
     * finished clips of 3000 and 2000 plus current progress 1500 report 6500.
     */
    private void notifyProgress(final int progress) {
        if (mRecordListener == null) {
            return;
        }
        int time = progress;
        for (final MediaClip video : mVideos) {
            time += video.getEndTime() - video.getStartTime();
        }
        mRecordListener.onRecordProgress(time);
    }

    /**
     * Static entry point so code outside the class, such as the runnable posted by onProgress, can
     * call the private notifyProgress.
     */
    public static void dispatchProgress(BaseVideoRecordImpl impl, int progress) {
        impl.notifyProgress(progress);
    }

    /**
     * Closes the last segment by using the latest mProgress as its end time, then resets mProgress
     * for the next segment. Example: final progress 2400 turns the last clip (0,0) into (0,2400).
     * Nothing happens at all when no record listener is set.
     */
    private void notifyComplete() {
        if (mRecordListener != null) {
            if (!mVideos.isEmpty()) {
                final MediaClip v = mVideos.get(mVideos.size() - 1);
                v.setEndTime(mProgress);
                mProgress = 0;
            }
            mRecordListener.onComplete();
        }
    }

    /**
     * Static entry point to the private notifyComplete for code outside the class.
     */
    public static void dispatchComplete(BaseVideoRecordImpl impl) {
        impl.notifyComplete();
    }

    public void onEGLContextDestroy() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onEGLContextDestroy();
        }
    }

    public void onEGLWindowCreate() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onEGLWindowCreate();
        }
    }

    public void onEGLWindowDestroy() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onEGLWindowDestroy();
        }
    }

    /**
     * On the main thread the newest clip is removed and its file deleted before the listener is
     * told, so a failed segment is not left in mVideos for composite.
     */
    public void onError(final int code, final int category, final String message) {
        if (mRecordListener == null) {
            return;
        }

        mMainHandler.post(() -> {
            if (mRecordListener != null) {
                deletePrevious();
                mRecordListener.onError(code, category, message);
            }
        });
    }

    /**
     * Behaves like the three-argument form; the extraMessages map is not passed to the listener.
     */
    public void onError(final int code, final int category, final String message,
            Map<String, String> extraMessages) {
        if (mRecordListener == null) {
            return;
        }

        mMainHandler.post(() -> {
            if (mRecordListener != null) {
                deletePrevious();
                mRecordListener.onError(code, category, message);
            }
        });
    }

    @Override
    public void onCameraClose() {
        // Same pattern as the other camera events: a cheap check before posting, and a second
        // check on the main thread, because the weak reference can be cleared or destroy can null
        // the field in between.
        if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
            mMainHandler.post(() -> {
                if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
                    mCameraStateCallback.get().onCameraClose();
                }
            });
        }
    }

    @Override
    public void onCameraOpen(final CameraInfo info) {
        // The native preview size must be set from the opened camera before the UI callback runs;
        // without a native instance the event is not forwarded at all.
        if (mId == 0) {
            return;
        }

        if (info == null) {
            return;
        }

        AppLogger.tag("media").info("onCameraOpen " + info);

        // Passes the camera's actual preview width and height to native rendering.
        setCameraSize(mId, info.mPreviewWidth, info.mPreviewHeight);
        if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
            mMainHandler.post(() -> {
                if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
                    mCameraStateCallback.get().onCameraOpen(info);
                }
            });
        }
    }

    @Override
    public void onCameraFps(float fps) {
        if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
            mMainHandler.post(() -> {
                if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
                    mCameraStateCallback.get().onCameraFps(fps);
                }
            });
        }
    }

    @Override
    public void onCameraError(String errorMsg) {
        if (mCameraStateCallback != null) {
            mMainHandler.post(() -> {
                if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
                    mCameraStateCallback.get().onCameraError(errorMsg);
                }
            });
        }
    }

    @Override
    public void onCameraDataError(int r, int g, int b) {
        if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
            mMainHandler.post(() -> {
                if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
                    mCameraStateCallback.get().onCameraDataError(r, g, b);
                }
            });
        }
    }

    @Override
    public void onCameraSwitchError(int error) {
        if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
            mMainHandler.post(() -> {
                if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
                    mCameraStateCallback.get().onCameraSwitchError(error);
                }
            });
        }
    }

    /**
     * Unlike onCameraOpen, calls the callback directly on the current thread without posting.
     */
    private void notifyCameraOpen(final CameraInfo info) {
        if (mCameraStateCallback != null && mCameraStateCallback.get() != null) {
            mCameraStateCallback.get().onCameraOpen(info);
        }
    }

    public static void dispatchCameraOpen(BaseVideoRecordImpl impl, CameraInfo info) {
        impl.notifyCameraOpen(info);
    }

    /**
     * Posts completion to the main thread through a CallbackDispatchRunnable built with this
     * object and 1.
     */
    public void onComplete() {
        if (mRecordListener == null) {
            return;
        }
        mMainHandler.post(new CallbackDispatchRunnable(this, 1));
    }

    /**
     * mProgress is stored here on the calling thread, before the post, so notifyComplete later
     * reads the latest segment time as the clip's end.
     */
    public void onProgress(final int progress) {
        if (mRecordListener == null) {
            return;
        }
        mProgress = progress;
        mMainHandler.post(() -> dispatchProgress(this, progress));
    }

    /**
     * Posts the bitmap to the given listener on the main thread. Unlike onPictureFailed, it does
     * not clear mTakePictureListener.
     */
    public void onPictureTaken(final Bitmap bitmap, TakePictureListener listener) {
        AppLogger.tag("media").info("onPictureTaken");
        if (listener == null) {
            AppLogger.tag("media").errorWithThrowable("onPictureTaken listener is null.", null);
            return;
        }

        mMainHandler.post(() -> {
            if (listener != null) {
                AppLogger.tag("media").info("main call onPictureTaken");
                listener.onPictureTaken(bitmap);
            }
        });
    }

    public void onPictureFailed(final int code, TakePictureListener listener) {
        AppLogger.tag("media").info("onPictureFailed");
        if (listener == null) {
            AppLogger.tag("media").errorWithThrowable("onPictureFailed listener is null.", null);
            return;
        }
        mMainHandler.post(() -> {
            if (listener != null) {
                AppLogger.tag("media").info("main call onPictureFailed");
                listener.onPictureFailed(code);
                // The pending listener is cleared only if it is still the same object, so a newer
                // request registered meanwhile is not lost.
                if (mTakePictureListener == listener) {
                    mTakePictureListener = null;
                }
            }
        });
    }

    /**
     * Lets the render listener replace the frame's texture; with no listener the input texture id
     * is drawn unchanged.
     */
    public int onDrawFrame(final int textureId, final int width, final int height) {
        if (mVideoRenderListener != null) {
            return mVideoRenderListener.onDrawFrame(textureId, width, height);
        }
        return textureId;
    }

    @Override
    public void stopRecord() {
        if (mId == 0) {
            return;
        }
        // The microphone stops with the segment, so no audio is captured after it ends.
        if (mAudioRecord != null) {
            mAudioRecord.stopRecording();
        }
        stopRecord(mId);
    }

    @Override
    public boolean isRecording() {
        if (mId == 0) {
            return false;
        }
        return isRecording(mId);
    }

    @Override
    public int addEffect(final String name) {
        // The overloads chain down to the four-argument form with FILE input, null params and
        // canvasOnly false by default.
        return addEffect(name, InputType.FILE);
    }

    @Override
    public int addEffect(final String name, final InputType inputType) {
        return addEffect(name, null, inputType);
    }

    @Override
    public int addEffect(final String path, final String params, final InputType inputType) {
        return addEffect(path, params, inputType, false);
    }

    @Override
    public int addEffect(final String path, final String params, final InputType inputType, final boolean canvasOnly) {
        if (mId == 0) {
            return -1;
        }
        // Returns -1 without a native instance; otherwise the native result, with the input type
        // sent as its enum ordinal.
        return addEffect(mId, path, params, inputType.ordinal(), canvasOnly);
    }

    @Override
    public void addMusic(final String music, final EffectOperationListener listener) {
        if (mId == 0) {
            return;
        }
        addMusic(mId, music, listener);
    }

    @Override
    public void updateMusic(final int p0, final String p1, final EffectOperationListener p2) {
        if (mId == 0) {
            return;
        }
        updateMusic(mId, p0, p1, p2);
    }

    @Override
    public void musicSeekTo(int p0, int timestamp) {
        if (mId == 0) {
            return;
        }
        musicSeekTo(mId, p0, timestamp);
    }

    @Override
    public void deleteMusic(final int id, final EffectOperationListener listener) {
        if (mId == 0) {
            return;
        }
        // mMusicId is reset for any id passed here, and this happens before the native call, so
        // deletePrevious stops repositioning music right away.
        mMusicId = -1;
        deleteMusic(mId, id, listener);
    }

    @Override
    public int addFilter(String name) {
        return addFilter(name, false);
    }

    @Override
    public int addFilter(final String name, final boolean canvasOnly) {
        if (mId == 0) {
            return -1;
        }
        return addFilter(mId, name, canvasOnly);
    }

    /**
     * Return codes: -1 no native instance, -2 no camera or no listener, -3 a previous picture is
     * still pending, 0 capture requested. The result itself arrives later through the listener.
     */
    @Override
    public int takePicture(TakePictureListener listener) {
        if (mId == 0) {
            return -1;
        }
        if (mCamera == null || listener == null) {
            return -2;
        } else {
            if (mTakePictureListener != null) {
                return -3;
            } else {
                // Registering the listener before requesting the capture makes any second
                // takePicture call return -3 until this one finishes.
                mTakePictureListener = listener;
            }
            mCamera.takePicture(new CameraBase.OnPictureCallback() {
                @Override
                public void onPictureTaken(String file, final int r, boolean matchDegree) {
                    AppLogger.tag("media").info("onPictureTaken path: " + file
                            + " rotation: " + r + " matchDegree: " + matchDegree);
                    if (mId != 0 && getTakePictureListener(BaseVideoRecordImpl.this) != null) {
                        // The pending listener is read again inside the callback, because destroy
                        // or onPictureFailed may have cleared it since the request.
                        final int res = takePicture(mId, file, r, matchDegree, getTakePictureListener(BaseVideoRecordImpl.this));
                        if (res != 0) {
                            onPictureFailed(res, getTakePictureListener(BaseVideoRecordImpl.this));
                        } else {
                            // On success the native call has already been given the listener, so
                            // the pending slot is freed for the next request.
                            clearTakePictureListener(BaseVideoRecordImpl.this);
                        }
                    } else {
                        if (mId == 0) {
                            AppLogger.tag("media").errorWithThrowable("takePicture path is mId == 0", null);
                        }
                        if (getTakePictureListener(BaseVideoRecordImpl.this) == null) {
                            AppLogger.tag("media").errorWithThrowable("takePicture path is listener == null", null);
                        }
                        // With no native instance or no pending listener, the captured file is not
                        // processed; it is deleted unless PathAllowlist allows its path.
                        deleteCachePicture(file);
                    }
                }

                @Override
                public void onYuvData(ByteBuffer[] buffer, int[] strides, int[] pixelStrides,
                        int width, int height, int rotation, boolean matchPixel) {
                    // Same handling as the file path branch, but for raw YUV planes with their row
                    // and pixel strides. When the conditions fail, nothing is logged or deleted.
                    if (mId != 0 && getTakePictureListener(BaseVideoRecordImpl.this) != null) {
                        final int res = takePicture(mId, buffer, strides, pixelStrides, width, height, rotation, matchPixel, getTakePictureListener(BaseVideoRecordImpl.this));
                        if (res != 0) {
                            onPictureFailed(res, getTakePictureListener(BaseVideoRecordImpl.this));
                        } else {
                            clearTakePictureListener(BaseVideoRecordImpl.this);
                        }
                    }
                }

                @Override
                public void onPictureTaken(Bitmap bitmap) {

                }

                @Override
                public void onFailed(int code) {
                    // A camera failure goes through onPictureFailed, which reports it on the main
                    // thread and frees the pending slot.
                    if (getTakePictureListener(BaseVideoRecordImpl.this) != null) {
                        onPictureFailed(code, getTakePictureListener(BaseVideoRecordImpl.this));
                    }
                }
            }, false);
        }
        return 0;
    }

    @Override
    public int takePhoto(int width, int height, OnTakePhotoListener listener) {
        if (mId == 0) {
            return -1;
        }
        return takePhoto(mId, width, height, listener);
    }

    /**
     * Returns -1 when the listener is null, without calling it, and -1 after listener.onError(-1)
     * when there are no clips. A single clip is copied and its result is reported synchronously;
     * two or more clips are handed to VideoComposite with their paths in recording order.
     */
    @Override
    public int composite(final String dst, final OnVideoCompositeListener listener) {
        AppLogger.tag("media").info("enter: composite size: " + mVideos.size());
        if (listener == null) {
            AppLogger.tag("media").errorWithThrowable("OnVideoCompositeListener is null.", null);
            return -1;
        }

        if (mVideos.isEmpty()) {
            listener.onError(-1);
            AppLogger.tag("media").errorWithThrowable("record video is empty.", null);
            return -1;
        }
        //只有一个片段，直接拷贝文件
        int ret = 0;
        // With one segment there is nothing to join, so its file is copied byte for byte to dst
        // through file channels.
        if (mVideos.size() == 1) {
            FileChannel src = null, dest = null;
            try {
                src = new FileInputStream(mVideos.get(0).getPath()).getChannel();
                dest = new FileOutputStream(dst).getChannel();
                src.transferTo(0, src.size(), dest);
            } catch (Exception ex) {
                ex.printStackTrace();
                ret = -1;
            } finally {
                try {
                    if (src != null) {
                        src.close();
                    }
                    if (dest != null) {
                        dest.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failure while closing overrides the result with -2, even if the copy
                    // itself succeeded.
                    ret = -2;
                }
            }
            if (ret != 0) {
                listener.onError(ret);
            } else {
                listener.onComplete();
            }
        } else {
            final ArrayList<String> list = new ArrayList<>();
            for (final MediaClip m : mVideos) {
                list.add(m.getPath());
            }
            // Returns whatever VideoComposite.composite returns; completion is reported to the
            // listener by that code.
            ret = VideoComposite.composite(dst, list, listener);
        }
        return ret;
    }

    @Override
    public void deleteEffect(final int id) {
        if (mId == 0) {
            return;
        }
        deleteEffect(mId, id);
    }

    @Override
    public void updateEffect(final int p0, final String p1) {
        // Defaults the input type to FILE.
        updateEffect(p0, p1, InputType.FILE);
    }

    @Override
    public void updateEffect(final int p0, final String p1, final InputType inputType) {
        if (mId == 0) {
            return;
        }
        updateEffect(mId, p0, p1, inputType.ordinal());
    }

    @Override
    public void updateSubEffectsTime(final int id, final String json) {
        if (mId == 0) {
            return;
        }
        updateSubEffectsTime(mId, id, json);
    }

    @Override
    public void addSubEffectTimeByName(final int id, final String json, final int startTime, final int endTime) {
        if (mId == 0) {
            return;
        }
        addSubEffectTimeByName(mId, id, json, startTime, endTime);
    }

    @Override
    public void updateSubEffectTimeByName(final int id, final String json, final int startTime, final int endTime) {
        if (mId == 0) {
            return;
        }
        updateSubEffectTimeByName(mId, id, json, startTime, endTime);
    }

    @Override
    public String getEffectParam(final int p0, final String p1) {
        if (mId == 0) {
            return "";
        }
        return getEffectParam(mId, p0, p1);
    }

    @Override
    public void updateEffectParamFloat(final int p0, final String p1, final String p2, final float p3) {
        if (mId == 0) {
            return;
        }
        updateEffectParamFloat(mId, p0, p1, p2, p3);
    }

    @Override
    public void updateEffectParamInt(final int p0, final String p1, final String p2, final int p3) {
        if (mId == 0) {
            return;
        }
        updateEffectParamInt(mId, p0, p1, p2, p3);
    }

    @Override
    public void updateEffectTime(final int id, final int startTime, final int endTime) {
        if (mId == 0) {
            return;
        }
        updateEffectTime(mId, id, startTime, endTime);
    }

    @Override
    public void deleteFilter(final int id) {
        if (mId == 0) {
            return;
        }
        deleteFilter(mId, id);
    }

    @Override
    public void updateFilter(final int p0, final String p1) {
        if (mId == 0) {
            return;
        }
        // The two-argument form always sends canvasOnly false.
        updateFilter(mId, p0, p1, false);
    }

    @Override
    public void updateFilter(final int id, final String path, final boolean canvasOnly) {
        if (mId == 0) {
            return;
        }
        updateFilter(mId, id, path, canvasOnly);
    }

    @Override
    public void updateFilterTime(final int index, final int startTime, final int duration) {
        if (mId == 0) {
            return;
        }
        updateFilterTime(mId, index, startTime, duration);
    }

    @Override
    public void updateFilterIntensity(final int index, final int intensity) {
        if (mId == 0) {
            return;
        }
        updateFilterIntensity(mId, index, intensity);
    }

    @Override
    public void startPreview() {
        if (mId == 0) {
            return;
        }
        // Skips the native start when the camera's onPreviewed() returns true.
        if(mCamera != null && mCamera.onPreviewed()){
            return;
        }
        startPreview(mId);
    }

    @Override
    public void stopPreview() {
        if (mId == 0) {
            return;
        }
        stopPreview(mId);
    }

    /**
     * True only when a camera exists, the app is in the foreground, the surface has not been
     * destroyed and a SurfaceTexture exists. surfaceDestroyed sets DESTROYED, which blocks
     * restarts until the surface is created again.
     */
    public boolean shouldStartCamera() {
        synchronized (mLock) {
            return mCamera != null && isForeground
                    && mSurfaceState != SurfaceState.DESTROYED && mSurfaceTexture != null;
        }
    }

    public void startCamera(SurfaceTexture texture) {
        synchronized (mLock) {
            // shouldStartCamera takes mLock again; Java monitors are reentrant, so this nested
            // lock does not block.
            boolean should = shouldStartCamera();
            AppLogger.tag("media")
                    .info("shouldStartCamera=" + should + ", mSurfaceState=" + mSurfaceState + ", isForeground=" + isForeground);
            if (should) {
                // The texture argument is what the camera receives; the check above only tests
                // mSurfaceTexture for null.
                mCamera.startPreview(texture, mPreviewResolution);
            }
        }
    }

    public void stopCameraPreview() {
        synchronized (mLock) {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }
    }

    @Override
    public void stop() {
        // stop and destroy share mLock, so a camera stop cannot interleave with a startCamera
        // check-and-start.
        synchronized (mLock) {
            if (mCamera != null) {
                mCamera.stop();
            }
        }
    }

    @Override
    public void resetZoom() {
        if (mCamera == null) {
            return;
        }
        mCamera.resetZoom();
    }

    @Override
    public synchronized void focus(final PointF point) {
        if (mCamera == null) {
            return;
        }
        // The touch point is given together with the surface size last reported by surfaceChanged,
        // which stays 0 until the first change event.
        final CameraBase.FocusParams params = new CameraBase.FocusParams(point.x, point.y, mSurfaceWidth, mSurfaceHeight);
        mCamera.focus(params, null);
    }

    @Override
    public void focus(PointF point, CameraBase.OnFocusCallback callback) {
        if (mCamera == null || callback == null) {
            return;
        }
        final CameraBase.FocusParams params = new CameraBase.FocusParams(point.x, point.y, mSurfaceWidth, mSurfaceHeight);
        mCamera.focus(params, callback);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        if (mId == 0) {
            return;
        }
        // The width and height are stored for focus; onLayout passes a size to native code but
        // does not update these fields.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        onSurfaceChanged(mId, width, height);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        if (mId == 0) {
            return;
        }
        // Set by setSurfaceView when the surface was already valid, so a later callback does not
        // create the native surface twice.
        if (mSurfaceValid) {
            return;
        }

        // The CREATED state guard also stops repeated onSurfaceCreate calls for the same surface.
        if (mSurfaceState != SurfaceState.CREATED) {
            mSurfaceState = SurfaceState.CREATED;
            onSurfaceCreate(mId, holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        if (mId == 0) {
            return;
        }
        // The state and flag are reset first, so shouldStartCamera turns false and a later
        // surfaceCreated is accepted again. The preview is then stopped before the native surface
        // is released.
        mSurfaceState = SurfaceState.DESTROYED;
        mSurfaceValid = false;
        stopPreview();
        onSurfaceDestroy(mId);
    }

    @Override
    public void onLayout(final int width, final int height) {
        if (mId == 0) {
            return;
        }
        // Passes layout size changes to native rendering only.
        onSurfaceChanged(mId, width, height);
    }

    @Override
    public synchronized void switchCamera() {
        if (mCamera == null) {
            return;
        }
        // The native side is marked whenever an instance exists, before the facing changes.
        if (mId != 0) {
            markSwitchCamera(mId);
        }
        final Facing facing = mCamera.getFacing();
        // BACK becomes FRONT; any other facing, including FRONT, becomes BACK.
        mCamera.setFacing(facing == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    /**
     * Same return codes as takePicture except -3: this form replaces any pending listener instead
     * of refusing. It requests the capture with true instead of false.
     */
    @Override
    public int takeOriginPicture(TakePictureListener listener) {
        if (mId == 0) {
            return -1;
        }
        if (mCamera == null || listener == null) {
            return -2;
        } else {
            mTakePictureListener = listener;
            mCamera.takePicture(new CameraBase.OnPictureCallback() {
                @Override
                public void onPictureTaken(String file, final int i, boolean b) {

                }

                @Override
                public void onYuvData(ByteBuffer[] buffer, int[] strides, int[] pixelStrides,
                        int width, int height, int rotation, boolean matchPixel) {
                    if (mId != 0 && getTakePictureListener(BaseVideoRecordImpl.this) != null) {
                        final int res = takePicture(mId, buffer, strides, pixelStrides, width, height, rotation, matchPixel, getTakePictureListener(BaseVideoRecordImpl.this));
                        if (res != 0) {
                            onPictureFailed(res, getTakePictureListener(BaseVideoRecordImpl.this));
                        } else {
                            clearTakePictureListener(BaseVideoRecordImpl.this);
                        }
                    }
                }

                @Override
                public void onPictureTaken(Bitmap bitmap) {
                    // Bitmap results are handed to a PictureTakenRunnable on the main thread, not
                    // to the native picture path.
                    mMainHandler.post(new PictureTakenRunnable(BaseVideoRecordImpl.this, bitmap));
                }

                @Override
                public void onFailed(int code) {
                    if (getTakePictureListener(BaseVideoRecordImpl.this) != null) {
                        onPictureFailed(code, getTakePictureListener(BaseVideoRecordImpl.this));
                    }
                }
            }, true);
        }
        return 0;
    }

    /**
     * Returns -1 without a native instance, -2 for null info and -3 while already recording. A
     * failure from AudioRecord setup or from native start is returned as is. On success one new
     * clip is appended.
     */
    @Override
    public int startRecord(final VideoExportInfo info) {
        if (mId == 0) {
            return -1;
        }
        if (info == null) {
            return -2;
        }

        if (isRecording()) {
            return -3;
        }

        // A recorder left over from an earlier segment is stopped before a new one replaces it.
        if (mAudioRecord != null) {
            mAudioRecord.stopRecording();
        }
        if (info.getSupportRecordAudio()) {
            final AudioRecorder recorder = new AudioRecorder(this);
            mAudioRecord = recorder;
            int sampleRate = info.getSampleRate();
            int channelCount = info.getChannelCount();
            // Uses the smallest buffer the platform accepts for this rate, channel mask and 16-bit
            // PCM. A channel count of 1 means mono; any other count means stereo.
            recorder.bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                    channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT);
            recorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    channelCount != 1 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, recorder.bufferSize);
            int status;
            // An AudioRecord that failed to initialize is released at once and -1 is returned
            // before native recording starts, so no segment is begun without audio.
            if (recorder.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.audioRecord.release();
                recorder.audioRecord = null;
                status = -1;
            } else {
                status = 0;
            }
            if (status != 0) {
                return status;
            }
        }
        // Native code receives the reciprocal of the recording speed. Example: mSpeed 2 sends 0.5,
        // and mSpeed 0.5 sends 2.
        setSpeed(mId, 1f / mSpeed);
        // Builds a descriptive string from a fixed prefix, the current time and the encoder
        // options in info, and passes it to native startRecord as its env argument.
        StringBuilder builder = new StringBuilder();
        builder.append("record-5.90.0-");
        builder.append(getNowTime());
        builder.append("-qi:").append(info.getQpMin());
        builder.append("-qa:").append(info.getQpMax());
        builder.append("-qe:").append(info.getQualityEnable());
        builder.append("-me:").append(info.getMatrixOptEnable());
        builder.append("-de:").append(info.getDecodeColorFormatOptEnable());
        builder.append("-be:").append(info.getEncodeBT709Enable());
        // A non-zero native result is returned before the microphone starts or a clip is added.
        int ret = startRecord(mId, builder.toString(), info);
        if (ret != 0) {
            return ret;
        }
        if (info.getSupportRecordAudio()) {
            // 启动采集线程, 未初始化成功的AudioRecord返回-1
            ret = -1;
            // Capture result: -1 when the AudioRecord is missing or starting threw, -2 when it is
            // not initialized, 0 when capture started here or was already running.
            final AudioRecorder recorder = mAudioRecord;
            final AudioRecord audioRecord = recorder.audioRecord;
            if (audioRecord != null) {
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    ret = -2;
                } else if (!recorder.recording) {
                    try {
                        // Recording is started before the read thread is created, and recording is
                        // set to true first so the read loop sees an active recorder.
                        PrivacyApiAsm.startRecording(recorder.audioRecord);
                        recorder.recording = true;
                        ApmHandlerThread recordThread = new ApmHandlerThread("AudioRecordThread",
                                "\u200bcom.torveria.media.record.AudioRecord");
                        recorder.thread = recordThread;
                        NamedThread.setThreadName(recordThread, "\u200bcom.torveria.media.record.AudioRecord");
                        recordThread.start();
                        // The handler is built on the new thread's looper, which exists because
                        // start() was called first; the recorder's readRunnable then runs on that
                        // thread.
                        recorder.handler = new Handler(recorder.thread.getLooper());
                        recorder.handler.post(recorder.readRunnable);
                        ret = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ret = 0;
                }
            }
            if (ret != 0) {
                // When audio capture fails, stopRecord undoes the native start, so no clip is
                // added for this attempt.
                stopRecord();
                return ret;
            }
        }
        // Start and end are 0 here; notifyComplete later stores the segment time as the end, and
        // notifyProgress and deletePrevious depend on that.
        final MediaClip v = new MediaClip(info.getPath(), 0, 0);
        mVideos.add(v);
        return ret;
    }

    /**
     * From Android N, SimpleDateFormat with Locale.US gives zero-padded fields. The Calendar
     * fallback adds 1 to the zero-based month and does not pad, so for example month 3 appears as
     * "3" rather than "03".
     */
    private String getNowTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US).format(new Date());
        } else {
            Calendar calendar = Calendar.getInstance();
            return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + calendar.get(Calendar.DATE) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + "-"
                    + calendar.get(Calendar.MINUTE);
        }
    }

    @Override
    public void setSurfaceView(final PreviewSurfaceView surfaceView) {
        if (surfaceView == null) {
            AppLogger.tag("media").errorWithThrowable("VideoRecord SurfaceView is null.", null);
            return;
        }
        // Resetting to INIT lets surfaceCreated accept the new view's surface even if an earlier
        // one had reached CREATED.
        mSurfaceState = SurfaceState.INIT;
        final SurfaceHolder holder = surfaceView.getHolder();
        if (holder != null) {
            // Removing first keeps this object from being registered twice when the same view is
            // set again.
            holder.removeCallback(this);
            final Surface surface = holder.getSurface();
            if (surface != null) {
                final boolean valid = surface.isValid();
                if (valid) {
                    // A holder callback added after the surface exists is not told of its
                    // creation, so an already-valid surface is created and sized here by hand. The
                    // format value 1 does not matter because surfaceChanged ignores it.
                    this.surfaceCreated(holder);
                    this.surfaceChanged(holder, 1, surfaceView.getWidth(), surfaceView.getHeight());
                }
                // This flag is set only after the manual surfaceCreated call, because
                // surfaceCreated returns early once it is true.
                mSurfaceValid = valid;
            }
            holder.addCallback(this);
        }
        surfaceView.setOnLayoutChanged(this);
    }

    public Size getMediaCodecAlignment(int codecType) {
        // codecType 0 selects H.264 (AVC); any other value selects HEVC.
        String mime = (codecType == 0) ? "video/avc" : "video/hevc";
        return MediaCodecUtils.getMediaCodecAlignment(mime);
    }

    public void deleteCachePicture(String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        File f = new File(file);
        // A file is deleted only when it exists and PathAllowlist.isAllowed returns false for its
        // path.
        if (f.exists() && !PathAllowlist.isAllowed(file)) {
            FileUtils.deleteFile(f);
        }

    }

    /**
     * Removes the newest clip and deletes its file, then moves music back to the end of the clips
     * that remain. With no clips it logs and returns without other changes.
     */
    @Override
    public void deletePrevious() {
        if (mVideos.isEmpty()) {
            AppLogger.tag("media").errorWithThrowable("record video is empty.", null);
            return;
        }
        final MediaClip v = mVideos.remove(mVideos.size() - 1);
        if (v == null) {
            return;
        }
        AppLogger.tag("media").info("enter: deletePrevious size: " + mVideos.size());
        final File f = new File(v.getPath());
        if (f.exists() && !FileUtils.deleteFile(f)) {
            AppLogger.tag("media").errorWithThrowable("delete: " + v.getPath() + " error.", null);
        }

        // Clips start at 0, so summing end times gives the remaining recorded length. Example:
        // remaining ends 3000 and 2000 seek the music to 5000, but only while a music id is set.
        int time = 0;
        for (final MediaClip video : mVideos) {
            time += video.getEndTime();
        }
        if (mMusicId != -1) {
            musicSeekTo(mMusicId, time);
        }
    }

    @Override
    public List<MediaClip> getClips() {
        // Returns the internal list itself, not a copy, so later recording, deletion and destroy
        // change what the caller holds.
        return mVideos;
    }

    @Override
    public void destroy() {
        if (mId == 0) {
            return;
        }

        try {
            synchronized (mLock) {
                // The frame listener is detached before release so no frame callback reaches a
                // released texture.
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.setOnFrameAvailableListener(null);
                    mSurfaceTexture.release();
                    mSurfaceTexture = null;
                }
            }
        } catch (Exception e) {
            AppLogger.tag("media").errorWithThrowable("SurfaceTexture release failed, e="
                    + e.getMessage(), null);
        }
        if (mMusicId != -1) {
            // Runs while mId is still non-zero, since the Java deleteMusic does nothing once mId
            // is 0; it also resets mMusicId.
            deleteMusic(mMusicId, new EmptyEffectOperationListener());
        }
        synchronized (mLock) {
            if (mCamera != null) {
                // stop takes mLock again, which is allowed because the monitor is reentrant.
                stop();
                mCamera.destroy();
            }
        }

        for (final MediaClip video : mVideos) {
            final String path = video.getPath();
            // Clip files with null or empty paths are skipped; the rest go to
            // FileUtils.deleteOnExit instead of being deleted at once.
            if (path != null && path.length() > 0) {
                FileUtils.deleteOnExit(new File(path));
            }
        }
        mVideos.clear();
        // The id is copied before mId is cleared, so the native destroy started on a background
        // thread still gets the right handle while the fields below are reset at once.
        final long id = mId;
        TaskExecutor.start(new NamedThread(() -> destroy(id), "\u200bcom.torveria.media.record.BaseVideoRecordImpl"),
                "\u200bcom.torveria.media.record.BaseVideoRecordImpl");
        // From here every Java wrapper becomes a no-op, and listeners are dropped so pending
        // main-thread posts find null and skip their callbacks.
        mId = 0;
        mTakePictureListener = null;
        mRecordListener = null;
        mCameraStateCallback = null;
    }

    /**
     * Delivers render errors to the render listener on the main thread, checking it again there
     * because it may change before the post runs.
     */
    public void onRenderError(final int error) {
        if (mVideoRenderListener == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (mVideoRenderListener != null) {
                mVideoRenderListener.onError(error);
            }
        });
    }

    @Override
    public void queueEvent(Runnable r) {
        if (mId == 0) {
            return;
        }
        // With no native instance or a null runnable, the event is dropped silently instead of
        // reaching native code.
        if (r == null) {
            return;
        }
        queueEvent(mId, r);
    }

    /**
     * 从SurfaceTexture中获取texture matrix
     *
     * @return float[16], 没有SurfaceTexture或获取失败时返回null
     */
    public float[] getTextureMatrix() {
        synchronized (mLock) {
            if (mSurfaceTexture != null) {
                try {
                    // Fills the shared mTextureMatrix while holding mLock; any exception leads to
                    // null, like a missing texture.
                    mSurfaceTexture.getTransformMatrix(mTextureMatrix);
                } catch (Exception e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return mTextureMatrix;
    }

    public void updateTextureImage() {
        synchronized (mLock) {
            if (mSurfaceTexture != null) {
                try {
                    // Latches the newest camera frame into the texture under mLock, so it cannot
                    // run while destroy releases the texture; failures are logged and skipped.
                    mSurfaceTexture.updateTexImage();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.tag("media").errorWithThrowable("mSurfaceTexture.updateTexImage failed: " + e + " " + e.getMessage(), null);
                }
            }
        }
    }

    /**
     * Static accessors let the anonymous picture callbacks read and clear the private pending
     * listener.
     */
    public static TakePictureListener getTakePictureListener(BaseVideoRecordImpl base) {
        return base.mTakePictureListener;
    }

    public static void clearTakePictureListener(BaseVideoRecordImpl base) {
        base.mTakePictureListener = null;
    }

    /**
     * Native counterparts of the wrappers above; each takes the native instance handle as its
     * first argument, and the wrappers pass mId only after checking it is not 0.
     */
    public native void startPreview(long id);

    public native void stopPreview(long id);

    public native int startRecord(long id, String env, VideoExportInfo info);

    public native void stopRecord(long id);

    public native int takePhoto(long id, int width, int height, OnTakePhotoListener listener);

    public native int takePicture(long id, String path, int rotation, boolean matchDegree, TakePictureListener listener);

    public native int takePicture(long id, ByteBuffer[] buffers, int[] strides, int[] pixelStrides, int width, int height, int rotation, boolean matchPixel, TakePictureListener listener);

    public native int addEffect(long id, String name, String size, int type, boolean canvasOnly);

    public native void updateEffect(long id, int p0, String p1, int p2);

    public native void updateSubEffectsTime(long id, int p0, String p1);

    public native void addSubEffectTimeByName(long id, int p0, String p1, int start, int end);

    public native void updateSubEffectTimeByName(long id, int p0, String p1, int start, int end);

    public native String getEffectParam(long id, int p0, String p2);

    public native void updateEffectParamFloat(long id, int p0, String p2, String p3, float value);

    public native void updateEffectParamInt(long id, int p0, String p2, String p3, int valiue);

    public native void updateEffectTime(long id, int p0, int start, int end);

    public native void pushAudio(long id, short[] audio_data, int audio_len);

    public native void deleteEffect(long id, int index);

    public native void deleteFilter(long id, int index);

    public native void updateFilter(long id, int index, String name, boolean canvasOnly);

    public native void updateFilterTime(long id, int index, int startTime, int duration);

    public native void updateFilterIntensity(long id, int index, int intensity);

    public native void destroy(long id);

    public native int addFilter(long id, String name, boolean canvasOnly);

    public native boolean isRecording(long id);

    public native void onSurfaceChanged(long id, int width, int height);

    public native void onSurfaceCreate(long id, Surface surface);

    public native void onSurfaceDestroy(long id);

    public native void queueEvent(long id, Runnable r);

    public native void setSpeed(long id, float speed);

    public native void markSwitchCamera(long id);

    public native void setCameraSize(long id, int width, int height);

    public native void setEncodeFrameType(long id, int type);

    public native void setReuseFirstFrame(long id, boolean reuse);

    public native void setRotate(long id, int p0);

    public native void setTakePhotoRotate(long id, int rotate);

    public native void musicSeekTo(long id, int p0, int time);

    public native void addMusic(long id, String music, EffectOperationListener listener);

    public native void updateMusic(long id, int p0, String p1, EffectOperationListener listener);

    public native void deleteMusic(long id, int p0, EffectOperationListener listener);

    /**
     * A do-nothing listener that destroy passes when deleting music, since no one is left to hear
     * the result.
     */
    public static class EmptyEffectOperationListener extends EffectOperationListener {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(int code) {
        }
    }

}
