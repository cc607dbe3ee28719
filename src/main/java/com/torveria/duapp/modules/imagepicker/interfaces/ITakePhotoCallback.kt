/*
 * Open callback base for a photo-taking camera flow. Every hook has an empty body, so a listener
 * subclasses it and overrides only the events it cares about. @Keep stops shrinking from removing
 * or renaming the class and its members.
 */
package com.torveria.duapp.modules.imagepicker.interfaces

import android.graphics.Bitmap
import android.util.Size
import android.view.MotionEvent
import androidx.annotation.Keep
import java.io.File

@Keep
open class ITakePhotoCallback {
    /**
     * 拍照成功，以bitmap返回
     * @param data 拍照后的图像
     */
    open fun onPictureTaken(data: Bitmap?) {
    }

    /**
     * 拍照成功，以File返回
     * @param data 拍照后的图像
     */
    open fun onPictureTakenToFile(data: File?) {}

    /**
     * This overload receives the taken picture as a File. Like every hook here, it does nothing
     * unless a subclass overrides it.
     */
    open fun onPictureTaken(data: File?) {}

    /**
     * 用户手动聚焦事件
     */
    open fun onFocusGestureCallback(motionEvent: MotionEvent) {}

    /**
     * 摄像打开失败
     */
    open fun onCameraError(errorMessage: String) {}

    /**
     * 摄像打开成功
     */
    open fun onCameraOpened() {}

    /**
     * 摄像关闭
     */
    open fun onCameraClosed() {}

    /**
     * 预览尺寸变更通知
     * @param previewSize 预览尺寸
     */
    open fun updatePreviewSize(previewSize: Size?) {}
}
