/*
 * Wraps a NormalVideoRecordImpl held in the public delegate field and guards each method with a
 * null check, so a missing recorder gives a no-op or a fixed fallback (-1, an empty list, an empty
 * string, null or false) instead of an exception. Reporting hangs on named timers that a start
 * call opens and a later callback closes. startPreview opens "recordfirstFrame", which the adapter
 * installed by setRecordListener closes on the first frame. takePicture and composite each open
 * their own timer and close it in the wrapper they hand to the delegate. Each wrapper reads the
 * reporter field once, when it is built, so reporter must be assigned before setRecordListener,
 * takePicture or composite for those events to be reported. destroy releases the delegate and
 * drops the reporter, and after that every method takes its fallback path.
 */
package com.torveria.media.record;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.torveria.media.InputType;
import com.torveria.media.camera.CameraBase;
import com.torveria.media.camera.CameraStateCallback;
import com.torveria.media.camera.Facing;
import com.torveria.media.camera.Flash;
import com.torveria.media.editor.EffectOperationListener;
import com.torveria.media.editor.MediaClip;
import com.torveria.media.editor.SimpleVideoRenderListener;
import com.torveria.media.editor.VideoEditorReporter;
import com.torveria.media.export.VideoExportInfo;
import com.torveria.media.util.OnVideoCompositeListener;
import com.torveria.media.view.PreviewSurfaceView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Forwards every call to the wrapped recorder and reports record, take-picture and
 * composite events; does nothing once the recorder is gone.
 */
public final class ReportingVideoRecord implements VideoRecord {

    /**
     * Optional sink for reports and timers. Every use checks it for null, so leaving it unset
     * turns off reporting without changing recording. Callback wrappers capture its value when
     * they are created, so reassigning it later does not reach wrappers already installed on the
     * delegate.
     */
    public VideoEditorReporter reporter;
    /**
     * Receives all recorder work. It is null before assignment and after destroy, and in that
     * state every method here returns its fallback.
     */
    public NormalVideoRecordImpl delegate;

    public final void setEncodeFrameType(EncodeFrameType encodeFrameType) {
        if (this.delegate != null) {
            this.delegate.setEncodeFrameType(encodeFrameType);
        }
    }

    public final void setVideoRenderListener(SimpleVideoRenderListener renderListener) {
        if (this.delegate != null) {
            this.delegate.setVideoRenderListener(renderListener);
        }
    }

    public final void setFlashFixBlink(boolean flashFixBlink) {
        if (this.delegate != null) {
            this.delegate.setFlashFixBlink(flashFixBlink);
        }
    }

    /**
     * Returns a fresh empty list when there is no recorder, so callers can iterate without a null
     * check. The list is not stored anywhere, so changes to it have no effect.
     */
    public final List<MediaClip> getClips() {
        if (this.delegate == null) {
            return new ArrayList<>();
        } else {
            return this.delegate.getClips();
        }
    }

    /**
     * The first-frame timer starts before the delegate begins preview. It is stopped only in the
     * onRecordFirstFrame adapter from setRecordListener, so if no listener was installed, or it
     * was installed while reporter was null, nothing here ever stops this timer.
     */
    public final void startPreview() {
        if (this.delegate != null) {
            if (this.reporter != null) {
                this.reporter.startTimer("recordfirstFrame");
            }

            this.delegate.startPreview();
        }
    }

    public final void stopPreview() {
        if (this.delegate != null) {
            this.delegate.stopPreview();
        }
    }

    /**
     * The start event is reported before the delegate is called, so it is sent whatever the
     * delegate then returns. The delegate's result is passed through unchanged; -1 is returned
     * when there is no recorder.
     */
    public final int startRecord(VideoExportInfo orientationHint) {
        if (this.delegate != null) {
            if (this.reporter != null) {
                this.reporter.report("record", "record", "start", null);
            }

            return this.delegate.startRecord(orientationHint);
        } else {
            return -1;
        }
    }

    public final void stopRecord() {
        if (this.delegate != null) {
            this.delegate.stopRecord();
        }
    }

