/*
 * Wraps a VideoEditor created by MediaCore, passes its editing calls through, and sends start,
 * success and failure events to a VideoEditorReporter around each operation. Calls that finish
 * later get anonymous wrapper listeners that report the outcome and then hand it to the caller's
 * listener, which they hold only weakly. A start and its outcome are linked by one key string
 * given both to markStart and to addProcessDuration. Some outcomes, such as filter, effect, undo
 * and redo failures, come back through the engine's onError with a scene name rather than through
 * a per-call listener. After destroy() the inner editor, reporter and Gson are null, and each
 * method that needs the editor returns early with a default.
 */
package com.torveria.media.editor;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.torveria.media.InputType;
import com.torveria.media.MediaCore;
import com.torveria.media.view.PreviewSurfaceView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the editor interface and the preview surface callback, so one instance can be
 * handed to a PreviewSurfaceView. Of the surface events, only surfaceDestroyed is passed on, and
 * only when the inner editor implements that callback too.
 */
public final class ReportingVideoEditor implements VideoEditor, PreviewSurfaceView.SurfaceViewCallback {

    /**
     * Read once from the static getter at construction. Only the wrapped onError consults it,
     * where one of its flags decides whether the error is also written to the reporter's shared
     * parameters.
     */
    public final VEBugfixConfig bugfixConfig;
    /**
     * The engine that calls go to. It is null if MediaCore returned null and is set to null by
     * destroy(); from then on each guarded method returns its default.
     */
    public VideoEditor editor;
    /**
     * Serializes report configs. destroy() sets it to null, which makes clipToJson and toJson
     * return the string null for any wrapper callback that arrives afterwards.
     */
    public Gson gson;
    /**
     * This strong reference keeps the reporter reachable on behalf of the wrappers, which hold it
     * only weakly. Once destroy() drops it, callbacks arriving later may find it gone and skip
     * reporting.
     */
    public VideoEditorReporter reporter;

    /**
     * Mirrors the last value passed to setEnableCodecSeek while an editor existed. It defaults to
     * false, so buildSeekTag returns the bare seek key until codec seek is enabled.
     */
    public boolean codecSeekEnabled;
    /**
     * Cleared when a clip's thumbnail extraction starts, set by any clip's thumbnail onComplete or
     * onError, and checked only in destroy().
     */
    public boolean thumbnailDone = true;

    /**
     * Reads the config, builds the reporter from the biz map, then creates the engine between a
     * start event and a success event. Both events carry the same empty config map. If MediaCore
     * returns null, no success event is sent and the editor-backed methods all return their
     * defaults.
     */
    public ReportingVideoEditor(Map<String, String> biz) {
        bugfixConfig = VEBugfixConfig.getVEBugfixConfig();
        reporter = new VideoEditorReporter(biz);
        final Map<String, String> config = new HashMap<>();
        if (reporter != null) {
            // The create key opened here is closed by addProcessDuration below on success, or by
            // the createEGL branch of the wrapped onError on failure.
            reporter.markStart("create");
            reporter.reportEvent("init", "create", "start", config);
        }
        // Created after the start event, so the create key is opened before engine construction
        // begins.
        editor = MediaCore.createVideoEditor(2, true);
        // Only the concrete implementation is handed the reporter. Any other implementation gets
        // no reporter from this class.
        if (editor instanceof VideoEditorImpl) {
            ((VideoEditorImpl) editor).setReporter(reporter);
        }
        if (reporter != null && editor != null) {
            reporter.addProcessDuration("create", null, config, true);
            reporter.reportEvent("init", "create", "success", config);
        }
        gson = new Gson();
    }

    @Override
    public void setSurfaceView(PreviewSurfaceView onView) {
        // With no editor the view is dropped silently; otherwise it goes straight to the engine.
        if (editor == null) {
            return;
        }
        editor.setSurfaceView(onView);
    }

    @Override
    public int prepare() {
        // Delegates with 0 as the first argument, so a failure report from this overload records
        // index 0.
        return this.prepare(0);
    }

    /**
     * Sends a start event under the prepare key and forwards. Only a result of exactly -1 is
     * reported as a failure here, with the argument recorded as index; other results, including
     * other negatives, send nothing. This method never reports success, and a later failure that
     * arrives through the editor listener's prepare scene closes the same key.
     */
    @Override
    public int prepare(int unchanged) {
        // Returns -1 without any event, so by result alone a missing editor looks the same as a
        // failed prepare.
        if (editor == null) {
            return -1;
        }
        if (reporter != null) {
            reporter.markStart("prepare");
            reporter.reportEvent("clip", "prepare", "start", null);
        }
        int result = editor.prepare(unchanged);
        if (result == -1) {
            if (reporter != null) {
                // Example: prepare(3) returning -1 sends a config string of {"index":"3"} together
                // with errorCode -1.
                final Map<String, String> config = new HashMap<>();
                config.put("index", String.valueOf(unchanged));
                final Map<String, String> stats = new HashMap<>();
                stats.put("config", toJson(config));
                stats.put("errorCode", "-1");
                reporter.addProcessDuration("prepare", null, stats, true);
                reporter.reportEvent("clip", "prepare", "fail", stats);
            }
        }
        return result;
    }

    @Override
    public int prepare(boolean mockImage) {
        // Delegates with index 0 and passes the mockImage flag through.
        return this.prepare(0, mockImage);
    }

    @Override
    public int prepare(int unchanged, boolean mockImage) {
        if (editor == null) {
            return -1;
        }
        if (reporter != null) {
            reporter.markStart("prepare");
            reporter.reportEvent("clip", "prepare", "start", null);
        }
        int result = editor.prepare(unchanged, mockImage);
        if (result == -1) {
            if (reporter != null) {
                final Map<String, String> config = new HashMap<>();
                config.put("index", String.valueOf(unchanged));
                // Example: prepare(0, true) failing serializes a map holding index 0 and renderer
                // true. The order of keys in the JSON follows HashMap iteration, not insertion.
                config.put("renderer", String.valueOf(mockImage));
                final Map<String, String> stats = new HashMap<>();
                stats.put("config", toJson(config));
                stats.put("errorCode", "-1");
                reporter.addProcessDuration("prepare", null, stats, true);
                reporter.reportEvent("clip", "prepare", "fail", stats);
            }
        }
        return result;
    }

