package com.torveria.media.editor;

/**
 * EGL lifecycle callbacks come in this order: window create, frames, window destroy, then context
 * destroy after teardown.
 */
public interface OnVideoRenderListener {

    /**
     * 当GLES环境创建后的回调
     */
    void onEGLWindowCreate();

    /**
     * 当GLES环境销毁前的回调
     */
    void onEGLWindowDestroy();

    /**
     * 当GLES环境销毁后的回调
     */
    void onEGLContextDestroy();


    /**
     * 用于视频帧处理
     *
     * @param texture   纹理
     * @param width     宽度
     * @param height    高度
     */
    int onDrawFrame(int texture, int width, int height);

    /**
     * 捕获错误状态
     *
     * @param errCode 错误码
     */
    void onError(int errCode);
}