    /**
     * Returns -1 when no recorder is set; otherwise the delegate's result is returned unchanged,
     * as in the other int-returning add methods.
     */
    public final int addFilter(String filterPath, boolean globalFilter) {
        return this.delegate == null ? -1 : this.delegate.addFilter(filterPath, globalFilter);
    }

    public final int addFilter(String filterPath) {
        return this.delegate == null ? -1 : this.delegate.addFilter(filterPath);
    }

    public final void updateFilter(int index, String filterPath, boolean globalFilter) {
        if (this.delegate != null) {
            this.delegate.updateFilter(index, filterPath, globalFilter);
        }
    }

    public final void updateFilter(int index, String filterPath) {
        if (this.delegate != null) {
            this.delegate.updateFilter(index, filterPath);
        }
    }

    public final void updateFilterIntensity(int index, int intensity) {
        if (this.delegate != null) {
            this.delegate.updateFilterIntensity(index, intensity);
        }
    }

    public final void updateFilterTime(int index, int calendar, int duration) {
        if (this.delegate != null) {
            this.delegate.updateFilterTime(index, calendar, duration);
        }
    }

    public final void deleteFilter(int index) {
        if (this.delegate != null) {
            this.delegate.deleteFilter(index);
        }
    }

    public final int addEffect(String effectPath, InputType inputType) {
        return this.delegate == null ? -1 : this.delegate.addEffect(effectPath, inputType);
    }

    public final int addEffect(String effectPath) {
        return this.delegate == null ? -1 : this.delegate.addEffect(effectPath);
    }

    public final int addEffect(String effectPath, String effectName, InputType inputType) {
        return this.delegate == null ? -1 : this.delegate.addEffect(effectPath, effectName, inputType);
    }

    public final int addEffect(String effectPath, String effectName, InputType inputType, boolean enable) {
        return this.delegate == null ? -1 : this.delegate.addEffect(effectPath, effectName, inputType, enable);
    }

    public final void updateEffect(int index, String effectPath, InputType inputType) {
        if (this.delegate != null) {
            this.delegate.updateEffect(index, effectPath, inputType);
        }
    }

    public final void updateEffect(int index, String effectPath) {
        if (this.delegate != null) {
            this.delegate.updateEffect(index, effectPath);
        }
    }

    public final void updateEffectTime(int index, int calendar, int duration) {
        if (this.delegate != null) {
            this.delegate.updateEffectTime(index, calendar, duration);
        }
    }

    public final void deleteEffect(int index) {
        if (this.delegate != null) {
            this.delegate.deleteEffect(index);
        }
    }

    public final void updateEffectParamInt(int index, String path, String key, int value) {
        if (this.delegate != null) {
            this.delegate.updateEffectParamInt(index, path, key, value);
        }
    }

    public final void updateEffectParamFloat(int index, String path, String key, float value) {
        if (this.delegate != null) {
            this.delegate.updateEffectParamFloat(index, path, key, value);
        }
    }

    public final void updateSubEffectsTime(int index, String group) {
        if (this.delegate != null) {
            this.delegate.updateSubEffectsTime(index, group);
        }
    }

    public final void updateSubEffectTimeByName(int index, String name, int start, int end) {
        if (this.delegate != null) {
            this.delegate.updateSubEffectTimeByName(index, name, start, end);
        }
    }

    public final void addSubEffectTimeByName(int index, String name, int start, int end) {
        if (this.delegate != null) {
            this.delegate.addSubEffectTimeByName(index, name, start, end);
        }
    }

    /**
     * Returns an empty string rather than null when there is no recorder.
     */
    public final String getEffectParam(int index, String group) {
        return this.delegate == null ? "" : this.delegate.getEffectParam(index, group);
    }

    /**
     * Without a recorder the listener is never called, so a caller waiting on it gets no signal at
     * all.
     */
    public final void addMusic(final String musicPath, final EffectOperationListener listener) {
        if (this.delegate != null) {
            this.delegate.addMusic(musicPath, listener);
        }
    }