    @Override
    public void setVideoEditorListener(final VideoEditorListener listener) {
        if (editor == null) {
            return;
        }
        if (listener == null) {
            editor.setVideoEditorListener(null);
            return;
        }
        editor.setVideoEditorListener(new VideoEditorListener() {
            // Captured once when the wrapper is built. The wrapper keeps pointing at this original
            // reporter object even if the outer field is later nulled by destroy().
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<VideoEditorListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onComplete() {
                // Each callback runs the base implementation first and then forwards to the
                // caller, if the caller is still reachable.
                super.onComplete();
                VideoEditorListener l = listenerRef.get();
                if (l != null) {
                    l.onComplete();
                }
            }

            // Turns engine errors into failure events keyed by the scene entry in info, then
            // forwards the error, then may record it in the shared parameters. With null info or
            // no scene entry nothing is reported, but forwarding and the shared-parameter step
            // still run.
            @Override
            public void onError(int sceneId, int errorCode,
                                String message, Map<String, String> info) {
                super.onError(sceneId, errorCode, message, info);
                VideoEditorReporter r = reporterRef.get();
                if (r != null && info != null) {
                    String scene = info.get("scene");
                    if (scene != null) {
                        String config = info.get("config");
                        // The info config entry is copied as it is. It may be null, and so may
                        // message, so both stats values can be null.
                        final Map<String, String> stats = new HashMap<>();
                        stats.put("errorCode", String.valueOf(errorCode));
                        stats.put("errorMessage", message);
                        stats.put("config", config);
                        switch (scene) {
                            // Effect failures are classified by the types parsed from config,
                            // checked in the order text, infoSticker, vap, and the first match
                            // wins. Example: a config whose types include both text and vap is
                            // reported only as a text add failure. A null config, or one with none
                            // of these types, reports nothing.
                            case "addEffect":
                                boolean text = config != null &&
                                        VideoEditorReporter.parseEffectTypes(config).contains("text");
                                if (text) {
                                    r.addProcessDuration("textadd", null, stats, true);
                                    r.reportEvent("text", "add", "fail", stats);
                                    break;
                                }
                                boolean sticker = config != null &&
                                        VideoEditorReporter.parseEffectTypes(config).contains("infoSticker");
                                if (sticker) {
                                    r.addProcessDuration("stickeradd", null, stats, true);
                                    r.reportEvent("sticker", "add", "fail", stats);
                                    break;
                                }
                                boolean vap = config != null &&
                                        VideoEditorReporter.parseEffectTypes(config).contains("vap");
                                if (vap) {
                                    r.addProcessDuration("vapadd", null, stats, true);
                                    r.reportEvent("vap", "add", "fail", stats);
                                    break;
                                }
                                break;
                            // Mirrors addEffect but closes the update keys that updateEffect
                            // opens. The text, sticker and vap variables declared in the addEffect
                            // case are reassigned here, which Java allows because all cases share
                            // the switch block's scope.
                            case "updateEffect":
                                text = config != null &&
                                        VideoEditorReporter.parseEffectTypes(config).contains("text");
                                if (text) {
                                    r.addProcessDuration("textupdate", null, stats, true);
                                    r.reportEvent("text", "update", "fail", stats);
                                    break;
                                }
                                sticker = config != null &&
                                        VideoEditorReporter.parseEffectTypes(config).contains("infoSticker");
                                if (sticker) {
                                    r.addProcessDuration("stickerupdate", null, stats, true);
                                    r.reportEvent("sticker", "update", "fail", stats);
                                    break;
                                }
                                vap = config != null &&
                                        VideoEditorReporter.parseEffectTypes(config).contains("vap");
                                if (vap) {
                                    r.addProcessDuration("vapupdate", null, stats, true);
                                    r.reportEvent("vap", "update", "fail", stats);
                                    break;
                                }
                                break;
                            // createEGL closes the create key that the constructor opened, so a
                            // late engine setup failure is attached to construction.
                            case "createEGL":
                                r.addProcessDuration("create", null, stats, true);
                                r.reportEvent("init", "create", "fail", stats);
                                break;
                            case "createEGLSurface":
                                r.addProcessDuration("surface", null, stats, true);
                                r.reportEvent("init", "surface", "fail", stats);
                                break;
                            // Filter failures close the keys opened by addFilter and updateFilter;
                            // those methods report only the start themselves.
                            case "addFilter":
                                r.addProcessDuration("filteradd", null, stats, true);
                                r.reportEvent("filter", "add", "fail", stats);
                                break;
                            case "updateFilter":
                                r.addProcessDuration("filterupdate", null, stats, true);
                                r.reportEvent("filter", "update", "fail", stats);
                                break;
                            // Prepare, undo and redo failures close the keys their methods opened.
                            // The prepare key can therefore also be closed by prepare's own check
                            // for -1.
                            case "prepare":
                                r.addProcessDuration("prepare", null, stats, true);
                                r.reportEvent("clip", "prepare", "fail", stats);
                                break;
                            case "undo":
                                r.addProcessDuration("undo", null, stats, true);
                                r.reportEvent("clip", "undo", "fail", stats);
                                break;
                            case "redo":
                                r.addProcessDuration("redo", null, stats, true);
                                r.reportEvent("clip", "redo", "fail", stats);
                                break;
                            // Draw errors and unknown scenes are not reported, but they are still
                            // forwarded below.
                            case "draw":
                            default:
                                break;
                        }
                    }
                }
                // Forwarding comes after reporting, so the failure event is already sent even if
                // the caller's handler throws.
                VideoEditorListener l = listenerRef.get();
                if (l != null) {
                    l.onError(sceneId, errorCode, message, info);
                }
                // Reads the outer config through the wrapper's implicit reference to this
                // instance. When the flag is set, errorCode is written while holding the lock on
                // sharedParams, and the message is passed to putShared.
                VEBugfixConfig config = bugfixConfig;
                if (config != null && config.isVeDickInitError()) {
                    // Record the last engine error in the reporter's shared parameters.
                    synchronized (VideoEditorReporter.sharedParams) {
                        VideoEditorReporter.sharedParams.put("errorCode", Integer.valueOf(errorCode));
                    }
                    VideoEditorReporter.putShared(message, "errorMessage");
                }
            }

            // Position updates are only forwarded; nothing is reported for them.
            @Override
            public void onPosition(int position, int duration) {
                super.onPosition(position, duration);
                VideoEditorListener l = listenerRef.get();
                if (l != null) {
                    l.onPosition(position, duration);
                }
            }

            // Counts dropped frames only while the reporter says playback is running, so drops
            // outside a play period leave its count unchanged.
            @Override
            public void onDropFrame(int descType) {
                super.onDropFrame(descType);
                VideoEditorListener l = listenerRef.get();
                if (l != null) {
                    l.onDropFrame(descType);
                }
                VideoEditorReporter r = reporterRef.get();
                if (r != null && r.playing) {
                    r.dropFrameCount++;
                }
            }

            // Maps player states to reporter calls: FIRST_FRAME sends a first-frame success under
            // the play key with actualTTFF as the second argument, PLAYED starts a play period and
            // PAUSED ends it. Any other state is only forwarded.
            @Override
            public void onPlayerStateChanged(PlayerState state) {
                super.onPlayerStateChanged(state);
                VideoEditorListener l = listenerRef.get();
                if (l != null) {
                    l.onPlayerStateChanged(state);
                }
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    if (state == PlayerState.FIRST_FRAME) {
                        final Map<String, String> stats = new HashMap<>();
                        r.addProcessDuration("play", "actualTTFF", stats, false);
                        r.reportEvent("play", "firstFrame", "success", stats);
                    } else if (state == PlayerState.PLAYED) {
                        // play() also calls startPlay before the engine starts, so one playback
                        // may call startPlay twice.
                        r.startPlay();
                    } else if (state == PlayerState.PAUSED) {
                        r.endPlay();
                    }
                }
            }

            // Engine messages are only forwarded; nothing is reported for them.
            @Override
            public void onMessage(int scene, int what, int extra) {
                super.onMessage(scene, what, extra);
                VideoEditorListener l = listenerRef.get();
                if (l != null) {
                    l.onMessage(scene, what, extra);
                }
            }
        });
    }

    @Override
    public void setVideoRenderListener(final SimpleVideoRenderListener listener) {
        if (editor == null) {
            return;
        }
        if (listener == null) {
            editor.setVideoRenderListener(null);
            return;
        }
        editor.setVideoRenderListener(new SimpleVideoRenderListener() {
            WeakReference<SimpleVideoRenderListener> listenerRef =
                    new WeakReference<>(listener);
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);

            @Override
            public void onEGLWindowCreate() {
                super.onEGLWindowCreate();
                SimpleVideoRenderListener l = listenerRef.get();
                if (l != null) {
                    l.onEGLWindowCreate();
                }
            }

            @Override
            public void onEGLWindowDestroy() {
                super.onEGLWindowDestroy();
                SimpleVideoRenderListener l = listenerRef.get();
                if (l != null) {
                    l.onEGLWindowDestroy();
                }
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                SimpleVideoRenderListener l = listenerRef.get();
                if (l != null) {
                    l.onError(error);
                }
            }

            // When the caller's listener has been collected, the base class's return value is used
            // instead.
            @Override
            public int onDrawFrame(int textureId, int width, int height) {
                SimpleVideoRenderListener l = listenerRef.get();
                if (l != null) {
                    return l.onDrawFrame(textureId, width, height);
                }
                return super.onDrawFrame(textureId, width, height);
            }

            @Override
            public void onEGLContextDestroy() {
                super.onEGLContextDestroy();
                SimpleVideoRenderListener l = listenerRef.get();
                if (l != null) {
                    l.onEGLContextDestroy();
                }
            }

            // The caller's listener receives the three-argument form, so ext is read only here.
            // Its scene entry decides what is reported: play counts a rendered frame while
            // playing, seek closes the seek key, and any other or missing scene reports nothing.
            @Override
            public int onDrawFrame(int textureId, int width, int height, Map<String, String> ext) {
                SimpleVideoRenderListener l = listenerRef.get();
                int result;
                if (l != null) {
                    result = l.onDrawFrame(textureId, width, height);
                } else {
                    result = super.onDrawFrame(textureId, width, height);
                }
                VideoEditorReporter r = reporterRef.get();
                if (r != null && ext != null) {
                    String scene = ext.get("scene");
                    if (scene != null) {
                        if (scene.equals("play")) {
                            if (r.playing) {
                                r.renderFrameCount++;
                            }
                        } else if (scene.equals("seek")) {
                            final Map<String, String> stats = new HashMap<>();
                            // time stays 0 if the entry is missing, null or not a valid long.
                            // Parse errors are swallowed, so a bad value never breaks drawing.
                            long time = 0;
                            try {
                                if (ext.containsKey("time")) {
                                    String s = ext.get("time");
                                    if (s != null) {
                                        time = Long.parseLong(s);
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                            Map<String, String> config = new HashMap<>();
                            config.put("seekTime", String.valueOf(time));
                            stats.put("config", toJson(config));
                            // The tag must equal the one seek() passed to markStart. Example: with
                            // codec seek enabled, seek(1500) opens seek1500 and an ext time of
                            // 1500 closes it, but a missing time gives seek0, a key that no
                            // nonzero seek opened. With codec seek off, both sides use seek.
                            r.addProcessDuration(buildSeekTag(time),
                                    null, stats, true);
                            // Null category, the same as the start event that seek() sends.
                            r.reportEvent(null, "seek", "success", stats);
                        }
                    }
                }
                return result;
            }
        });
    }

    /**
     * Detaches all four listeners before destroying the engine, then drops editor, reporter and
     * gson. A second call finds those fields null and does nothing. Wrappers created earlier can
     * still fire, but they see a null gson and only a weakly held reporter.
     */
    @Override
    public void destroy() {
        if (editor != null) {
            editor.setVideoEditorListener(null);
            editor.setVideoRenderListener(null);
            editor.setEffectParamListener(null);
            editor.setUndoRedoListener(null);
            editor.destroy();
            // From here on, each method guarded by the editor check returns its default.
            editor = null;
        }
        if (reporter != null) {
            // thumbnailDone is false only after an extraction started and before any thumbnail
            // onComplete or onError ran on this instance. A cancel is reported only then. One
            // clip's completion or failure suppresses the cancel for every clip.
            if (!thumbnailDone) {
                Map<String, String> stats = new HashMap<>();
                reporter.addProcessDuration("frameCopy",
                        null, stats, true);
                reporter.reportEvent("frameCopy", "timeline", "cancel", stats);
            }
            // endPlay is called whether or not playback was running.
            reporter.endPlay();
        }
        // Set outside the null check. The wrappers hold the reporter only weakly, so after this
        // line this class no longer keeps it reachable.
        reporter = null;
        gson = null;
    }

    /**
     * Reports an addClip start, optionally hooks thumbnail extraction, snapshots the clip as JSON,
     * then inserts it with a wrapper that reports the outcome before forwarding. A null clip or a
     * missing editor returns with no event and no callback to the listener.
     */
    @Override
    public void insertClip(int index, final MediaClip clip,
                           final ClipOperationListener listener) {
        if (editor == null || clip == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("addClip");
            reporter.reportEvent("clip", "addClip", "start", null);
        }
        // Only clips that ask for thumbnails touch thumbnailDone and the frameCopy key.
        if (clip.getExtractThumbnail()) {
            if (reporter != null) {
                reporter.markStart("frameCopy");
                reporter.reportEvent("frameCopy", "timeline", "start", null);
            }
            thumbnailDone = false;
            final OnVideoThumbnailListener thumbnailListener = clip.getThumbnailListener();
            // This replaces the clip's own thumbnail listener, so the caller's MediaClip is
            // changed in place. The wrapper keeps the original listener strongly, so it stays
            // reachable as long as the clip holds the wrapper.
            clip.setThumbnailListener(new OnVideoThumbnailListener() {
                final OnVideoThumbnailListener heldListener = thumbnailListener;
                // Because heldListener keeps the same object strongly, this weak reference cannot
                // clear while the wrapper lives. A null original listener just skips forwarding.
                WeakReference<OnVideoThumbnailListener> listenerRef =
                        new WeakReference<>(thumbnailListener);
                WeakReference<VideoEditorReporter> reporterRef =
                        new WeakReference<>(reporter);

                @Override
                public void onThumbnail(String path, String key, int width, int height, int from) {
                    OnVideoThumbnailListener l = listenerRef.get();
                    if (l != null) {
                        l.onThumbnail(path, key, width, height, from);
                    }
                }

                // Forwards first, then reports success and sets the outer thumbnailDone. The
                // wrapper reaches that field through its implicit reference to this instance, so
                // the write still happens after destroy().
                @Override
                public void onComplete() {
                    OnVideoThumbnailListener l = listenerRef.get();
                    if (l != null) {
                        l.onComplete();
                    }
                    VideoEditorReporter r = reporterRef.get();
                    if (r != null) {
                        final Map<String, String> stats = new HashMap<>();
                        r.addProcessDuration("frameCopy", null, stats, true);
                        r.reportEvent("frameCopy", "timeline", "success", stats);
                    }
                    thumbnailDone = true;
                }

                // Runs in the same order as onComplete but reports fail, adding the code and the
                // message.
                @Override
                public void onError(int errorCode, String message) {
                    OnVideoThumbnailListener l = listenerRef.get();
                    if (l != null) {
                        l.onError(errorCode, message);
                    }
                    VideoEditorReporter r = reporterRef.get();
                    if (r != null) {
                        final Map<String, String> stats = new HashMap<>();
                        stats.put("errorCode", String.valueOf(errorCode));
                        stats.put("errorMessage", message);
                        r.addProcessDuration("frameCopy", null, stats, true);
                        r.reportEvent("frameCopy", "timeline", "fail", stats);
                    }
                    thumbnailDone = true;
                }
            });
        }
        // Serialized after the thumbnail listener swap but before the engine call, so a later
        // failure reports the clip as it was at insert time even if it changes in the meantime.
        final String config = clipToJson(clip);
        editor.insertClip(index, clip, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            // Reports before forwarding, so the event is sent even if the caller's handler throws.
            // Every clip operation wrapper below uses the same order.
            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("addClip", null, stats, true);
                    r.reportEvent("clip", "addClip", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("config", config);
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("addClip", null, stats, true);
                    r.reportEvent("clip", "addClip", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void insertClip(MediaClip clip, ClipOperationListener listener) {
        // Delegates with -1 as the index; reporting and thumbnail handling are those of the full
        // form.
        this.insertClip(-1, clip, listener);
    }

    /**
     * Opens the clipremove key and forwards. The failure config is built from the captured index
     * and flag only when a failure arrives.
     */
    @Override
    public void removeClip(int index, boolean removeThumbnail,
                           final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipremove");
            reporter.reportEvent("clip", "remove", "start", null);
        }
        editor.removeClip(index, removeThumbnail, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipremove", null, stats, true);
                    r.reportEvent("clip", "remove", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    Map<String, String> config = new HashMap<>();
                    // index and removeThumbnail are effectively final, so the anonymous class can
                    // read them. Example: removeClip(2, false, l) failing reports index 2 and
                    // deleteThumbnail false; the flag is stored under a different name than the
                    // parameter.
                    config.put("index", String.valueOf(index));
                    config.put("deleteThumbnail", String.valueOf(removeThumbnail));
                    stats.put("config", toJson(config));
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipremove", null,
                            stats, true);
                    r.reportEvent("clip", "remove", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void removeClip(int index, ClipOperationListener listener) {
        // Defaults removeThumbnail to true.
        this.removeClip(index, true, listener);
    }

    /**
     * Uses the same pattern under the clipclip_remove_all key, with only the thumbnail flag in the
     * failure config.
     */
    @Override
    public void removeAllClips(boolean removeThumbnail, final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipclip_remove_all");
            reporter.reportEvent("clip", "clip_remove_all", "start", null);
        }
        editor.removeAllClips(removeThumbnail, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipclip_remove_all", null, stats, true);
                    r.reportEvent("clip", "clip_remove_all", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    Map<String, String> config = new HashMap<>();
                    config.put("deleteThumbnail", String.valueOf(removeThumbnail));
                    stats.put("config", toJson(config));
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipclip_remove_all", null, stats, true);
                    r.reportEvent("clip", "clip_remove_all", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * A null clip or a missing editor returns silently. Unlike insert and replace, the snapshot
     * here is the whole clip serialized by Gson, not the field map that clipToJson builds.
     */
    @Override
    public void updateClip(final int index, final MediaClip clip,
                           final ClipOperationListener listener) {
        if (editor == null || clip == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipupdate");
            reporter.reportEvent("clip", "update", "start", null);
        }
        // Taken before the engine call, so the failure report shows the clip as it was passed in.
        final String config = toJson(clip);
        editor.updateClip(index, clip, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipupdate", null, stats, true);
                    r.reportEvent("clip", "update", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("config", config);
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipupdate", null, stats, true);
                    r.reportEvent("clip", "update", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Reports under clipclip_update_time, and the failure config records index, startTime and
     * endTime as strings. Example: updateClipTime(1, 0, 3000, l) failing with code 5 sends those
     * three values plus errorCode 5.
     */
    @Override
    public void updateClipTime(final int index, final int startTime, final int endTime,
                               final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipclip_update_time");
            reporter.reportEvent("clip", "clip_update_time", "start", null);
        }
        editor.updateClipTime(index, startTime, endTime, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipclip_update_time", null, stats, true);
                    r.reportEvent("clip", "clip_update_time", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    Map<String, String> config = new HashMap<>();
                    config.put("index", String.valueOf(index));
                    config.put("startTime", String.valueOf(startTime));
                    config.put("endTime", String.valueOf(endTime));
                    stats.put("config", toJson(config));
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipclip_update_time", null, stats, true);
                    r.reportEvent("clip", "clip_update_time", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Unlike insertClip, a null clip is passed on to the engine; clipToJson turns it into the
     * string null for the failure report.
     */
    @Override
    public void replaceClip(final int index, final MediaClip clip,
                            final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipclip_replace");
            reporter.reportEvent("clip", "clip_replace", "start", null);
        }
        final String config = clipToJson(clip);
        editor.replaceClip(index, clip, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipclip_replace", null, stats, true);
                    r.reportEvent("clip", "clip_replace", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("config", config);
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipclip_replace", null, stats, true);
                    r.reportEvent("clip", "clip_replace", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Records from and to in the failure config. A success event carries an empty stats map.
     */
    @Override
    public void moveTo(final int from, final int to,
                       final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipclip_move");
            reporter.reportEvent("clip", "clip_move", "start", null);
        }
        editor.moveTo(from, to, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipclip_move", null, stats, true);
                    r.reportEvent("clip", "clip_move", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    Map<String, String> config = new HashMap<>();
                    config.put("from", String.valueOf(from));
                    config.put("to", String.valueOf(to));
                    stats.put("config", toJson(config));
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipclip_move", null, stats, true);
                    r.reportEvent("clip", "clip_move", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Reports like moveTo under its own key; only the engine call and the key differ.
     */
    @Override
    public void swap(final int from, final int to,
                     final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("clipclip_swap");
            reporter.reportEvent("clip", "clip_swap", "start", null);
        }
        editor.swap(from, to, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("clipclip_swap", null, stats, true);
                    r.reportEvent("clip", "clip_swap", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    Map<String, String> config = new HashMap<>();
                    config.put("from", String.valueOf(from));
                    config.put("to", String.valueOf(to));
                    stats.put("config", toJson(config));
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("clipclip_swap", null, stats, true);
                    r.reportEvent("clip", "clip_swap", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Returns 0 when there is no editor.
     */
    @Override
    public long getVideoTime(int index, int time) {
        if (editor == null) {
            return 0;
        }
        return editor.getVideoTime(index, time);
    }

    /**
     * Only the start is reported here. A failure comes back through the editor listener's undo
     * scene, which closes this key, and this class never reports an undo success.
     */
    @Override
    public void undo() {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("undo");
            reporter.reportEvent("clip", "undo", "start", null);
        }
        editor.undo();
    }

    /**
     * Mirrors undo, using the redo key and the redo scene.
     */
    @Override
    public void redo() {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("redo");
            reporter.reportEvent("clip", "redo", "start", null);
        }
        editor.redo();
    }

    @Override
    public boolean canUndo() {
        // With no editor there is nothing to undo or redo, so both checks return false.
        if (editor == null) {
            return false;
        }
        return editor.canUndo();
    }

    @Override
    public boolean canRedo() {
        if (editor == null) {
            return false;
        }
        return editor.canRedo();
    }

    /**
     * Clearing the stack is forwarded without reporting.
     */
    @Override
    public void clearUndoRedoStack() {
        if (editor == null) {
            return;
        }
        editor.clearUndoRedoStack();
    }

    /**
     * Unlike the other listener setters here, this passes the caller's listener straight to the
     * engine with no wrapper and no reporting.
     */
    @Override
    public void setUndoRedoListener(OnUndoRedoListener listener) {
        if (editor == null) {
            return;
        }
        editor.setUndoRedoListener(listener);
    }

    /**
     * Forwarded only; nothing is reported.
     */
    @Override
    public void setOnlyClipSupportUndoRedo(boolean onlySupport) {
        if (editor == null) {
            return;
        }
        editor.setOnlyClipSupportUndoRedo(onlySupport);
    }

    @Override
    public int addFilter(String glPath) {
        // Defaults lutMode to false.
        return this.addFilter(glPath, false);
    }

    /**
     * Returns the engine's result unchanged. Only the start is reported here, and a failure
     * arrives through the editor listener's addFilter scene.
     */
    @Override
    public int addFilter(final String glPath, boolean lutMode) {
        if (editor == null) {
            return -1;
        }
        if (reporter != null) {
            reporter.markStart("filteradd");
            reporter.reportEvent("filter", "add", "start", null);
        }
        return editor.addFilter(glPath, lutMode);
    }

    @Override
    public void updateFilter(int index, String glPath) {
        // Defaults lutMode to false.
        this.updateFilter(index, glPath, false);
    }

    /**
     * Reports only the start under filterupdate; the editor listener's updateFilter scene closes
     * it on failure.
     */
    @Override
    public void updateFilter(final int index, final String glPath, boolean lutMode) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("filterupdate");
            reporter.reportEvent("filter", "update", "start", null);
        }
        editor.updateFilter(index, glPath, lutMode);
    }

    /**
     * Changes to filter intensity, filter time and filter deletion are forwarded without
     * reporting.
     */
    @Override
    public void updateFilterIntensity(int index, int intensity) {
        if (editor == null) {
            return;
        }
        editor.updateFilterIntensity(index, intensity);
    }

    @Override
    public void updateFilterTime(int index, int startTime, int endTime) {
        if (editor == null) {
            return;
        }
        editor.updateFilterTime(index, startTime, endTime);
    }

    @Override
    public void deleteFilter(int index) {
        if (editor == null) {
            return;
        }
        editor.deleteFilter(index);
    }

    /**
     * These lookups return the engine's value or a default when there is no editor: 0 for indexes,
     * counts and times, and null for getClips and getClip rather than an empty list.
     */
    @Override
    public int getClipIndex(int timelineTime) {
        if (editor == null) {
            return 0;
        }
        return editor.getClipIndex(timelineTime);
    }

    @Override
    public int getCurrentClipIndex() {
        if (editor == null) {
            return 0;
        }
        return editor.getCurrentClipIndex();
    }

    @Override
    public int getClipCount() {
        if (editor == null) {
            return 0;
        }
        return editor.getClipCount();
    }

    @Override
    public List<MediaClip> getClips() {
        if (editor == null) {
            return null;
        }
        return editor.getClips();
    }

    @Override
    public MediaClip getClip(int index) {
        if (editor == null) {
            return null;
        }
        return editor.getClip(index);
    }

    @Override
    public long getCurrentPosition() {
        if (editor == null) {
            return 0;
        }
        return editor.getCurrentPosition();
    }

    @Override
    public long getVideoDuration() {
        if (editor == null) {
            return 0;
        }
        return editor.getVideoDuration();
    }

    /**
     * Draft calls are only forwarded. saveDraft returns an empty string when there is no editor.
     */
    @Override
    public void setDraftPath(String path) {
        if (editor == null) {
            return;
        }
        editor.setDraftPath(path);
    }

    @Override
    public String saveDraft() {
        if (editor == null) {
            return "";
        }
        return editor.saveDraft();
    }

    @Override
    public void restoreDraft(String path) {
        if (editor == null) {
            return;
        }
        editor.restoreDraft(path);
    }

    /**
     * These playback settings are forwarded without reporting and dropped when there is no editor.
     */
    @Override
    public void setThumbnailDirectory(String root) {
        if (editor == null) {
            return;
        }
        editor.setThumbnailDirectory(root);
    }

    @Override
    public void setFrameRate(int frameRate) {
        if (editor == null) {
            return;
        }
        editor.setFrameRate(frameRate);
    }

    @Override
    public void setLoop(boolean loop) {
        if (editor == null) {
            return;
        }
        editor.setLoop(loop);
    }

    /**
     * The callback goes straight to the engine, so no capture events are reported for processed
     * images.
     */
    @Override
    public void processImage(Bitmap bitmap, int flipFlags,
                             OnVideoFrameCaptureListener callback) {
        if (editor == null) {
            return;
        }
        editor.processImage(bitmap, flipFlags, callback);
    }

    @Override
    public int addEffect(final String glPath) {
        // Defaults to no LUT path, InputType.FILE and omitExt false.
        return this.addEffect(glPath, null, InputType.FILE, false);
    }

    @Override
    public int addEffect(String glPath, InputType type) {
        return this.addEffect(glPath, null, type, false);
    }

    @Override
    public int addEffect(String configPath, String lutPath, InputType type) {
        return this.addEffect(configPath, lutPath, type, false);
    }

    /**
     * Picks the start key from the effect types parsed from glPath, checked in the order text,
     * infoSticker, vap. The editor listener's addEffect case closes that key on failure using the
     * same order. A null glPath, or a path with none of these types, opens no key but is still
     * forwarded.
     */
    @Override
    public int addEffect(final String glPath, final String lutPath,
                         InputType type, boolean omitExt) {
        if (editor == null) {
            return -1;
        }
        if (reporter != null) {
            // parseEffectTypes runs again for each later branch, so a path that matches nothing is
            // parsed three times.
            boolean text = glPath != null && VideoEditorReporter.parseEffectTypes(glPath).contains("text");
            if (text) {
                reporter.markStart("textadd");
                reporter.reportEvent("text", "add", "start", null);
            } else if (glPath != null && VideoEditorReporter.parseEffectTypes(glPath).contains("infoSticker")) {
                reporter.markStart("stickeradd");
                reporter.reportEvent("sticker", "add", "start", null);
            } else if (glPath != null && VideoEditorReporter.parseEffectTypes(glPath).contains("vap")) {
                reporter.markStart("vapadd");
                reporter.reportEvent("vap", "add", "start", null);
            }
        }
        return editor.addEffect(glPath, lutPath, type, omitExt);
    }

    @Override
    public void updateEffect(final int index, final String glPath) {
        // Defaults the input type to InputType.FILE.
        this.updateEffect(index, glPath, InputType.FILE);
    }

    /**
     * Uses the same classification as addEffect under the update keys. A failure returns through
     * the editor listener's updateEffect scene.
     */
    @Override
    public void updateEffect(final int index, final String glPath, InputType type) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            boolean text = glPath != null && VideoEditorReporter.parseEffectTypes(glPath).contains("text");
            if (text) {
                reporter.markStart("textupdate");
                reporter.reportEvent("text", "update", "start", null);
            } else if (glPath != null && VideoEditorReporter.parseEffectTypes(glPath).contains("infoSticker")) {
                reporter.markStart("stickerupdate");
                reporter.reportEvent("sticker", "update", "start", null);
            } else if (glPath != null && VideoEditorReporter.parseEffectTypes(glPath).contains("vap")) {
                reporter.markStart("vapupdate");
                reporter.reportEvent("vap", "update", "start", null);
            }
        }
        editor.updateEffect(index, glPath, type);
    }

    /**
     * Passed to the engine directly, with no wrapper.
     */
    @Override
    public void setEffectParamListener(OnEffectParamListener listener) {
        if (editor == null) {
            return;
        }
        editor.setEffectParamListener(listener);
    }

    /**
     * Updates to effect parameters and times are forwarded without reporting.
     */
    @Override
    public void updateEffectParamFloat(int index, String scope,
                                       String key, float value) {
        if (editor == null) {
            return;
        }
        editor.updateEffectParamFloat(index, scope, key, value);
    }

    @Override
    public void updateEffectParamInt(int index, String scope,
                                     String key, int value) {
        if (editor == null) {
            return;
        }
        editor.updateEffectParamInt(index, scope, key, value);
    }

    @Override
    public void updateEffectTime(int index, int startTime, int endTime) {
        if (editor == null) {
            return;
        }
        editor.updateEffectTime(index, startTime, endTime);
    }

    @Override
    public void updateSubEffectTimeByName(int index, String subTag,
                                          int startTimeUs, int endTimeUs) {
        if (editor == null) {
            return;
        }
        editor.updateSubEffectTimeByName(index, subTag, startTimeUs, endTimeUs);
    }

    @Override
    public void updateSubEffectsTime(int index, String key) {
        if (editor == null) {
            return;
        }
        editor.updateSubEffectsTime(index, key);
    }

    @Override
    public void addSubEffectTimeByName(int index, String subTag,
                                       int startTimeUs, int endTimeUs) {
        if (editor == null) {
            return;
        }
        editor.addSubEffectTimeByName(index, subTag, startTimeUs, endTimeUs);
    }

    /**
     * Returns null when there is no editor.
     */
    @Override
    public String getEffectParam(int index, String key) {
        if (editor == null) {
            return null;
        }
        return editor.getEffectParam(index, key);
    }

    @Override
    public void deleteEffect(int index) {
        if (editor == null) {
            return;
        }
        // Deleting an effect reports nothing.
        editor.deleteEffect(index);
    }

    /**
     * Music calls report both outcomes through their own wrappers, and onGenerateId is only
     * forwarded. A failed add records the audio path as its config.
     */
    @Override
    public void addMusic(String audioPath, final EffectOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("musicadd");
            reporter.reportEvent("music", "add", "start", null);
        }
        editor.addMusic(audioPath, new EffectOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<EffectOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onGenerateId(int index) {
                super.onGenerateId(index);
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onGenerateId(index);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("musicadd", null, stats, true);
                    r.reportEvent("music", "add", "success", stats);
                }
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    // audioPath is effectively final, so the wrapper can capture it without a
                    // final modifier.
                    stats.put("config", audioPath);
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("musicadd", null, stats, true);
                    r.reportEvent("music", "add", "fail", stats);
                }
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * A failure carries only the error code, not the index.
     */
    @Override
    public void deleteMusic(int index, final EffectOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("musicremove");
            reporter.reportEvent("music", "remove", "start", null);
        }
        editor.deleteMusic(index, new EffectOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<EffectOperationListener> listenerRef =
                    new WeakReference<>(listener);

            // Inside this callback, index is the callback's own parameter, which shadows the index
            // passed to deleteMusic.
            @Override
            public void onGenerateId(int index) {
                super.onGenerateId(index);
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onGenerateId(index);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("musicremove", null, stats, true);
                    r.reportEvent("music", "remove", "success", stats);
                }
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("musicremove", null, stats, true);
                    r.reportEvent("music", "remove", "fail", stats);
                }
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * A failure records the new file path as its config.
     */
    @Override
    public void updateMusic(final int index, final String filePath,
                            final EffectOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("musicupdate");
            reporter.reportEvent("music", "update", "start", null);
        }
        editor.updateMusic(index, filePath, new EffectOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<EffectOperationListener> listenerRef =
                    new WeakReference<>(listener);

            // This index parameter shadows the one passed to updateMusic.
            @Override
            public void onGenerateId(int index) {
                super.onGenerateId(index);
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onGenerateId(index);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("musicupdate", null, stats, true);
                    r.reportEvent("music", "update", "success", stats);
                }
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("config", filePath);
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("musicupdate", null, stats, true);
                    r.reportEvent("music", "update", "fail", stats);
                }
                EffectOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Unlike the other clip wrappers, this one serializes the clip when a failure arrives, not
     * before the call. The report therefore shows the clip at that moment and reads the outer
     * gson, which after destroy() is null and yields the string null.
     */
    @Override
    public void replacePagAsset(int index, final MediaClip clip,
                                final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("pagupdate");
            reporter.reportEvent("pag", "update", "start", null);
        }
        editor.replacePagAsset(index, clip, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("config", clipToJson(clip));
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("pagupdate", null, stats, true);
                    r.reportEvent("pag", "update", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("pagupdate", null, stats, true);
                    r.reportEvent("pag", "update", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }
        });
    }

    /**
     * Shares the pagupdate key with replacePagAsset. The whole asset list is serialized before the
     * call.
     */
    @Override
    public void replaceAllPagAssets(List<PagAsset> assets,
                                    final ClipOperationListener listener) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.markStart("pagupdate");
            reporter.reportEvent("pag", "update", "start", null);
        }
        final String config = toJson(assets);
        editor.replaceAllPagAssets(assets, new ClipOperationListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<ClipOperationListener> listenerRef =
                    new WeakReference<>(listener);

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    stats.put("config", config);
                    stats.put("errorCode", String.valueOf(errorCode));
                    r.addProcessDuration("pagupdate", null, stats, true);
                    r.reportEvent("pag", "update", "fail", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onFailed(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("pagupdate", null, stats, true);
                    r.reportEvent("pag", "update", "success", stats);
                }
                ClipOperationListener l = listenerRef.get();
                if (l != null) {
                    l.onSuccess();
                }
            }
        });
    }

    /**
     * Each seek overload opens a key from buildSeekTag(seekTime) and sends a start event with the
     * time in its config; the render listener's seek scene closes the key. Where a clipIndex is
     * given, it appears in neither the key nor the config.
     */
    @Override
    public void seek(int seekTime) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            final Map<String, String> stats = new HashMap<>();
            Map<String, String> config = new HashMap<>();
            config.put("seekTime", String.valueOf(seekTime));
            stats.put("config", toJson(config));
            reporter.markStart(buildSeekTag(seekTime));
            reporter.reportEvent(null, "seek", "start", stats);
        }
        editor.seek(seekTime);
    }

    /**
     * Reports like seek(int); forceI goes only to the engine.
     */
    @Override
    public void seek(int seekTime, boolean forceI) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            final Map<String, String> stats = new HashMap<>();
            Map<String, String> config = new HashMap<>();
            config.put("seekTime", String.valueOf(seekTime));
            stats.put("config", toJson(config));
            reporter.markStart(buildSeekTag(seekTime));
            reporter.reportEvent(null, "seek", "start", stats);
        }
        editor.seek(seekTime, forceI);
    }

    /**
     * Forwarded without reporting; the seek key is closed only by the render listener.
     */
    @Override
    public void seekComplete() {
        if (editor == null) {
            return;
        }
        editor.seekComplete();
    }

    /**
     * The field is updated before forwarding and only while an editor exists, so keys change shape
     * from the next seek on. Example: after enabling, seek(200) opens seek200 instead of seek.
     */
    @Override
    public void setEnableCodecSeek(boolean enable) {
        if (editor == null) {
            return;
        }
        codecSeekEnabled = enable;
        editor.setEnableCodecSeek(enable);
    }

    /**
     * Reports like the other overloads, using seekTime alone.
     */
    @Override
    public void seek(int clipIndex, int seekTime, boolean forceI) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            final Map<String, String> stats = new HashMap<>();
            Map<String, String> config = new HashMap<>();
            config.put("seekTime", String.valueOf(seekTime));
            stats.put("config", toJson(config));
            reporter.markStart(buildSeekTag(seekTime));
            reporter.reportEvent(null, "seek", "start", stats);
        }
        editor.seek(clipIndex, seekTime, forceI);
    }

    /**
     * Reports like the other overloads; clipIndex reaches only the engine.
     */
    @Override
    public void seek(int clipIndex, int seekTime) {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            final Map<String, String> stats = new HashMap<>();
            Map<String, String> config = new HashMap<>();
            config.put("seekTime", String.valueOf(seekTime));
            stats.put("config", toJson(config));
            reporter.markStart(buildSeekTag(seekTime));
            reporter.reportEvent(null, "seek", "start", stats);
        }
        editor.seek(clipIndex, seekTime);
    }

    /**
     * Starts the reporter's play period before asking the engine, so a failed play still starts
     * one. A result of -1 then reports a play failure under the play key.
     */
    @Override
    public int play() {
        if (editor == null) {
            return -1;
        }
        if (reporter != null) {
            reporter.startPlay();
        }
        int result = editor.play();
        if (result == -1) {
            if (reporter != null) {
                final Map<String, String> stats = new HashMap<>();
                stats.put("errorCode", "-1");
                reporter.addProcessDuration("play", null, stats, true);
                reporter.reportEvent("play", "play", "fail", stats);
            }
        }
        return result;
    }

    /**
     * Sends only a start event. The play period ends when the engine reports PAUSED through the
     * editor listener.
     */
    @Override
    public void pause() {
        if (editor == null) {
            return;
        }
        if (reporter != null) {
            reporter.reportEvent("play", "pause", "start", null);
        }
        editor.pause();
    }

    /**
     * Returns false when there is no editor.
     */
    @Override
    public boolean isPlaying() {
        if (editor == null) {
            return false;
        }
        return editor.isPlaying();
    }

    /**
     * Rendering and audio options are forwarded without reporting.
     */
    @Override
    public void setRenderDropFrame(boolean dropFrame) {
        if (editor == null) {
            return;
        }
        editor.setRenderDropFrame(dropFrame);
    }

    @Override
    public void setIncludeAudio(boolean includeAudio) {
        if (editor == null) {
            return;
        }
        editor.setIncludeAudio(includeAudio);
    }

    @Override
    public void updateCurrentFrame() {
        if (editor == null) {
            return;
        }
        editor.updateCurrentFrame();
    }

    /**
     * Both refresh calls return -1 when there is no editor and otherwise return the engine's
     * value.
     */
    @Override
    public int refreshFrame() {
        if (editor == null) {
            return -1;
        }
        return editor.refreshFrame();
    }

    @Override
    public int refreshNewFrame() {
        if (editor == null) {
            return -1;
        }
        return editor.refreshNewFrame();
    }

    /**
     * A failure is reported from two places: the immediate -1 result, whose config holds width and
     * height, and the wrapper's onCaptureFailed, which also adds the failure type and message.
     */
    @Override
    public int captureVideoFrame(int width, int height,
                                 final OnVideoFrameCaptureListener listener) {
        if (editor == null) {
            return -1;
        }
        if (reporter != null) {
            reporter.markStart("capture");
            // Every capture event uses an empty string as its action.
            reporter.reportEvent("capture", "", "start", null);
        }
        int result = editor.captureVideoFrame(width, height, new OnVideoFrameCaptureListener() {
            WeakReference<VideoEditorReporter> reporterRef =
                    new WeakReference<>(reporter);
            WeakReference<OnVideoFrameCaptureListener> listenerRef =
                    new WeakReference<>(listener);

            // Reports success before handing the bitmap to the caller.
            @Override
            public void onCaptureFinished(Bitmap bitmap) {
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    r.addProcessDuration("capture", null, stats, true);
                    r.reportEvent("capture", "", "success", stats);
                }
                OnVideoFrameCaptureListener l = listenerRef.get();
                if (l != null) {
                    l.onCaptureFinished(bitmap);
                }
            }

            @Override
            public void onCaptureFailed(int type, int errorCode, String message) {
                VideoEditorReporter r = reporterRef.get();
                if (r != null) {
                    final Map<String, String> stats = new HashMap<>();
                    Map<String, String> config = new HashMap<>();
                    // width and height come from the enclosing call, since the callback itself
                    // receives only the type, code and message.
                    config.put("width", String.valueOf(width));
                    config.put("height", String.valueOf(height));
                    config.put("type", String.valueOf(type));
                    stats.put("config", toJson(config));
                    stats.put("errorCode", String.valueOf(errorCode));
                    stats.put("errorMessage", message);
                    r.addProcessDuration("capture", null, stats, true);
                    r.reportEvent("capture", "", "fail", stats);
                }
                OnVideoFrameCaptureListener l = listenerRef.get();
                if (l != null) {
                    l.onCaptureFailed(type, errorCode, message);
                }
            }
        });
        if (result == -1) {
            if (reporter != null) {
                final Map<String, String> stats = new HashMap<>();
                Map<String, String> config = new HashMap<>();
                config.put("width", String.valueOf(width));
                config.put("height", String.valueOf(height));
                stats.put("config", toJson(config));
                stats.put("errorCode", "-1");
                reporter.addProcessDuration("capture", null, stats, true);
                reporter.reportEvent("capture", "", "fail", stats);
            }
        }
        return result;
    }

    /**
     * Ignored; neither the editor nor the reporter is told.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Sends an add start event with a null category and does nothing else. After destroy() the
     * null reporter makes it a no-op.
     */
    @Override
    public void surfaceCreate(SurfaceHolder holder) {
        if (reporter != null) {
            reporter.reportEvent(null, "add", "start", null);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // If the inner editor does not implement the surface callback, the event is dropped.
        if (editor != null) {
            if (editor instanceof PreviewSurfaceView.SurfaceViewCallback) {
                ((PreviewSurfaceView.SurfaceViewCallback) editor)
                        .surfaceDestroyed(holder);
            }
        }
    }

    // Seek reports carry the target time only when codec seek is enabled.
    public String buildSeekTag(long time) {
        // Example: a time of 1500 gives seek1500 when enabled and seek when disabled; a time of 0
        // gives seek0.
        if (codecSeekEnabled) {
            return "seek" + time;
        } else {
            return "seek";
        }
    }

    /**
     * Builds a flat map from the clip's getters, so only these fields are reported; primitive
     * values are boxed into the map. Returns the string null for a null clip or after destroy(),
     * and an empty string if any getter or the serialization throws.
     */
    public String clipToJson(MediaClip clip) {
        if (clip == null) {
            return "null";
        }
        if (gson == null) {
            return "null";
        }
        try {
            final Map<String, Object> map = new HashMap<>();
            map.put("path", clip.getPath());
            map.put("startTime", clip.getStartTime());
            map.put("endTime", clip.getEndTime());
            map.put("duration", clip.getDuration());
            map.put("videoDuration", clip.getVideoDuration());
            map.put("audioDuration", clip.getAudioDuration());
            map.put("volume", clip.getVolume());
            map.put("mute", clip.isMute());
            map.put("speed", clip.getSpeed());
            map.put("type", clip.getType());
            map.put("width", clip.getWidth());
            map.put("height", clip.getHeight());
            map.put("rotate", clip.getRotate());
            map.put("frameRate", clip.getFrameRate());
            map.put("sampleRate", clip.getSampleRate());
            map.put("channels", clip.getChannels());
            map.put("moved", clip.getMoved());
            map.put("scale", clip.getScale());
            map.put("centerX", clip.getCenterX());
            map.put("centerY", clip.getCenterY());
            map.put("useMediaCodec", clip.getUseMediaCodec());
            map.put("extractThumbnail", clip.getExtractThumbnail());
            map.put("enableInSampleImage", clip.getEnableInSampleImage());
            map.put("enableMediaCodecSizeSupportOpt", clip.getEnableMediaCodecSizeSupportOpt());
            map.put("enableFullLog", clip.getEnableFullLog());
            map.put("thumbnailInterval", clip.getThumbnailInterval());
            map.put("aigc", clip.getAigc());
            // Gson writes the keys in HashMap iteration order, so the key order in reports is not
            // fixed by the order of these puts.
            return gson.toJson(map);
        } catch (Exception ignore) {
        }
        return "";
    }

    /**
     * Falls back in the same way as clipToJson: the string null without Gson, and an empty string
     * if serialization throws. Example: a map holding seekTime as the string 1500 becomes
     * {"seekTime":"1500"}.
     */
    public String toJson(Object object) {
        if (gson == null) {
            return "null";
        }
        try {
            return gson.toJson(object);
        } catch (Exception ignore) {
        }
        return "";
    }
}
