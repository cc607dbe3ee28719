/*
 * Wraps a native video editing engine behind the VideoEditor interface: the constructor obtains a
 * long handle from create, and nearly every public method passes its arguments, with that handle,
 * to a private native method of the same name. A handle of 0 means there is no editor, so each
 * forwarding method first returns a default value or reports -3000 to a clip listener. destroy
 * frees the handle on a worker thread and sets it to 0, which turns every later call into a no-op.
 * A PreviewSurfaceView supplies the drawing surface and the layout size through the callbacks this
 * class implements, and both are passed on to the engine. The private on* methods relay engine
 * events to the registered listeners, and most of them post to the main looper.
 */
package com.torveria.media.editor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import app.thread.NamedThread;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.media.InputType;
import com.torveria.media.view.PreviewSurfaceView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import executor.TaskExecutor;

/**
 * Implements the view's surface callback and layout listener itself, so setSurfaceView registers
 * this object on the view. The listener fields below are plain references read when an event
 * fires, so replacing one redirects all later events.
 */
public class VideoEditorImpl implements VideoEditor, PreviewSurfaceView.SurfaceViewCallback, PreviewSurfaceView.OnLayoutChanged {
    private OnUndoRedoListener mOnUndoRedoListener;
    /**
     * Native editor handle returned by create. destroy resets it to 0, and every guard in this
     * class treats 0 as "no editor".
     */
    private long mId;
    /**
     * Bound to the main looper, so posted listener callbacks run on the UI thread whichever thread
     * raises the event.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Single slot shared by captureVideoFrame and processImage. Each call overwrites it, so
     * capture results go to the listener of the most recent caller.
     */
    private OnVideoFrameCaptureListener mOnFrameCaptureListener;
    private OnEffectParamListener mOnEffectParamListener;
    private VideoEditorListener mVideoEditorListener;
    private SimpleVideoRenderListener mVideoRenderListener;
    /**
     * Size last reported by onLayout. When both values are nonzero, they replace the holder size
     * in surfaceChanged.
     */
    private int mSurfaceWidth, mSurfaceHeight;
    /**
     * Set from the surface's validity in setSurfaceView and cleared in surfaceDestroyed. While it
     * is true, surfaceCreate returns without handing a surface to native.
     */
    private boolean mSurfaceValid = false;
    /**
     * Kept only on the restore-new-surface path of setSurfaceView, so that surfaceDestroyed can
     * hide this view and drop the reference.
     */
    private PreviewSurfaceView surfaceView;
    /**
     * Read once per instance at construction. When the experiment value is above 0, insertClip
     * turns off MediaCodec use on every clip it inserts.
     */
    private final boolean m575ForceSoftDecode = AbTestManager.getIntValue(0, "v575_force_soft_decode") > 0;

    /**
     * Optional. It is used only to mark the surface stage in surfaceCreate, and destroy clears it.
     */
    private VideoEditorReporter reporter = null;

    /**
     * Uses type 2 with onlyDisplayVideo false. The native create decides what the type value
     * means.
     */
    public VideoEditorImpl() {
        this(2);
    }

    public VideoEditorImpl(int type) {
        this(type, false);
    }

    private VEBugfixConfig bugfixConfig;


    /**
     * Creates the native editor first because every setup call that follows needs the handle. The
     * codec seek crash fix is enabled only when the experiment value equals exactly 1.
     */
    public VideoEditorImpl(int type, boolean onlyDisplayVideo) {
        super();
        mId = create(type, onlyDisplayVideo);
        enableFixVapSeek(mId, RemoteConfigHelper.getBoolean("vesdk", "fix_vap_seek", true));
        // Read later by setSurfaceView, where a null config means the restore-new-surface path is
        // off.
        bugfixConfig = VEBugfixConfig.getVEBugfixConfig();
        enableFixCodecSeekCrash(mId, AbTestManager.getIntValue(1, "v5.90_fix_codec_seek_crash") == 1);
    }

