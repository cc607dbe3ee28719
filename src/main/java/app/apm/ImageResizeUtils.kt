/*
 * Builds size-specific image URLs and shortens thread stack traces for reporting. buildResizedUrl
 * picks the resize syntax from the name of the converter that matches the URL, and leaves URLs for
 * other converters unchanged. trimStackTrace keeps only the innermost end of a stack trace,
 * bounded by the mutable maxStackDepth field, which every later call reads.
 */
package app.apm

import android.text.TextUtils
import app.uri.ImageUrlConverter
import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid
import com.torveria.duapp.modules.share.ShareParams

object ImageResizeUtils {

    /**
     * max stack depth
     */
    @JvmField
    var maxStackDepth: Int = 200


    /**
     * 根据图片所在的云存储（AliYun / QiNiu）拼接对应的缩放参数
     */
    @JvmStatic
    fun buildResizedUrl(path: String?, size: Int, shareParams: ShareParams): String {
        // A null or empty path gives an empty string rather than null.
        if (path == null || TextUtils.isEmpty(path)) {
            return ""
        }
        var pathNew: String = path
        // A size of zero means no resizing, so the path is returned as given.
        if (size == 0) {
            return pathNew
        }
        if (ImageUrlConverter.findConverter(pathNew).getName() == "AliYun") {
            // A URL that already has an OSS process query is kept as it is. Otherwise, "a.jpg"
            // with size 300 and a scale type other than fit_center becomes
            // "a.jpg?x-oss-process=image/resize,m_lfit,h_300,w_300".
            if (!pathNew.contains("?x-oss-process=")) {
                pathNew = if (shareParams.scaleType == "fit_center") {
                    String.format(
                        "%s?x-oss-process=image/resize,m_pad,h_%1d,w_%2d", pathNew, size, size
                    )
                } else {
                    String.format(
                        "%s?x-oss-process=image/resize,m_lfit,h_%d,w_%d", pathNew, size, size
                    )
                }
            }
        } else if (ImageUrlConverter.findConverter(pathNew).getName() == "QiNiu") {
            if (shareParams.scaleType == "fit_center") {
                if (pathNew.contains("?")) {
                    // fit_center drops everything from the first "?" onward, so "a.jpg?x=1" with
                    // size 300 becomes "a.jpg?imageMogr2/thumbnail/300x300/extent/300x300".
                    pathNew = pathNew.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                }
                pathNew = String.format(
                    "%s?imageMogr2/thumbnail/%dx%d/extent/%dx%d",
                    pathNew,
                    size,
                    size,
                    size,
                    size
                )
            } else if (!pathNew.contains("?imageView2/")) {
                // An existing crop query gets the thumbnail appended as a further step, as in
                // "/thumbnail/300x300!". Without one, a new imageView2 query is added.
                pathNew = if (pathNew.contains("?imageMogr2/crop")) {
                    String.format("%s/thumbnail/%dx%d!", pathNew, size, size)
                } else {
                    String.format(
                        "%s?imageView2/0/w/%d/h/%d",
                        pathNew,
                        size,
                        size
                    )
                }
            }
        }
        return pathNew
    }


    /**
     * Truncates the length of the stack trace
     */
    fun trimStackTrace(thread: Thread): Array<StackTraceElement>? {
        val elements: Array<StackTraceElement>? = ThreadGetStackTraceNpeAvoid.getStackTrace(thread)
        try {
            // A null or empty trace is passed back unchanged.
            if (elements == null || elements.size == 0) {
                return elements
            }
            // 只保留最后 maxStackDepth 个栈帧
            return if (elements.size > maxStackDepth) {
                // Keeps the last maxStackDepth frames. For 250 frames and a depth of 200, this
                // copies indices 50 through 249.
                elements.copyOfRange(elements.size - maxStackDepth, elements.size - maxStackDepth + maxStackDepth)
            } else {
                elements
            }
        } catch (e: Exception) {
            ApmErrors.reportException("trimStackTraceElements error", e);
            // On failure the error is reported and an empty array is returned instead of null.
            return emptyArray();
        }
    }

}