    public final void updateMusic(int index, final String musicPath, final EffectOperationListener listener) {
        if (this.delegate != null) {
            this.delegate.updateMusic(index, musicPath, listener);
        }
    }

    public final void deleteMusic(int index, final EffectOperationListener listener) {
        if (this.delegate != null) {
            this.delegate.deleteMusic(index, listener);
        }
    }

    public final void setSpeed(float speed) {
        if (this.delegate != null) {
            this.delegate.setSpeed(speed);
        }
    }

    public final void deletePrevious() {
        if (this.delegate != null) {
            this.delegate.deletePrevious();
        }
    }

    public final void zoom(float factor) {
        if (this.delegate != null) {
            this.delegate.zoom(factor);
        }
    }

    public final void setZoom(int index) {
        if (this.delegate != null) {
            this.delegate.setZoom(index);
        }
    }

    public final void resetZoom() {
        if (this.delegate != null) {
            this.delegate.resetZoom();
        }
    }

    public final void setCameraFacing(Facing facing) {
        if (this.delegate != null) {
            this.delegate.setCameraFacing(facing);
        }
    }

    /**
     * Unlike most getters here, this returns null when there is no recorder, so callers must
     * null-check the facing before using it.
     */
    public final Facing getCameraFacing() {
        return this.delegate == null ? null : this.delegate.getCameraFacing();
    }

    public final void flash(Flash flash) {
        if (this.delegate != null) {
            this.delegate.flash(flash);
        }
    }

    public final void switchCamera() {
        if (this.delegate != null) {
            this.delegate.switchCamera();
        }
    }

    public final void focus(PointF point) {
        if (this.delegate != null) {
            this.delegate.focus(point);
        }
    }

    public final void focus(PointF point, CameraBase.OnFocusCallback focusCallback) {
        if (this.delegate != null) {
            this.delegate.focus(point, focusCallback);
        }
    }

    public final void setTakePhotoRotate(int rotate) {
        if (this.delegate != null) {
            this.delegate.setTakePhotoRotate(rotate);
        }
    }

    /**
     * The runnable is dropped without running when there is no recorder, so queued work must not
     * rely on being executed.
     */
    public final void queueEvent(Runnable runnable) {
        if (this.delegate != null) {
            this.delegate.queueEvent(runnable);
        }
    }

    /**
     * Returns false when there is no recorder, so a destroyed wrapper always reads as not
     * recording.
     */
    public final boolean isRecording() {
        return this.delegate != null && this.delegate.isRecording();
    }

    public final void stop() {
        if (this.delegate != null) {
            this.delegate.stop();
        }
    }

    public final void setCameraStateCallback(CameraStateCallback cameraStateCallback) {
        if (this.delegate != null) {
            this.delegate.setCameraStateCallback(cameraStateCallback);
        }
    }

    public final void setRenderYUVCallback(RenderYUVCallback renderYUVCallback) {
        if (this.delegate != null) {
            this.delegate.setRenderYUVCallback(renderYUVCallback);
        }
    }

    public final void setForeground(boolean isForeground) {
        if (this.delegate != null) {
            this.delegate.setForeground(isForeground);
        }
    }

    public final void setPictureResolution(Resolution resolution) {
        if (this.delegate != null) {
            this.delegate.setPictureResolution(resolution);
        }
    }

    public final void setPreviewResolution(Resolution resolution) {
        if (this.delegate != null) {
            this.delegate.setPreviewResolution(resolution);
        }
    }

