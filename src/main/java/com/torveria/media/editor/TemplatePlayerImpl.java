/*
 * Java facade over a native template player. The constructor creates a native instance and keeps
 * its handle in nativeHandle. Each public method forwards to a private native method with that
 * handle, and destroy releases the instance and resets the handle to 0. Listener setters and
 * captureVideoFrame only store references in public fields, which no Java code here reads. After
 * setSurfaceView registers this object, surface and layout callbacks pass the Surface and sizes to
 * native, and a size recorded by onLayout wins over the surface's own size. Only the music methods
 * and updateSubEffectsTime skip the native call when the handle is not positive.
 */
package com.torveria.media.editor;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.torveria.media.InputType;
import com.torveria.media.view.PreviewSurfaceView;

/**
 * Implements the player API and both preview-view callbacks, so the same object is registered with
 * the view in setSurfaceView.
 */
public class TemplatePlayerImpl implements TemplatePlayer, PreviewSurfaceView.SurfaceViewCallback,
        PreviewSurfaceView.OnLayoutChanged {

    /**
     * Set by create in the constructor and reset to 0 by destroy; every native call except create
     * receives it.
     */
    public long nativeHandle;

    public OnVideoEditorListener editorListener;
    public OnVideoFrameCaptureListener frameCaptureListener;
    public OnVideoRenderListener renderListener;
    public OnEffectParamListener effectParamListener;

    /**
     * Last size reported by onLayout. It stays 0 until then, and while either value is 0,
     * surfaceChanged falls back to the holder's size.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    @Override
    public final void setVideoRenderListener(OnVideoRenderListener videoRenderListener) {
        this.renderListener = videoRenderListener;
    }

    @Override
    public final void setVideoEditorListener(OnVideoEditorListener videoEditorListener) {
        this.editorListener = videoEditorListener;
    }

    @Override
    public final void setSurfaceView(PreviewSurfaceView view) {
        // A null view is ignored. A non-null view gets this object as both its surface callback
        // and its layout listener, so surface events reach native through the methods below.
        if (view != null) {
            view.addSurfaceCallback(this);
            view.setOnLayoutChanged(this);
        }
    }

    /**
     * 进行初始化操作
     *
     * @param jsonPath json configuration path
     * @return 初始化状态
     */
    @Override
    public final int init(String jsonPath) {
        // Forwards the json configuration path and returns the native status unchanged.
        return init(nativeHandle, jsonPath);
    }


    @Override
    public final int play() {
        return play(nativeHandle);
    }


    @Override
    public final void pause() {
        pause(nativeHandle);
    }


    @Override
    public final void seek(int progress) {
        seek(nativeHandle, progress);
    }


    @Override
    public final void setLoop(boolean loop) {
        setLoop(nativeHandle, loop);
    }


    @Override
    public final boolean isPlaying() {
        return isPlaying(nativeHandle);
    }


    @Override
    public final void replace(int index, MediaClip clip, ClipOperationListener listener) {
        // The clip object and listener are passed to native as they are; index selects what is
        // replaced.
        replace(nativeHandle, index, clip, listener);
    }

    /**
     * 添加滤镜效果
     *
     * @param path          滤镜路径
     * @return 本次添加滤镜的ID
     */
    @Override
    public final int addFilter(String path) {
        // Same as the two-argument form with lateOverlay false.
        return addFilter(nativeHandle, path, false);
    }

    /**
     * 添加滤镜效果
     *
     * @param path          滤镜路径
     * @param lateOverlay   是否叠加层级
     * @return 本次添加滤镜的ID
     */
    @Override
    public final int addFilter(String path, boolean lateOverlay) {
        return addFilter(nativeHandle, path, lateOverlay);
    }

    /**
     * 更新滤镜效果
     *
     * @param filterIndex 滤镜索引
     * @param path        滤镜路径
     */
    @Override
    public final void updateFilter(int filterIndex, String path) {
        // Same as the three-argument form with lateOverlay false.
        updateFilter(nativeHandle, filterIndex, path, false);
    }

    /**
     * 更新滤镜效果,切换指定时间的滤镜
     *
     * @param filterIndex 滤镜索引
     * @param path        滤镜路径
     * @param lateOverlay 是否叠加层级
     */
    @Override
    public final void updateFilter(int filterIndex, String path, boolean lateOverlay) {
        updateFilter(nativeHandle, filterIndex, path, lateOverlay);
    }

    /**
     * 删除指定id的滤镜效果
     *
     * @param filterIndex 滤镜索引
     */
    @Override
    public final void deleteFilter(int filterIndex) {
        deleteFilter(nativeHandle, filterIndex);
    }

    /**
     * 更新滤镜时间
     *
     * @param filterIndex 滤镜索引
     * @param startTime   开始时间
     * @param endTime     结束时间
     */
    @Override
    public final void updateFilterTime(int filterIndex, int startTime, int endTime) {
        // Times are forwarded as given; start is not checked against end.
        updateFilterTime(nativeHandle, filterIndex, startTime, endTime);
    }

    @Override
    public final void updateCurrentFrame() {
        updateCurrentFrame(nativeHandle);
    }


    /**
     * 作用：根据滤镜的索引，进行更新滤镜的浓度
     *
     * @param filterIndex   指定索引的滤镜
     * @param intensity     浓度
     */
    @Override
    public final void updateFilterIntensity(int filterIndex, int intensity) {
        // Intensity is forwarded without any range check.
        updateFilterIntensity(nativeHandle, filterIndex, intensity);
    }



    /**
     * 添加BGM
     *
     * @param musicPath  bgm路径
     * @param listener 操作监听
     */
    @Override
    public final void addMusic(String musicPath, EffectOperationListener listener) {
        // With a handle of 0, as after destroy, the call is dropped and the listener is not
        // invoked from here; updateMusic and deleteMusic use the same guard.
        if (nativeHandle <= 0) {
            return;
        }
        addMusic(nativeHandle, musicPath, listener);
    }

    /**
     * 更新BGM
     *
     * @param index        音频索引
     * @param musicPath 音频路径
     * @param listener 操作监听
     */
    @Override
    public final void updateMusic(int index, String musicPath, EffectOperationListener listener) {
        if (nativeHandle <= 0) {
            return;
        }
        updateMusic(nativeHandle, index, musicPath, listener);
    }

    /**
     * 删除指定索引的音频
     *
     * @param index          音频索引
     * @param listener       操作监听
     */
    @Override
    public final void deleteMusic(int index, EffectOperationListener listener) {
        if (nativeHandle <= 0) {
            return;
        }
        deleteMusic(nativeHandle, index, listener);
    }

    /**
     * 设置效果参数监听
     *
     * @param onEffectParamListener 效果参数监听
     */
    @Override
    public final void setEffectParamListener(OnEffectParamListener onEffectParamListener) {
        this.effectParamListener = onEffectParamListener;
    }

    /**
     * 添加文件类型的效果
     *
     * @param path          效果路径
     *
     * @return 本次添加水印的ID
     */
    @Override
    public final int addEffect(String path) {
        // Chains to the four-argument form with no font path, InputType.FILE and lateOverlay
        // false; the other short forms do the same with their own type or font.
        return addEffect(path, null, InputType.FILE, false);
    }

    /**
     * 添加滤镜效果
     *
     * @param path          滤镜路径
     * @param type          滤镜路径的类型
     *
     * @return 本次添加水印的ID
     */
    @Override
    public final int addEffect(String path, InputType type){
        return addEffect(path, null,type, false);
    }

    /**
     * 添加景请动效
     *
     * @param path          滤镜路径
     * @param type          滤镜路径的类型
     * @param fontPath      字体文件的绝对路径
     * @return 本次添加水印的ID
     */
    @Override
    public final int addEffect(String path, String fontPath, InputType type){
        return addEffect(path, fontPath,type, false);
    }

    /**
     * 添加景请动效
     *
     * @param path          滤镜路径
     * @param fontPath      字体文件的绝对路径
     * @param type          滤镜路径的类型
     * @param lateOverlay   是否叠加层级
     * @return 本次添加水印的ID
     */
    @Override
    public final int addEffect(String path, String fontPath, InputType type, boolean lateOverlay){
        // The enum is sent as its ordinal, so reordering the InputType constants changes the
        // integer native receives, and a null type throws NullPointerException. fontPath arrives
        // in the native parameter named key, and lateOverlay in the one named alone.
        return addEffect(nativeHandle, path, fontPath, type.ordinal(), lateOverlay);
    }

    /**
     * 更新水印滤镜参数,切换指定时间的水印
     *
     * @param effectIndex 水印索引
     * @param path        水印路径
     */
    @Override
    public final void updateEffect(int effectIndex, String path) {
        // Treats the path as a file, like the one-argument addEffect.
        updateEffect(effectIndex, path, InputType.FILE);
    }
    /**
     * 删除指定id的水印
     *
     * @param effectIndex   水印索引
     */
    @Override
    public final void deleteEffect(int effectIndex) {
        deleteEffect(nativeHandle, effectIndex);
    }

    @Override
    public final void updateEffect(int effectIndex, String imagePath, InputType type) {
        updateEffect(nativeHandle, effectIndex, imagePath, type.ordinal());
    }

    /**
     * 更新水印滤镜时间
     *
     * @param effectIndex   水印索引
     * @param startTime     开始时间
     * @param endTime       结束时间
     */
    @Override
    public final void updateEffectTime(int effectIndex, int startTime, int endTime) {
        updateEffectTime(nativeHandle, effectIndex, startTime, endTime);
    }

    /**
     * 更新水印子效果时间
     *
     * @param effectIndex     水印索引
     * @param paramName    参数名
     */
    @Override
    public final void updateSubEffectsTime(int effectIndex, String paramName) {

        // Same guard as the music methods: a non-positive handle skips the native call.
        if (nativeHandle <= 0) {
            return;
        }
        updateSubEffectsTime(nativeHandle, effectIndex, paramName);
    }

    /**
     * 更新水印整型参数
     *
     * @param effectIndex 水印索引
     * @param paramName   参数名
     * @param key         内部参数名
     * @param value       参数值
     */
    @Override
    public final void updateEffectParamInt(int effectIndex, String paramName, String key, int value) {
        // Passed positionally: the public paramName and key land in the native parameters named
        // key and name, and the float variant maps them the same way.
        updateEffectParamInt(nativeHandle, effectIndex, paramName, key, value);
    }

    /**
     * 更新水印浮点参数
     *
     * @param effectIndex 水印索引
     * @param paramName   参数名
     * @param key         内部参数名
     * @param value       参数值
     */
    @Override
    public final void updateEffectParamFloat(int effectIndex, String paramName, String key, float value) {
        updateEffectParamFloat(nativeHandle, effectIndex, paramName, key, value);
    }


    @Override
    public final void addSubEffectTimeByName(int effectIndex, String key, int addTime, int effectDuration) {
        // Forwards key, addTime and effectDuration unchanged; updateSubEffectTimeByName takes the
        // same arguments.
        addSubEffectTimeByName(nativeHandle, effectIndex, key, addTime, effectDuration);
    }

    @Override
    public final String getEffectParam(int effectIndex, String paramName) {
        return getEffectParam(nativeHandle, effectIndex, paramName);
    }


    @Override
    public final void updateSubEffectTimeByName(int effectIndex, String key, int addTime, int effectDuration) {
        updateSubEffectTimeByName(nativeHandle, effectIndex, key, addTime, effectDuration);
    }


    /**
     * 捕获视频帧
     *
     * @param width         捕获帧宽度
     * @param height        捕获帧高度
     * @param listener      视频捕获监听器
     *
     * @return 捕获状态
     */
    @Override
    public final int captureVideoFrame(int width, int height, OnVideoFrameCaptureListener listener) {
        // Stored before the native call, replacing any listener from an earlier capture; the
        // return value is the native status.
        frameCaptureListener = listener;
        return captureVideoFrame(nativeHandle, width, height);
    }

    @Override
    public final long getCurrentPosition() {
        // Position and duration come straight from native as long values.
        return getCurrentPosition(nativeHandle);
    }

    @Override
    public final long getVideoDuration() {
        return getVideoDuration(nativeHandle);
    }

    @Override
    public final void destroy() {
        // Native release runs first; the handle is then zeroed, so the guarded methods stop
        // forwarding.
        destroy(nativeHandle);
        nativeHandle = 0;
    }

    @Override
    public final void surfaceCreate(SurfaceHolder holder) {
        // Hands the view's Surface to native; the handle already exists because the constructor
        // created it.
        onSurfaceCreate(nativeHandle, holder.getSurface());
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Fixes the buffer size to the size just reported before native is told about it.
        holder.setFixedSize(width, height);
        // If onLayout recorded 1080x1920 and the surface reports 720x1280, native gets 1080x1920;
        // with no recorded layout, meaning either dimension is 0, native gets 720x1280.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            onSurfaceChanged(nativeHandle, width, height);
        } else {
            onSurfaceChanged(nativeHandle,surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Only native is notified; nativeHandle is not changed here.
        onSurfaceDestroy(nativeHandle);
    }

    /**
     * Surface 布局回调
     *
     * @param width      布局宽度
     * @param height     布局高度
     */
    @Override
    public final void onLayout(int width, int height) {
        // Recorded so that later surfaceChanged calls use the layout size instead of the surface
        // size.
        surfaceWidth = width;
        surfaceHeight = height;
        // The new size also goes to native at once, without waiting for a surface change.
        setFrameSize(nativeHandle, width, height);
    }

    public TemplatePlayerImpl() {
        new Handler(Looper.getMainLooper());
        // The native instance exists before any other method can run; 2 is passed as the version
        // argument.
        nativeHandle = create(2);
    }

    /**
     * Native entry points: each one except create takes the handle first and backs a public method
     * above.
     */
    private native void replace(long nativeHandle, int index, MediaClip clip, ClipOperationListener listener);

    private native int init(long nativeHandle, String json);

    private native int play(long nativeHandle);

    private native void pause(long nativeHandle);

    private native void seek(long nativeHandle, int progress);

    private native void setLoop(long nativeHandle, boolean needLoop);

    private native boolean isPlaying(long nativeHandle);

    private native void updateCurrentFrame(long nativeHandle);

    private native void addSubEffectTimeByName(long nativeHandle, int effectIndex, String key, int addTime, int effectDuration);

    private native int addFilter(long nativeHandle, String path, boolean lateOverLay);

    private native void updateFilter(long nativeHandle, int filterIndex, String path, boolean lateOverLay);

    private native void deleteFilter(long nativeHandle, int filterIndex);

    private native void updateEffectParamFloat(long nativeHandle, int id, String key, String name, float value);

    private native void updateFilterTime(long nativeHandle, int filterIndex, int startTime, int endTime);

    private native void updateEffectParamInt(long nativeHandle, int filterIndex, String key, String name, int value);

    private native void updateFilterIntensity(long nativeHandle, int filterIndex, int intensity);

    private native void addMusic(long nativeHandle, String musicPath, EffectOperationListener listener);

    private native void updateMusic(long nativeHandle, int audioIndex, String musicPath, EffectOperationListener listener);

    private native void deleteMusic(long nativeHandle, int audioIndex, EffectOperationListener listener);

    /**
     * Native update effect.
     *
     * @param nativeHandle  native句柄
     * @param index  水印索引
     * @param imagePath     水印路径
     * @param type     水印路径类型
     */
    private native void updateEffect(long nativeHandle, int index, String imagePath, int type);

    private native void updateEffectTime(long nativeHandle, int index, int startTime, int endTime);


    /**
     * 根据路径设置水印信息
     *
     * @param nativeHandle  native句柄
     * @param path          水印路径
     * @param key           附加参数
     * @param type          路径类型
     * @param alone         是否叠加层级
     * @return 滤镜ID
     */
    private native int addEffect(long nativeHandle, String path, String key, int type, boolean alone);
    private native void destroy(long nativeHandle);

    private native void deleteEffect(long nativeHandle, int effectIndex);

    private native void updateSubEffectsTime(long nativeHandle, int effectIndex, String paramName);

    private native int captureVideoFrame(long nativeHandle, int width, int height);

    private native long getCurrentPosition(long nativeHandle);

    private native long getVideoDuration(long nativeHandle);

    private native String getEffectParam(long nativeHandle, int effectIndex, String paramName);

    private native void updateSubEffectTimeByName(long nativeHandle, int effectIndex, String key, int addTime, int effectDuration);

    /**
     * Returns the handle stored in nativeHandle; unlike the others, it takes no handle.
     */
    private native long create(int version);

    private native void onSurfaceCreate(long nativeHandle, Surface surface);

    private native void onSurfaceChanged(long nativeHandle, int width, int height);

    private native void setFrameSize(long nativeHandle, int width, int height);

    private native void onSurfaceDestroy(long nativeHandle);
}
