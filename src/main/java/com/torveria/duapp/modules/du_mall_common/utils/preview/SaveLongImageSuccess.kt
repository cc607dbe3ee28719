/*
 * Finishes a long-image save by writing the kept EXIF comment into the output file, then scanning
 * that file on the main thread. A null comment is written as an empty string. The write runs in
 * the caller's coroutine context, and only the scan moves to Main through the activity's
 * lifecycleScope.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.exif2.ImageComments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun saveLongImageSuccess(
    targetFile: String,
    imageExif: ImageComments.CommentResult,
    activity: AppCompatActivity,
    listener: QaPhotoListener
) {
    ImageComments.writeExifComment(
        targetFile,
        imageExif.comment ?: ""
    )
    activity.lifecycleScope.launch(Dispatchers.Main) {
        listener.scanSavedFile(activity, targetFile)
    }
}