    public void setReporter(VideoEditorReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public int addEffect(String path) {
        return addEffect(path, InputType.FILE);
    }

    @Override
    public int addEffect(String path, InputType type) {
        return addEffect(path, null, type);
    }

    @Override
    public int addEffect(String path, String effectConfig, InputType type) {
        return addEffect(path, effectConfig, type, false);
    }

    /**
     * The shorter overloads all end up here: a path alone means InputType.FILE, a null config and
     * no loop. Native receives the enum ordinal, so reordering the InputType constants changes the
     * value the engine sees.
     */
    @Override
    public int addEffect(String path, String effectConfig, InputType type, boolean autoLoop) {
        if (mId == 0) return -1;
        return addEffect(mId, path, effectConfig, type.ordinal(), autoLoop);
    }

    @Override
    public int addFilter(String path) {
        // autoLoop defaults to false.
        return addFilter(path, false);
    }

    @Override
    public int addFilter(String path, boolean autoLoop) {
        if (mId == 0) return -1;
        return addFilter(mId, path, autoLoop);
    }

    @Override
    public void addMusic(String path, EffectOperationListener listener) {
        if (mId == 0) return;
        addMusic(mId, path, listener);
    }

    @Override
    public void addSubEffectTimeByName(int type, String effectName, int startTime, int endTime) {
        if (mId == 0) return;
        addSubEffectTimeByName(mId, type, effectName, startTime, endTime);
    }

    @Override
    public boolean canRedo() {
        if (mId == 0) return false;
        return canRedo(mId);
    }

    @Override
    public boolean canUndo() {
        if (mId == 0) return false;
        return canUndo(mId);
    }

    /**
     * Returns -1 when there is no handle. Otherwise the listener is stored before the native call,
     * so onFrameCaptureFinished and onFrameCaptureFailed can reach it.
     */
    @Override
    public int captureVideoFrame(int index, int timeMs, OnVideoFrameCaptureListener listener) {
        if (mId == 0) return -1;
        mOnFrameCaptureListener = listener;
        return captureVideoFrame(mId, index, timeMs);
    }

    @Override
    public void clearUndoRedoStack() {
        if (mId == 0) return;
        clearUndoRedoStack(mId);
    }

    @Override
    public void deleteEffect(int type) {
        if (mId == 0) return;
        deleteEffect(mId, type);
    }

    @Override
    public void deleteFilter(int type) {
        if (mId == 0) return;
        deleteFilter(mId, type);
    }

    @Override
    public void deleteMusic(int index, EffectOperationListener listener) {
        if (mId == 0) return;
        deleteMusic(mId, index, listener);
    }

    @Override
    public void destroy() {
        if (mId == 0) return;
        // Copies the handle so the worker thread can still free it after mId is zeroed. The native
        // destroy runs off the calling thread, and zeroing mId right after means every later
        // public call returns its default at once.
        long id = mId;
        TaskExecutor.start(new NamedThread(() -> destroy(id),
        "\u200bcom.torveria.media.editor.VideoEditorImpl"), "\u200bcom.torveria.media.editor.VideoEditorImpl");
        mId = 0;
        reporter = null;
    }

    @Override
    public MediaClip getClip(int index) {
        // A negative index is rejected here with null, the same value returned once the editor is
        // gone.
        if (mId == 0) return null;
        if (index < 0) return null;
        return getClip(mId, index);
    }

    @Override
    public int getClipCount() {
        if (mId == 0) return 0;
        return getClipCount(mId);
    }

    @Override
    public int getClipIndex(int clipType) {
        // Returns 0 when there is no editor, and callers cannot tell that apart from a real index
        // 0.
        if (mId == 0) return 0;
        return getClipIndex(mId, clipType);
    }

    @Override
    public List<MediaClip> getClips() {
        // Returns null, not an empty list, when there is no editor.
        if (mId == 0) return null;
        return getClips(mId);
    }

    @Override
    public int getCurrentClipIndex() {
        if (mId == 0) return 0;
        return getCurrentClipIndex(mId);
    }

    @Override
    public long getCurrentPosition() {
        if (mId == 0) return 0;
        return getCurrentPosition(mId);
    }

    @Override
    public String getEffectParam(int type, String name) {
        // Returns an empty string when there is no editor; saveDraft does the same.
        if (mId == 0) return "";
        return getEffectParam(mId, type, name);
    }

    @Override
    public long getVideoDuration() {
        if (mId == 0) return 0;
        return getVideoDuration(mId);
    }

    @Override
    public long getVideoTime(int totalTime, int changeTime) {
        if (mId == 0) return 0;
        return getVideoTime(mId, totalTime, changeTime);
    }

    @Override
    public void insertClip(MediaClip clip, ClipOperationListener listener) {
        // Passes index -1 unchanged to the indexed overload.
        insertClip(-1, clip, listener);
    }

    @Override
    public void insertClip(int index, MediaClip clip, ClipOperationListener listener) {
        // Every result of this call, success or failure, is reported only through the listener, so
        // a null listener drops the call before any check. The checks then run as handle, clip,
        // path, file. For example, a clip whose path names a deleted file fails with -720, and
        // native is never called.
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        if (clip == null) {
            listener.onFailed(-3000);
            return;
        }
        // the clip file is checked here before it is handed to the native editor
        if (clip.getPath() == null) {
            listener.onFailed(-719);
            return;
        }
        if (!new File(clip.getPath()).exists()) {
            listener.onFailed(-720);
            return;
        }
        // Changes the caller's own clip object, so the caller also sees useMediaCodec set to false
        // afterwards.
        if (m575ForceSoftDecode) {
            clip.setUseMediaCodec(false);
        }
        insertClip(mId, index, clip, listener);
    }

    @Override
    public boolean isPlaying() {
        if (mId == 0) return false;
        return isPlaying(mId);
    }

    @Override
    public void moveTo(int sourceIndex, int targetIndex, ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        moveTo(mId, sourceIndex, targetIndex, listener);
    }

    @Override
    public void onLayout(int w, int h) {
        // Once the editor is destroyed the new size is not stored, so the stored size keeps its
        // last value.
        if (mId == 0) return;
        mSurfaceWidth = w;
        mSurfaceHeight = h;
        setFrameSize(mId, w, h);
    }

    @Override
    public void pause() {
        if (mId == 0) return;
        pause(mId);
    }

    @Override
    public int play() {
        if (mId == 0) return -1;
        return play(mId);
    }

    @Override
    public int prepare() {
        // The no-argument prepare uses play index 0 with autoPlay true; prepare(boolean) also uses
        // index 0.
        return prepare(0);
    }

    @Override
    public int prepare(int playIndex) {
        if (mId == 0) return -1;
        return prepare(mId, playIndex, true);
    }

    @Override
    public int prepare(boolean autoPlay) {
        return prepare(0, autoPlay);
    }

    @Override
    public int prepare(int playIndex, boolean autoPlay) {
        if (mId == 0) return -1;
        return prepare(mId, playIndex, autoPlay);
    }

    @Override
    public void processImage(Bitmap bitmap, int currentTime, OnVideoFrameCaptureListener listener) {
        // All inputs are checked before the listener is stored, so a rejected call leaves the
        // previous capture listener in place. The failure values are -10004 for no editor, -10005
        // for a null or recycled bitmap and -10006 for a negative time, each sent with 20 as the
        // first argument.
        if (listener == null) return;
        if (mId == 0) {
            listener.onCaptureFailed(20, -10004, "processImage mId == 0");
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            listener.onCaptureFailed(20, -10005, "processImage bitmap invalid");
            return;
        }
        if (currentTime < 0) {
            listener.onCaptureFailed(20, -10006, "processImage currentTime < 0");
            return;
        }

        // The listener is stored for the capture relays and also passed to the native call. The
        // native int result is not returned, because this method is void.
        mOnFrameCaptureListener = listener;
        processImage(mId, bitmap, currentTime, listener);
    }

    @Override
    public void redo() {
        if (mId == 0) return;
        redo(mId);
    }

    @Override
    public int refreshFrame() {
        if (mId == 0) return -1;
        return refreshFrame(mId);
    }

    @Override
    public int refreshNewFrame() {
        if (mId == 0) return -1;
        return refreshNewFrame(mId);
    }

    @Override
    public void removeAllClips(boolean clearAllHistory, ClipOperationListener listener) {
        // Follows the same listener rule as the other clip operations: a null listener drops the
        // call, and a missing editor reports -3000.
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        removeAllClips(mId, clearAllHistory, listener);
    }

    @Override
    public void removeClip(int index, ClipOperationListener listener) {
        // clearHistory defaults to true.
        removeClip(index, true, listener);
    }

    @Override
    public void removeClip(int index, boolean clearHistory, ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        removeClip(mId, index, clearHistory, listener);
    }

    @Override
    public void replaceAllPagAssets(List<PagAsset> assets, ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        replaceAllPagAssets(mId, assets, listener);
    }

    @Override
    public void replaceClip(int index, MediaClip clip, ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        replaceClip(mId, index, clip, listener);
    }

    @Override
    public void replacePagAsset(int index, MediaClip clip, ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        replacePagAsset(mId, index, clip, listener);
    }

    @Override
    public void restoreDraft(String draftPath) {
        if (mId == 0) return;
        restoreDraft(mId, draftPath);
    }

    @Override
    public String saveDraft() {
        if (mId == 0) return "";
        return saveDraft(mId);
    }

    @Override
    public void seek(int timeMs) {
        // Uses index -1 with onlySeekVideo true; the -1 is passed on unchanged.
        seek(-1, timeMs, true);
    }

    @Override
    public void seek(int index, int timeMs) {
        if (mId == 0) return;
        seek(index, timeMs, true);
    }

    @Override
    public void seek(int timeMs, boolean onlySeekVideo) {
        // Uses index -1 and keeps the caller's onlySeekVideo.
        seek(-1, timeMs, onlySeekVideo);
    }

    @Override
    public void seek(int index, int timeMs, boolean onlySeekVideo) {
        if (mId == 0) return;
        seek(mId, index, timeMs, onlySeekVideo);
    }

    @Override
    public void seekComplete() {
        if (mId == 0) return;
        seekComplete(mId);
    }

    @Override
    public void setDraftPath(String draftPath) {
        if (mId == 0) return;
        setDraftPath(mId, draftPath);
    }

    @Override
    public void setEffectParamListener(OnEffectParamListener listener) {
        mOnEffectParamListener = listener;
    }

    @Override
    public void setEnableCodecSeek(boolean codecSeek) {
        if (mId == 0) return;
        enableCodecSeek(mId, codecSeek);
    }

    @Override
    public void setFrameRate(int frameRate) {
        if (mId == 0) return;
        setFrameRate(mId, frameRate);
    }

    @Override
    public void setIncludeAudio(boolean isIncludeAudio) {
        if (mId == 0) return;
        setIncludeAudio(mId, isIncludeAudio);
    }

    @Override
    public void setLoop(boolean loop) {
        if (mId == 0) return;
        setLoop(mId, loop);
    }

    @Override
    public void setOnlyClipSupportUndoRedo(boolean onlyClipSupportUndoRedo) {
        if (mId == 0) return;
        setOnlyClipSupportUndoRedo(mId, onlyClipSupportUndoRedo);
    }

    @Override
    public void setRenderDropFrame(boolean drop) {
        if (mId == 0) return;
        setRenderDropFrame(mId, drop);
    }

    @Override
    public void setSurfaceView(PreviewSurfaceView surfaceView) {
        // A null view is ignored, and any earlier registration stays as it was.
        if (surfaceView == null) return;

        // Chooses between two paths. When this is false, an already valid surface goes to native
        // at once. When it is true, that step is skipped, and the view is made visible and kept so
        // surfaceDestroyed can hide it.
        boolean restoreNewSurface = bugfixConfig != null && bugfixConfig.isVeRestoreNewSurface();

        // This object is unregistered while surfaceCreate and surfaceChanged are called directly
        // below, and registered again only after those calls.
        surfaceView.removeSurfaceCallback(this);

        SurfaceHolder holder = surfaceView.getHolder();
        if (holder != null && !restoreNewSurface) {
            Surface surface = holder.getSurface();
            if (surface != null) {
                boolean isValid = surface.isValid();
                if (isValid) {
                    surfaceCreate(holder);
                    // Passes format 1 and the view's current size. surfaceChanged replaces that
                    // size with the onLayout size when both stored values are nonzero.
                    surfaceChanged(holder, 1, surfaceView.getWidth(), surfaceView.getHeight());
                }
                // This runs after surfaceCreate, so that call read the old flag: if an earlier
                // call had already set it to true, creation was skipped. An invalid surface leaves
                // the flag false and sends nothing.
                mSurfaceValid = isValid;
            }
        }

        surfaceView.addSurfaceCallback(this);
        surfaceView.setOnLayoutChanged(this);
        if (restoreNewSurface) {
            surfaceView.setVisibility(View.VISIBLE);
            this.surfaceView = surfaceView;
        }
    }

    @Override
    public void setThumbnailDirectory(String dir) {
        if (mId == 0) return;
        setThumbnailDirectory(mId, dir);
    }

    @Override
    public void setUndoRedoListener(OnUndoRedoListener listener) {
        mOnUndoRedoListener = listener;
    }

    @Override
    public void setVideoEditorListener(VideoEditorListener listener) {
        mVideoEditorListener = listener;
    }

    @Override
    public void setVideoRenderListener(SimpleVideoRenderListener listener) {
        mVideoRenderListener = listener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mId == 0) return;
        // Fixes the holder's buffer to the reported size before native is told about the change.
        holder.setFixedSize(width, height);
        // The layout size takes priority when both of its values are set. After onLayout(1080,
        // 1920), a surfaceChanged with 720x1280 still sends 1080x1920. If either stored value is
        // 0, the holder's width and height are used.
        if (mSurfaceWidth != 0 && mSurfaceHeight != 0 ) {
            onSurfaceChanged(mId, mSurfaceWidth, mSurfaceHeight);
        } else {
            onSurfaceChanged(mId, width, height);
        }
    }