    /**
     * Installs an adapter in front of the caller's listener instead of the listener itself.
     * Nothing is installed when delegate is null, so calling this before the recorder is set loses
     * the listener. The adapter holds recordListener only weakly, so the caller must keep its own
     * strong reference; once the listener is collected, its callbacks silently stop.
     */
    public final void setRecordListener(RecordListenerAdapter recordListener) {
        if (this.delegate != null) {
            this.delegate.setRecordListener(new RecordListenerAdapter() {
                // Weak references let the delegate keep this adapter without keeping the caller's
                // listener or the reporter alive. The reporter is read from the field at this
                // moment, so a reporter assigned later is never seen, and a null one means every
                // report in this adapter is skipped.
                final WeakReference<RecordListenerAdapter> listenerRef = new WeakReference<>(recordListener);
                final WeakReference<VideoEditorReporter> reporterRef = new WeakReference<>(ReportingVideoRecord.this.reporter);

                // Stops the timer that startPreview opened and reports success with the same map
                // instance it passed to stopTimer, then forwards the value to the caller.
                // Reporting comes first, so it still happens if the caller's listener has been
                // collected.
                public void onRecordFirstFrame(int ms) {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (null != reporter) {
                        HashMap map = new HashMap();
                        reporter.stopTimer("recordfirstFrame", "actualTTFF", map, true);
                        reporter.report("record", "firstFrame", "success", map);
                    }

                    RecordListenerAdapter listener = listenerRef.get();
                    if (listener != null) {
                        listener.onRecordFirstFrame(ms);
                    }
                }

                // Reports a failure, then forwards all three arguments unchanged. The map carries
                // detailCode, not errCode, under "errorCode". errDesc goes through String.valueOf,
                // so a null description is sent as the text "null". For example, onError(3, 1007,
                // null) reports errorCode "1007" and errorMessage "null".
                public void onError(int errCode, int detailCode, String errDesc) {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (null != reporter) {
                        HashMap map = new HashMap();
                        map.put("errorCode", String.valueOf(detailCode));
                        map.put("errorMessage", String.valueOf(errDesc));
                        reporter.report("record", "record", "fail", map);
                    }

                    RecordListenerAdapter listener = listenerRef.get();
                    if (listener != null) {
                        listener.onError(errCode, detailCode, errDesc);
                    }
                }

                // Progress is only forwarded; nothing is reported or timed for it.
                public void onRecordProgress(int duration) {
                    RecordListenerAdapter listener = listenerRef.get();
                    if (listener != null) {
                        listener.onRecordProgress(duration);
                    }
                }

                // Reports success with no extra data. No timer is stopped here because startRecord
                // does not start one.
                public void onComplete() {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (reporter != null) {
                        reporter.report("record", "record", "success", null);
                    }

                    RecordListenerAdapter callback = listenerRef.get();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    public final void setArCheckResolution(Resolution resolution) {
        if (this.delegate != null) {
            this.delegate.setArCheckResolution(resolution);
        }
    }

    /**
     * Unlike takePicture, this involves no timer or report; the caller's listener goes to the
     * delegate directly and is held strongly.
     */
    public final int takeOriginPicture(TakePictureListener callback) {
        return this.delegate == null ? -1 : this.delegate.takeOriginPicture(callback);
    }

    /**
     * Starts the take-picture timer and reports the start before calling the delegate. Both steps
     * are skipped when reporter is null, and the wrapper below then skips its reports too, because
     * it captures that same null reporter.
     */
    public final int takePicture(TakePictureListener listener) {
        if (this.delegate != null) {
            if (this.reporter != null) {
                this.reporter.startTimer("recordtakePic");
                this.reporter.report("record", "takePic", "start", null);
            }

            return this.delegate.takePicture(new TakePictureListener() {
                // The caller's listener is held weakly, so the caller must keep it reachable until
                // a result arrives or that result is dropped.
                final WeakReference<TakePictureListener> callbackRef = new WeakReference<>(listener);
                final WeakReference<VideoEditorReporter> reporterRef = new WeakReference<>(ReportingVideoRecord.this.reporter);

                // Puts the error code in the map before stopping the timer, so stopTimer and the
                // failure report receive the same map already holding the code. For example,
                // errCode 5 is sent as errorCode "5". The caller is told afterwards, if its
                // listener is still reachable.
                public void onPictureFailed(int errCode) {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (reporter != null) {
                        HashMap map = new HashMap();
                        map.put("errorCode", String.valueOf(errCode));
                        reporter.stopTimer("recordtakePic", null, map, true);
                        reporter.report("record", "takePic", "fail", map);
                    }

                    TakePictureListener callback = callbackRef.get();
                    if (callback != null) {
                        callback.onPictureFailed(errCode);
                    }
                }

                // Follows the same path as a failure, but with an empty map and a success report.
                // The bitmap is passed to the caller untouched and is never handed to the
                // reporter.
                public void onPictureTaken(Bitmap bitmap) {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (reporter != null) {
                        HashMap map = new HashMap();
                        reporter.stopTimer("recordtakePic", null, map, true);
                        reporter.report("record", "takePic", "success", map);
                    }

                    TakePictureListener callback = callbackRef.get();
                    if (callback != null) {
                        callback.onPictureTaken(bitmap);
                    }
                }
            });
        } else {
            return -1;
        }
    }

    /**
     * Mirrors takePicture: the composite timer and start report happen only when both a recorder
     * and a reporter exist, and the delegate's result is returned unchanged.
     */
    public final int composite(String outputPath, OnVideoCompositeListener listener) {
        if (this.delegate == null) {
            return -1;
        } else {
            if (this.reporter != null) {
                this.reporter.startTimer("recordcomposite");
                this.reporter.report("record", "composite", "start", null);
            }

            // As in the other wrappers, the caller's listener and the reporter are held weakly and
            // captured now, so both must stay reachable elsewhere for completion or errors to be
            // reported and delivered.
            return this.delegate.composite(outputPath, new OnVideoCompositeListener() {
                final WeakReference<OnVideoCompositeListener> listenerRef = new WeakReference<>(listener);
                final WeakReference<VideoEditorReporter> reporterRef = new WeakReference<>(ReportingVideoRecord.this.reporter);

                public void onComplete() {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (reporter != null) {
                        HashMap map = new HashMap();
                        reporter.stopTimer("recordcomposite", null, map, true);
                        reporter.report("record", "composite", "success", map);
                    }

                    OnVideoCompositeListener callback = listenerRef.get();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                // Puts errCode in the map before stopping the timer, so the timer stop and the
                // failure report both see a map that already holds the code.
                public void onError(int errCode) {
                    VideoEditorReporter reporter = reporterRef.get();
                    if (reporter != null) {
                        HashMap map = new HashMap();
                        map.put("errorCode", String.valueOf(errCode));
                        reporter.stopTimer("recordcomposite", null, map, true);
                        reporter.report("record", "composite", "fail", map);
                    }

                    OnVideoCompositeListener callback = listenerRef.get();
                    if (callback != null) {
                        callback.onError(errCode);
                    }
                }
            });
        }
    }

    /**
     * Like takeOriginPicture, this is neither timed nor reported; the listener is passed straight
     * through.
     */
    public final int takePhoto(int width, int height, OnTakePhotoListener listener) {
        return this.delegate == null ? -1 : this.delegate.takePhoto(width, height, listener);
    }

    public final void setRotate(int rotate) {
        if (this.delegate != null) {
            this.delegate.setRotate(rotate);
        }
    }

    public final void setSurfaceView(PreviewSurfaceView surfaceView) {
        if (this.delegate != null) {
            this.delegate.setSurfaceView(surfaceView);
        }
    }

    public final void setExposureCompensation(int exposure) {
        if (this.delegate != null) {
            this.delegate.setExposureCompensation(exposure);
        }
    }

    public final void musicSeekTo(int before, int index) {
        if (this.delegate != null) {
            this.delegate.musicSeekTo(before, index);
        }
    }

    /**
     * Tears down the recorder once and clears the field, so a second destroy, or any later call,
     * no longer reaches the old delegate.
     */
    public final void destroy() {
        if (this.delegate != null) {
            this.delegate.destroy();
            this.delegate = null;
        }

        // Cleared even when there was no recorder, so this class's own methods report nothing
        // more. Wrappers already given to the delegate keep their own weak reference and may still
        // report while that reporter is reachable.
        this.reporter = null;
    }
}
