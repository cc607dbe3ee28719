package com.torveria.media.record;

import android.graphics.PointF;

import com.torveria.media.camera.CameraBase;
import com.torveria.media.camera.CameraStateCallback;
import com.torveria.media.camera.Facing;
import com.torveria.media.camera.Flash;
import com.torveria.media.editor.Effect;
import com.torveria.media.editor.MediaClip;
import com.torveria.media.editor.SimpleVideoRenderListener;
import com.torveria.media.export.VideoExportInfo;
import com.torveria.media.util.OnVideoCompositeListener;
import com.torveria.media.view.PreviewSurfaceView;

import java.util.List;

/**
 * Recording API layered on Effect. The AR and normal implementations differ in first-frame reuse
 * and YUV forwarding.
 */
public interface VideoRecord extends Effect {
    /**
     * 设置记录监听者
     *
     * @param recordListener 回调
     */
    void setRecordListener(RecordListenerAdapter recordListener);

    /**
     * 设置摄像头的对焦点
     *
     * @param focusMode 对焦点
     */
    @Deprecated
    void focus(PointF focusMode);

    /**
     * 设置摄像头对焦点和对焦回调
     * @param focusMode 对焦点
     * @param callback 回调
     */
    void focus(PointF focusMode, CameraBase.OnFocusCallback callback);

    /**
     * 设置设备的方向
     *
     * @param orientation 方向
     */
    void setRotate(int orientation);

    /**
     * 设置是否处于前台
     *
     * @param foreground 是否处于前台
     */
    void setForeground(boolean foreground);

    /**
     * 设置摄像头类型
     *
     * @param facing 前摄像头或者后摄像头
     */
    void setCameraFacing(Facing facing);

    /**
     * 获取摄像头类型
     *
     * @return 前摄像头或者后摄像头
     */
    Facing getCameraFacing();

    /**
     * 设置摄像头状态监听者
     *
     * @param callback 回调
     */
    void setCameraStateCallback(CameraStateCallback callback);

    /**
     * 设置编码帧类型
     *
     * @param frameType 编码帧类型
     */
    void setEncodeFrameType(EncodeFrameType frameType);

    /**
     * 设置闪光灯是否防闪烁
     *
     * @param fixBlink 是否开启
     */
    void setFlashFixBlink(boolean fixBlink);

    /**
     * 设置预览页面
     */
    void setSurfaceView(PreviewSurfaceView surfaceView);

    /**
     * 设置预览分辨率
     *
     * @param resolution 分辨率
     */
    void setPreviewResolution(Resolution resolution);

    /**
     * 设置照片分辨率
     *
     * @param resolution 分辨率
     */
    void setPictureResolution(Resolution resolution);

    /**
     * 设置闪光灯状态
     *
     * @param flash 状态
     */
    void flash(Flash flash);

    /**
     * 开启预览
     */
    void startPreview();

    /**
     * 关闭预览
     */
    void stopPreview();

    /**
     * 停止录制
     */
    void stopRecord();

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 开始录制
     *
     * @param outputInfo 视频导出信息
     * @return 结果
     */
    int startRecord(VideoExportInfo outputInfo);

    /**
     * 停止
     */
    void stop();

    /**
     * 删除之前录制的片段
     */
    void deletePrevious();

    /**
     * 获取录制的视频片段
     * @return 视频片段
     */
    List<MediaClip> getClips();

    /**
     * 将录制的视频片段转成合成的视频文件
     */
    int composite(String outPutPath, OnVideoCompositeListener videoCompositeListener);

    /**
     * 设置录制速度
     * @param speed 录制速度
     */
    void setSpeed(float speed);

    /**
     * Superseded by setZoom, which takes an integer level.
     */
    @Deprecated
    void zoom(float offsetX);

    void setZoom(int zoom);

    /**
     * 设置拍摄照片时的角度
     */
    void setTakePhotoRotate(int rotate);

    /**
     * Superseded by takePicture, which returns the result through a TakePictureListener.
     */
    @Deprecated
    int takePhoto(int width, int height, OnTakePhotoListener onTakePhotoListener);

    /**
     * 拍照
     *
     * @param takePictureListener 结果
     */
    int takePicture(final TakePictureListener takePictureListener);
    int takeOriginPicture(final TakePictureListener takePictureListener);

    /**
     * 重置缩放
     */
    void resetZoom();

    /**
     * 音乐跳转
     *
     * @param position 位置
     * @param speed    速度
     */
    void musicSeekTo(int position, int speed);

    /**
     * 在队列中添加处理事件
     */
    void queueEvent(Runnable r);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 设置渲染监听
     *
     * @param videoRenderListener 渲染监听者
     */
    void setVideoRenderListener(SimpleVideoRenderListener videoRenderListener);
    /**
     * Reports whether a recording is currently in progress.
     */
    boolean isRecording();

    void setExposureCompensation(int exposureCompensation);

    /**
     * In ArVideoRecordImpl this is ignored when no camera exists.
     */
    void setArCheckResolution(Resolution resolution);

    /**
     * Passing null restores pass-through behaviour, where each frame's texture id is returned
     * unchanged.
     */
    void setRenderYUVCallback(RenderYUVCallback callback);
}