    @Override
    public void surfaceCreate(SurfaceHolder holder) {
        // Skips when the surface is already marked valid. This method never sets the flag itself.
        if (mId == 0 || mSurfaceValid) return;
        // Marks the start of the surface stage on the reporter before the native call.
        if (null != reporter) {
            reporter.markStart("surface");
            reporter.reportEvent("init", "surface", "start", null);
        }
        onSurfaceCreate(mId, holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mId == 0) return;
        // Cleared before the native teardown, so the next surfaceCreate is not skipped.
        mSurfaceValid = false;
        onSurfaceDestroy(mId);

        // The field is set only on the restore-new-surface path. The view is hidden and released,
        // so a later setSurfaceView must supply it again.
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
            surfaceView = null;
        }
    }

    @Override
    public void swap(int firstClipIndex, int secondClipIndex, ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        swap(mId, firstClipIndex, secondClipIndex, listener);
    }

    @Override
    public void undo() {
        if (mId == 0) return;
        undo(mId);
    }

    @Override
    public void updateClip(int index, MediaClip clip, ClipOperationListener listener) {
        if (listener == null) return;
        // With no editor this returns without telling the listener; a null clip reports -718.
        if (mId == 0) return;

        if (clip == null) {
            listener.onFailed(-718);
            return;

        }
        updateClip(mId, index, clip, listener);
    }

    @Override
    public void updateClipTime(int index, int startTime, int endTime,
                               ClipOperationListener listener) {
        if (listener == null) return;
        if (mId == 0) {
            listener.onFailed(-3000);
            return;
        }
        updateClipTime(mId, index, startTime, endTime, listener);
    }

    @Override
    public void updateCurrentFrame() {
        if (mId == 0) return;
        updateCurrentFrame(mId);
    }

    @Override
    public void updateEffect(int type, String effectPath) {
        updateEffect(type, effectPath, InputType.FILE);
    }

    @Override
    public void updateEffect(int type, String effectPath, InputType type1) {
        if (mId == 0) return;
        // Sends the InputType ordinal, as addEffect does.
        updateEffect(mId, type, effectPath, type1.ordinal());
    }

    @Override
    public void updateEffectParamFloat(int type, String objName, String name, float value) {
        if (mId == 0) return;
        updateEffectParamFloat(mId, type, objName, name, value);
    }

    @Override
    public void updateEffectParamInt(int type, String objName, String name, int value) {
        if (mId == 0) return;
        updateEffectParamInt(mId, type, objName, name, value);
    }

    @Override
    public void updateEffectTime(int index, int startTime, int endTime) {
        if (mId == 0) return;
        updateEffectTime(mId, index, startTime, endTime);
    }

    @Override
    public void updateFilter(int type, String filterPath) {
        if (mId == 0) return;
        // autoLoop defaults to false.
        updateFilter(mId, type, filterPath, false);
    }

    @Override
    public void updateFilter(int type, String filterPath, boolean autoLoop) {
        if (mId == 0) return;
        updateFilter(mId, type, filterPath, autoLoop);
    }

    @Override
    public void updateFilterIntensity(int type, int optIndex) {
        if (mId == 0) return;
        updateFilterIntensity(mId, type, optIndex);
    }

    @Override
    public void updateFilterTime(int type, int startTime, int endTime) {
        if (mId == 0) return;
        updateFilterTime(mId, type, startTime, endTime);
    }

    @Override
    public void updateMusic(int index, String path, EffectOperationListener listener) {
        if (mId == 0) return;
        updateMusic(mId, index, path, listener);
    }

    @Override
    public void updateSubEffectTimeByName(int type, String effectName, int startTime, int endTime) {
        if (mId == 0) return;
        updateSubEffectTimeByName(mId, type, effectName, startTime, endTime);
    }

    @Override
    public void updateSubEffectsTime(int type, String effectName) {
        if (mId == 0) return;
        updateSubEffectsTime(mId, type, effectName);
    }

    /**
     * Render hook that returns the texture id the listener produces, or the input id unchanged
     * when no listener is set. The field is read once into a local, so clearing it on another
     * thread cannot happen between the check and the call. It runs synchronously because the
     * caller needs the returned id.
     */
    private int onDrawFrame(int textureId, int width, int height) {
        SimpleVideoRenderListener listener = mVideoRenderListener;
        if (listener != null) {
            return listener.onDrawFrame(textureId, width, height);
        }
        return textureId;
    }

    /**
     * Follows the same pass-through rule, and hands the timestamp map to the listener as given.
     */
    private int onDrawFrame(int textureId, int width, int height, Map<String, String> timestampMap) {
        SimpleVideoRenderListener listener = mVideoRenderListener;
        if (listener != null) {
            return listener.onDrawFrame(textureId, width, height, timestampMap);
        }
        return textureId;
    }

    /**
     * The EGL lifecycle relays run on the calling thread, unlike the posted events further down.
     */
    private void onEGLContextDestroy() {
        SimpleVideoRenderListener listener = mVideoRenderListener;
        if (listener != null) {
            listener.onEGLContextDestroy();
        }
    }

    private void onEGLWindowCreate() {
        SimpleVideoRenderListener listener = mVideoRenderListener;
        if (listener != null) {
            listener.onEGLWindowCreate();
        }
    }

    private void onEGLWindowDestroy() {
        SimpleVideoRenderListener listener = mVideoRenderListener;
        if (listener != null) {
            listener.onEGLWindowDestroy();
        }
    }

    /**
     * Checks twice: the early return avoids posting when there is no listener, and the check
     * inside the runnable covers a listener cleared before the main thread runs it. The field is
     * read when the runnable runs, so a listener set in between receives the event.
     */
    private void onRenderError(int error) {
        if (mVideoRenderListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoRenderListener != null) {
                mVideoRenderListener.onError(error);
            }
        });
    }

    /**
     * Uses the same post-and-recheck pattern. The two flags are captured at posting time, not read
     * again on the main thread.
     */
    private void onCommandStackChanged(boolean canUndo, boolean canRedo) {
        if (mOnUndoRedoListener == null) return;
        mMainHandler.post(() -> {
            if (mOnUndoRedoListener != null) {
                mOnUndoRedoListener.onStateChanged(canUndo, canRedo);
            }
        });
    }

    private void onRedoExecute(int type, String path) {
        if (mOnUndoRedoListener == null) return;
        mMainHandler.post(() -> {
            if (mOnUndoRedoListener != null) {
                mOnUndoRedoListener.onRedo(type, path);
            }
        });
    }

    private void onUndoExecute(int type, String path) {
        if (mOnUndoRedoListener == null) return;
        mMainHandler.post(() -> {
            if (mOnUndoRedoListener != null) {
                mOnUndoRedoListener.onUndo(type, path);
            }
        });
    }

    private void onComplete() {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                mVideoEditorListener.onComplete();
            }
        });
    }

    private void onDropFrame(int count) {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                mVideoEditorListener.onDropFrame(count);
            }
        });
    }

    private void onMessage(int type, int code, int value) {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                mVideoEditorListener.onMessage(type, code, value);
            }
        });
    }

    /**
     * Translates the engine's numeric player state into PlayerState on the main thread.
     */
    private void onPlayerStateChanged(int state) {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                // Codes 10000 to 10004 map in order to FIRST_FRAME, PLAYED, PAUSED, STOPPED and
                // COMPLETED. For example, 10002 gives PAUSED, and any other code produces no
                // callback.
                if (state == 10000) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.FIRST_FRAME);
                } else if (state == 10001) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.PLAYED);
                } else if (state == 10002) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.PAUSED);
                } else if (state == 10003) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.STOPPED);
                } else if (state == 10004) {
                    mVideoEditorListener.onPlayerStateChanged(PlayerState.COMPLETED);
                }
            }
        });
    }

    private void onError(int action, int error, String message, Map<String, String> info) {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                // A null info map is replaced by a new empty HashMap, so the listener always
                // receives a non-null map. The three-argument overload always sends an empty map.
                if (info == null) {
                    mVideoEditorListener.onError(action, error, message, new HashMap<>());
                } else {
                    mVideoEditorListener.onError(action, error, message, info);
                }
            }
        });
    }

    private void onError(int action, int error, String message) {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                mVideoEditorListener.onError(action, error, message, new HashMap<>());
            }
        });
    }

    private void onEffectParam(String path) {
        if (mOnEffectParamListener == null) return;
        mMainHandler.post(() -> {
            if (mOnEffectParamListener != null) {
                mOnEffectParamListener.onEffectParam(path);
            }
        });
    }

    /**
     * The listener arrives with each operation instead of being stored, so every clip operation's
     * result goes to its own listener on the main thread.
     */
    private void onClipSuccess(ClipOperationListener listener) {
        if (listener == null) return;
        mMainHandler.post(() -> listener.onSuccess());
    }

    /**
     * The int is passed on as the value given to onFailed.
     */
    private void onClipFailed(int index, ClipOperationListener listener) {
        if (listener == null) return;
        mMainHandler.post(() -> {
            if (listener != null) {
                listener.onFailed(index);
            }
        });
    }

    /**
     * Relays the cut time and the current time unchanged to the editor listener on the main
     * thread.
     */
    private void onPosition(int cutTime, int currentTime) {
        if (mVideoEditorListener == null) return;
        mMainHandler.post(() -> {
            if (mVideoEditorListener != null) {
                mVideoEditorListener.onPosition(cutTime, currentTime);
            }
        });
    }

    /**
     * Delivered on the calling thread, not posted, to whichever listener the latest
     * captureVideoFrame or processImage stored.
     */
    private void onFrameCaptureFinished(Bitmap bitmap) {
        if (mOnFrameCaptureListener != null) {
            mOnFrameCaptureListener.onCaptureFinished(bitmap);
        }
    }

    /**
     * Passes the three values to onCaptureFailed in the same order.
     */
    private void onFrameCaptureFailed(int errorCode, int streamIndex, String msg) {
        if (mOnFrameCaptureListener != null) {
            mOnFrameCaptureListener.onCaptureFailed(errorCode, streamIndex, msg);
        }
    }

    /**
     * Native entry points. Each takes the handle from create as its first argument, and the
     * interface methods above call them only while that handle is nonzero.
     */
    private native void enableFixVapSeek(long editorId, boolean enable);

    private native void enableFixCodecSeekCrash(long editorId, boolean enable);

    /**
     * type is the InputType ordinal, not the enum itself.
     */
    private native int addEffect(long editorId, String effectPath, String effectConfig, int type, boolean enableLoop);

    private native int addFilter(long editorId, String filterPath, boolean autoLoop);

    private native void addMusic(long editorId, String musicPath, EffectOperationListener listener);
    private native void addSubEffectTimeByName(long editorId, int type, String effectName, int startTime, int endTime);
    private native boolean canRedo(long editorId);
    private native boolean canUndo(long editorId);
    private native int captureVideoFrame(long editorId, int index, int timeMs);
    private native void clearUndoRedoStack(long editorId);
    /**
     * Returns the handle stored in mId, and this class treats 0 as no editor.
     */
    private native long create(int type, boolean onlyDisplayVideo);
    private native void deleteEffect(long editorId, int effectType);
    private native void deleteFilter(long editorId, int type);
    private native void deleteMusic(long editorId, int id, EffectOperationListener listener);

    /**
     * Called only from the worker thread that destroy starts, with the handle copied before mId
     * was zeroed.
     */
    private native void destroy(long editorId);

    private native void enableCodecSeek(long editorId, boolean enable);

    private native MediaClip getClip(long editorId, int id);

    private native int getClipCount(long editorId);

    private native int getClipIndex(long editorId, int clipType);

    private native List<MediaClip> getClips(long editorId);

    private native int getCurrentClipIndex(long editorId);

    private native long getCurrentPosition(long editorId);

    private native String getEffectParam(long editorId, int effectType, String name);

    private native long getVideoDuration(long editorId);

    private native long getVideoTime(long editorId, int index, int timeMs);

    private native void insertClip(long editorId, int index, MediaClip clip, ClipOperationListener listener);

    private native boolean isPlaying(long editorId);

    private native void moveTo(long editorId, int sourceIndex, int targetIndex, ClipOperationListener listener);

    /**
     * Receives the laid-out view size from onLayout.
     */
    private native void setFrameSize(long editorId, int w, int h);

    private native void onSurfaceChanged(long editorId, int width, int height);

    /**
     * Receives the holder's Surface from surfaceCreate.
     */
    private native void onSurfaceCreate(long editorId, Surface surface);

    private native void onSurfaceDestroy(long editorId);

    private native void pause(long proId);

    private native int play(long proId);

    /**
     * Reached through the prepare overloads, which default the play index to 0 and autoPlay to
     * true.
     */
    private native int prepare(long proId, int playIndex, boolean autoPlay);

    private native int processImage(long editorId, Bitmap bitmap, int timeMs, OnVideoFrameCaptureListener listener);

    private native void redo(long editorId);

    private native int refreshFrame(long editorId);

    private native int refreshNewFrame(long editorId);

    private native void removeAllClips(long editorId, boolean clearAllHistory, ClipOperationListener listener);

    private native void removeClip(long editorId, int index, boolean clearHistory, ClipOperationListener listener);

    private native void replaceAllPagAssets(long editorId, List<PagAsset> assets, ClipOperationListener listener);

    private native void replaceClip(long editorId, int index, MediaClip clip, ClipOperationListener listener);

    private native void replacePagAsset(long editorId, int index, MediaClip clip, ClipOperationListener listener);

    private native void restoreDraft(long editorId, String draftPath);

    private native String saveDraft(long editorId);

    private native void seek(long editorId, int index, int timeMs, boolean onlySeekVideo);

    private native void seekComplete(long editorId);

    private native void setDraftPath(long editorId, String draftPath);

    private native void setIncludeAudio(long editorId, boolean isIncludeAudio);

    private native void setLoop(long editorId, boolean loop);

    private native void setRenderDropFrame(long editorId, boolean drop);

    private native void setThumbnailDirectory(long editorId, String dir);

    private native void swap(long editorId, int firstClipIndex, int secondClipIndex, ClipOperationListener listener);

    private native void undo(long editorId);

    private native void updateClip(long editorId, int index, MediaClip clip, ClipOperationListener listener);

    private native void updateClipTime(long editorId, int index, int startTime, int endTime, ClipOperationListener listener);

    private native void updateCurrentFrame(long editorId);

    /**
     * type is an InputType ordinal, as it is for addEffect.
     */
    private native void updateEffect(long editorId, int effectType, String effectPath, int type);

    private native void updateEffectParamFloat(long editorId, int effectType, String objName, String name, float value);

    private native void updateEffectParamInt(long editorId, int effectType, String objName, String name, int value);

    private native void updateEffectTime(long editorId, int index, int startTime, int endTime);

    private native void updateFilter(long editorId, int type, String filterPath, boolean autoLoop);

    private native void updateFilterIntensity(long editorId, int type, int optIndex);

    private native void updateFilterTime(long editorId, int type, int startTime, int endTime);

    private native void updateMusic(long editorId, int index, String musicPath, EffectOperationListener listener);
    private native void updateSubEffectTimeByName(long editorId, int type, String effectName, int startTime, int endTime);

    private native void updateSubEffectsTime(long editorId, int type, String effectName);

    private native void setOnlyClipSupportUndoRedo(long id, boolean isOnly);

    /**
     * Called from setFrameRate, with the editor handle as the first parameter, like
     * setOnlyClipSupportUndoRedo.
     */
    private native void setFrameRate(long id, int frameRate);

}
